package com.dranolio.core.fbappevents;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.google.gson.Gson;

import retrofit2.http.Body;

import retrofit2.http.POST;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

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
    private static Observable<AppEventRequest> appEventRequestObservable(AdvertisingInformationProvider advertisingInformationProvider, AppSource appSource) {
        return Observable.defer(new AppEventRequestCallable(advertisingInformationProvider, appSource));
    }

    /**
     * Builds the install event request, or an error when no advertiser id is available.
     */
    public static ObservableSource createAppEventRequest(AdvertisingInformationProvider advertisingInformationProvider, AppSource appSource) {
        String appAdvertiserId = advertisingInformationProvider.getAdvertiserId();
        if (appAdvertiserId == null) {
            // A missing advertiser id ends this attempt as an error before any request is built.
            return Observable.error(new IllegalStateException("AndroidAdvertiserId is null"));
        }

        // The flag is inverted: limited tracking sends "0" and unrestricted tracking sends "1".
        String appAdvertiserTrackingEnabled = advertisingInformationProvider.isTrackingLimited() ? "0" : "1";
        String applicationTrackingEnabled = advertisingInformationProvider.shouldLimitEventAndDataUsage() ? "0" : "1";
        return Observable.just(new AppEventRequest(appSource.apiValue, MOBILE_APP_INSTALL_EVENT_NAME, appAdvertiserId, appAdvertiserTrackingEnabled, applicationTrackingEnabled));
    }

    public static void logInstallError(Throwable t) {
        Timber.e(t, "MOBILE_APP_INSTALL error");
    }

    public static void install(final FacebookAppEventPersistence persistence, final String baseUrl,
                               AdvertisingInformationProvider advertisingInformationProvider, AppSource appSource) {
        // This is checked only before subscribing, so overlapping calls made before the first
        // success each send a request.
        if (persistence.installEventAlreadySent()) {
            return;
        }

        Observable<Void> subscribedRequests = appEventRequestObservable(advertisingInformationProvider, appSource)
                .flatMap(new Function<AppEventRequest, Observable<Void>>() {
                    @Override
                    public Observable<Void> apply(AppEventRequest appEventRequest) {
                        // Each emitted request builds its own Retrofit client for baseUrl with a
                        // Gson converter.
                        return new Retrofit.Builder()
                                .baseUrl(baseUrl)
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                                .build()
                                .create(RetrofitFbAppEventService.class)
                                .appEvent(appEventRequest);
                    }
                }, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io());
        Scheduler scheduler = Schedulers.io();
        // Fails at install time, not inside the subscription, when no scheduler is returned.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable<Void> requests = subscribedRequests.unsubscribeOn(scheduler);
        requests.subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) {
                        // Persisting the flag here is what stops later install calls, and only a
                        // success emission sets it.
                        persistence.installEventAlreadySent(true);
                        Timber.i("MOBILE_APP_INSTALL success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only logged, so the flag stays false and the next install
                        // call tries again.
                        logInstallError(throwable);
                    }
                });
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
        @POST("user/v1/facebook/events")
        Observable<Void> appEvent(@Body AppEventRequest appEventRequest);
    }
}
