/*
 * Full-screen dialog that shows one campaign popup item in a pager and reports its lifecycle to
 * the host activity and to a CampaignPopupManager. The item travels in the arguments bundle, is
 * read in onCreate after injection, and drives page building in onViewCreated. Closing by button
 * or by cancel records the close with the manager. The link button reports the call to action to
 * both the host and the manager.
 */
package com.dranolio.core.user.campaign.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.common.base.Strings;
import com.dranolio.core.user.R;
import com.dranolio.core.user.campaign.CampaignPopupClient;
import com.dranolio.core.user.campaign.CampaignPopupManager;
import com.dranolio.core.user.campaign.model.CampaignPopupInformation;
import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.dranolio.core.util.design.ViewUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CampaignPopupFragment extends DialogFragment implements DialogInterface.OnCancelListener,
        CampaignPopupAdapter$OnLinkClickListener {
    private static final String ARGS_CAMPAIGN_ITEMS = "campaign_items";
    @Inject protected CampaignPopupManager campaignPopupManager;
    private CampaignPopupFragmentListener campaignPopupFragmentListener;
    private CampaignPopupItem campaignPopupItem;

    /**
     * The item is stored in the arguments instead of a field set here, so it is still available
     * when the system recreates the fragment.
     */
    public static CampaignPopupFragment newInstance(@NonNull CampaignPopupItem campaignPopupItem) {
        CampaignPopupFragment campaignPopupFragment = new CampaignPopupFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable(ARGS_CAMPAIGN_ITEMS, campaignPopupItem);
        campaignPopupFragment.setArguments(bundle);
        return campaignPopupFragment;
    }

    @Override // android.support.v4.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CampaignPopupFragmentListener; any other context fails at once,
        // with the cast error as the cause.
        try {
            this.campaignPopupFragmentListener = (CampaignPopupFragmentListener) context;
        } catch (ClassCastException e) {
            throw new IllegalStateException("CampaignPopupFragment must only be used in Activities implementing CampaignPopupFragmentListener!", e);
        }
    }

    @Override // android.support.v4.app.DialogFragment, android.support.v4.app.Fragment
    public void onDetach() {
        super.onDetach();
        this.campaignPopupFragmentListener = null;
    }

    @Override // android.support.v4.app.DialogFragment, android.support.v4.app.Fragment
    public void onStart() {
        super.onStart();
        ViewUtils.makeDialogBigger(getDialog());
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        // Once the base call returns, the application, which must implement CampaignPopupClient,
        // injects campaignPopupManager before the item is read from the arguments.
        super.onCreate(savedInstanceState);
        ((CampaignPopupClient) requireActivity().getApplication()).build(this).inject(this);
        this.campaignPopupItem = (CampaignPopupItem) getArguments().getParcelable(ARGS_CAMPAIGN_ITEMS);
        setStyle(2, R.style.FullScreenDialog);
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.campaign_popup_fragment, container, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is told the popup loaded each time the view is created, before the pages are
        // built.
        this.campaignPopupFragmentListener.onPopupLoad(this.campaignPopupItem.getId());
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.campaign_popup_viewpager);
        List<CampaignPopupInformation> infoList = buildCampaignPopupInformation();
        // This fragment is the adapter's link listener, so link taps arrive in onLinkClicked.
        viewPager.setAdapter(new CampaignPopupAdapter(getContext(), infoList, this));
        ((Button) view.findViewById(R.id.campaign_popup_button)).setOnClickListener(closeButton -> {
            // Records the close with the manager, notifies the host with the item id, then
            // dismisses. A dismiss is not a cancel, so onCancel does not record the close a second
            // time.
            CampaignPopupFragment.this.onCloseUpdatePopupStatus(CampaignPopupFragment.this.campaignPopupItem);
            CampaignPopupFragment.this.campaignPopupFragmentListener.onCloseButtonClicked(CampaignPopupFragment.this.campaignPopupItem.getId());
            CampaignPopupFragment.this.dismiss();
        });
        // The page indicator is shown and bound only when there is more than one page.
        if (infoList.size() > 1) {
            CirclePageIndicator circlePageIndicator = (CirclePageIndicator) view.findViewById(R.id.campaign_popup_indicator);
            circlePageIndicator.setVisibility(View.VISIBLE);
            circlePageIndicator.setViewPager(viewPager);
        }
    }

    /**
     * Reports the call to action to the host with the link URL and campaign name, records it with
     * the manager by id, then dismisses without recording a close.
     */
    @Override
    public void onLinkClicked(CampaignPopupInformation.Link link, int id) {
        this.campaignPopupFragmentListener.onCtaButtonClicked(id, link.getUrl(), this.campaignPopupItem.getCampaignName());
        this.campaignPopupManager.onActionClicked(id);
        dismiss();
    }

    /**
     * When the dialog is cancelled, this records the close with the manager. Unlike the close
     * button, it does not call the host's onCloseButtonClicked.
     */
    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialog) {
        onCloseUpdatePopupStatus(this.campaignPopupItem);
    }

    /**
     * The close button and onCancel both use this, so both close paths update the manager in the
     * same way.
     */
    private void onCloseUpdatePopupStatus(CampaignPopupItem campaignPopupItem) {
        this.campaignPopupManager.onCloseClicked(campaignPopupItem);
    }

    /**
     * Builds a single page from the item. A link exists only when the item uses a button for
     * links. The image stays empty unless images is non-null and its medium value passes the Strings.isNullOrEmpty
     * check, and the adapter loads nothing for an empty source.
     */
    private List<CampaignPopupInformation> buildCampaignPopupInformation() {
        // The whats-new text and the body text fall back to empty strings, while the title and
        // theme pass through unchanged. With no images and no button link, the single page gets
        // image "" and a null link, so the adapter skips Picasso and hides the button.
        ArrayList arrayList = new ArrayList();
        CampaignPopupInformation.Link link = null;
        if (this.campaignPopupItem.isUsesButtonForLink()) {
            link = new CampaignPopupInformation.Link(Strings.nullToEmpty(this.campaignPopupItem.getLinkText()), Strings.nullToEmpty(this.campaignPopupItem.getLinkUrl()));
        }
        String image = "";
        if (this.campaignPopupItem.getImages() != null && !Strings.isNullOrEmpty(this.campaignPopupItem.getImages().getMedium())) {
            image = this.campaignPopupItem.getImages().getMedium();
        }
        arrayList.add(new CampaignPopupInformation(this.campaignPopupItem.getId(), image, this.campaignPopupItem.getTitle(), Strings.nullToEmpty(this.campaignPopupItem.getWhatsNewText()), Strings.nullToEmpty(this.campaignPopupItem.getText()), this.campaignPopupItem.getTheme(), link));
        return Collections.unmodifiableList(arrayList);
    }
}
