/*
 * Binds recipe data to a RelativeLayout row inflated from view_recipe_list_item. Two setRecipe
 * overloads fill the same name, cooking time, difficulty, new label and image children. One reads
 * CookbookRecipe properties and the other reads UserBucketRecipeListItem accessors, and the second
 * also toggles the coach tip and cooked badge. Each spacer is shown or hidden together with the
 * element next to it, and each branch sets visibility explicitly, so binding new data overwrites
 * what an earlier bind left on those children.
 */
package com.dranolio.nutrition.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.dranolio.nutrition.R
import com.dranolio.nutrition.cookbook.model.CookbookRecipe
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem
import com.dranolio.nutrition.recipe.webservice.model.RecipeListItem
import com.dranolio.nutrition.util.DateUtil
import com.dranolio.nutrition.util.ImageLoader


import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * List item for the cookbook and my family recipes
 */
class RecipeListItemView : RelativeLayout {

    /**
     * Each getter finds the child again on every access, and the !! throws if the layout lacks
     * that id.
     */
    private val textName get() = findViewById<android.widget.TextView>(R.id.textName)!!
    private val textNewLabel get() = findViewById<View>(R.id.textNewLabel)!!
    private val textCookingTime get() = findViewById<android.widget.TextView>(R.id.textCookingTime)!!
    private val textDifficulty get() = findViewById<android.widget.TextView>(R.id.textDifficulty)!!
    private val textCoachTip get() = findViewById<android.widget.TextView>(R.id.textCoachTip)!!
    private val imagePicture get() = findViewById<android.widget.ImageView>(R.id.imagePicture)!!
    private val imageCooked get() = findViewById<View>(R.id.imageCooked)!!
    private val viewSpacer1 get() = findViewById<View>(R.id.viewSpacer1)!!
    private val viewSpacer2 get() = findViewById<View>(R.id.viewSpacer2)!!

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // All constructors run this, so the children exist before any setRecipe call.
        inflate(context, R.layout.view_recipe_list_item, this)
    }

    /**
     * Leaves textCoachTip and imageCooked untouched, so they keep whatever an earlier bind set.
     */
    fun setRecipe(recipe: CookbookRecipe) {

        textName.text = recipe.name
        // A total time of exactly zero shows the instant string instead of a minute count.
        if (recipe.totalTime == 0) {
            textCookingTime.setText(R.string.fl_mob_nut_recipe_instant)
        } else {
            // totalTime is treated as seconds and truncated to whole minutes, so 150 becomes 2 and
            // 59 becomes 0.
            textCookingTime.text =
                resources.getString(
                    R.string.bucket_family_detail_time_min,
                    TimeUnit.SECONDS.toMinutes(recipe.totalTime.toLong())
                )
        }

        // TextUtils.isEmpty is true for null as well as "", and either case hides the difficulty
        // and its spacer together.
        if (TextUtils.isEmpty(recipe.difficultyLevel)) {
            viewSpacer2.visibility = View.GONE
            textDifficulty.visibility = View.GONE
        } else {
            viewSpacer2.visibility = View.VISIBLE
            textDifficulty.visibility = View.VISIBLE
            textDifficulty.text = recipe.difficultyLevel
        }

        val isNew = isNew(recipe.newUntil)
        textNewLabel.visibility = (if (isNew) View.VISIBLE else View.GONE)
        viewSpacer1.visibility = (if (isNew) View.VISIBLE else View.GONE)
        ImageLoader.load(recipe.imageUrls, imagePicture)
    }

    /**
     * This follows the cookbook binding but also toggles the coach tip and cooked badge. Here
     * totalTime is in seconds.
     */
    fun setRecipe(recipe: UserBucketRecipeListItem) {
        textName.text = recipe.name()
        // The coach tip and cooked badge are set in both directions here, so a reused row drops a
        // badge the previous item had.
        textCoachTip.visibility = if (recipe.coachTip()) View.VISIBLE else View.GONE

        imageCooked.visibility = if (recipe.completed()) View.VISIBLE else View.GONE

        if (recipe.totalTime() == 0) {
            textCookingTime.setText(R.string.fl_mob_nut_recipe_instant)
        } else {
            textCookingTime.text =
                resources.getString(
                    R.string.bucket_family_detail_time_min,
                    TimeUnit.SECONDS.toMinutes(recipe.totalTime().toLong())
                )
        }

        // Same rule as the cookbook overload: a null or empty difficulty hides the text and
        // spacer2.
        if (TextUtils.isEmpty(recipe.difficultyLevel())) {
            viewSpacer2.visibility = View.GONE
            textDifficulty.visibility = View.GONE
        } else {
            viewSpacer2.visibility = View.VISIBLE
            textDifficulty.visibility = View.VISIBLE
            textDifficulty.text = recipe.difficultyLevel()
        }
        // The new label and spacer1 always share one visibility.
        val isNew = isNew(recipe.newUntil())
        textNewLabel.visibility = (if (isNew) View.VISIBLE else View.GONE)
        viewSpacer1.visibility = (if (isNew) View.VISIBLE else View.GONE)
        ImageLoader.load(recipe.imageUrls(), imagePicture)
    }

    fun setRecipe(recipe: RecipeListItem) {
        // do nothing
    }

    /**
     * A null date is never new; otherwise the item counts as new unless DateUtil.beforeToday
     * reports the date as before today in UTC.
     */
    private fun isNew(date: Date?): Boolean = when {
        date != null -> !DateUtil.beforeToday(date, "UTC")
        else -> false
    }
}
