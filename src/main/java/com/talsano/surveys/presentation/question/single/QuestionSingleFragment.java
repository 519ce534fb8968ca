/*
 * Shows a single choice question as a list of options and reports the chosen one as its answer.
 * newInstance stores the point in the fragment arguments. onActivityCreated reads it back, orders
 * the options through the shuffler and builds QuestionSingleAdapter with the colours from
 * applyColorScheme. validateAnswer refuses to continue while nothing is selected, and getAnswer
 * wraps the selected option in a one-element list.
 */
package com.talsano.surveys.presentation.question.single;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyQuestionSurveyPoint;
import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.base.ContentFragment;
import com.talsano.surveys.presentation.question.QuestionOptionsShuffler;

import java.util.Collections;
import java.util.List;

public class QuestionSingleFragment extends ContentFragment {

    private static final String SURVEY_POINT = "SURVEY_POINT";

    private RecyclerView options;
    private QuestionSingleAdapter adapter;

    private SurveyQuestionSurveyPoint surveyPoint;
    private ThemeColorScheme colorScheme;

    public static QuestionSingleFragment newInstance(SurveyQuestionSurveyPoint surveyPoint) {
        Bundle args = new Bundle();
        args.putParcelable(SURVEY_POINT, surveyPoint);

        QuestionSingleFragment fragment = new QuestionSingleFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Shares its layout with the multiple choice fragment. Unlike that fragment, it keeps the
        // RecyclerView's default item animator.
        View rootView = inflater.inflate(R.layout.fragment_content_singlechoice, container, false);

        options = rootView.findViewById(R.id.options);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            surveyPoint = getArguments().getParcelable(SURVEY_POINT);
        }
        if (surveyPoint != null) {
            // The colour scheme must have been applied before this runs, since the adapter passes
            // it to every holder it creates.
            adapter = new QuestionSingleAdapter(
                    QuestionOptionsShuffler.shuffleListIfNecessary(surveyPoint),
                    colorScheme
            );
            options.setAdapter(adapter);
        }
    }

    @Override
    protected void applyColorScheme(ThemeColorScheme colorScheme) {
        // Only stores the scheme for the adapter created later in onActivityCreated; nothing is
        // redrawn here.
        this.colorScheme = colorScheme;
    }

    @Override
    public boolean validateAnswer() {
        // With no option chosen, an error message is shown and false is returned without
        // consulting the base class checks.
        if (adapter.getSelectedItem() == null) {
            errorDisplayer.displayError(requireContext(), getString(R.string.talsano_error_select_one_option));
            return false;
        }
        return super.validateAnswer();
    }

    @Nullable
    @Override
    public List<SurveyAnswer> getAnswer() {
        SurveyAnswer answer = new SurveyAnswer();
        // Assumes an option is selected, which validateAnswer checks; the comment is copied as it
        // stands on that option.
        answer.questionAnswerId = adapter.getSelectedItem().id;
        answer.content = adapter.getSelectedItem().comment;
        // Returns an immutable list holding exactly one answer.
        return Collections.singletonList(answer);
    }
}
