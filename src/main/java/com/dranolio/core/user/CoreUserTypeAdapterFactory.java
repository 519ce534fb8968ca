/*
 * Abstract Gson factory whose static create() returns the concrete subclass that builds the
 * referral model adapters.
 */
package com.dranolio.core.user;

import com.google.gson.TypeAdapterFactory;

public abstract class CoreUserTypeAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_CoreUserTypeAdapterFactory();
    }
}
