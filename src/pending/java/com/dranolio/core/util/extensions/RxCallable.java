/*
 * Adapts one of two targets to a Callable. The mode field picks how the stored value is cast and
 * invoked when call runs.
 */
package com.dranolio.core.util.extensions;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.util.concurrent.Callable;

public final class RxCallable implements Callable {

    public final int mode;
    public final Object value;

    public RxCallable(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object call() throws FirebaseInstallationsException {
        int currentMode = this.mode;
        Object target = this.value;
        // Mode 0 returns the supplier's result. Any other mode passes value to
        // FirebaseInstallations.d and returns null. A value of the wrong type for its mode throws
        // ClassCastException.
        switch(currentMode){
            case 0:
                return RxExtensionsKt.invokeSupplier((lambdas.NoArgFunction)
                        target);
            default:
                FirebaseInstallations.d((FirebaseInstallations)
                        target);
                return null;
        }
    }
}
