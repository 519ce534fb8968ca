package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout profile_no_logs.xml: its views with ids.
 */
public abstract class ProfileNoLogsBinding extends ViewDataBinding {

  protected ProfileNoLogsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
