/*
 * Lists cookbook filter tags as text views whose activated state follows each tag. Replacing tags
 * rebinds the whole list. A click reports the tag, its position and the view to the listener.
 * updateTagState rebinds a single row once that tag's state has changed.
 */
package com.dranolio.nutrition.cookbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranolio.nutrition.R
import com.dranolio.nutrition.cookbook.model.CookbookActivatableFilterTag
import com.dranolio.nutrition.view.recyclerview.ItemClickListener

class CookbookFilterTagAdapter(
    private val clickListener: ItemClickListener<CookbookActivatableFilterTag>
) : RecyclerView.Adapter<CookbookFilterTagAdapter.TagViewHolder>() {

    /**
     * Assigning a new list rebinds every row.
     */
    var tags: List<CookbookActivatableFilterTag> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_recipe_selector_filter_tag, parent, false)

        return TagViewHolder(view).apply {
            itemView.setOnClickListener {
                // Read at click time; NO_POSITION, as during a removal, is ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    clickListener.onItemClicked(tags[position], position, it)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    fun updateTagState(tag: CookbookActivatableFilterTag) {
        // indexOf matches by equality, so the first equal tag's row is refreshed and a tag not in
        // the list changes nothing. The row is redrawn from the element stored in tags, not from
        // the argument.
        val index = tags.indexOf(tag)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(tag: CookbookActivatableFilterTag) {
            // The layout's root view must be a TextView, or this cast fails.
            val tagView = itemView as TextView
            tagView.text = tag.label
            tagView.isActivated = tag.isActivated
        }
    }
}
