/*
 * Extends the AppCompat checkbox so its checked state can be set or toggled without firing the
 * checked-change listener. When the listener is registered, it is also stored in a field. For a
 * silent change, it is detached from the superclass, the state is changed, and the stored listener
 * is reattached.
 */
package com.dranolio.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox

class CheckBox : AppCompatCheckBox {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The stored listener is reattached after each silent change. It is null until
     * setOnCheckedChangeListener is called.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    fun setChecked(checked: Boolean, notifyListener: Boolean) {
        if (!notifyListener) {
            super.setOnCheckedChangeListener(null)
            this.isChecked = checked
            super.setOnCheckedChangeListener(listener)
        } else {
            this.isChecked = checked
        }
    }

    fun toggle(notifyListener: Boolean) {
        if (!notifyListener) {
            super.setOnCheckedChangeListener(null)
            this.toggle()
            super.setOnCheckedChangeListener(listener)
        } else {
            this.toggle()
        }
    }
}
