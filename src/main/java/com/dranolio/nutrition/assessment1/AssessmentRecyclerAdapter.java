/*
 * Shows a scrolling list of food restriction choices for the food B and C screens, using heading,
 * item, footer, show-more, button and info rows. Collapsed, it reports a fixed nine rows;
 * expanded, it reports the list size plus four. getItemViewType picks each row's layout from its
 * position, onCreateViewHolder maps layouts to holders, and onBindViewHolder fills the heading,
 * item and button rows. Tapping an item flips its forbidden flag, redraws the list and asks the
 * fragment to check the selection again. The button row posts NextScreenEvent on EventBus.
 */
package com.dranolio.nutrition.assessment1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.BR;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.util.events.AssessmentScreenChange;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AssessmentRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Row count while collapsed. This covers every row type together, not only the items.
     */
    public static final int SHOW_LESS_COUNT = 9;
    private final static int FOUR_OPTIONS = 4;
    private final static int THIRD_FIELD = 3;
    private Assess1Food2and3Fragment fragment;
    private ArrayList<FoodRestrictionViewModel> list;
    private boolean showMore;
    private ButtonDataBinding nextButtonBinding;

    public AssessmentRecyclerAdapter(Assess1Food2and3Fragment fragment,
                                     ArrayList<FoodRestrictionViewModel> list,
                                     boolean showMore) {
        this.fragment = fragment;
        this.list = list;
        this.showMore = showMore;
        this.nextButtonBinding = new ButtonDataBinding(fragment.getContext()
                                                               .getString(R.string.fl_mob_nut_assess1_personal_next));
    }

    @Override
    public int getItemViewType(final int position) {
        // Collapsed example: the nine rows are heading 0, items 1 to 4, footer 5, show-more 6,
        // button 7 and info 8. Expanded with 10 items: heading 0, items 1 to 10, footer 11, button
        // 12 and info 13.
        if (!showMore && position == SHOW_LESS_COUNT - FOUR_OPTIONS) {
            return R.layout.assessment_footer;
        } else if (position == list.size() + FOUR_OPTIONS - THIRD_FIELD) {
            return R.layout.assessment_footer;
        } else if (position == 0) {
            return R.layout.recycler_heading;
        } else if (position == getItemCount() - THIRD_FIELD && !showMore) {
            return R.layout.assessment_recycler_show_more;
        } else if (position == getItemCount() - 2) {
            return R.layout.assessment_recycler_button;
        } else if (position == getItemCount() - 1) {
            return R.layout.assessment_recycler_info;
        }
        return R.layout.assessment_1_recycler_content;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rowHolder;
        if (viewType == R.layout.assessment_recycler_show_more) {
            rowHolder = new ShowMoreRowHolder(LayoutInflater.from(parent.getContext())
                                                            .inflate(viewType, parent, false),
                                              this);
        } else if (viewType == R.layout.assessment_recycler_button) {
            rowHolder = new ButtonRowHolder(LayoutInflater.from(parent.getContext())
                                                          .inflate(viewType, parent, false));
        } else if (viewType == R.layout.assessment_recycler_info) {
            rowHolder = new MoreInfoRowHolder(LayoutInflater.from(parent.getContext())
                                                            .inflate(viewType, parent, false));
        } else {
            // Heading, footer and item layouts all use AssessmentRowHolder, which binds the
            // inflated view through data binding.
            rowHolder = new AssessmentRowHolder(LayoutInflater.from(parent.getContext())
                                                              .inflate(viewType, parent, false));
        }
        return rowHolder;
    }

    @Override
    public int getItemCount() {
        // The collapsed count does not depend on the list size.
        return showMore ? list.size() + 4 : SHOW_LESS_COUNT;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Uses an exact class match. Show-more and info rows need no binding.
        if (holder.getClass() == AssessmentRowHolder.class) {
            AssessmentRowHolder row = (AssessmentRowHolder) holder;
            if (position < 1) {
                fillHeaderView(row);
            } else if (position - 1 < list.size() && getItemViewType(position) != R.layout.assessment_footer) {
                fillItemView(holder, position, row);
            }
            // Flushes the bindings now so a recycled row shows its new data right away.
            row.viewDataBinding.executePendingBindings();
        } else if (holder instanceof ButtonRowHolder) {
            ButtonRowHolder row = (ButtonRowHolder) holder;
            // Every button row is bound to the same ButtonDataBinding object, whose text
            // setNextButtonTitle sets.
            row.viewDataBinding.setVariable(BR.title,
                                            nextButtonBinding);
            row.viewDataBinding.executePendingBindings();
        }
    }

    private void fillItemView(final RecyclerView.ViewHolder holder, final int position, final AssessmentRowHolder row) {
        row.viewDataBinding.setVariable(BR.foodRestrictionViewModel,
                                        list.get(position - 1));

        row.getViewDataBinding()
           .getRoot()
           .setOnClickListener(view -> {
               // The entry is looked up again at click time from the captured position. The
               // AtomicBoolean is the same object the view model was built with, so whoever holds
               // that flag sees the toggle.
               final AtomicBoolean forbidden = list.get(position - 1).forbidden;
               forbidden.set(!forbidden.get());
               // Redraws every row rather than just this one, then lets the fragment react to the
               // new selection.
               notifyDataSetChanged();
               fragment.checkNothingSelected();
           });
    }

    private void fillHeaderView(final AssessmentRowHolder row) {
        TextView subtitle = row.getViewDataBinding()
                               .getRoot()
                               .findViewById(R.id.subtitle);
        // Screens B and C share this adapter. In this method they differ only in the heading
        // subtitle.
        if (fragment.isScreenB()) {
            subtitle.setText(fragment.getResources()
                                     .getString(R.string.fl_mob_nut_assess1_food2_description));
        } else {

            subtitle.setText(fragment.getResources()
                                     .getString(R.string.fl_mob_nut_assess1_food3_description));
        }
    }

    /**
     * Switches to the full list and redraws.
     */
    public void showMore() {
        showMore = true;
        notifyDataSetChanged();
    }

    /**
     * Only the flag changes here. The rows change the next time the list is redrawn.
     */
    public void showLess() {
        showMore = false;
    }

    public void setNextButtonTitle(String nextButtonTitle) {
        nextButtonBinding.setButtonText(nextButtonTitle);
    }

    public static class AssessmentRowHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding viewDataBinding;

        public AssessmentRowHolder(View itemView) {
            super(itemView);
            viewDataBinding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * A click on its showMore view expands the adapter passed in.
     */
    public static class ShowMoreRowHolder extends RecyclerView.ViewHolder {
        public ShowMoreRowHolder(View itemView, final AssessmentRecyclerAdapter parent) {
            super(itemView);
            TextView showMore = (TextView) itemView.findViewById(R.id.showMore);
            showMore.setOnClickListener(
                    v -> showMoreFromClick(parent));

        }

        private static void showMoreFromClick(final AssessmentRecyclerAdapter parent) {
            parent.showMore();
        }
    }


    public static class ButtonRowHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding viewDataBinding;

        public ButtonRowHolder(View itemView) {
            super(itemView);
            viewDataBinding = DataBindingUtil.bind(itemView);

            TextView button = (TextView) itemView.findViewById(R.id.button);
            // The event goes through EventBus, so only a registered presenter, which means a
            // resumed one, reacts to it.
            button.setOnClickListener(view -> de.greenrobot.event.EventBus.getDefault()
                                                  .post(new AssessmentScreenChange.NextScreenEvent()));
        }
    }

    /**
     * Holds the info layout, which onBindViewHolder does not bind.
     */
    public static class MoreInfoRowHolder extends RecyclerView.ViewHolder {

        public MoreInfoRowHolder(View itemView) {
            super(itemView);
        }
    }
}
