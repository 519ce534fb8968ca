package com.dranolio.feature.appupdate.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.dranolio.feature.appupdate.AppUpdateMVP
import com.dranolio.feature.appupdate.di.AppUpdateClient
import com.dranolio.feature.appupdate.model.UpdateResponse.Dialog

import javax.inject.Inject

const val DATA = "DATA"
private const val PLAY_STORE_BASE_URL = "https://play.google.com/store/apps/details?id="

/**
 * NEW_TASK lets this start from a non-Activity context, such as the application.
 */
fun startAppUpdateActivity(context: Context, dialog: Dialog) {
    val intent = Intent(context, AppUpdateActivity::class.java)
        .putExtra(DATA, dialog)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * Activity that shows a dialog with update options informed by the [AppUpdateMVP.Presenter].
 * The dialogs can be hard (not cancelable) or soft (cancelable; cancelling closes the dialog).
 * The [Dialog] is passed to this activity as a Parcelable extra.
 * The dialog buttons delegate to the presenter the decision to close the dialog, open the Play Store
 * or open a web page.
 */
class AppUpdateActivity : AppCompatActivity(), AppUpdateMVP.View {

    @Inject
    lateinit var presenter: AppUpdateMVP.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AppUpdateClient).build(this).inject(this)
        // Throws if the extra is missing. startAppUpdateActivity always sets it.
        val dialog = intent.getParcelableExtra<Dialog>(DATA)!!
        presenter.init(dialog)
    }

    /**
     * Back or an outside tap cancels the dialog, and the presenter decides whether to close.
     */
    override fun showSoftUpdate(dialogObject: Dialog) {
        val builder = AlertDialog.Builder(this)
            .setTitle(dialogObject.title)
            .setMessage(dialogObject.message)
            .setOnCancelListener { presenter.closeDialog() }
        addDialogButtons(builder, dialogObject.buttons).show()
    }

    /**
     * Not cancelable, so only the dialog buttons can leave it.
     */
    override fun showHardUpdate(dialogObject: Dialog) {
        val builder = AlertDialog.Builder(this)
            .setTitle(dialogObject.title)
            .setMessage(dialogObject.message)
            .setCancelable(false)
        addDialogButtons(builder, dialogObject.buttons)
            .show()
    }

    /**
     * If no app handles the URI, this falls back to the Play Store web page and uses the id query
     * parameter, or the URI host when that is absent, as the id.
     */
    override fun navigateToPlayStore(playStoreUrl: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, playStoreUrl)
            startActivity(intent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            val playStoreWebPage = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(PLAY_STORE_BASE_URL + (playStoreUrl.getQueryParameter("id") ?: playStoreUrl.host))
            )
            startActivity(playStoreWebPage)
        }
    }

    override fun navigateToWebSite(webSiteUrl: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, webSiteUrl))
    }

    override fun close() {
        finish()
    }

    /**
     * There are at most three buttons (negative, positive, neutral). A later button of the same
     * kind replaces an earlier one. Any other URL scheme is dropped.
     */
    private fun addDialogButtons(dialogBuilder: AlertDialog.Builder, buttons: List<Dialog.Button>): AlertDialog.Builder {
        return buttons.fold(dialogBuilder) { builder, newButton ->
            when {
                isCancelButton(newButton) -> builder.setNegativeButton(newButton.label) { _, _ ->
                    presenter.closeDialog()
                }
                isMarketButton(newButton) -> builder.setPositiveButton(newButton.label) { _, _ -> presenter.openPlayStore(Uri.parse(newButton.url)) }
                isWebPageButton(newButton) -> builder.setNeutralButton(newButton.label) { _, _ -> presenter.openWebSite(Uri.parse(newButton.url)) }
                else -> builder
            }
        }
    }

    private fun isCancelButton(button: Dialog.Button) = button.url.isNullOrEmpty()
    private fun isMarketButton(button: Dialog.Button) = button.url?.isNotEmpty() ?: false && Uri.parse(button.url)?.scheme?.startsWith(
        "market"
    ) ?: false
    /**
     * A prefix match, so https is accepted too.
     */
    private fun isWebPageButton(button: Dialog.Button) = button.url?.isNotEmpty() ?: false && Uri.parse(button.url)?.scheme?.startsWith(
        "http"
    ) ?: false
}
