package com.dranolio.core.location.network;

import com.dranolio.core.location.models.Place;

import io.reactivex.ag;
import io.reactivex.m;

import java.util.List;

/**
 * Implemented by RetrofitLocationApi, where both lookups call the same v2/locations endpoint.
 */
public interface LocationApi {
    /**
     * Get place for given coordinates
     *
     * @param latitude latitude to use
     * @param longitude longitude to use
     * @return place wrapped in Maybe
     */
    m<Place> getPlace(float latitude, float longitude);

    /**
     * Search places for given query
     *
     * @param query query to search
     * @return places list wrapped in Single
     */
    ag<List<Place>> searchPlaces(String query);
}
