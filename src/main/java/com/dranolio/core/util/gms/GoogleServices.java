package com.dranolio.core.util.gms;

import io.reactivex.Single;

public interface GoogleServices {

    /**
     * The advertising ID is delivered through a Single rather than returned directly.
     */
    Single<String> fetchAdvertisingId();
}
