package com.dranolio.training;

import androidx.annotation.Nullable;

import com.dranolio.core.location.models.GeoJsonFeature;
import com.dranolio.workout.model.Workout;

/**
 * A run that was done: the workout that was run and, when location tracking recorded one, its path.
 */
public class Run {
    private final Workout workout;
    @Nullable
    private final GeoJsonFeature geoJson;

    public Run(Workout workout, @Nullable GeoJsonFeature geoJson) {
        this.workout = workout;
        this.geoJson = geoJson;
    }

    public Workout getWorkout() {
        return workout;
    }

    @Nullable
    public GeoJsonFeature getGeoJson() {
        return geoJson;
    }
}
