/*
 * Full-screen dialog fragment acting as the view of the rating flow. It injects its dependencies
 * from a client chosen in onCreate. It exposes user input as RxJava streams: stars, feedback text,
 * button clicks and dismissal. The presenter answers through Consumers that switch between the
 * feedback panel and the share-with-store panel, or open the store or a mail composer. The
 * presenter is attached only between onStart and onStop, and the widgets are looked up in
 * onViewCreated, so streams and consumers depend on that lifecycle order.
 */
package com.dranolio.feature.rateapp

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.dranolio.core.util.design.ViewUtils
import com.dranolio.feature.rateapp.di.DevRateAppClient
import com.dranolio.feature.rateapp.di.RateAppClient
import com.dranolio.feature.rateapp.models.MailFeedback

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxRatingBar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import javax.inject.Inject
import javax.inject.Named

/**
 * Arguments key under which a DevRateAppClient can be supplied to replace the hosting activity as
 * the injection source.
 */
const val DEV_CLIENT = "dev_client"
const val INJECT_NAMED_APP_NAME = "INJECT_NAMED_APP_NAME"
const val INJECT_NAMED_PLAY_STORE_URI = "INJECT_NAMED_PLAY_STORE_URI"

class RateAppDialog : DialogFragment(), RateAppMvp.View {

    @Inject lateinit var rateAppPresenter: RateAppMvp.Presenter
    @Inject @field:[Named(INJECT_NAMED_APP_NAME)] lateinit var appName: String
    @Inject @field:[Named(INJECT_NAMED_PLAY_STORE_URI)] lateinit var playStoreUri: Uri

    /**
     * A PublishRelay never terminates and delivers only to current subscribers, so a dismissal
     * while no presenter is bound is lost.
     */
    private val dismissEvent = PublishRelay.create<Any>()

    private lateinit var ratingBar: RatingBar
    private lateinit var ratingFeedbackEt: EditText
    private lateinit var ratingFeedbackContainer: LinearLayout
    private lateinit var ratingCloseBtn: Button
    private lateinit var ratingBodyTextTv: TextView
    private lateinit var ratingFeedbackSendBtn: ImageButton
    private lateinit var shareFeedbackContainer: LinearLayout
    private lateinit var shareFeedbackBtn: Button
    private lateinit var dismissShareFeedbackBtn: Button

    companion object {
        @JvmStatic
        fun newInstance(): RateAppDialog {
            return RateAppDialog()
        }
    }

