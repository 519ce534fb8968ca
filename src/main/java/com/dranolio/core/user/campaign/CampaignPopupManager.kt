/*
 * Fetches the campaign popup for the injected locale through MarketingApi, maps it into a
 * CampaignPopupItem, and reports close or action clicks back to the same API. Each status update
 * subscribes at once and logs any error through Timber.
 */
package com.dranolio.core.user.campaign

import android.annotation.SuppressLint
import com.dranolio.api.user.marketing.MarketingApi
import com.dranolio.core.user.campaign.model.CampaignPopupItem
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.Locale

class CampaignPopupManager(
    private val marketingApi: MarketingApi,
    private val locale: Locale
) {

    /**
     * Set and read only by callers; nothing in this class changes it.
     */
    var isCampaignPopupFetched = false

    fun popupContent(): Single<CampaignPopupItem> =
        marketingApi.getPopupList(locale)
            .map { CampaignPopupItem.fromApi(it) }

    fun onCloseClicked(item: CampaignPopupItem) {
        updatePopupStatusClicked(item.id, MarketingApi.PopupAction.CLOSED)
    }

    fun onActionClicked(id: Int) {
        updatePopupStatusClicked(id, MarketingApi.PopupAction.CLICKED)
    }

    @SuppressLint("CheckResult")
    private fun updatePopupStatusClicked(id: Int, action: MarketingApi.PopupAction): Disposable =
        marketingApi.updatePopupStatus(id, action)
            .subscribeBy(onError = Timber::e)
}
