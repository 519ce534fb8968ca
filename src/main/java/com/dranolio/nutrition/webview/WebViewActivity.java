/*
 * Shows a BrowserConfig's content in a WebView. The content can be an asset file, a remote URL or
 * a raw HTML string. The config arrives as a Parcelable intent extra and selects the layout,
 * toolbar and an optional bottom closing button. When the closing button is enabled, a timer
 * starts, and leaving by back press or by the button reports the elapsed time as an event. Remote
 * URLs need a network connection, enable JavaScript, and show a cancellable loading dialog until
 * the first page finishes.
 */
package com.dranolio.nutrition.webview;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.network.NetworkManager;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

import timber.log.Timber;

public class WebViewActivity extends AppCompatActivity {

    public static final String EXTRA_BROWSER_CONFIG = "extra.webview.browserconfig";
    public static final String ASSET_URL_PREFIX = "file:///android_asset/";
    public static final String CONTENT_HTML = "text/html; charset=utf-8";
    public static final String UTF_8 = "UTF-8";
    public static final String MAIL_TO_LINK = "mailto";
    public static final String TELEPHONE_LINK = "tel";

    private BrowserConfig config;

    private WebView webView;
    private ProgressDialog loadingDialog;

    InAppTracker tracker;
    NetworkManager networkManager;
    private ActivityTimeTracker timeTracker;

    /**
     * Shows the loading dialog as soon as it is built, and dismisses it when a page finishes.
     * mailto and tel links are handed to other apps.
     */
    public static class CustomWebViewClient extends WebViewClient {

        private final WebViewActivity activity;

        CustomWebViewClient(WebViewActivity activity) {
            this.activity = activity;
            activity.showLoadingDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            activity.dismissProgressDialog();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            if (activity != null) {
                final Uri url = request.getUrl();
                // Returning true means the link was handed off. If no app can handle it, false
                // lets the WebView try to load the link itself.
                if (MAIL_TO_LINK.equals(url.getScheme())) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_SENDTO, url));
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Timber.e(e);
                        return false;
                    }
                } else if (TELEPHONE_LINK.equals(url.getScheme())) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, url));
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Timber.e(e);
                        return false;
                    }
                }
            }

            return false;
        }
    }

    public static Intent getIntent(Context context, BrowserConfig config) {
        return new Intent(context, WebViewActivity.class).putExtra(EXTRA_BROWSER_CONFIG, config);
    }

    public static Intent getIntent(Context context, String url) {
        return new Intent(context, WebViewActivity.class).putExtra(EXTRA_BROWSER_CONFIG, BrowserConfig.defaultForUrl(url));
    }

    /**
     * The path is relative to the app's assets folder. The toolbar is on, with the preset empty
     * title.
     */
    public static Intent getIntentForLocalFile(Context context, String path) {
        BrowserConfig config = BrowserConfig.builder()
                .content(ASSET_URL_PREFIX + path)
                .showToolbar(true)
                .build();
        return new Intent(context, WebViewActivity.class).putExtra(EXTRA_BROWSER_CONFIG, config);
    }

    /**
     * The layout must be set before any findViewById call. The time tracker is created only with
     * the closing button, so trackEvent does nothing for other configs.
     */
    private void initLayout() {
        if (!config.showToolbar()) {
            setContentView(R.layout.browser);
        } else {
            setContentView(R.layout.browser_toolbar);
            initToolbar();
        }
        if (config.showBottomClosingButton()) {
            showBottomClosingButton();
            initEventTracking();
        }
    }

    private void initEventTracking() {
        timeTracker = ActivityTimeTracker.createAndStartTracker();
    }

    private void initToolbar() {
        ToolbarPresenter.createBuilder(this)
                .setTitle(config.toolbarTitle())
                .setBackNavigation()
                .inverseColors()
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first, because tracker and networkManager are used later in this method.
        Injector.getAppComponent().inject(this);

        config = getIntent().getParcelableExtra(EXTRA_BROWSER_CONFIG);
        initLayout();
        // The layout chosen in initLayout must contain a view with this id for the content to
        // load.
        webView = (WebView) findViewById(R.id.webView);
        showContent();

        tracker.trackView(config.trackingScreenName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Here the dialog is dismissed only when the activity is finishing, so it outlasts a trip to
        // the background.
        if (isFinishing()) {
            dismissProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Clearing the field makes a later call from onStop or onDestroy do nothing.
     */
    private void dismissProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showContent() {
        // The asset prefix is checked first, so an asset path never reaches the URL matcher.
        // Anything that is neither an asset nor a web URL is loaded as an HTML string with no base
        // URL.
        if (isLocalFile()) {
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.loadUrl(config.content());
        } else if (isUrl()) {
            loadUrl();
        } else {
            webView.loadDataWithBaseURL(null, config.content(), CONTENT_HTML, UTF_8, null);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient(this));
    }

    private boolean isUrl() {
        return Patterns.WEB_URL.matcher(config.content()).matches();
    }

    private boolean isLocalFile() {
        return config.content().startsWith(ASSET_URL_PREFIX);
    }

    private void loadUrl() {
        if (networkManager.isNetworkAvailable()) {
            initWebView();
            webView.loadUrl(config.content());
        } else {
            Toast.makeText(this, getString(R.string.fl_mob_nut_common_connection_error), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void showLoadingDialog() {
        loadingDialog = DialogUtils.showDefaultLoadingDialog(this);
        // Cancelling the dialog, for example with back, closes the whole activity instead of
        // leaving a blank page.
        loadingDialog.setOnCancelListener(dialog -> {
            finish();
        });
        loadingDialog.show();
    }

    private void showBottomClosingButton() {
        View bottomClosingButton = findViewById(R.id.bottomClosingButton);
        bottomClosingButton.setVisibility(View.VISIBLE);
        bottomClosingButton.setEnabled(true);
        bottomClosingButton.setActivated(true);
        bottomClosingButton.setOnClickListener(view -> onBottomClosingButtonClicked(this, view));
    }

    /**
     * Click handler of the bottom closing button.
     */
    public static void onBottomClosingButtonClicked(WebViewActivity activity, View view) {
        activity.trackEventAndFinish(view);
    }

    @Override
    public void onBackPressed() {
        trackEvent();
        super.onBackPressed();
    }

    private void trackEventAndFinish(View view) {
        trackEvent();
        finish();
    }

    private void trackEvent() {

        if (timeTracker == null) {
            return;
        }

        // The timer restarts, so a second event reports only the time since the last one.
        final long timePassed = timeTracker.getTimeAndReset();
        String category = getString(R.string.event_category_messages);
        tracker.trackEvent(TrackingEvent.buildEvent(category, config.eventTrackingAction(), config.eventTrackingLabel(), timePassed));
    }
}
