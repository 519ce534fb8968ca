/*
 * Drives the rate-app popup from the view's reactive streams. bind assigns the view and then
 * shares the rating and feedback-text streams, so every filter below sees the same emissions and
 * the trackRating side effects run once per rating. Ratings from 1 to 3 show the feedback input,
 * ratings of 4 or more show the share-with-store UI and call dontAsk on the model, and 0 resets
 * the view. All subscriptions go into one CompositeDisposable, which unbind clears.
 */
package com.dranolio.feature.rateapp

import io.reactivex.disposables.CompositeDisposable

import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.ScreenTracker
import com.dranolio.feature.rateapp.models.BuildConfigInfo
import com.dranolio.feature.rateapp.models.MailFeedback
import com.dranolio.feature.rateapp.models.combine

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Action
import io.reactivex.functions.Function3
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
/**
 * Ratings at or above this value go to the store path (4 and 5); ratings from 1 to 3 go to the
 * feedback path.
 */
private const val RATING_THRESHOLD = 4

private const val PAGE_IMPRESSION_PAGE_ID = "rating_popup_page"

private const val CLICK_ID_CLOSE = "app_rating_page_close"

private const val CLICK_ID_RATING = "rating_popup_page_rating"

class RateAppPresenter(
    private val rateAppModel: RateAppMvp.Model,
    private val appName: String,
    private val buildConfigInfo: BuildConfigInfo,
    private val tracking: ScreenTracker) : RateAppMvp.Presenter {

    /**
     * Assigned at the start of bind, before close() or goToMail() read it.
     */
    private lateinit var rateAppView: RateAppMvp.View

    private val subscription = CompositeDisposable()

    private fun baseEventBuilder(): Event.Builder {
        return Event.builder(appName, "", -1)
    }

    /**
     * Completes after whichever of the three close paths fires first, because ambWith keeps only
     * the first source to signal and disposes the others. take(1) with ignoreElements turns each
     * click stream into a Completable that completes on the first click, and the model action then
     * runs.
     */
    private fun close(): Completable {
        val skipDisposable = rateAppView.skipClicks()
            .take(1L)
            .ignoreElements()
            .andThen(
                Completable.fromAction(Action {
                rateAppModel.skip()
                trackCloseClick()
            })
        )

        // Dismissing from the share-with-store UI records dontAsk instead of skip and tracks no
        // close click.
        val dismissShareWithStore = rateAppView.dismissShareWithStoreClicks()
            .take(1L)
            .ignoreElements()
            .andThen(Completable.fromAction(Action { rateAppModel.dontAsk() }))

        val dismiss = rateAppView.dismissEvent()
            .take(1L)
            .ignoreElements()
            .andThen(Completable.fromAction(Action { rateAppModel.skip() }))

        return skipDisposable
            .ambWith(dismissShareWithStore)
            .ambWith(dismiss)
    }

    private fun enableFeedback(feedbackTextChangesShare: Observable<String>): Observable<Boolean> {
        // Send stays enabled only while the text is non-empty, so an empty string maps to false.
        return feedbackTextChangesShare.map(Function<String, Boolean> { it.isNullOrEmpty().not() })
    }

    private fun goToMail(ratingChangesShare: Observable<Int>,
                         feedbackTextChangesShare: Observable<String>): Observable<MailFeedback> {
        // Each send click is paired with the latest positive rating and the latest text.
        // withLatestFrom drops clicks until both sources have emitted, so a click made before any
        // star is chosen or any text is typed produces no mail.
        return rateAppView.feedbackSendClicks().withLatestFrom(
            ratingChangesShare.compose(ObservableTransformer<Int, Int>(this::minOneStarRating)),
            feedbackTextChangesShare,
            Function3 { click, rating, text -> combine(rating, text, appName, buildConfigInfo, click) })
    }

    /**
     * All emissions with star rating > 0
     */
    private fun minOneStarRating(ratingChangesShare: Observable<Int>) =
        ratingChangesShare.filter(Predicate<Int>(this::minOneStarFilter))

    /**
     * Emissions with zero stars reset the view
     */
    private fun resetView(ratingChangesShare: Observable<Int>) =
        ratingChangesShare.filter(Predicate<Int> { it == 0 })

    /**
     * Determine if we should display feedback text input based on
     * rating value. If user selected 1 - 3 stars, then yes, otherwise false
     */
    private fun showFeedbackTextInput(ratingChangesShare: Observable<Int>) =
        ratingChangesShare.filter(Predicate<Int> { 1 <= it && it < RATING_THRESHOLD })

    /**
     * When user ranks 4 or more stars we want to show "Share with the store" UI
     */
    private fun showShareWithStore(ratingChangesShare: Observable<Int>) =
        ratingChangesShare.filter(Predicate<Int> {
            it >= RATING_THRESHOLD
        })

    private fun trackCloseClick() {
        val event = baseEventBuilder().clickEvent(CLICK_ID_CLOSE).build()
        tracking.trackEvent(event)
    }

    private fun trackPageImpression() {
        val event = baseEventBuilder().pageImpression(PAGE_IMPRESSION_PAGE_ID).build()
        tracking.trackEvent(event)
    }

    /**
     * Ratings of 4 or more call dontAsk on the model and are tracked
     */
    private fun trackRating(ratingChangesShare: Observable<Int>): Observable<Int> {
        // For a rating of 5, dontAsk runs, a click event with the value "5" is tracked, and 5
        // passes on unchanged. A rating of 3 passes on with no side effect.
        return ratingChangesShare.map(object: Function<Int, Int> {
            override fun apply(rating: Int): Int {
                if (rating >= RATING_THRESHOLD) {
                    rateAppModel.dontAsk()
                    trackRatingClick(rating)
                }
                return rating
            }
        })

    }

    private fun trackRatingClick(rating: Int) {
        val event = baseEventBuilder().clickEvent(CLICK_ID_RATING, rating.toString()).build()
        tracking.trackEvent(event)
    }

    override fun bind(view: RateAppMvp.View) {
        rateAppView = view

        // compose runs before share, so trackRating sits upstream of the single shared
        // subscription.
        val ratingChangesShare = rateAppView.ratingChanges().compose(ObservableTransformer<Int, Int>(this::trackRating)).share()
        val feedbackTextChangesShare = rateAppView.feedbackTextChanges().share()

        subscription.add(enableFeedback(feedbackTextChangesShare).subscribe(view.enableFeedback()))
        subscription.add(close().subscribe(Action { view.close() }))
        subscription.add(rateAppView.shareWithStoreClicks().subscribe(view.goToStore()))
        subscription.add(goToMail(ratingChangesShare, feedbackTextChangesShare).subscribe(view.goToMail()))
        subscription.add(showShareWithStore(ratingChangesShare).subscribe(view.showShareWithStore()))
        subscription.add(showFeedbackTextInput(ratingChangesShare).subscribe(view.showFeedbackTextInput()))
        subscription.add(resetView(ratingChangesShare).subscribe(view.resetView()))

        // The impression is tracked once per bind, after all subscriptions are in place.
        trackPageImpression()
    }

    override fun unbind() {
        // clear disposes the subscriptions but leaves the container usable, so bind can be called
        // again.
        subscription.clear()
    }

    private fun minOneStarFilter(rating: Int): Boolean {
        return rating > 0
    }

}
