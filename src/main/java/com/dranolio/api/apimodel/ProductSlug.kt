/*
 * Sorts a slug string into one of three cases: a value listed in ProductSlugs, any other non-empty
 * value, or the empty case.
 */
package com.dranolio.api.apimodel

sealed class ProductSlug(open val apiValue: String) {

    data class Known(override val apiValue: String) : ProductSlug(apiValue)

    data class Unknown(override val apiValue: String) : ProductSlug(apiValue) {
        init {
            require(apiValue.isNotEmpty()) { "Slug value should not be empty" }
        }
    }

    object Empty : ProductSlug("")

    companion object {
        fun from(s: String?): ProductSlug {
            // Matching is exact and case-sensitive, and a null s never matches.
            val knownSlug: ProductSlugs? = ProductSlugs.values().firstOrNull { knownSlug -> knownSlug.apiValue == s }
            return when {
                // For example, "default" returns the shared Known held by ProductSlugs.DEFAULT,
                // "promo" gives Unknown("promo"), and null or "" gives Empty.
                knownSlug != null -> knownSlug.slug
                else -> if (!s.isNullOrEmpty()) Unknown(s) else Empty
            }
        }
    }
}
