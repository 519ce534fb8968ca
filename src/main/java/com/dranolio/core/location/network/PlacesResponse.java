/*
 * Gson response body whose locations array becomes a list of places, handed out through
 * UnmodifiableList.fromNullable.
 */
package com.dranolio.core.location.network;

import com.dranolio.core.location.models.Place;
import com.dranolio.core.util.collections.UnmodifiableList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class PlacesResponse {
    @SerializedName("locations") private List<Place> mPlaces;

    List<Place> getPlaces() {
        return UnmodifiableList.fromNullable(mPlaces);
    }
}
