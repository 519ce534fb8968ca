package com.dranolio.core.tracking;

import com.dranolio.core.tracking.featureflags.FirebaseFeatureFlags;
import com.google.android.gms.tasks.OnSuccessListener;

import q6.l_2;

public final class SuccessDispatcher implements OnSuccessListener {
    public final int kind;
    public final l_2 callback;

    public SuccessDispatcher(int i, l_2 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        l_2 callback = this.callback;
        // Only kind 0 goes to FirebaseTracker; any other value, including a negative one, goes to
        // FirebaseFeatureFlags.
        switch (i) {
            case 0:
                FirebaseTracker.invokeCallback(callback, obj);
                return;
            default:
                FirebaseFeatureFlags.invokeCallback(callback, obj);
                return;
        }
    }
}
