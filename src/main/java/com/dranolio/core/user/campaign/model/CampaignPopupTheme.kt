/*
 * Maps each app-level theme to a popup theme with a lowercase key, a text colour resource and a
 * rounded-button drawable resource; backgroundColor holds the drawable.
 */
package com.dranolio.core.user.campaign.model

import com.dranolio.api.apimodel.AppTheme
import com.dranolio.core.user.R

enum class CampaignPopupTheme(val theme: String, val textColor: Int, val backgroundColor: Int) {
    RUNNING("running", R.color.run_orange_500, R.drawable.background_rounded_button_running_theme),
    GYM("gym", R.color.gym_red_500, R.drawable.background_rounded_button_gym_theme),
    NUTRITION("nutrition", R.color.nut_green_500, R.drawable.background_rounded_button_nutrition_theme),
    BODYWEIGHT("bodyweight", R.color.bw_blue_500, R.drawable.background_rounded_button_bodyweight_theme);

    companion object {

        /**
         * The when has no else branch, so it compiles only while these four cases cover every
         * AppTheme value.
         */
        internal fun getCampaignTheme(theme: AppTheme): CampaignPopupTheme = when (theme) {
            AppTheme.BODYWEIGHT -> BODYWEIGHT
            AppTheme.NUTRITION -> NUTRITION
            AppTheme.GYM -> GYM
            AppTheme.RUNNING -> RUNNING
        }
    }
}
