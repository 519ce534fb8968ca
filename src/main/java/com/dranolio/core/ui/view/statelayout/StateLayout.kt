package com.dranolio.core.ui.view.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dranolio.core.ui.R

/**
 * Shows one [ViewState] at a time: the content view, or the view that the state creates. Each
 * state's view is created once, kept as a child, and shown again when its state returns.
 */
public class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val contentViewId: Int
    private val stateViews = mutableMapOf<Int, View>()
    private var inflatedContent: View? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.StateLayout)
        contentViewId = array.getResourceId(R.styleable.StateLayout_contentView, View.NO_ID)
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount == 1) inflatedContent = getChildAt(0)
    }

    /** The view given by app:contentView, else the single child that the layout inflated. */
    public val contentView: View?
        get() = if (contentViewId != View.NO_ID) findViewById(contentViewId) else inflatedContent

    public fun showState(state: ViewState) {
        val view = stateViews.getOrPut(state.id) {
            state.onCreateView(this).also { if (it.parent == null) addView(it) }
        }
        state.onBindView(view)
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (getChildAt(i) === view) View.VISIBLE else View.GONE
        }
    }
}
