package com.dranolio.core.user.campaign;

import com.dranolio.core.user.campaign.view.CampaignPopupFragment;

/**
 * Implemented by the Application that shows campaign popups: it builds the injector that fills a
 * CampaignPopupFragment's fields.
 */
public interface CampaignPopupClient {

    Injector build(CampaignPopupFragment fragment);

    interface Injector {
        void inject(CampaignPopupFragment fragment);
    }
}
