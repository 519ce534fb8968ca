/*
 * Holds one plain option row and applies the colour scheme once, when the row is created. The
 * constructor picks the multi or single selection drawable for the radio button from the
 * multipleChoice flag. It also sets a selectable text colour and the card background. bind then
 * only updates the text, the selected and checked state, and the click listener.
 */
package com.talsano.surveys.presentation.question.single;

import android.content.res.ColorStateList;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.QuestionPointAnswer;
import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.theming.SelectableTextColorStates;
import com.talsano.surveys.presentation.theming.TalsanoCheckboxMultiDrawable;
import com.talsano.surveys.presentation.theming.TalsanoCheckboxSingleDrawable;

public class QuestionViewHolder extends RecyclerView.ViewHolder {

    private RadioButton optionButton;
    private TextView optionText;

    public QuestionViewHolder(View itemView, ThemeColorScheme colorScheme, boolean multipleChoice) {
        super(itemView);
        optionButton = itemView.findViewById(R.id.talsano_option_button);
        // The button drawable depends only on the flag, so the same layout serves both single and
        // multiple choice lists.
        optionButton.setButtonDrawable(multipleChoice ?
                new TalsanoCheckboxMultiDrawable(itemView.getContext(), colorScheme) :
                new TalsanoCheckboxSingleDrawable(itemView.getContext(), colorScheme));

        optionText = itemView.findViewById(R.id.talsano_option_text);

        // The colour list responds to the view's selected state, which bind sets through
        // setSelected.
        ColorStateList colorStateList = new SelectableTextColorStates(colorScheme);
        optionText.setTextColor(colorStateList);

        ((CardView)itemView).setCardBackgroundColor(colorScheme.backgroundSecondary);
    }

    /**
     * Overwrites every per-row value, including the listener, so nothing from a recycled row's
     * previous option remains.
     */
    public void bind(QuestionPointAnswer item, boolean selected, View.OnClickListener onClickListener) {
        optionText.setText(item.possibleAnswer);
        optionText.setSelected(selected);
        optionButton.setChecked(selected);

        // The listener goes on the whole row, so a tap anywhere on the card counts as a click on
        // this option.
        itemView.setOnClickListener(onClickListener);
    }
}
