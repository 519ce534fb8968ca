/*
 * Presents an app update dialog. init stores the dialog, asks the view for a soft update when
 * notifyUserInterval is positive and for a hard one otherwise, and records an impression. The
 * store, website and close actions forward to the view and then record a CTA or close event,
 * tagged with the stored dialog's id and the build config. init must run first, because the other
 * actions read the dialog it sets, and the lateinit property throws if it is unset.
 */
package com.dranolio.feature.appupdate

import android.net.Uri
import com.dranolio.core.tracking.EventConfig
import com.dranolio.core.tracking.DranolioTracking
import com.dranolio.feature.appupdate.model.UpdateResponse
import com.dranolio.feature.appupdate.view.tracking.trackDialogCTAEvent
import com.dranolio.feature.appupdate.view.tracking.trackDialogCloseEvent
import com.dranolio.feature.appupdate.view.tracking.trackDialogImpression

class AppUpdatePresenter(
    private val view: AppUpdateMVP.View,
    private val dranolioTracking: DranolioTracking,
    private var buildConfig: EventConfig
) : AppUpdateMVP.Presenter {

    private lateinit var dialog: UpdateResponse.Dialog

    override fun init(dialog: UpdateResponse.Dialog) {
        this.dialog = dialog
        // An interval of zero, or a negative one, falls through to the hard update.
        if (dialog.notifyUserInterval > 0) {
            view.showSoftUpdate(dialog)
        } else {
            view.showHardUpdate(dialog)
        }
        trackImpression(dialog.id.toString())
    }

    override fun openPlayStore(url: Uri) {
        view.navigateToPlayStore(url)
        trackCTAEvent(dialog.id.toString())
    }

    override fun openWebSite(url: Uri) {
        view.navigateToWebSite(url)
        trackCTAEvent(dialog.id.toString())
    }

    override fun closeDialog() {
        view.close()
        trackCloseEvent(dialog.id.toString())
    }

    private fun trackImpression(dialogId: String) {
        dranolioTracking.trackEvent(trackDialogImpression(dialogId, buildConfig))
    }

    private fun trackCloseEvent(dialogId: String) {
        dranolioTracking.trackEvent(trackDialogCloseEvent(dialogId, buildConfig))
    }

    private fun trackCTAEvent(dialogId: String) {
        dranolioTracking.trackEvent(trackDialogCTAEvent(dialogId, buildConfig))
    }
}
