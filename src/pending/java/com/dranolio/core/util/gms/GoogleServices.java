package com.dranolio.core.util.gms;

import reactive.AsyncValue;

public interface GoogleServices {

    /**
     * The advertising ID is delivered through an AsyncValue rather than returned directly.
     */
    AsyncValue<String> fetchAdvertisingId();
}
