/*
 * Backs a single-choice option list in which at most one option is selected. Rows are plain or
 * commented options depending on addingCommentAvailable. A click starts an optional layout
 * transition, records the option as selectedItem and rebinds both the new and the previous row.
 * bind compares each answer with that field to show the checked state, and the fragment reads it
 * through getSelectedItem.
 */
package com.talsano.surveys.presentation.question.single;

import androidx.annotation.NonNull;
import androidx.transition.TransitionManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.QuestionPointAnswer;
import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.base.DebouncingOnClickListener;
import com.talsano.surveys.utils.TalsanoViewUtils;

import java.util.List;

public class QuestionSingleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int WITHOUT_COMMENT_VIEW_TYPE = 101;
    private static final int WITH_COMMENT_VIEW_TYPE = 102;

    private List<QuestionPointAnswer> items;
    /**
     * Null until the first click; afterwards always one of the clicked options, because there is
     * no way to clear it.
     */
    private QuestionPointAnswer selectedItem;
    private ThemeColorScheme colorScheme;

    QuestionSingleAdapter(List<QuestionPointAnswer> items, ThemeColorScheme colorScheme) {
        this.items = items;
        this.colorScheme = colorScheme;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == WITHOUT_COMMENT_VIEW_TYPE) {
            // The trailing false selects the single-choice checkbox drawable in
            // QuestionViewHolder.
            return new QuestionViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_option, parent, false),
                    colorScheme,
                    false
            );
        } else {
            return new QuestionWithCommentHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_option_comment, parent, false),
                    colorScheme,
                    false
            );
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final QuestionPointAnswer answer = items.get(position);

        DebouncingOnClickListener onClickListener =  new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (answer.addingCommentAvailable) {
                    // Begun before the selection changes so the framework records the current row
                    // layout and animates the rebind that follows.
                    TransitionManager.beginDelayedTransition(
                            TalsanoViewUtils.getHolderAnimationRoot(holder),
                            TalsanoViewUtils.DEFAULT_QUESTION_COMMENT_TRANSITION
                    );
                }
                onItemClicked(answer);
            }
        };
        // Selection is tested with equals against the one stored option, so at most one row, or
        // several equal ones, binds as checked.
        if (getItemViewType(position) == WITHOUT_COMMENT_VIEW_TYPE) {
            ((QuestionViewHolder) holder).bind(answer, answer.equals(selectedItem), onClickListener);
        } else {
            ((QuestionWithCommentHolder) holder).bind(answer, answer.equals(selectedItem), onClickListener);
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

    /**
     * Clicking an already selected option leaves it selected and refreshes the same row twice.
     * Moving from position 2 to position 4 refreshes 4 and then 2, so the old row loses its check.
     */
    final void onItemClicked(QuestionPointAnswer item) {
        final QuestionPointAnswer oldItem = selectedItem;
        selectedItem = item;

        notifyItemChanged(items.indexOf(selectedItem));
        notifyItemChanged(items.indexOf(oldItem));
    }

    public QuestionPointAnswer getSelectedItem() {
        return selectedItem;
    }
}
