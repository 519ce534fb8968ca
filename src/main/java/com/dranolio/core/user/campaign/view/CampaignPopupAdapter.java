/*
 * ViewPager adapter that turns each CampaignPopupInformation into one inflated page with an image,
 * headers, scrollable content and an optional link button. Each page is added to the container
 * when instantiated and removed when destroyed. The page view itself serves as the key object.
 * Link clicks go to the listener together with the page's id.
 */
package com.dranolio.core.user.campaign.view;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.dranolio.core.user.R;
import com.dranolio.core.user.campaign.model.CampaignPopupInformation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CampaignPopupAdapter extends PagerAdapter {
    private final LayoutInflater mInflater;
    private final CampaignPopupAdapter$OnLinkClickListener mOnLinkClickListener;
    private final List<CampaignPopupInformation> popupInfoList;
    private final Context mContext;

    /**
     * Listener and context must be non-null. The list is checked but kept as given, so its size
     * and order define the pages.
     */
    public CampaignPopupAdapter(Context context, List<CampaignPopupInformation> popupInfoList,
            CampaignPopupAdapter$OnLinkClickListener onLinkClickListener) {
        Preconditions.checkNotNull(popupInfoList);
        this.popupInfoList = popupInfoList;
        this.mInflater = LayoutInflater.from(context);
        this.mOnLinkClickListener =  Preconditions.checkNotNull(onLinkClickListener);
        this.mContext = Preconditions.checkNotNull(context);
    }

    @Override
    public int getCount() {
        return this.popupInfoList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because the view is added to the container explicitly
        // further down.
        View itemView = this.mInflater.inflate(R.layout.campaign_popup_element, container, false);
        CampaignPopupInformation element = this.popupInfoList.get(position);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.campaign_popup_image);
        TextView headerView = (TextView) itemView.findViewById(R.id.campaign_popup_header);
        TextView smallHeaderView = (TextView) itemView.findViewById(R.id.campaign_popup_small_header);
        TextView contentView = (TextView) itemView.findViewById(R.id.campaign_popup_content);
        Button button = (Button) itemView.findViewById(R.id.campaign_popup_link_button);
        // An empty image source leaves the ImageView untouched instead of asking Picasso to load
        // it.
        if (!element.getImageSource().isEmpty()) {
            Picasso.get().load(element.getImageSource()).into(imageView);
        }
        headerView.setText(element.getHeaderText());
        smallHeaderView.setText(element.getSmallHeaderText());
        contentView.setText(element.getContentText());
        // Lets long content scroll inside its own TextView.
        contentView.setMovementMethod(new ScrollingMovementMethod());
        // Without a link the button is removed from the layout. Otherwise a click reports this
        // element's id along with the captured link.
        if (element.getLink() == null) {
            button.setVisibility(View.GONE);
        } else {
            CampaignPopupInformation.Link link = element.getLink();
            button.setText(link.getText());
            button.setOnClickListener(view -> this.mOnLinkClickListener.onLinkClicked(link, element.getId()));
            button.setVisibility(View.VISIBLE);
        }
        // Theme values are used as resource ids: the text color as a color resource and the
        // background as a drawable resource.
        smallHeaderView.setTextColor(ContextCompat.getColor(this.mContext, element.getTheme().getTextColor()));
        button.setBackground(ContextCompat.getDrawable(this.mContext, element.getTheme().getBackgroundColor()));
        container.addView(itemView, 0);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The identity check works because instantiateItem returns the page view as its key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
