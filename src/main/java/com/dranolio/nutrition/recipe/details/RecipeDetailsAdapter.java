/*
 * Lays out a recipe's detail screen as a RecyclerView list. The constructor fixes the row sequence
 * once in rows, one RecipeDetailsRowType per row, and each row's enum ordinal serves as its view
 * type. Both view creation and binding are delegated to an ItemPresenter, built on first use for
 * each view type and then cached. All rows of one type therefore share one presenter, which is
 * given the adapter position. Step replacements from RecipePersonalization are turned into
 * instruction-row positions and refreshed with notifyItemChanged.
 */
package com.dranolio.nutrition.recipe.details;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.recipe.details.presenter.AddShoppingListPresenter;
import com.dranolio.nutrition.recipe.details.presenter.CaptionPresenter;
import com.dranolio.nutrition.recipe.details.presenter.DescriptionPresenter;
import com.dranolio.nutrition.recipe.details.presenter.IngredientPresenter;
import com.dranolio.nutrition.recipe.details.presenter.InstructionPresenter;
import com.dranolio.nutrition.recipe.details.presenter.ItemPresenter;
import com.dranolio.nutrition.recipe.details.presenter.MealInfoPresenter;
import com.dranolio.nutrition.recipe.details.presenter.ScreenLockPresenter;
import com.dranolio.nutrition.recipe.details.presenter.SeasoningsPresenter;
import com.dranolio.nutrition.recipe.details.presenter.SingleIngredientPresenter;
import com.dranolio.nutrition.recipe.details.presenter.StaticViewPresenter;
import com.dranolio.nutrition.recipe.details.presenter.TagListPresenter;
import com.dranolio.nutrition.recipe.details.presenter.TeaserPresenter;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.recipe.webservice.model.RecipeType;
import com.dranolio.nutrition.recipe.webservice.model.StepReplacement;

