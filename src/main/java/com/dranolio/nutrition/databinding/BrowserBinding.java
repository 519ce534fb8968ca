/*
 * Keeps the browser layout's closing text view and its WebView as public final fields, which the
 * subclass fills through the constructor.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout browser.xml: its views with ids.
 */
public abstract class BrowserBinding extends ViewDataBinding {

  public final android.widget.TextView bottomClosingButton;

  public final android.webkit.WebView webView;

  /**
   * Either view is null when the layout has no view with its id.
   */
  protected BrowserBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView bottomClosingButton, android.webkit.WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.bottomClosingButton = bottomClosingButton;
    this.webView = webView;
  }
}
