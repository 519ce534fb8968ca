/*
 * Wraps one Kotlin function so it can serve as both an RxJava Consumer and a LiveData Observer. Rx
 * values go straight to invoke(), while LiveData changes go through
 * LiveDataExtKt.invokeNullableObserver.
 */
package com.dranolio.core.tracking.util;

import androidx.lifecycle.Observer;

import com.dranolio.core.util.arch.LiveDataExtKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TrackerObserverAdapter implements Consumer, Observer {
  public final Function1 target;

  public TrackerObserverAdapter(Function1 target) {
    this.target = target;
  }

  @Override public void accept(Object t) {
    target.invoke(t);
  }

  @Override public void onChanged(Object o) {
    LiveDataExtKt.invokeNullableObserver(target, o);
  }
}
