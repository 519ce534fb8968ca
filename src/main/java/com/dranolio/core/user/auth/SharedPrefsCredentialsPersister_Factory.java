/*
 * Dagger factory that builds SharedPrefsCredentialsPersister from a Context provider and a Gson
 * provider.
 */
package com.dranolio.core.user.auth;

import android.content.Context;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SharedPrefsCredentialsPersister_Factory
        implements Factory<SharedPrefsCredentialsPersister> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public SharedPrefsCredentialsPersister_Factory(
            Provider<Context> contextProvider,
            Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SharedPrefsCredentialsPersister get() {
        // Each get() asks both providers again and constructs a new persister, because this
        // factory keeps no instance of its own.
        return newInstance(contextProvider.get(), gsonProvider.get());
    }

    public static SharedPrefsCredentialsPersister_Factory create(
            Provider<Context> contextProvider,
            Provider<Gson> gsonProvider) {
        return new SharedPrefsCredentialsPersister_Factory(contextProvider, gsonProvider);
    }

    /**
     * Static constructor path that needs no providers, and get() also goes through it.
     */
    public static SharedPrefsCredentialsPersister newInstance(Context context, Gson gson) {
        return new SharedPrefsCredentialsPersister(context, gson);
    }
}
