/*
 * Keeps two values and, for each error passed to apply, casts it to Throwable and forwards all
 * three to RxNetworkExtensionsKt.mapErrorOrDefault$lambda0.
 */
package com.dranolio.core.util.network;

import io.reactivex.functions.Function;

public final class PairedFunction implements Function {
    public final Object first;
    public final Object second;
    public PairedFunction(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object apply(Object throwable) {
        return RxNetworkExtensionsKt.mapErrorOrDefault$lambda0(first,
                second, (Throwable) throwable);
    }
}
