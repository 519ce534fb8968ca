/*
 * Configures the support action bar and a Toolbar from activities and fragments: back navigation,
 * elevation, title, visibility and transparency. The fragment helpers reach the bar through the
 * hosting activity and do nothing when that activity is not an AppCompatActivity or has no support
 * action bar. autoToggleBackButton ties toggleBackButton to fragment resumes for the activity's
 * lifetime, so the back icon follows the back stack. setToolbarTransparent changes the toolbar
 * background and title alpha, and sets a matching top margin on the content frame.
 */
@file:JvmName("ToolbarUtils")

package com.dranolio.core.ui.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dranolio.core.ui.R
import com.dranolio.core.util.extensions.px
import com.dranolio.core.util.view.DranolioFragmentNavigation

/**
 * Makes the toolbar the support action bar with the back icon always shown; tapping the icon
 * forwards to onBackPressed.
 */
public fun AppCompatActivity.initToolbar(toolbar: Toolbar) {
    setSupportActionBar(toolbar)
    toolbar.setNavigationIcon(R.drawable.ic_ab_back)
    toolbar.setNavigationOnClickListener { onBackPressed() }

}

/**
 * Sets elevation to 0 so the bar casts no shadow. enableToolbarElevation restores it from the
 * default_elevation dimension.
 */
public fun Fragment.disableToolbarElevation() {
    (activity as? AppCompatActivity)?.supportActionBar?.also {
        it.elevation = 0f
    }
}

public fun Fragment.enableToolbarElevation() {
    (activity as? AppCompatActivity)?.supportActionBar?.also {
        it.elevation = activity!!.px(R.dimen.default_elevation).toFloat()
    }
}

/**
 * Registers fragment callbacks when the activity is created and removes them on destroy. As a
 * result, every fragment resume re-evaluates the back icon. Registration is non-recursive, so only
 * fragments of the activity's own manager trigger it.
 */
public fun Toolbar.autoToggleBackButton(activity: AppCompatActivity) {
    val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            this@autoToggleBackButton.toggleBackButton(activity)
        }
    }

    activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        }
    })
}

/**
 * Shows the back icon when the activity's back stack has entries and clears it otherwise. For
 * example, a count of 0 on the root screen removes the icon, and a count of 1 after one push shows
 * it. Back stacks of child fragment managers are not counted.
 */
public fun Toolbar.toggleBackButton(activity: AppCompatActivity) =
    with(activity.supportFragmentManager) {
        if (backStackEntryCount > 0) this@toggleBackButton.setNavigationIcon(
            R.drawable.ic_ab_back
        )
        else this@toggleBackButton.setNavigationIcon(null)
    }

public fun Fragment.setToolbarTitle(@StringRes title: Int) {
    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(title)
}

public fun setToolbarTransparent(
    activity: Activity,
    navigation: DranolioFragmentNavigation?,
    toolbar: Toolbar,
    transparent: Boolean
) {
    // The activity layout must contain a FrameLayout with id content_frame whose params are
    // FrameLayout.LayoutParams. Otherwise the !! here or the cast below throws.
    val contentFrame = activity.findViewById<FrameLayout>(R.id.content_frame)!!
    val topMargin = if (transparent) 0 else activity.getActionBarHeight(navigation)

    // offset the content by the action bar height unless the toolbar is transparent
    val params = contentFrame.layoutParams as FrameLayout.LayoutParams
    params.setMargins(
        params.leftMargin,
        topMargin,
        params.rightMargin,
        params.bottomMargin
    )
    // setMargins changes the existing params in place, so requestLayout is needed for the new
    // margin to apply.
    contentFrame.requestLayout()

    // Transparent mode clears the background and hides the white title with alpha 0. Opaque mode
    // uses grey_900 with fully opaque white text.
    val colorRes = if (transparent) android.R.color.transparent else R.color.grey_900
    toolbar.setBackgroundColor(ContextCompat.getColor(activity, colorRes))
    val titleAlpha = if (transparent) 0f else 1f
    setToolbarTitleTextColorAlpha(
        toolbar,
        ContextCompat.getColor(activity, android.R.color.white),
        titleAlpha
    )
}

public fun setToolbarTitleTextColorAlpha(toolbar: Toolbar, colorValue: Int, alpha: Float) {
    // Keeps the RGB of colorValue and replaces its alpha with alpha scaled to 0..255, truncated:
    // for example, 0.5 gives 127.
    val color = Color.argb(
        (255 * alpha).toInt(),
        Color.red(
            colorValue
        ),
        Color.green(colorValue),
        Color.blue(colorValue)
    )
    toolbar.setTitleTextColor(color)
    toolbar.setSubtitleTextColor(color)
}

private fun Context.getActionBarHeight(navigation: DranolioFragmentNavigation?): Int {
    // Returns xxxxlarge_space only when a navigation is given and asks for a big action bar. A
    // null navigation always yields the default action bar height.
    return if (navigation != null && navigation.shouldDisplayBigActionBar()) resources.getDimensionPixelSize(
        R.dimen.xxxxlarge_space
    ) else resources.getDimensionPixelSize(
        R.dimen.abc_action_bar_default_height_material
    )
}

/**
 * The isShowing guards make repeated hideToolbar or showToolbar calls leave the bar as it is.
 */
public fun Fragment.hideToolbar() {
    (activity as? AppCompatActivity)?.supportActionBar?.also {
        if (it.isShowing) it.hide()
    }
}

public fun Fragment.showToolbar() {
    (activity as? AppCompatActivity)?.supportActionBar?.also {
        if (!it.isShowing) it.show()
    }
}
