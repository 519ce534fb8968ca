/*
 * Finds the closing button and the WebView by id on the root and passes them to the base binding.
 * The layout has no variables.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout holds no binding expressions, so executeBindings has nothing to apply.
 */
public class BrowserBindingImpl extends BrowserBinding {

  public BrowserBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.bottomClosingButton),
        (android.webkit.WebView) root.findViewById(com.dranolio.nutrition.R.id.webView));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable exists, so every id is refused.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
