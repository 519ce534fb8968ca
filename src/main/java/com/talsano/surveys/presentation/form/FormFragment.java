/*
 * Renders a form survey point as a column of text inputs, an optional confirmation checkbox and an
 * optional security note, then validates and collects the text entries. The point comes through
 * the fragment arguments and is read in onActivityCreated, which builds the form once.
 * generateForm, validateAnswer and getAnswer all walk formPoint.answers in the same order. Each of
 * them maps every non-special field to the next child of formContainer, so the build order is what
 * ties inputs back to their fields. The color scheme must be stored before building, because the
 * created views read it.
 */
package com.talsano.surveys.presentation.form;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyFormField;
import com.talsano.surveys.entities.SurveyFormSurveyPoint;
import com.talsano.surveys.entities.ThemeColorScheme;
import com.talsano.surveys.presentation.base.ContentFragment;
import com.talsano.surveys.presentation.theming.TalsanoCheckboxMultiDrawable;
import com.talsano.surveys.widgets.TalsanoInput;

import java.util.ArrayList;
import java.util.List;

public class FormFragment extends ContentFragment {

    private static final String SURVEY_POINT = "SURVEY_POINT";

    private SurveyFormSurveyPoint formPoint;
    /**
     * Saved by applyColorScheme and read when the inputs and the checkbox are built; it is null
     * until then.
     */
    private ThemeColorScheme colorScheme;
    /**
     * Holds the checkbox built for a confirmation field. If several confirmation fields exist,
     * only the last one is kept.
     */
    private View confirmationView;
    private LinearLayout formContainer;

