/*
 * Groups the model, view and presenter contracts of the rating flow. The view exposes user input
 * as Observables and takes commands as Consumers. A presenter can therefore subscribe to the
 * streams in bind and route their items into the returned consumers until unbind. The model offers
 * two rating-preference actions.
 */
package com.dranolio.feature.rateapp

import com.dranolio.feature.rateapp.models.MailFeedback

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface RateAppMvp {
    interface Model {
        fun dontAsk()

        fun skip()
    }

    interface View {
        fun skipClicks(): Observable<Any>
        fun shareWithStoreClicks(): Observable<Any>
        fun dismissShareWithStoreClicks(): Observable<Any>
        fun ratingChanges(): Observable<Int>
        fun dismissEvent(): Observable<Any>
        fun feedbackTextChanges(): Observable<String>
        fun feedbackSendClicks(): Observable<Any>
        fun close()
        fun showShareWithStore(): Consumer<Any>
        fun showFeedbackTextInput(): Consumer<Any>
        fun resetView(): Consumer<Any>
        fun goToStore(): Consumer<Any>
        /**
         * Receives a MailFeedback whose subject and body prefill the composed mail.
         */
        fun goToMail(): Consumer<MailFeedback>
        fun enableFeedback(): Consumer<Boolean>
    }

    interface Presenter {
        fun bind(view: View)
        fun unbind()
    }
}
