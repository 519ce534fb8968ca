/*
 * Lists the known product slugs, and ProductSlug.from searches these entries by apiValue.
 */
package com.dranolio.api.apimodel

enum class ProductSlugs(val slug: ProductSlug) {
    ALL_FREE_TRIALS(ProductSlug.Known("all_free_trials")),
    MONTH_YEAR_TRIAL_FULL_PRICE(ProductSlug.Known("1_12_trial_full_price")),
    THREE_MONTH_YEAR_TRIAL_FULL_PRICE(ProductSlug.Known("3_12_trial_full_price")),
    YEAR_TRIAL_FULL_PRICE(ProductSlug.Known("12_trial_full_price")),
    TRIAL_INTRO_PRICE(ProductSlug.Known("trial_intro_price")),
    DEFAULT(ProductSlug.Known("default")),
    DISCOUNTED(ProductSlug.Known("all_discounted"))
    ;

    /**
     * Reads through to the wrapped Known slug, so each entry's string is stored only once.
     */
    val apiValue
        get() = slug.apiValue
}
