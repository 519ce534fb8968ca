/*
 * Keeps a CoordinatorLayout child clear of a PrimaryButtonFixed sibling by adding the button's
 * height to the child's bottom padding. layoutDependsOn records the child and the button. On each
 * layout pass, onLayoutChild adds or removes the padding. onDependentViewRemoved takes the padding
 * back when the button leaves the parent. The didAdjustPadding flag stops the padding from being
 * added or removed twice.
 */
package com.dranolio.core.ui.view.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dranolio.core.util.extensions.isVisible

internal class FixedPrimaryButtonBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    /**
     * True while the button's height is counted in the child's bottom padding.
     */
    private var didAdjustPadding = false
    private lateinit var fixedPrimaryButton: PrimaryButtonFixed
    private lateinit var view: V

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Called for each sibling. Only a PrimaryButtonFixed becomes the dependency, and the child is
     * stored for later padding changes.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        view = child
        return if (dependency is PrimaryButtonFixed) {
            fixedPrimaryButton = dependency
            true
        } else {
            false
        }
    }

    override fun onDependentViewRemoved(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ) {
        if (didAdjustPadding) {
            removePadding()
        }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // Updates the padding and lets the parent lay out the child as usual.
        updateBottomPadding()
        return false
    }

    // Pads the dependent view while the button is visible and attached
    private fun updateBottomPadding(): Boolean {
        if (fixedPrimaryButton.isVisible &&
            fixedPrimaryButton.parent != null
        ) {
            // Add padding only if is needed
            if (!didAdjustPadding) {
                addPadding()
            } else {
                return false
            }
        } else if (didAdjustPadding) {
            // removes padding only if is needed
            removePadding()
        } else {
            return false
        }
        return true
    }

    /**
     * Adds the given amounts to the view's current padding; for example, bottom 56 on a padding of
     * 8 gives 64.
     */
    private fun addPadding(
        view: View,
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ) {
        with(view) {
            setPadding(
                paddingLeft + left,
                paddingTop + top,
                paddingRight + right,
                paddingBottom + bottom
            )
        }
    }

    /**
     * The inverse of the padding-adding overload: subtracts the amounts, so 64 with bottom 56
     * returns to 8.
     */
    private fun removePadding(
        view: View,
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ) {
        with(view) {
            setPadding(
                paddingLeft - left,
                paddingTop - top,
                paddingRight - right,
                paddingBottom - bottom
            )
        }
    }

    private fun addPadding() {
        addPadding(view, bottom = fixedPrimaryButton.height)
        didAdjustPadding = true
    }

    private fun removePadding() {
        removePadding(view, bottom = fixedPrimaryButton.height)
        didAdjustPadding = false
    }
}
