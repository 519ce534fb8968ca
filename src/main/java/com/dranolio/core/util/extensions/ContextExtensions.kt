/*
 * Shorthand Context extensions for dp conversion, dimension lookup, inflater access, transition
 * scenes and inflation, and theme wrapping, each delegating to a single framework or helper call.
 */
package com.dranolio.core.util.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import com.dranolio.core.util.design.ViewUtils
import androidx.transition.Scene

fun Context.dpToPx(dp: Int): Int = ViewUtils.dpToPx(this, dp)

/**
 * Each read calls LayoutInflater.from again instead of caching the result.
 */
val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

fun Context.px(dimenRes: Int) = resources.getDimensionPixelSize(dimenRes)

fun Context.scene(sceneRoot: ViewGroup, layoutRes: Int): Scene =
        Scene.getSceneForLayout(sceneRoot, layoutRes, this)

fun Context.transition(resource: Int): Transition =
        TransitionInflater.from(this).inflateTransition(resource)

/**
 * The returned wrapper applies the given theme on top of this context.
 */
fun Context.wrapTheme(themeRestId: Int): Context =
    ContextThemeWrapper(this, themeRestId)
