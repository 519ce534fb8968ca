package com.dranolio.nutrition.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.register.RegisterSelectActivity;
import com.dranolio.nutrition.settings.SettingsActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandIn;
import backend.TestAccounts;

/** The web entries of the settings and the register screen's two links open their pages, with content. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public final StandIn backend = new StandIn();

    /** The page's HTML: an asset of the app, or the stand-in's answer, which must succeed. */
    private static String content(Activity screen, String url) throws Exception {
        if (url.startsWith(WebViewActivity.ASSET_URL_PREFIX)) {
            try (InputStream in = screen.getAssets().open(url.substring(WebViewActivity.ASSET_URL_PREFIX.length()))) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, response.code());
            return response.body().string();
        }
    }

    /** The screen started from this one is the web view; it loads a page with the given heading. */
    private static void assertOpensPage(Activity from, String heading) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, content(page, url).contains("<h1>" + heading + "</h1>"));
    }

    /** The browser is asked for a page of the stand-in with the given heading. */
    private static void assertBrowsesTo(Activity from, String heading) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(content(from, intent.getDataString()).contains("<h1>" + heading + "</h1>"));
    }

    /** A tap, and the time until the next one (the entries take one tap at a time). */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsWebEntriesOpenTheirPages() throws Exception {
        TestAccounts.logIn(backend);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        tap(settings, R.id.settings_terms_and_conditions);
        assertOpensPage(settings, "Terms of use");
        tap(settings, R.id.settings_imprint);
        assertOpensPage(settings, "Imprint");
        tap(settings, R.id.settings_data_privacy);
        assertOpensPage(settings, "Privacy policy");
        tap(settings, R.id.settings_licenses);
        assertOpensPage(settings, "Licenses");
        tap(settings, R.id.settings_knowledge_center);
        assertBrowsesTo(settings, "Knowledge center");
        tap(settings, R.id.settings_faq);
        assertBrowsesTo(settings, "FAQ");
    }

    @Test
    public void registerAgreementLinksOpenTermsAndPrivacyPolicy() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterSelectActivity.class).setup().get();
        TextView agreement = register.findViewById(R.id.terms_policy);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(agreement);
        assertOpensPage(register, "Terms of use");
        links[1].onClick(agreement);
        assertOpensPage(register, "Privacy policy");
    }
}
