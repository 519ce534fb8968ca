/*
 * Shows a play/pause control whose icon is an animated vector drawable on an inner ImageView.
 * Callers drive it through updateState, which swaps in the drawable for the requested State and
 * starts its animation; a repeat call with the current state does nothing.
 */
package com.dranolio.core.ui.view.audioplayer

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.dranolio.core.ui.R

public class PlayPauseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until the first updateState, so that first call always loads and animates, even though
     * init already shows the pause-to-play drawable.
     */
    private var currentState: State? = null

    public sealed class State(@DrawableRes public val drawableRes: Int) {

        public object PLAY : State(R.drawable.avd_pause_to_play)

        public object PAUSE : State(R.drawable.avd_play_to_pause)
    }

    init {
        inflate(context, R.layout.view_play_pause_button, this)
        setBackgroundResource(R.drawable.background_play_pause_button)

        findViewById<ImageView>(R.id.iv_button)!!
            .setBackgroundResource(R.drawable.avd_pause_to_play)
    }

    public fun updateState(newState: State) {
        if (newState != currentState) {
            currentState = newState
            findViewById<ImageView>(R.id.iv_button)!!
                .setBackgroundResource(newState.drawableRes)
            (findViewById<ImageView>(R.id.iv_button)!!.background as AnimatedVectorDrawable).start()
        }
    }
}
