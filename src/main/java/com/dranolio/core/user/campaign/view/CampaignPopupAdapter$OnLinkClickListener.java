/*
 * Callback for a page's link button, given the link and page id.
 */
package com.dranolio.core.user.campaign.view;

import com.dranolio.core.user.campaign.model.CampaignPopupInformation;

public interface CampaignPopupAdapter$OnLinkClickListener {
    void onLinkClicked(CampaignPopupInformation.Link link, int id);
}
