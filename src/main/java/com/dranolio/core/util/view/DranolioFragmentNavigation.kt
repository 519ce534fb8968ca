/*
 * Lets a fragment declare its action bar preferences; every flag is false unless overridden.
 */
package com.dranolio.core.util.view

interface DranolioFragmentNavigation {
    fun needsActionBarOverlay() = false

    fun shouldDisplayBigActionBar() = false

    fun shouldDisableActionBarShadow() = false

    fun shouldHideActionBar() = false
}
