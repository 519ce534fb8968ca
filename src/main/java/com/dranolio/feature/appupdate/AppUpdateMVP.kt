/*
 * Contract between the app update dialog presenter and its view. The presenter chooses hard or
 * soft display and sends store, website and close actions on to view navigation.
 */
package com.dranolio.feature.appupdate

import android.net.Uri
import com.dranolio.feature.appupdate.model.UpdateResponse

interface AppUpdateMVP {

    interface Presenter {
        fun init(dialog: UpdateResponse.Dialog)
        fun openPlayStore(url: Uri)
        fun openWebSite(url: Uri)
        fun closeDialog()
    }

    interface View {
        fun showHardUpdate(dialog: UpdateResponse.Dialog)
        fun showSoftUpdate(dialog: UpdateResponse.Dialog)
        fun navigateToPlayStore(url: Uri)
        fun navigateToWebSite(url: Uri)
        fun close()
    }
}
