/*
 * Shows an HTML string in a WebView, taken either from the launching intent's HTML_STRING extra or
 * from a later loadHtml call. onCreate binds the webView field with ButterKnife. It binds against
 * the view given to setView if one was set, otherwise against the activity. setView must therefore
 * come before onCreate to take effect.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;

public class HtmlWebViewPresenter extends NutritionPresenter implements Lifecycle {

  public static final String HTML_STRING = "html.string";

  private View view;
  @BindView(com.dranolio.nutrition.R.id.webView)
  WebView webView;

  public HtmlWebViewPresenter() {
  }

  public void loadHtml(String html) {
    // webView is null until onCreate has bound it. The base URL and history URL are both null, so
    // relative links in the HTML have no base to resolve against.
    webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void onCreate() {
    if (view == null) {
      ButterKnife.bind(this, activity);
    } else {
      ButterKnife.bind(this, view);
    }
    String htmlString = activity.getIntent().getStringExtra(HTML_STRING);
    // Without the extra, the WebView stays empty until loadHtml is called.
    if (htmlString != null) {
      webView
          .loadDataWithBaseURL(null, htmlString, "text/html; charset=utf-8", "utf-8", null);
    }
  }

  @Override
  public void onPause() {

  }

  @Override
  public void onResume() {
  }

  public void setView(View view) {
    this.view = view;
  }
}
