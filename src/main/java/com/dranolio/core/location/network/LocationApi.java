package com.dranolio.core.location.network;

import com.dranolio.core.location.models.Place;

import io.reactivex.Single;
import io.reactivex.Maybe;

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
    Maybe<Place> getPlace(float latitude, float longitude);

    /**
     * Search places for given query
     *
     * @param query query to search
     * @return places list wrapped in Single
     */
    Single<List<Place>> searchPlaces(String query);
}
