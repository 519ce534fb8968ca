package com.dranolio.feature.rateapp

import android.support.v4.media.session.MediaSessionCompat

import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.ScreenTracker
import com.dranolio.feature.rateapp.models.BuildConfigInfo
import com.dranolio.feature.rateapp.models.MailFeedback
import com.dranolio.feature.rateapp.models.combine

import j.a.b
import j.a.n_2
import j.a.r_2
import j.a.a0.a
import j.a.a0.d_2
import j.a.a0.e_2
import j.a.a0.g_2

/**
 * Ratings of 4 and 5 take the store path and call dontAsk; 1 to 3 show the feedback input instead.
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

    private lateinit var rateAppView: RateAppMvp.View

    private val subscription = j.a.z.a()

    private fun baseEventBuilder(): Event.Builder {
        return Event.builder(appName, "", -1)
    }

    private fun close(): b {
        // Skip clicks call skip and are tracked. Dismissing the store prompt calls dontAsk instead
        // of skip. Any other dismissal calls skip, untracked.
        val skipDisposable = rateAppView.skipClicks()
            .a(1L)
            .b()
            .b(
                b.d(a {
                rateAppModel.skip()
                trackCloseClick()
            })
        )

        val dismissShareWithStore = rateAppView.dismissShareWithStoreClicks()
            .a(1L)
            .b()
            .b(b.d(a { rateAppModel.dontAsk() }))

        val dismiss = rateAppView.dismissEvent()
            .a(1L)
            .b()
            .b(b.d(a { rateAppModel.skip() }))

        return skipDisposable
            .a(dismissShareWithStore)
            .a(dismiss)
    }

    private fun enableFeedback(feedbackTextChangesShare: n_2<String>): n_2<Boolean> {
        // Whitespace-only text counts as non-empty, so it also enables feedback.
        return feedbackTextChangesShare.a(e_2<String, Boolean> { it.isNullOrEmpty().not() })
    }

    /**
     * Zero-star ratings are filtered out first, so a reset of the view never feeds into the mail
     * feedback.
     */
    private fun goToMail(ratingChangesShare: n_2<Int>,
                         feedbackTextChangesShare: n_2<String>): n_2<MailFeedback> {
        return n_2.a(
            ratingChangesShare.a(r_2<Int, Int>(this::minOneStarRating)),
            feedbackTextChangesShare,
            n_2.a(appName),
            n_2.a(buildConfigInfo),
            rateAppView.feedbackSendClicks(),
            d_2(combine))
    }

    /**
     * All emissions with star rating > 0
     */
    private fun minOneStarRating(ratingChangesShare: n_2<Int>) =
        ratingChangesShare.a(g_2<Int>(this::minOneStarFilter))

    /**
     * Emissions with zero stars reset the view
     */
    private fun resetView(ratingChangesShare: n_2<Int>) =
        ratingChangesShare.a(g_2<Int> { it == 0 })

    /**
     * Determine if we should display feedback text input based on
     * rating value. If user selected 1 - 3 stars, then yes, otherwise false
     */
    private fun showFeedbackTextInput(ratingChangesShare: n_2<Int>) =
        ratingChangesShare.a(g_2<Int> { 1 <= it && it < RATING_THRESHOLD })

    /**
     * When user ranks 4 or more stars we want to show "Share with the store" UI
     */
    private fun showShareWithStore(ratingChangesShare: n_2<Int>) =
        ratingChangesShare.a(g_2<Int> {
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
    private fun trackRating(ratingChangesShare: n_2<Int>): n_2<Int> {
        // The side effects run for every rating of 4 or more, so changing from 4 to 5 calls
        // dontAsk and tracks again.
        return ratingChangesShare.a(object: e_2<Int, Int> {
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

        // trackRating is applied here, before the stream is passed to the consumers below.
        val ratingChangesShare = rateAppView.ratingChanges().a(r_2<Int, Int>(this::trackRating)).c()
        val feedbackTextChangesShare = rateAppView.feedbackTextChanges().c()

        MediaSessionCompat.a(subscription, enableFeedback(feedbackTextChangesShare).c(view.enableFeedback()))
        MediaSessionCompat.a(subscription, close().c(a { view.close() }))
        MediaSessionCompat.a(subscription, rateAppView.shareWithStoreClicks().c(view.goToStore()))
        MediaSessionCompat.a(subscription, goToMail(ratingChangesShare, feedbackTextChangesShare).c(view.goToMail()))
        MediaSessionCompat.a(subscription, showShareWithStore(ratingChangesShare).c(view.showShareWithStore()))
        MediaSessionCompat.a(subscription, showFeedbackTextInput(ratingChangesShare).c(view.showFeedbackTextInput()))
        MediaSessionCompat.a(subscription, resetView(ratingChangesShare).c(view.resetView()))

        // Tracked on every bind, after all subscriptions are set up.
        trackPageImpression()
    }

    override fun unbind() {
        subscription.b()
    }

    /**
     * Zero is excluded because a zero rating resets the view instead (see resetView).
     */
    private fun minOneStarFilter(rating: Int): Boolean {
        return rating > 0
    }

}
