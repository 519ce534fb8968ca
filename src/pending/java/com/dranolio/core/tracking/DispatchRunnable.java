/*
 * Holds a kind and three objects; run() casts the objects to the types that kind expects and
 * forwards them. Kind 0 sends a user property to DranolioTracking, kind 1 reports finished
 * multi-consumes to an IabHelper listener, and any other kind passes a key and config container to
 * a BiConsumer.
 */
package com.dranolio.core.tracking;

import com.dranolio.nutrition.purchase.util.IabHelper;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.nio.charset.Charset;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object value;
    public final Object extra;
    public final Object target;

    public DispatchRunnable(int kind, Object target, Object value, Object extra) {
      this.kind = kind;
      this.target = target;
      this.value = value;
      this.extra = extra;
    }

    public DispatchRunnable(BiConsumer biConsumer, String str, ConfigContainer configContainer)
    {
      // Kind 2 sends run() to the default branch; the string goes into extra and the container
      // into value, matching the casts there.
      this.kind = 2;
      this.target = biConsumer;
      this.extra = str;
      this.value = configContainer;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.value;
        Object obj3 = this.target;
        // If kind and the stored object types disagree, this fails with ClassCastException when
        // run, not at construction.
        switch (i) {
            case 0:
                DranolioTracking.forwardUserProperty((DranolioTracking) obj3, (TrackingUserProperty.Property) obj2, (String) obj);
                return;
            case 1:
                IabHelper.notifyConsumeMultiFinished((IabHelper.OnConsumeMultiFinishedListener) obj3, (List) obj2, (List) obj);
                return;
            default:
                BiConsumer biConsumer = (BiConsumer) obj3;
                String str = (String) obj;
                ConfigContainer configContainer = (ConfigContainer) obj2;
                Charset charset = ConfigGetParameterHandler.FRC_BYTE_ARRAY_ENCODING;
                biConsumer.accept(str, configContainer);
                return;
        }
    }
}
