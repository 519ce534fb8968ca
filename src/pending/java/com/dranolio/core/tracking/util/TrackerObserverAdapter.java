package com.dranolio.core.tracking.util;

import androidx.lifecycle.Observer;

import com.dranolio.core.util.arch.LiveDataExtKt;

import j5.d_2;

import q6.l_2;

/**
 * Lets one target serve both interfaces. Each callback passes the value on unchanged to a
 * different static helper.
 */
public final class TrackerObserverAdapter implements d_2, Observer {
  public final l_2 target;

  public TrackerObserverAdapter(l_2 target) {
    this.target = target;
  }

  @Override public void accept(Object t) {
    EventsTracker.accept(target, t);
  }

  @Override public void onChanged(Object o) {
    LiveDataExtKt.invokeNullableObserver(target, o);
  }
}