    /**
     * Passes the point through the arguments Bundle as a Parcelable so that onActivityCreated can
     * read it back.
     */
    public static FormFragment newInstance(SurveyFormSurveyPoint formPoint) {

        Bundle args = new Bundle();
        args.putParcelable(SURVEY_POINT, formPoint);

        FormFragment fragment = new FormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_form, container, false);
        formContainer = view.findViewById(R.id.talsano_form_container);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            formPoint = getArguments().getParcelable(SURVEY_POINT);
        }
        // When no point was passed, no fields are built.
        if (formPoint != null) {
            generateForm();
            // The checkbox is appended after every text field, so text inputs keep child indices
            // 0, 1, 2… in the order that validateAnswer and getAnswer count them.
            addConfirmationViewIfExists();
        }
    }

    @Override
    protected void applyColorScheme(ThemeColorScheme colorScheme) {
        // Looks the card up in the fragment view, so the view must exist. Besides tinting the
        // card, it keeps the scheme for the views that generateForm creates.
        CardView card = getView().findViewById(R.id.talsano_form_card);
        card.setCardBackgroundColor(colorScheme.backgroundSecondary);
        this.colorScheme = colorScheme;
    }

    private void generateForm() {
        for (int i = 0; i < formPoint.answers.size(); i++) {
            SurveyFormField surveyFormField = formPoint.answers.get(i);
            // Confirmation builds a checkbox that is held back for later. security_info fills a
            // text view already in the layout, so a second one overwrites the first. Any other
            // type becomes a text input.
            switch (surveyFormField.getFieldType()) {
                case "confirmation":
                    confirmationView = generateConfirmationView(surveyFormField);
                    break;
                case "security_info":
                    showSecurityInfoView(surveyFormField);
                    break;
                default:
                    addTextField(surveyFormField);
                    break;
            }
        }
    }

    private void addConfirmationViewIfExists() {
        if (confirmationView != null) {
            formContainer.addView(confirmationView);
        }
    }

    private void addTextField(SurveyFormField surveyFormField) {
        TalsanoInput surveyInputField = new TalsanoInput(getContext());
        surveyInputField.setTag(surveyInputField);
        // The label gets the required marker, while the hint shows the bare label.
        surveyInputField.setLabel(prepareLabel(surveyFormField.label, surveyFormField.required));
        surveyInputField.setHint(surveyFormField.label);
        surveyInputField.setInputType(getInputType(surveyFormField.getFieldType()));
        // colorScheme must already be set by applyColorScheme at this point.
        surveyInputField.applyColorScheme(colorScheme);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Spacing below each stacked input comes from the talsano_space_md dimension.
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.talsano_space_md);

        formContainer.addView(surveyInputField, params);
    }

    /**
     * Example: ("Email", true) gives "Email *", and ("Email", false) gives "Email".
     */
    private String prepareLabel(String label, boolean required) {
        return label + (required ? " *" : "");
    }

    private View generateConfirmationView(SurveyFormField surveyFormField) {
        // Reads colorScheme.textSecondary and hands the scheme to the checkbox drawable, so
        // applyColorScheme must have run first.
        CheckBox confirmationCheckbox = new AppCompatCheckBox(requireContext());
        confirmationCheckbox.setTextColor(colorScheme.textSecondary);
        Drawable drawable = new TalsanoCheckboxMultiDrawable(requireContext(), colorScheme);
        confirmationCheckbox.setButtonDrawable(drawable);
        confirmationCheckbox.setText(surveyFormField.label);
        // Only left padding is set, taken from talsano_question_item_horizontal_padding.
        confirmationCheckbox.setPadding(getResources().getDimensionPixelSize(R.dimen.talsano_question_item_horizontal_padding),
                0, 0, 0);
        return confirmationCheckbox;
    }

    /**
     * Writes into a view from the inflated layout instead of adding a new one, then makes it
     * visible.
     */
    private void showSecurityInfoView(SurveyFormField surveyFormField) {
        TextView textView = getView().findViewById(R.id.talsano_security_info);
        textView.setText(surveyFormField.label);
        textView.setTextColor(colorScheme.textSecondary);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the field type string to an Android InputType. For example, "phone" gives
     * TYPE_CLASS_PHONE, and an unlisted type such as "company" falls back to TYPE_CLASS_TEXT.
     */
    private int getInputType(String surveyInputType) {
        switch (surveyInputType) {
            case "first_name":
                return InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
            case "last_name":
                return InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
            case "email":
                return InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "phone":
                return InputType.TYPE_CLASS_PHONE;
            case "website":
                return InputType.TYPE_TEXT_VARIATION_URI;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    @Override
    public boolean validateAnswer() {
        // Counts only text-input fields, so the n-th such field maps to child n of formContainer,
        // matching the order in which addTextField appended them.
        int textFieldIndex = 0;
        for (int i = 0; i < formPoint.answers.size(); i++) {
            SurveyFormField surveyFormField = formPoint.answers.get(i);
            switch (surveyFormField.getFieldType()) {
                case "confirmation":
                    // Every confirmation entry checks the same stored checkbox, since only one is
                    // kept.
                    CheckBox confirmationCheckbox = (CheckBox) confirmationView;
                    if (!confirmationCheckbox.isChecked()) {
                        errorDisplayer.displayError(requireContext(), getString(R.string.talsano_error_form_check_confirmation));
                        // Stops at the first failure, so later fields are not checked and keep any
                        // earlier error state.
                        return false;
                    }
                    break;
                case "security_info":
                    break;
                default:
                    TalsanoInput surveyInputField = (TalsanoInput) formContainer.getChildAt(textFieldIndex++);
                    // The error is cleared before the check, so a field fixed since the last
                    // attempt loses its mark.
                    surveyInputField.clearError();
                    if (surveyFormField.required && surveyInputField.getText().isEmpty()) {
                        surveyInputField.setError();
                        errorDisplayer.displayError(requireContext(), getString(R.string.talsano_error_form_fill_require_fields));
                        return false;
                    }
                    break;
            }
        }
        // The base class gets the final say only after every field passes.
        return super.validateAnswer();
    }

    @Nullable
    @Override
    public List<SurveyAnswer> getAnswer() {
        // Always returns a list in text-field order, which is empty when the form has no text
        // fields.
        List<SurveyAnswer> surveyAnswers = new ArrayList<>();
        int textFieldIndex = 0;
        for (int i = 0; i < formPoint.answers.size(); i++) {
            SurveyFormField surveyFormField = formPoint.answers.get(i);
            switch (surveyFormField.getFieldType()) {
                case "confirmation":
                    //do nothing
                    break;
                case "security_info":
                    //do nothing
                    break;
                default:
                    TalsanoInput surveyInputField = (TalsanoInput) formContainer.getChildAt(textFieldIndex++);
                    // A missing child is skipped, so the list can be shorter than the number of
                    // text fields.
                    if (surveyInputField != null) {
                        SurveyAnswer surveyAnswer = new SurveyAnswer();
                        // The field type string, such as "email", labels each answer.
                        surveyAnswer.answerType = surveyFormField.getFieldType();
                        surveyAnswer.content = surveyInputField.getText();
                        surveyAnswers.add(surveyAnswer);
                    }
                    break;
            }
        }
        return surveyAnswers;
    }
}
