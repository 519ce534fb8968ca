package com.dranolio.core.user.auth;

import android.content.Context;

import b5.b_2;

import com.google.gson.Gson;

import g6.a_2;

/**
 * Each get() builds a new persister from the two providers. No instance is kept here.
 */
public final class SharedPrefsCredentialsPersister_Factory
        implements b_2<SharedPrefsCredentialsPersister> {
    private final a_2<Context> contextProvider;

    private final a_2<Gson> gsonProvider;

    public SharedPrefsCredentialsPersister_Factory(
            a_2<Context> contextProvider,
            a_2<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SharedPrefsCredentialsPersister get() {
        // The providers are read on every call, not when the factory is constructed.
        return newInstance(contextProvider.get(), gsonProvider.get());
    }

    public static SharedPrefsCredentialsPersister_Factory create(
            a_2<Context> contextProvider,
            a_2<Gson> gsonProvider) {
        return new SharedPrefsCredentialsPersister_Factory(contextProvider, gsonProvider);
    }

    /**
     * Builds the persister directly from a context and a Gson, without going through providers.
     */
    public static SharedPrefsCredentialsPersister newInstance(Context context, Gson gson) {
        return new SharedPrefsCredentialsPersister(context, gson);
    }
}
