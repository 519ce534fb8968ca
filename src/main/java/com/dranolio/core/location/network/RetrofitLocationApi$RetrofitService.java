/*
 * Retrofit endpoints on v2/locations: one looks up by latitude and longitude query parameters, the
 * other by a free-text query, and both return PlacesResponse.
 */
package com.dranolio.core.location.network;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitLocationApi$RetrofitService {
    @GET(value="v2/locations")
    Single<PlacesResponse> getPlaces(@Query(value="latitude") float latitude, @Query(value="longitude") float longitude);

    @GET(value="v2/locations")
    Single<PlacesResponse> searchPlaces(@Query(value="query") String query);
}
