package com.dranolio.nutrition.bucketfamilies;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

/**
 * Binds the WebView that shows the HTML, from the given view or from the activity's content.
 */
public class HtmlWebViewPresenter_ViewBinding implements Unbinder {
  private HtmlWebViewPresenter target;

  public HtmlWebViewPresenter_ViewBinding(HtmlWebViewPresenter target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HtmlWebViewPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
