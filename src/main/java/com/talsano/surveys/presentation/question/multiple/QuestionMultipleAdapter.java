/*
 * Backs a multiple-choice option list in which any number of options can be selected at once. Each
 * row is a plain option or an option with a comment, decided by its addingCommentAvailable flag. A
 * row click starts an optional layout transition and then toggles the option in selectedItems. It
 * then asks for that row to be rebound, so bind reads the new membership. The fragment reads the
 * selected list when it builds answers.
 */
package com.talsano.surveys.presentation.question.multiple;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.QuestionPointAnswer;
import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.base.DebouncingOnClickListener;
import com.talsano.surveys.presentation.question.single.QuestionViewHolder;
import com.talsano.surveys.presentation.question.single.QuestionWithCommentHolder;
import com.talsano.surveys.utils.TalsanoViewUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionMultipleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Arbitrary distinct ids; onCreateViewHolder and onBindViewHolder rely only on getItemViewType
     * returning one of these two.
     */
    private static final int WITHOUT_COMMENT_VIEW_TYPE = 101;
    private static final int WITH_COMMENT_VIEW_TYPE = 102;

    private List<QuestionPointAnswer> items;
    /**
     * Holds selections in click order and is compared through QuestionPointAnswer.equals; clicking
     * A, then B, then A leaves just [B].
     */
    private List<QuestionPointAnswer> selectedItems;
    private ThemeColorScheme colorScheme;

    QuestionMultipleAdapter(List<QuestionPointAnswer> items, ThemeColorScheme colorScheme) {
        this.items = items;
        this.colorScheme = colorScheme;
        this.selectedItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        if (viewType == WITHOUT_COMMENT_VIEW_TYPE) {
            // The trailing true is the multiple-choice flag; in QuestionViewHolder it selects the
            // multi-select checkbox drawable instead of the single one.
            return new QuestionViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_option, parent, false),
                    colorScheme,
                    true
            );
        } else {
            return new QuestionWithCommentHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_option_comment, parent, false),
                    colorScheme,
                    true
            );
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 int position) {
        final QuestionPointAnswer answer = items.get(position);

        // A new listener is built on every bind, so a recycled holder always carries the answer at
        // its current position rather than an earlier one.
        DebouncingOnClickListener onClickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (answer.addingCommentAvailable) {
                    // Starting the delayed transition before onItemClicked lets the framework
                    // record the row's current layout and animate the change produced by the
                    // rebind that follows.
                    TransitionManager.beginDelayedTransition(
                            TalsanoViewUtils.getHolderAnimationRoot(holder),
                            TalsanoViewUtils.DEFAULT_QUESTION_COMMENT_TRANSITION
                    );
                }
                onItemClicked(answer);
            }
        };
        // Same test as onCreateViewHolder, so the cast always matches the holder type created for
        // this position.
        if (getItemViewType(position) == WITHOUT_COMMENT_VIEW_TYPE) {
            ((QuestionViewHolder) holder).bind(
                    answer,
                    selectedItems.contains(answer),
                    onClickListener
            );
        } else {
            ((QuestionWithCommentHolder) holder).bind(
                    answer,
                    selectedItems.contains(answer),
                    onClickListener
            );
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).addingCommentAvailable ? WITH_COMMENT_VIEW_TYPE : WITHOUT_COMMENT_VIEW_TYPE;
    }

    public List<QuestionPointAnswer> getSelectedItems() {
        // Returns the adapter's own list rather than a copy, so later clicks show up in any
        // reference a caller keeps.
        return selectedItems;
    }

    /**
     * Toggles membership, then rebinds only the clicked row; with equal entries in items, indexOf
     * refreshes the first of them.
     */
    final void onItemClicked(QuestionPointAnswer item) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        notifyItemChanged(items.indexOf(item));
    }
}
