/*
 * Smooths a series of location fixes by keeping one estimate and its variance, and blending each
 * new fix into that estimate. process seeds the estimate from the first fix. For each later fix it
 * advances the estimate to the current time, growing the variance, and then pulls latitude and
 * longitude toward the fix by a gain that weighs that variance against the fix's accuracy.
 * setState replaces the estimate and variance directly.
 */
package com.dranolio.core.location;

import android.location.Location;
import android.support.annotation.NonNull;

import java.util.Date;

/**
 * Kalman filter to counteract inaccuracies of GPS positioning.
 */
public class KalmanFilter {

    /**
     * Fixes with accuracy of 200 m or worse are not applied, but the estimate is still advanced
     * and its variance still grows.
     */
    private static final float MIN_ACCURACY = 200.0F;
    private Location mLocationEstimate;
    private float mVariance;
    private float mPredictedSpeed;

    /**
     * dis scales how fast uncertainty grows between fixes. getVariance reports -1 until process or
     * setState sets the variance.
     */
    public KalmanFilter(float dis) {
        mPredictedSpeed = dis;
        mVariance = -1;
    }

    private float getAccuracy() {
        return (float)Math.sqrt(mVariance);
    }

    public Location getLocationEstimate() {
        return mLocationEstimate;
    }

    public float getVariance() {
        return mVariance;
    }

    public void setState(Location location, float variance) {
        mVariance = variance;
        if (location != null) {
            mLocationEstimate = location;
            // The caller's Location object is kept, and its accuracy is overwritten with the
            // square root of the given variance.
            mLocationEstimate.setAccuracy(getAccuracy());
        }
    }

    /**
     * Process new location by filtering coordinates based on previous estimates and
     * provided accuracy. Also altitude, bearing and speed are copied.
     *
     * @param location new location fix
     * @return filtered location
     */
    public Location process(Location location) {
        if (mLocationEstimate == null) {
            if (location == null) {
                throw new IllegalArgumentException("Kalman filter cannot be initialized with null location");
            }
            initialize(location);
        } else {
            // Prediction uses the device clock rather than the fix's own time, so the estimate is
            // stamped with the moment of processing.
            mLocationEstimate = predict(new Date().getTime());
            /* Ignore too inaccurate measurements. */
            if (location.getAccuracy() < MIN_ACCURACY) {
                mLocationEstimate = correct(location);
            }
        }

        return mLocationEstimate;
    }

    private void initialize(@NonNull Location location) {
        mLocationEstimate = location;
        mVariance = location.getAccuracy() * location.getAccuracy(); // squared accuracy
    }

    private Location predict(long timestamp) {
        final Location prediction = new Location(mLocationEstimate);
        final long timeIncrement = timestamp - mLocationEstimate.getTime();
        // Variance grows by elapsed seconds times dis squared. From 100, after 2000 ms with dis 3,
        // it becomes 118, so accuracy widens from 10 m to about 10.9 m.
        if (timeIncrement > 0) {
            // we should not get anything from future
            mVariance += timeIncrement * mPredictedSpeed * mPredictedSpeed / 1000.F;
        }
        prediction.setTime(timestamp);
        prediction.setAccuracy(getAccuracy());
        return prediction;
    }

    private Location correct(@NonNull Location measurement) {
        // k is the estimate's share of the total variance. With variance 118 and a 10 m fix, k =
        // 118/218 ≈ 0.54: the position moves 54% of the way to the fix, and the variance falls to
        // about 54 (about 7.4 m).
        final float k = mVariance / (measurement.getAccuracy()*measurement.getAccuracy()
                + mVariance);

        final double latitude = mLocationEstimate.getLatitude()
                + k * (measurement.getLatitude() - mLocationEstimate.getLatitude());
        final double longitude = mLocationEstimate.getLongitude()
                + k * (measurement.getLongitude() - mLocationEstimate.getLongitude());
        mVariance = (1 - k) * mVariance;

        mLocationEstimate.setLatitude(latitude);
        mLocationEstimate.setLongitude(longitude);
        mLocationEstimate.setAccuracy(getAccuracy());

        /* There are no filters for other that position measurements done for those fields */
        if (measurement.hasAltitude()) {
            mLocationEstimate.setAltitude(measurement.getAltitude());
        }

        if (measurement.hasBearing()) {
            mLocationEstimate.setBearing(measurement.getBearing());
        }

        if (measurement.hasSpeed()) {
            mLocationEstimate.setSpeed(measurement.getSpeed());
        }
        return mLocationEstimate;
    }

}
