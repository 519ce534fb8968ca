package com.dranolio.core.util.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Calls showFragment only while the lifecycle is RESUMED. A request made in any other state is
 * held back and shown on the next onResume.
 */
class FragmentDispatcher(
    private val lifecycle: Lifecycle,
    private val showFragment: (Fragment, String?) -> Unit,
) : DefaultLifecycleObserver {

    constructor(hostActivity: FragmentActivity, showFragment: (Fragment, String?) -> Unit) : this(
        hostActivity.lifecycle,
        showFragment
    )

    /**
     * Holds at most one entry, because dispatchFragment clears it before adding.
     */
    private val pendingFragments = mutableListOf<PendingFragment>()

    init {
        // Registering in init means onResume is never missed. If the owner is already resumed, the
        // catch-up onResume sees an empty list and does nothing.
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        /**
         * When the activity transitions to resumed state, show the last dispatched fragment.
         **/
        if (!pendingFragments.isEmpty()) {
            pendingFragments.last().let {
                pendingFragments.clear()
                showFragment(it.fragment, it.tag)
            }
        }
    }
    override fun onDestroy(owner: LifecycleOwner) = Unit
    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit

    /**
     * Use this to display a fragment safely, this will only show the fragment if the host activity's lifecycle is
     * in at least resumed state and defer showing until then.
     * Only the last call to dispatchFragment will be executed, the rest will be dropped.
     *
     * @param fragment Fragment to show.
     * @param tag tag for transaction, see Fragment transactions documentation.
     */
    @JvmOverloads
    fun dispatchFragment(fragment: Fragment, tag: String? = null) {
        // RESUMED is the highest lifecycle state, so this is true only while resumed.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            showFragment(fragment, tag)
        } else {
            // Clearing first drops any earlier request, so only the last call made before resuming
            // is shown.
            pendingFragments.clear()
            pendingFragments.add(
                PendingFragment(
                    fragment,
                    tag
                )
            )
        }
    }

    private class PendingFragment(val fragment: Fragment, val tag: String?)
}
