/*
 * Lists the boolean remote flags. Each constant's flagName is the key that FeatureFlags.isEnabled
 * reads and the property key under which FirebaseEvents tracks the flag's state. A new constant is
 * tracked automatically unless it is also added to excludeFlags.
 */
package com.dranolio.core.tracking.featureflags

enum class Feature(val flagName: String) {
    UNFINISHED_REG_NOTIFICATION("and_bw_unfinished_reg_notf_enabled"),
    RATING_POPUP("and_bw_rating_popup_enabled"),
    BUYING_PAGE_USP_LIST_ENABLED("and_bw_usp_list_buying_page_enabled"),
    ALL_PRODUCTS_TRIALS_ENABLED("and_bw_trials_all_products_enabled"),
    SOCIAL_POST_ENABLED("and_bw_social_post_enabled"),
    SHARE_PROFILE_ENABLED("and_bw_shareprofile"),
    REPORT_FEED_ENABLED("and_bw_feed_report_abuse"),
    REDESIGNED_STARTUP_SCREEN_ENABLED("and_bw_redesigned_startup_screen_enabled"),
    LINK_TO_TRAINING_AFTER_EXPLORE_APP_BUTTON_ENABLED("and_bw_link_to_training_tab_enabled"),
    SQUIRCLE_PURCHASE_BUTTONS_ENABLED("and_bw_squircle_purchase_buttons_enabled"),
    FIRST_TRAINING_REMINDER_ENABLED("and_bw_first_training_reminder_enabled"),
    GETTING_STARTED_ENABLED("and_bw_getting_started_enabled"),
    NEW_RUNNING_FLOW("and_redesigned_running_ui_enabled"),
    MIXTAPE_EAP("and_mixtape_eap_enabled"),
    AUDIO_IN_GETTING_STARTED("and_bw_getting_started_audio_enabled"),
    TALSANO_ENABLED("and_talsano_enabled")
}
