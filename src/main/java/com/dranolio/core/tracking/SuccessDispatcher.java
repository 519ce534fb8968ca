package com.dranolio.core.tracking;

import com.dranolio.core.tracking.featureflags.FirebaseFeatureFlags;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessDispatcher implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    public SuccessDispatcher(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 0 and any other value, including a negative one, hand the result to the same
        // callback.
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
