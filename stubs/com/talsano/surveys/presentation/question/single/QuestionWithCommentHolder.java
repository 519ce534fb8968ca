// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.question.single;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talsano.surveys.entities.QuestionPointAnswer;
import com.talsano.surveys.entities.ThemeColorScheme;

/** An option with a comment field, shown while the option is selected; the text goes to the answer. */
public class QuestionWithCommentHolder extends QuestionViewHolder {
    private final EditText comment;
    private QuestionPointAnswer item;

    public QuestionWithCommentHolder(View itemView, ThemeColorScheme colorScheme, boolean multipleChoice) {
        super(itemView, colorScheme, multipleChoice);
        comment = new EditText(itemView.getContext());
        comment.setTextColor(colorScheme.textPrimary);
        ViewGroup card = (ViewGroup) itemView;
        View row = card.getChildAt(0);
        card.removeView(row);
        LinearLayout column = new LinearLayout(itemView.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(row);
        column.addView(comment);
        card.addView(column);
        comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item != null) item.comment = s.toString();
            }
        });
    }

    @Override
    public void bind(QuestionPointAnswer item, boolean selected, View.OnClickListener onClickListener) {
        this.item = null;
        super.bind(item, selected, onClickListener);
        comment.setText(item.comment);
        comment.setVisibility(selected ? View.VISIBLE : View.GONE);
        this.item = item;
    }
}
