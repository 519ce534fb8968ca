// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.question.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyQuestionSurveyPoint;
import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.base.ContentFragment;

import java.util.Collections;
import java.util.List;

/** A free-text answer; the typed text is the answer's content. */
public class QuestionTextFragment extends ContentFragment {
    private EditText text;

    public static QuestionTextFragment newInstance(SurveyQuestionSurveyPoint surveyPoint) {
        Bundle args = new Bundle();
        args.putParcelable("SURVEY_POINT", surveyPoint);
        QuestionTextFragment fragment = new QuestionTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        text = new EditText(inflater.getContext());
        return text;
    }

    @Override
    protected void applyColorScheme(ThemeColorScheme colorScheme) {
        text.setTextColor(colorScheme.textPrimary);
    }

    @Override
    public List<SurveyAnswer> getAnswer() {
        SurveyAnswer answer = new SurveyAnswer();
        answer.content = text.getText().toString();
        return Collections.singletonList(answer);
    }
}
