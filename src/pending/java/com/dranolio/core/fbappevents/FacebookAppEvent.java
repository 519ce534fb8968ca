package com.dranolio.core.fbappevents;

import c8.g_2;

import com.google.gson.Gson;

import f8.o_2;

import g5.m_2;
import g5.p_2;
import g5.s_2;

import j5.d_2;
import j5.e_2;

import n5.h_2;

import retrofit2.b0_2;

import s5.c_2;
import s5.g0_2;
import s5.j0_2;

/**
 * Supports Facebooks "App Event API".
 *
 * The `install` method can be called from multiple entry points but it
 * stops sending once the event has been sent successfully, because the
 * success is persisted in FacebookAppEventPersistence. Once the
 * success callback completes the "event already sent" flag is set to true
 * and no more events will be sent.
 *
 * The "application_tracking_enabled" flag is "0" when event and data usage
 * is limited for the app.
 */
public final class FacebookAppEvent {
    private static final String MOBILE_APP_INSTALL_EVENT_NAME = "MOBILE_APP_INSTALL";

    private FacebookAppEvent() {
    }

    /**
     * No side effect: creates the observable but does not subscribe.
     * No cache: every subscriber will evaluate the data collection and
     * build a new `AppEventRequest`.
     */
    private static m_2<AppEventRequest> appEventRequestObservable(AdvertisingInformationProvider advertisingInformationProvider, AppSource appSource) {
        return new c_2<>(new AppEventRequestCallable(advertisingInformationProvider, appSource));
    }

    /**
     * Builds the install event request, or an error when no advertiser id is available.
     */
    public static p_2 createAppEventRequest(AdvertisingInformationProvider advertisingInformationProvider, AppSource appSource) {
        String appAdvertiserId = advertisingInformationProvider.getAdvertiserId();
        if (appAdvertiserId == null) {
            // A missing advertiser id ends this attempt as an error before any request is built.
            return m_2.e(new IllegalStateException("AndroidAdvertiserId is null"));
        }

        // The flag is inverted: limited tracking sends "0" and unrestricted tracking sends "1".
        String appAdvertiserTrackingEnabled = advertisingInformationProvider.isTrackingLimited() ? "0" : "1";
        String applicationTrackingEnabled = advertisingInformationProvider.shouldLimitEventAndDataUsage() ? "0" : "1";
        return m_2.g(new AppEventRequest(appSource.apiValue, MOBILE_APP_INSTALL_EVENT_NAME, appAdvertiserId, appAdvertiserTrackingEnabled, applicationTrackingEnabled));
    }

    public static void logInstallError(Throwable t) {
        u8.a_2.d("MOBILE_APP_INSTALL error", t);
    }

    public static void install(final FacebookAppEventPersistence persistence, final String baseUrl,
                               AdvertisingInformationProvider advertisingInformationProvider, AppSource appSource) {
        // This is checked only before subscribing, so overlapping calls made before the first
        // success each send a request.
        if (persistence.installEventAlreadySent()) {
            return;
        }

        g0_2 subscribedRequests = appEventRequestObservable(advertisingInformationProvider, appSource)
                .f(new e_2<AppEventRequest, m_2<Void>>() {
                    @Override
                    public m_2<Void> apply(AppEventRequest appEventRequest) {
                        // Each emitted request builds its own Retrofit client for baseUrl with a
                        // Gson converter.
                        return new b0_2.b_2()
                                .c(baseUrl)
                                .a(g_2.a())
                                .b(d8.a_2.a(new Gson()))
                                .d()
                                .b(RetrofitFbAppEventService.class)
                                .appEvent(appEventRequest);
                    }
                }, Integer.MAX_VALUE)
                .j(c6.a_2.b());
        s_2 scheduler = c6.a_2.b();
        // Fails at install time, not inside the subscription, when no scheduler is returned.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        m_2 requests = new j0_2<>(subscribedRequests, scheduler);
        requests.c(new h_2<>(new d_2<Void>() {
                    @Override
                    public void accept(Void aVoid) {
                        // Persisting the flag here is what stops later install calls, and only a
                        // success emission sets it.
                        persistence.installEventAlreadySent(true);
                        u8.a_2.h("MOBILE_APP_INSTALL success");
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only logged, so the flag stays false and the next install
                        // call tries again.
                        logInstallError(throwable);
                    }
                }, l5.a_2.a()));
    }

    /**
     * apiValue is the string sent as "application_source", so renaming a constant does not change
     * what is sent.
     */
    public enum AppSource {
        BODYWEIGHT("bodyweight"),
        GYM("gym"),
        NUTRITION("nutrition"),
        RUNNING("running");

        AppSource(String apiValue) {
            this.apiValue = apiValue;
        }

        public final String apiValue;
    }

    private interface RetrofitFbAppEventService {
        /**
         * The path is relative to the baseUrl given to install.
         */
        @o_2("user/v1/facebook/events")
        m_2<Void> appEvent(@f8.a_2 AppEventRequest appEventRequest);
    }
}
