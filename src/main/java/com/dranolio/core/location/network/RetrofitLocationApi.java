/*
 * Implements LocationApi over the Retrofit service, unwrapping each PlacesResponse into places and
 * passing failures to the resume functions of the injected DranolioApiExceptionFunc.
 */
package com.dranolio.core.location.network;

import com.dranolio.core.location.models.Place;
import com.dranolio.core.util.network.DranolioApiExceptionFunc;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;

import java.util.List;

import javax.inject.Inject;

public class RetrofitLocationApi implements LocationApi {

    private final DranolioApiExceptionFunc dranolioApiExceptionFunc;
    private final RetrofitLocationApi$RetrofitService retrofitService;

    @Inject
    public RetrofitLocationApi(
            RetrofitLocationApi$RetrofitService retrofitService,
            DranolioApiExceptionFunc dranolioApiExceptionFunc) {
        this.dranolioApiExceptionFunc = dranolioApiExceptionFunc;
        this.retrofitService = retrofitService;
    }

    @Override
    public Maybe<Place> getPlace(float latitude, float longitude) {
        // The response list is flattened into single items and only the first is kept, so an empty
        // list completes the Maybe empty instead of failing.
        return retrofitService.getPlaces(latitude, longitude)
                .flattenAsObservable((Function) (Function<PlacesResponse, Iterable>) PlacesResponse::getPlaces)
                .firstElement()
                .onErrorResumeNext(dranolioApiExceptionFunc.forMaybe());
    }

    @Override
    public Single<List<Place>> searchPlaces(String query) {
        // Unlike getPlace, this returns the whole list, an empty one included, and resumes errors
        // through forSingle.
        return retrofitService.searchPlaces(query)
                .map(PlacesResponse::getPlaces)
                .onErrorResumeNext(dranolioApiExceptionFunc.forSingle());
    }
}
