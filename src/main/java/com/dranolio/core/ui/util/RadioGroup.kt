/*
 * Keeps a set of checkable views mutually exclusive: clicking an option's view, or the group view
 * passed with it, checks that option and unchecks the rest. It then reports the checked option to
 * the listener.
 */
package com.dranolio.core.ui.util

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

public class RadioGroup<T>
where T : View, T : Checkable {

    /**
     * LinkedHashSet keeps options in insertion order and ignores a view that is added twice.
     */
    private val checkableViewList = LinkedHashSet<T>()

    public var onCheckedChangeListener: (T) -> Unit = {}

    public fun addOption(checkableView: T, groupOrView: ViewGroup? = null) {
        checkableViewList.add(checkableView)
        (groupOrView ?: checkableView).setOnClickListener {
            setActiveOption(true) { it == checkableView }
        }
    }

    public fun clear() {
        checkableViewList.clear()
    }

    public fun setActiveOption(notifyListener: Boolean = false, predicate: (T) -> Boolean) {
        checkableViewList.forEach {
            it.isChecked = predicate(it)
            // The predicate runs twice per view, so it must answer the same both times; with the
            // default notifyListener false, checking happens silently.
            if (predicate(it) && notifyListener)
            onCheckedChangeListener(it)
        }
    }
}
