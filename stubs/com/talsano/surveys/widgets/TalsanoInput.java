// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.widgets;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.theming.TalsanoInputBackgroundDrawable;

/** A labelled text field of a form; an error turns the label red. */
public class TalsanoInput extends LinearLayout {
    private final TextView label;
    private final EditText input;
    private int labelColor = Color.DKGRAY;

    public TalsanoInput(Context context) {
        super(context);
        setOrientation(VERTICAL);
        label = new TextView(context);
        input = new EditText(context);
        addView(label);
        addView(input);
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void setInputType(int type) {
        input.setInputType(type);
    }

    public void applyColorScheme(ThemeColorScheme colorScheme) {
        if (colorScheme == null) return;
        labelColor = colorScheme.textSecondary;
        label.setTextColor(labelColor);
        input.setTextColor(colorScheme.textPrimary);
        input.setBackground(new TalsanoInputBackgroundDrawable(getContext(), colorScheme));
    }

    public String getText() {
        return input.getText().toString();
    }

    public void setError() {
        label.setTextColor(Color.RED);
    }

    public void clearError() {
        label.setTextColor(labelColor);
    }
}
