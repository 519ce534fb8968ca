package com.dranolio.core.util.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import y6.a_2

/**
 * A view holder for adapters that don't need a view.
 */
class EmptyViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), a_2
