/*
 * Shows a training result against a personal best: init stores both values, then changeStar
 * chooses between hiding the view, a first-star message and a formatted time difference.
 */
package com.dranolio.core.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.dranolio.R
import com.dranolio.core.ui.util.NumberFormatter

class VsTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var personalBest: PersonalBest? = null
    private var seconds: Int = 0

    /**
     * A missing best hides the view. So does a starred best with an unstarred result. An unstarred
     * best with a starred result shows the first-star text, and every other pair shows the
     * difference.
     */
    private fun changeStar(star: Boolean) {
        val pb = personalBest
        if (pb == null) {
            visibility = GONE
            return
        } else {
            if (pb.isStar && !star) {
                // We should not see pb vs
                visibility = GONE
                return
            }
        }
        visibility = VISIBLE

        if (!pb.isStar && star) {
            setText(R.string.fl_training_reward_vs_pb_first_star)
        } else {
            setDiff(pb)
        }
    }

    private fun setDiff(pb: PersonalBest) {
        // Example: a 95 s result against a 100 s best gives -5, which goes to the formatter with
        // the vs-pb string.
        val diffInTime = seconds - pb.seconds
        text = NumberFormatter.formatTimeDiffWithSuffix(context, diffInTime, R.string.fl_training_reward_vs_pb)
    }

    fun init(personalBest: PersonalBest?, star: Boolean, seconds: Int) {
        this.personalBest = personalBest
        this.seconds = seconds
        changeStar(star)
    }

    class PersonalBest(val isStar: Boolean, val seconds: Int) {
        companion object {
            val EMPTY = PersonalBest(false, -1)
        }
    }
}
