package com.dranolio.core.util.fragment

/**
 * Implemented by a fragment that wants to be notified when its tab icon is clicked.
 */
interface OnTabIconClickedListener {

    /**
     * Returns nothing, so unlike BackPressable the click cannot be reported as consumed.
     */
    fun onTabIconClicked()
}
