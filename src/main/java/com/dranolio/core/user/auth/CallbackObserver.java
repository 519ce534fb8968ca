/*
 * Adapts one Kotlin Function1 to both the LiveData Observer and the RxJava Consumer interfaces.
 * accept calls the function directly, while onChanged hands it and the value to
 * LiveDataExtKt.invokeObserver.
 */
package com.dranolio.core.user.auth;

import androidx.lifecycle.Observer;

import com.dranolio.core.util.arch.LiveDataExtKt;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer, Consumer {
    public final Function1 target;

    public CallbackObserver(Function1 target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        target.invoke(obj);
    }

    @Override
    public final void onChanged(Object obj) {
        LiveDataExtKt.invokeObserver(target, obj);
    }
}
