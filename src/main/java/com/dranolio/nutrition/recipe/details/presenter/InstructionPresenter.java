/*
 * Renders each cooking instruction as a row with a one-based step number and its text. The text is
 * read from RecipePersonalization.instructionSteps() rather than from the recipe, so the rows show
 * the personalized steps. onBindViewHolder maps an adapter position to a step index by subtracting
 * firstStepPosition.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.details.RecipePersonalization;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

public class InstructionPresenter extends ItemPresenter {

    private final RecipePersonalization recipePersonalization;
    /**
     * Adapter position of the first step row. Although not final, it is only ever set by the
     * constructor.
     */
    private int firstStepPosition;

    public InstructionPresenter(Context context, RecipeDetails recipe, RecipePersonalization recipePersonalization, int firstStepPosition) {
        super(context, recipe);
        this.recipePersonalization = recipePersonalization;
        this.firstStepPosition = firstStepPosition;
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder holder, int position) {
        // The cast relies on the adapter passing this presenter only holders it created itself.
        fillViewWithStep((ViewHolder) holder, position - firstStepPosition);
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ViewHolder vh = new ViewHolder(ItemPresenterUtils.inflate(R.layout.recipe_detail_instruction, parent));
        return vh;
    }

    private void fillViewWithStep(ViewHolder vh, int step) {
        // Steps are shown counting from 1, so step 0 reads "1". String.valueOf is needed because
        // TextView.setText(int) would take the number as a string resource id.
        vh.index.setText(String.valueOf(step + 1));
        // An index beyond the personalized step list makes get throw.
        vh.description.setText(recipePersonalization.instructionSteps().get(step));
    }

    public static class ViewHolder extends RecipeDetailsAdapter.ViewHolder {
        @BindView(R.id.txt_index)
        TextView index;
        @BindView(R.id.txt_description)
        TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
