/*
 * Host callbacks the campaign popup fires on load, close and link clicks.
 */
package com.dranolio.core.user.campaign.view;

public interface CampaignPopupFragmentListener {
    void onCloseButtonClicked(int id);

    void onCtaButtonClicked(int id, String url, String campaignName);

    void onPopupLoad(int id);
}