    // A dev client passed in the arguments takes precedence over the hosting activity.
    private val client: RateAppClient
        get() {
            // The key check guards the following !!; the parcelable must be a DevRateAppClient or
            // the cast throws. The getter runs on every read, re-wiring the current activity each
            // time. Without the key, the hosting activity itself must implement RateAppClient.
            return if (arguments?.containsKey(DEV_CLIENT) == true) {
                (arguments!!.getParcelable<Parcelable>(DEV_CLIENT)!! as DevRateAppClient).apply {
                    activity = requireActivity()
                } as RateAppClient
            } else {
                requireActivity() as RateAppClient
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // Injection in onCreate means rateAppPresenter is set before onStart binds it;
        // requireActivity throws if the fragment is not attached.
        client.build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return LayoutInflater.from(activity).inflate(R.layout.rate_app_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every id must exist in the inflated layout; a missing one throws here instead of
        // surfacing later as an uninitialised lateinit.
        ratingBar = view.findViewById<RatingBar>(R.id.rate_app_bar)!!
        ratingFeedbackEt = view.findViewById<EditText>(R.id.rate_app_feedback_edittext)!!
        ratingFeedbackContainer = view.findViewById<LinearLayout>(R.id.rate_app_feedback)!!
        ratingCloseBtn = view.findViewById<Button>(R.id.rate_app_close)!!
        ratingBodyTextTv = view.findViewById<TextView>(R.id.rate_app_text)!!
        ratingFeedbackSendBtn = view.findViewById<ImageButton>(R.id.rate_app_feedback_button)!!
        shareFeedbackContainer = view.findViewById<LinearLayout>(R.id.rate_app_share_feedback)!!
        shareFeedbackBtn = view.findViewById<Button>(R.id.rate_app_share_store_button)!!
        dismissShareFeedbackBtn = view.findViewById<Button>(R.id.rate_app_share_store_dismiss_button)!!
        // The app name fills the format argument of the body text.
        ratingBodyTextTv.text = getString(R.string.fl_and_all_rate_app_text, appName)

        // SRC_ATOP keeps each star's shape but paints it in the accent colour; the cast requires
        // the bar's progress drawable to be a LayerDrawable.
        val stars = ratingBar.progressDrawable as LayerDrawable
        val color = ContextCompat.getColor(requireContext(), R.color.rate_app_accent_color)
        stars.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        ratingFeedbackSendBtn.setColorFilter(color)
    }

    override fun onStart() {
        super.onStart()
        // Each bind in onStart pairs with an unbind in onStop, so the presenter can be bound
        // several times over the dialog's life.
        rateAppPresenter.bind(this)
    }

    override fun onStop() {
        super.onStop()
        rateAppPresenter.unbind()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires for any dismissal, whether from close(), goToStore, goToMail or the user leaving
        // the dialog.
        dismissEvent.accept(Unit)
    }

    override fun ratingChanges(): Observable<Int> {
        // The float rating is truncated, so 3.5 stars arrives as 3; this binding also emits the
        // current rating when subscribed.
        return RxRatingBar.ratingChanges(ratingBar).map { it.toInt() }
    }

    override fun feedbackTextChanges(): Observable<String> {
        // The CharSequence is copied to a String so later edits don't change emitted values.
        return RxTextView.textChanges(ratingFeedbackEt).map { it.toString() }
    }

    override fun dismissEvent(): Observable<Any> {
        return dismissEvent
    }

    override fun skipClicks(): Observable<Any> {
        return RxView.clicks(ratingCloseBtn)
    }

    override fun shareWithStoreClicks(): Observable<Any> {
        return RxView.clicks(shareFeedbackBtn)
    }

    override fun dismissShareWithStoreClicks(): Observable<Any> {
        return RxView.clicks(dismissShareFeedbackBtn)
    }

    /**
     * dismiss() leads to onDismiss, which emits on the dismiss relay.
     */
    override fun close(): Unit = dismiss()

    /**
     * Swaps the feedback panel for the share panel; view!! requires the fragment's view to still
     * exist when the consumer runs.
     */
    override fun showShareWithStore(): Consumer<Any> {
        return Consumer {
            shareFeedbackContainer.visibility = View.VISIBLE
            ratingFeedbackContainer.visibility = View.GONE
            ViewUtils.hideKeyboard(requireContext(), view!!.windowToken)
        }
    }

    override fun resetView(): Consumer<Any> {
        return Consumer {
            // Hides both panels, leaving only the rating area visible.
            shareFeedbackContainer.visibility = View.GONE
            ratingFeedbackContainer.visibility = View.GONE
            ViewUtils.hideKeyboard(requireContext(), view!!.windowToken)
        }
    }

    override fun feedbackSendClicks(): Observable<Any> {
        return RxView.clicks(ratingFeedbackSendBtn)
    }

    override fun showFeedbackTextInput(): Consumer<Any> {
        return Consumer {
            shareFeedbackContainer.visibility = View.GONE
            ratingFeedbackContainer.visibility = View.VISIBLE
            // Focuses the feedback field and raises the keyboard so typing can start at once.
            ViewUtils.showKeyBoardWithFocus(requireActivity(), ratingFeedbackEt)
        }
    }

    override fun enableFeedback(): Consumer<Boolean> {
        return Consumer { enabled ->
            ratingFeedbackSendBtn.isEnabled = enabled
        }
    }

    override fun goToStore(): Consumer<Any> {
        return Consumer {
            // Opens the injected store URI with ACTION_VIEW, then closes the dialog.
            startActivity(Intent(Intent.ACTION_VIEW).setData(playStoreUri))
            dismiss()
        }
    }

    override fun goToMail(): Consumer<MailFeedback> {
        return Consumer {
            // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the subject and
            // body come from the MailFeedback.
            val uri = Uri.fromParts("mailto", "feedback@app.example", null)
            val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
                    .putExtra(Intent.EXTRA_SUBJECT, it.subject)
                    .putExtra(Intent.EXTRA_TEXT, it.body)
            try {
                startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
                // No app on the device handles mailto links.
            }
            // Runs whether or not a mail app was found, so the dialog always closes.
            dismiss()
        }
    }
}
