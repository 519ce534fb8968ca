package com.dranolio.core.util.gms;

import io.reactivex.Single;

public interface GoogleServices {

    /**
     * The advertising ID is delivered through an AsyncValue rather than returned directly.
     */
    Single<String> fetchAdvertisingId();
}
