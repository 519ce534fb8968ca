/*
 * Builds Phenotype content provider URIs from a config package name, and on class load creates the
 * API descriptor and a zzd instance.
 */
package com.google.android.gms.phenotype;

import android.net.Uri;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.phenotype.zzd;
import com.google.android.gms.internal.phenotype.zze;

@KeepForSdk
public final class Phenotype {
    /**
     * The key and builder are passed together to the Api constructor in the static block.
     */
    private static final Api.ClientKey<zze> clientKey = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder <zze, Api.ApiOptions.NoOptions> clientBuilder = new c();

    static {
        // Constructed only for their constructors' side effects; the instances are not kept.
        new Api<>("Phenotype.API", clientBuilder, clientKey);
        new zzd();
    }

    /**
     * Private so the class cannot be instantiated; only its static members are used.
     */
    private Phenotype() {
    }

    @KeepForSdk
    public static Uri getContentProviderUri(String configPackage) {
        // Encoding escapes reserved characters so the name stays a single path segment, for
        // example "a b" becomes "a%20b".
        String valueOf = String.valueOf(Uri.encode(configPackage));

        // An empty encoded name yields just the base URI with its trailing slash.
        if (valueOf.length() != 0) {
            return Uri.parse("content://com.google.android.gms.phenotype/".concat(valueOf));
        } else {
            return Uri.parse(new String("content://com.google.android.gms.phenotype/"));
        }
    }
}
