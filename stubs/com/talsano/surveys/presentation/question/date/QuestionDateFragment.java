// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.question.date;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyQuestionSurveyPoint;
import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.base.ContentFragment;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A date answer, sent as yyyy-MM-dd. */
public class QuestionDateFragment extends ContentFragment {
    private DatePicker picker;

    public static QuestionDateFragment newInstance(SurveyQuestionSurveyPoint surveyPoint) {
        Bundle args = new Bundle();
        args.putParcelable("SURVEY_POINT", surveyPoint);
        QuestionDateFragment fragment = new QuestionDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        picker = new DatePicker(inflater.getContext());
        return picker;
    }

    @Override
    protected void applyColorScheme(ThemeColorScheme colorScheme) {
    }

    @Override
    public List<SurveyAnswer> getAnswer() {
        SurveyAnswer answer = new SurveyAnswer();
        answer.content = String.format(Locale.US, "%04d-%02d-%02d",
                picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
        return Collections.singletonList(answer);
    }
}