import rx.internal.operators.OnSubscribeFromIterable;
import rx.internal.operators.OperatorDistinct;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RecipeDetailsAdapter extends RecyclerView.Adapter<RecipeDetailsAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keyed by view type, which is a row type's ordinal; filled lazily by getPresenterForViewType.
     */
    private final SparseArray<ItemPresenter> presenter;
    private final List<RecipeDetailsRowType> rows;
    private final RecipeDetails recipe;
    private final RecipePersonalization recipePersonalization;
    private final BaseActivity activity;
    private final RecipeDetailsTracker tracker;

    public RecipeDetailsAdapter(RecipeDetails recipe, RecipePersonalization recipePersonalization,
            BaseActivity activity, RecipeDetailsTracker tracker) {
        this.presenter = new SparseArray<>();
        this.rows = new ArrayList<>();
        this.recipe = recipe;
        this.recipePersonalization = recipePersonalization;
        this.activity = activity;
        this.tracker = tracker;

        createOrder();
        listenToStepReplacements();
    }

    public static void onStepReplacementError(Throwable e) {
        // errors are ignored
    }

    public static Observable replacedStepPositions(List list) {
        // Maps each StepReplacement in one emitted list to its step index, dropping duplicates
        // within that list, so a step replaced twice in one batch is refreshed once.
        return Observable.unsafeCreate(new OnSubscribeFromIterable<>(list)).map(step -> ((StepReplacement) step).index()).distinct();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is decoded again with values()[viewType] in createPresenterForViewType.
        return rows.get(position).ordinal();
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder holder, int position) {
        getPresenterForViewType(getItemViewType(position)).onBindViewHolder(holder, position);
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getPresenterForViewType(viewType).onCreateViewHolder(parent);
    }

    /**
     * Example: a non-SINGLE recipe with 3 ingredients, no seasonings and 2 steps gives teaser 0,
     * description 1, tags 2, cooking mode 3, ingredient caption 4, ingredients 5 to 7, shopping
     * list 8 and meal info 9. Then come instruction caption 10 and instructions 11 and 12, the
     * substitutes info only if hasIngredientAlternatives(), and the bottom space last.
     */
    private void createOrder() {
        rows.add(RecipeDetailsRowType.TEASER);
        rows.add(RecipeDetailsRowType.DESCRIPTION);
        rows.add(RecipeDetailsRowType.TAGS);

        // SINGLE recipes get neither the cooking-mode row nor, further down, any instruction rows.
        if (recipe.type() != RecipeType.SINGLE) {
            rows.add(RecipeDetailsRowType.COOKING_MODE);
        }

        rows.add(RecipeDetailsRowType.INGREDIENT_CAPTION);
        for (int i = 0; i < recipe.ingredients().size(); i++) {
            // A non-null alternatives list, even an empty one, selects INGREDIENT; only null gives
            // SINGLE_INGREDIENT. Either way, each ingredient adds one row, so the ingredient rows
            // stay contiguous after the caption.
            if (recipe.ingredients().get(i).alternatives() != null) {
                rows.add(RecipeDetailsRowType.INGREDIENT);
            } else {
                rows.add(RecipeDetailsRowType.SINGLE_INGREDIENT);
            }
        }

        if (!recipe.seasonings().isEmpty()) {
            rows.add(RecipeDetailsRowType.SEASONINGS);
        }
        rows.add(RecipeDetailsRowType.SHOPPING_LIST);
        rows.add(RecipeDetailsRowType.MEAL_INFO);

        if (recipe.type() != RecipeType.SINGLE) {
            rows.add(RecipeDetailsRowType.INSTRUCTION_CAPTION);
            for (int i = 0; i < recipe.steps().size(); i++) {
                rows.add(RecipeDetailsRowType.INSTRUCTION);
            }
        }

        if (recipe.hasIngredientAlternatives()) {
            rows.add(RecipeDetailsRowType.SUBSTITUTES_INFO);
        }

        rows.add(RecipeDetailsRowType.BOTTOM_SPACE);
    }

    private ItemPresenter createPresenterForViewType(int viewType) {
        RecipeDetailsRowType type = RecipeDetailsRowType.values()[viewType];
        switch (type) {
        case TEASER:
            return new TeaserPresenter(activity, recipe);
        case DESCRIPTION:
            return new DescriptionPresenter(activity, recipe);
        case TAGS:
            return new TagListPresenter(activity, recipe);
        case COOKING_MODE:
            return new ScreenLockPresenter(activity, recipe, tracker);
        // Both caption row types share one CaptionPresenter, and it is created with the first of
        // them to be bound.
        case INGREDIENT_CAPTION:
        case INSTRUCTION_CAPTION:
            return new CaptionPresenter(activity, recipe, this);
        case INGREDIENT:
            return new IngredientPresenter(activity, recipe, recipePersonalization,
                    rows.indexOf(RecipeDetailsRowType.INGREDIENT_CAPTION) + 1);
        case SINGLE_INGREDIENT:
            return new SingleIngredientPresenter(activity, recipe,
                    rows.indexOf(RecipeDetailsRowType.INGREDIENT_CAPTION) + 1);
        case SEASONINGS:
            return new SeasoningsPresenter(activity, recipe);
        case SHOPPING_LIST:
            return new AddShoppingListPresenter(activity, recipe, tracker, recipePersonalization);
        case INSTRUCTION:
            return new InstructionPresenter(activity, recipe, recipePersonalization,
                    rows.indexOf(RecipeDetailsRowType.INSTRUCTION));
        case MEAL_INFO:
            return new MealInfoPresenter(activity, recipe);
        case SUBSTITUTES_INFO:
            return new StaticViewPresenter(activity, recipe, R.layout.recipe_detail_substitutes_info);
        case BOTTOM_SPACE:
            return new StaticViewPresenter(activity, recipe, R.layout.recipe_detail_space_for_button);
        default:
            throw new RuntimeException("Unknown view type!");
        }
    }

    private ItemPresenter getPresenterForViewType(int viewType) {
        // SparseArray.get returns null for an absent key, which triggers creation. After that, the
        // same presenter serves that view type for the adapter's lifetime.
        ItemPresenter itemPresenter = presenter.get(viewType);
        if (itemPresenter == null) {
            itemPresenter = createPresenterForViewType(viewType);
            presenter.put(viewType, itemPresenter);
        }
        return itemPresenter;
    }

    private void listenToStepReplacements() {
        // Taken once, after createOrder; rows is only filled there, so step index plus this offset
        // stays an adapter position. For example, offset 11 and step 2 give position 13.
        final int indexOfFirstStep = rows.indexOf(RecipeDetailsRowType.INSTRUCTION);
        recipePersonalization.stepReplacements()
            .flatMap(RecipeDetailsAdapter::replacedStepPositions)
            .map(integer -> (Integer) integer + indexOfFirstStep)
            .subscribe(position -> notifyItemChanged((Integer) position),
                    throwable -> { });
    }
}
