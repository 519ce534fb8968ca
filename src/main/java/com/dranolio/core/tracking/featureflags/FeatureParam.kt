/*
 * Remote parameters that are not plain flags. clazz chooses which typed getter and event property
 * type FirebaseEvents uses for the value.
 */
package com.dranolio.core.tracking.featureflags

import kotlin.reflect.KClass

enum class FeatureParam(val paramName: String, val clazz: KClass<out Any>) {
    NUM_DAYS_UNFINISHED_REG_NOTIFICATION("and_bw_num_days_unfinished_reg_notf", Long::class),
    TRAINING_PLAN_SLUGS_TO_HIDE("and_bw_training_plan_slugs_to_hide", String::class),
    PRODUCT_OFFER_SLUG("and_bw_product_offer_slug", String::class),
    PAYWALL_BUTTON_CONTAINER("and_bw_paywall_button_container", String::class)
}
