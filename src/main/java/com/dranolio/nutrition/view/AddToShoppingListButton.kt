/*
 * A FrameLayout that inflates a spinner and an icon and serves as the view side of the
 * add-to-shopping-list MVP contract. Nothing is wired until setPresenter is called, which
 * initialises the presenter, sends clicks to it and disposes it when the activity lifecycle
 * reaches DESTROY. The presenter then calls showLoading and hideLoading to swap the spinner and
 * the icon, and setEnabled also dims the icon.
 */
package com.dranolio.nutrition.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

import com.dranolio.nutrition.R
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListMvp


import rx.Observable

import com.trello.rxlifecycle.android.ActivityEvent

/**
 * Full opacity on the 0–255 imageAlpha scale, used while the button is enabled.
 */
private const val ICON_ALPHA_ENABLED = 255

/**
 * Lower alpha out of 255, so a disabled button shows a faded icon.
 */
private const val ICON_ALPHA_DISABLED = 100

class AddToShoppingListButton : FrameLayout, AddToShoppingListMvp.View {

    /**
     * Each access looks the child up again, and the !! throws if the inflated layout lacks the id,
     * so these getters only work once init has inflated the layout.
     */
    private val progress get() = findViewById<android.widget.ProgressBar>(R.id.progress)!!
    private val icon get() = findViewById<android.widget.ImageView>(R.id.icon)!!

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Every constructor calls this, so the children exist before any getter runs; SRC_IN keeps the
     * spinner's shape but paints it white.
     */
    private fun init() {
        inflate(context, R.layout.view_add_to_shopping_list, this)
        progress.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(context, R.color.white),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun showLoading() {
        progress.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the icon's space in the layout while the spinner shows.
        icon.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
        icon.visibility = View.VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // For example, setEnabled(false) sets alpha 100 of 255.
        icon.imageAlpha = if (enabled) ICON_ALPHA_ENABLED else ICON_ALPHA_DISABLED
    }

    fun setPresenter(presenter: AddToShoppingListMvp.Presenter, lifecycle: Observable<ActivityEvent>) {
        presenter.init()

        setOnClickListener {
            presenter.onAddToShoppingListClicked()
        }

        // the presenter is disposed once the lifecycle has reached DESTROY
        lifecycle.takeUntil {
            // The RxJava 1 predicate form of takeUntil passes the DESTROY event through and then
            // completes, which fires doOnCompleted. Earlier events such as PAUSE or STOP leave the
            // presenter alive.
            it == ActivityEvent.DESTROY
        }
            .doOnCompleted { presenter.dispose() }
            .subscribe()
    }
}
