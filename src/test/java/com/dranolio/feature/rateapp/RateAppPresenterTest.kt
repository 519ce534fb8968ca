/*
 * Binds RateAppPresenter to a fake view whose input streams are PublishSubjects and whose outputs
 * append to lists, with real rating preferences and a tracking pipeline that runs synchronously.
 * Pushing a value into a subject plays a user action; assertions then read what the view recorded,
 * which events were tracked and what the preferences now say. The presenter is bound when it is
 * built, so every test starts bound. The last test unbinds it and checks that later input no
 * longer reaches the view.
 */
package com.dranolio.feature.rateapp

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.dranolio.core.tracking.DranolioTracker
import com.dranolio.core.tracking.DranolioTracking
import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.EventConfig
import com.dranolio.core.tracking.NoTrackingRestrictions
import com.dranolio.core.tracking.ScreenTracker
import com.dranolio.core.tracking.TrackingExecutor
import com.dranolio.feature.rateapp.models.BuildConfigInfo
import com.dranolio.feature.rateapp.models.DefaultRateAppModel
import com.dranolio.feature.rateapp.models.MailFeedback
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The rate-app popup as its presenter joins it: high ratings go to the store and stop the asking,
 * low ratings open the mail feedback, skipping postpones the next ask by three days.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateAppPresenterTest {

    /**
     * Real preference storage, read back by the assertions after each action.
     */
    private val preferences = `RateAppPreferencesHelper$$Impl`(RuntimeEnvironment.getApplication())
    private val tracked = mutableListOf<String>()
    private val tracking = DranolioTracking(mutableSetOf(object : DranolioTracker {
        override fun trackEvent(event: Event) {
            // Records the event's click_id, or its page_id if it has none; an event with neither
            // records the text "null", which the assertions filter out.
            tracked += "${event["click_id"] ?: event["page_id"]}"
        }
    }), object : TrackingExecutor {
        // Runs each tracking job at once on the caller, so events are recorded before the
        // assertion runs.
        override fun enqueue(runnable: Runnable) = runnable.run()
    }, NoTrackingRestrictions())

    private val view = FakeView()
    /**
     * bind subscribes the presenter to the fake view's streams; the empty first field of
     * BuildConfigInfo is not checked here.
     */
    private val presenter = RateAppPresenter(
        DefaultRateAppModel(preferences), "Coach", BuildConfigInfo("", "Pixel", "14"),
        ScreenTracker(tracking, EventConfig("nutrition", "1.0", 1))
    ).also { it.bind(view) }

    @Test
    fun aHighRatingOffersTheStoreAndStopsAsking() {
        view.ratings.onNext(4)

        // A rating of 4 offers the store, and the store is not opened until that offer is
        // accepted.
        assertEquals(listOf("share"), view.shown)
        assertFalse(preferences.shouldAskForRating())
        // The page event is tracked first, then the rating click.
        assertEquals(listOf("rating_popup_page", "rating_popup_page_rating"), tracked.filter { it != "null" })
    }

    @Test
    fun aLowRatingOpensTheFeedbackAndMailsItWithTheRating() {
        view.ratings.onNext(2)
        view.feedback.onNext("Too slow")
        // Sending after typing builds the mail, with the star count in the subject (a rating of 2
        // gives "Android - 2 stars") and the typed text first in the body, followed by the app
        // name, device and OS version.
        view.sendClicks.onNext(Unit)

        assertEquals(listOf("feedback"), view.shown)
        val mail = view.mails.single()
        assertEquals("Android - 2 stars", mail.subject)
        assertTrue(mail.body.startsWith("Too slow"))
        assertTrue(mail.body.contains("Coach") && mail.body.contains("Pixel") && mail.body.contains("14"))
        // A low rating keeps the app asking for a rating later.
        assertTrue(preferences.shouldAskForRating())
    }

    @Test
    fun zeroStarsResetTheViewAndMailNothing() {
        // Zero stars resets the view, and the feedback typed and sent afterwards produces no mail.
        view.ratings.onNext(0)
        view.feedback.onNext("text")
        view.sendClicks.onNext(Unit)

        assertEquals(listOf("reset"), view.shown)
        assertTrue(view.mails.isEmpty())
    }

    @Test
    fun skippingClosesAndAsksAgainInThreeDays() {
        val before = System.currentTimeMillis()
        view.skips.onNext(Unit)

        assertTrue(view.closed)
        val next = preferences.rateAppTime()
        // The next ask time must fall three days after some moment between the skip's start and
        // this check, which allows for the clock moving.
        assertTrue(next >= before + TimeUnit.DAYS.toMillis(3) && next <= System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3))
        assertTrue(preferences.shouldAskForRating())

        // After unbind, new ratings reach none of the view's consumers.
        presenter.unbind()
        view.ratings.onNext(5)
        assertTrue(view.shown.isEmpty())
    }

    /**
     * Streams the tests drive are subjects; unused ones are Observable.never, which neither emit
     * nor complete.
     */
    private class FakeView : RateAppMvp.View {
        val ratings = PublishSubject.create<Int>()
        val feedback = PublishSubject.create<String>()
        val sendClicks = PublishSubject.create<Any>()
        val skips = PublishSubject.create<Any>()
        val shown = mutableListOf<String>()
        val mails = mutableListOf<MailFeedback>()
        var closed = false

        override fun skipClicks(): Observable<Any> = skips
        override fun shareWithStoreClicks(): Observable<Any> = Observable.never()
        override fun dismissShareWithStoreClicks(): Observable<Any> = Observable.never()
        override fun ratingChanges(): Observable<Int> = ratings
        override fun dismissEvent(): Observable<Any> = Observable.never()
        override fun feedbackTextChanges(): Observable<String> = feedback
        override fun feedbackSendClicks(): Observable<Any> = sendClicks
        override fun close() {
            closed = true
        }
        override fun showShareWithStore() = Consumer<Any> { shown += "share" }
        override fun showFeedbackTextInput() = Consumer<Any> { shown += "feedback" }
        override fun resetView() = Consumer<Any> { shown += "reset" }
        override fun goToStore() = Consumer<Any> { shown += "store" }
        override fun goToMail() = Consumer<MailFeedback> { mails += it }
        /**
         * Feedback enabling is ignored; no test checks it.
         */
        override fun enableFeedback() = Consumer<Boolean> { }
    }
}
