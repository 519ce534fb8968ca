package com.dranolio.nutrition.assessment1;

/**
 * The title of the next button that AssessmentRecyclerAdapter binds to its button rows (binding
 * variable title). One object is shared by all button rows.
 */
public class ButtonDataBinding {

    public String buttonText;

    public ButtonDataBinding(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
