/*
 * Shows a multiple-choice question as a list of options and reports each selected one as an
 * answer. newInstance stores the point in the fragment arguments. onActivityCreated reads it back,
 * asks the shuffler for the option order and builds QuestionMultipleAdapter with the colours
 * received through applyColorScheme. getAnswer then turns the adapter's selection into
 * SurveyAnswer objects.
 */
package com.talsano.surveys.presentation.question.multiple;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.QuestionPointAnswer;
import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyQuestionSurveyPoint;
import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.base.ContentFragment;
import com.talsano.surveys.presentation.question.QuestionOptionsShuffler;

import java.util.ArrayList;
import java.util.List;

public class QuestionMultipleFragment extends ContentFragment {

    private static final String SURVEY_POINT = "SURVEY_POINT";

    private RecyclerView options;
    private QuestionMultipleAdapter adapter;

    private SurveyQuestionSurveyPoint surveyPoint;
    private ThemeColorScheme colorScheme;

    public static QuestionMultipleFragment newInstance(SurveyQuestionSurveyPoint surveyPoint) {
        Bundle args = new Bundle();
        args.putParcelable(SURVEY_POINT, surveyPoint);

        QuestionMultipleFragment fragment = new QuestionMultipleFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Uses the same layout as the single choice fragment; only the options list is looked up
        // in it.
        View rootView = inflater.inflate(R.layout.fragment_content_singlechoice, container, false);

        options = rootView.findViewById(R.id.options);
        // With no item animator, the notifyItemChanged calls on each click rebind rows without the
        // default change animation; the adapter starts its own transition for comment rows
        // instead.
        options.setItemAnimator(null);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            surveyPoint = getArguments().getParcelable(SURVEY_POINT);
        }
        if (surveyPoint != null) {
            // The adapter receives whatever colorScheme holds at this point, so applyColorScheme
            // must already have run for the rows to be themed.
            adapter = new QuestionMultipleAdapter(
                    QuestionOptionsShuffler.shuffleListIfNecessary(surveyPoint),
                    colorScheme
            );
            options.setNestedScrollingEnabled(false);
            options.setAdapter(adapter);
        }
    }

    @Override
    protected void applyColorScheme(ThemeColorScheme colorScheme) {
        // Only stores the scheme; nothing is redrawn here, it just feeds the adapter created in
        // onActivityCreated.
        this.colorScheme = colorScheme;
    }

    @Nullable
    @Override
    public List<SurveyAnswer> getAnswer() {
        // Builds one answer per selected option, in the order they were clicked; no selection
        // gives an empty list, not null. It relies on onActivityCreated having created the
        // adapter.
        List<SurveyAnswer> answers = new ArrayList<>();
        for (QuestionPointAnswer selectedItem: adapter.getSelectedItems()) {
            SurveyAnswer answer = new SurveyAnswer();
            answer.questionAnswerId = selectedItem.id;
            // The option's comment is copied as entered and may be absent for options without a
            // comment field.
            answer.content = selectedItem.comment;
            answers.add(answer);
        }
        return answers;
    }
}
