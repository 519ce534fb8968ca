package com.dranolio.nutrition.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.common.models.Gender;

import java.util.ArrayList;

/**
 * Row positions are enum ordinals. With showMessagesItem set they follow DrawerMenuItem, otherwise
 * DrawerMenuItemOld, so the items list must be built in that same order.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {

    private ArrayList<DrawerData> items;
    private Context context;
    private CoreUser coreUser;
    private boolean showMessagesItem;
    private boolean hasUnreadMessages;

    /**
     * The position is read when the click happens, so it follows any later moves of the row. A
     * listener must already be set, or the click throws.
     */
    private void handleItemClick(ViewHolder viewHolder, View view) {
        onItemClickListener.onClick(viewHolder.getAdapterPosition());
    }

    private OnNavigationItemClickedListener onItemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.drawer_list_item_icon) ImageView icon;
        @BindView(R.id.drawer_list_item_indicator) ImageView highlight;
        @BindView(R.id.drawer_list_item_name) TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public DrawerAdapter(Context context, ArrayList<DrawerData> items, CoreUser coreUser, boolean showMessagesItem) {
        this.items = items;
        this.context = context;
        this.coreUser = coreUser;
        this.showMessagesItem = showMessagesItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(view -> handleItemClick(holder, view));
        // Male users get icn_profile in place of the row's own icon. A null coreUser keeps the
        // row's icon.
        if (coreUser != null && isProfileItem(position) &&
                Gender.MALE.getShortValue().equals(coreUser.getGender())) {
            holder.icon.setImageResource(R.drawable.icn_profile);
        } else {
            holder.icon.setImageResource(items.get(position).getIcon());
        }
        holder.text.setText(items.get(position).getTitle());
        holder.highlight.setImageResource(R.drawable.highlight);

        // On the messages row, the unread styling replaces the normal selected and unselected
        // styling.
        if (isMessagesItem(position) && hasUnreadMessages) {
            showUnreadMessagesIcon(holder, items.get(position).isSelected());
        } else if (items.get(position).isSelected()) {
            holder.highlight.setVisibility(View.VISIBLE);
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.grey_900));
            holder.icon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.highlight.setVisibility(View.INVISIBLE);
            holder.icon.setColorFilter(ContextCompat.getColor(context, R.color.grey_500), PorterDuff.Mode.SRC_ATOP);
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.grey_500));
        }
    }

    /**
     * The messages row only exists when showMessagesItem is set.
     */
    private boolean isMessagesItem(int position) {
        return showMessagesItem && position == DrawerData.DrawerMenuItem.MESSAGES.ordinal();
    }

    private boolean isProfileItem(int position) {
        // PROFILE sits at position 4 in the new layout and at 3 in the old one, because MESSAGES
        // is inserted at 1.
        return showMessagesItem ? position == DrawerData.DrawerMenuItem.PROFILE.ordinal() : position == DrawerData.DrawerMenuItemOld.PROFILE.ordinal();
    }

    private void showUnreadMessagesIcon(ViewHolder holder, boolean isActive) {
        if (isActive) {
            holder.highlight.setVisibility(View.VISIBLE);
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.grey_900));
            // The tint is cleared so the dotted icon shows its own colors.
            holder.icon.clearColorFilter();
            holder.icon.setImageResource(R.drawable.icn_coach_msg_active_dotted);
        } else {
            holder.highlight.setVisibility(View.INVISIBLE);
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.grey_500));
            holder.icon.setImageResource(R.drawable.icn_coach_msg_dotted);
        }
    }

    @Override public int getItemCount() {
        return items.size();
    }

    void setHasUnreadMessages(boolean hasUnreadMessages) {
        this.hasUnreadMessages = hasUnreadMessages;
        // This redraws position 1 (MESSAGES). Without the messages row that position is BUCKETS,
        // which is simply rebound.
        notifyItemChanged(DrawerData.DrawerMenuItem.MESSAGES.ordinal());
    }

    void setOnNavigationItemClickedListener(OnNavigationItemClickedListener listener) {
        onItemClickListener = listener;
    }

    interface OnNavigationItemClickedListener {
        void onClick(int itemPosition);
    }
}
