/*
 * Mutable filter tag that remembers locally whether the user has switched it on.
 */
package com.dranolio.nutrition.cookbook.model

class CookbookActivatableFilterTag(
    var isActivated: Boolean = false,
    val id: Int,
    val label: String = ""
) {

    fun toggle(): Boolean {
        isActivated = !isActivated
        return isActivated
    }
}
