/*
 * Defines the states a StateLayout can show: each state gives an id, builds its view in
 * onCreateView and then fills it in onBindView. Inflatable states inflate a layout resource and
 * reuse that resource as their id, while the content state returns the layout's existing content
 * view. Error and its subclasses bind a message, an optional code and an optional retry action
 * into the error layout. The companion builds one-off inflatable states with a custom binder.
 */
package com.dranolio.core.ui.view.statelayout

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.dranolio.core.util.extensions.setVisible
import com.dranolio.core.arch.TextResource
import com.dranolio.core.arch.format
import com.dranolio.core.ui.R
import com.dranolio.core.ui.view.buttons.PrimaryButtonInline
import com.dranolio.core.util.extensions.layoutInflater

public interface ViewState {
    public val id: Int

    public fun onCreateView(parent: StateLayout): View

    public fun onBindView(view: View) {}

    public object Loading : Inflatable(R.layout.view_state_loading)

    public open class Inflatable(
        @LayoutRes private val layoutResId: Int
    ) : ViewState {
        /**
         * Because the id is the layout resource, two Inflatable states built from the same layout
         * get the same id.
         */
        override val id: Int = layoutResId
        /**
         * Passing false for attachToRoot gives the view the parent's layout params but leaves
         * adding it to the caller.
         */
        override fun onCreateView(parent: StateLayout): View = parent.context.layoutInflater
            .inflate(layoutResId, parent, false)
    }

    public open class Error(
        private val message: TextResource,
        private val errorCode: String? = null,
        private val onRetryClicked: (() -> Unit)?,
    ) : Inflatable(R.layout.view_state_error) {

        public constructor(
            message: String,
            errorCode: String? = null,
            onRetryClicked: () -> Unit,
        ) : this(TextResource.create(message), errorCode, onRetryClicked)

        public constructor(
            @StringRes messageRes: Int,
            errorCode: String? = null,
            onRetryClicked: (() -> Unit)?,
        ) : this(TextResource.create(messageRes), errorCode, onRetryClicked)

        override fun onBindView(view: View) {
            // Each lookup uses !!, so view_state_error must contain these ids or binding throws
            // NullPointerException.
            view.findViewById<TextView>(R.id.errorTextPrimary)!!.text = message.format(view.context)
            // Visibility is set in both branches, so it never rests on the layout's default.
            if (errorCode != null) {
                view.findViewById<TextView>(R.id.errorTextSecondary)!!.text = errorCode
                view.findViewById<TextView>(R.id.errorTextSecondary)!!.setVisible(true)
            } else {
                view.findViewById<TextView>(R.id.errorTextSecondary)!!.setVisible(false)
            }
            // A null callback hides the retry button. Otherwise the button is shown.
            if (onRetryClicked == null) {
                view.findViewById<PrimaryButtonInline>(R.id.errorAction)!!.setVisible(false)
            } else {
                view.findViewById<PrimaryButtonInline>(R.id.errorAction)!!.setVisible(true)
                view.findViewById<PrimaryButtonInline>(R.id.errorAction)!!.setOnClickListener {
                    onRetryClicked.invoke()
                }
            }
        }
    }

    public object Content : BaseContent()

    public open class BaseContent internal constructor() : ViewState {
        final override val id: Int = R.id.state_layout_content
        /**
         * The content state does not inflate anything; a null contentView makes checkNotNull throw
         * IllegalStateException with this message.
         */
        final override fun onCreateView(parent: StateLayout): View = checkNotNull(parent.contentView) {
            "Could not find content view! StateLayout must have a single child view or you must specify the content\nview with the app:contentView attribute."
        }
    }

    public class NoInternetConnection(
        onRetryClicked: () -> Unit,
    ) : Error(R.string.fl_mob_bw_global_no_internet_connection, null, onRetryClicked)

    public class ConnectionError(
        errorCode: String? = null,
        onRetryClicked: () -> Unit
    ) : Error(R.string.fl_mob_all_generic_connection_error_dialog_title, errorCode, onRetryClicked) {

        public constructor(
            onRetryClicked: () -> Unit,
        ) : this(null, onRetryClicked)
    }

    public companion object {
        /**
         * The binder runs with the inflated view as its receiver on each bind, and the default
         * binder does nothing.
         */
        public fun create(@LayoutRes layoutResId: Int, viewBinder: View.() -> Unit = {}): ViewState {
            return object : Inflatable(layoutResId) {
                override fun onBindView(view: View) = viewBinder(view)
            }
        }
    }
}
