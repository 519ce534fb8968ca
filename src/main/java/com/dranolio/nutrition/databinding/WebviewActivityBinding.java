package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout webview_activity.xml: its views with ids.
 */
public abstract class WebviewActivityBinding extends ViewDataBinding {

  protected WebviewActivityBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
