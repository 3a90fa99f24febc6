/*
 * Slides a ChipNavigationBar off the bottom of a CoordinatorLayout when nested content scrolls
 * down, and back when it scrolls up. Layout stores how far the bar must move to be hidden. A
 * vertical nested scroll is accepted only while enabled is true, and each consumed scroll step is
 * checked against scrollState, so only a change of direction starts a new animation. hideBar and
 * showBar cancel any running animation, record the new state and animate translationY to the
 * stored distance or to zero.
 */
package com.ismaeldivita.chipnavigation.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.ismaeldivita.chipnavigation.ChipNavigationBar

/**
 * A Behavior used by the [ChipNavigationBar] to hide the view when the content is scrolled
 * down and to show it again when it is scrolled up.
 */
@Suppress("unused")
internal class HideOnScrollBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Indicates whether the ChipNavigationBar should hide-scroll.
     */
    var enabled = false

    /**
     * Held so a new hide or show can cancel the one still running; cleared when an animation ends.
     */
    private var currentAnimator: ViewPropertyAnimator? = null
    /**
     * Zero until the first layout, so hiding before then moves the bar nowhere.
     */
    private var hiddenTranslation = 0
    /**
     * Durations are in milliseconds, as ViewPropertyAnimator takes them.
     */
    var hideDuration = 225L
    var showDuration = 175L
    private var scrollState = ScrollState.STATE_SCROLLED_UP

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // Only dyConsumed is used; a child that is not a ChipNavigationBar throws
        // ClassCastException here.
        handleScroll(
            coordinatorLayout = coordinatorLayout,
            bar = child as ChipNavigationBar,
            target = target,
            dy = dyConsumed
        )
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        return shouldStartNestedScroll(
            coordinatorLayout = coordinatorLayout,
            bar = child as ChipNavigationBar,
            directTargetChild = directTargetChild,
            target = target,
            axes = nestedScrollAxes
        )
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: View,
        layoutDirection: Int
    ): Boolean {
        return computeHiddenTranslation(
            parent = parent,
            bar = (child as ChipNavigationBar),
            layoutDirection = layoutDirection
        )
    }

    fun computeHiddenTranslation(
        parent: CoordinatorLayout,
        bar: ChipNavigationBar,
        layoutDirection: Int
    ): Boolean {
        val params = bar.layoutParams as ViewGroup.MarginLayoutParams
        // A bar 56 px tall with an 8 px bottom margin and 4 px bottom padding moves down 68 px to
        // hide.
        hiddenTranslation = bar.measuredHeight + params.bottomMargin + bar.paddingBottom
        // We don't want to finish laying out the child view, let the super implementation
        // handle it.
        return false
    }

    fun handleScroll(coordinatorLayout: CoordinatorLayout, bar: ChipNavigationBar, target: View, dy: Int) {
        // A dy of zero changes nothing, and a repeat scroll in the same direction is ignored, so
        // the running animation is not restarted.
        if (scrollState != ScrollState.STATE_SCROLLED_DOWN && dy > 0) {
            hideBar(bar)
        } else if (scrollState != ScrollState.STATE_SCROLLED_UP && dy < 0) {
            showBar(bar)
        }
    }

    fun shouldStartNestedScroll(coordinatorLayout: CoordinatorLayout, bar: ChipNavigationBar, directTargetChild: View, target: View, axes: Int): Boolean {
        // Because this is an equality test, a scroll that claims both axes is refused, as well as
        // a purely horizontal one.
        return enabled && axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    fun animateTranslation(
        view: ChipNavigationBar,
        targetTranslationY: Int,
        duration: Long,
        interpolator: TimeInterpolator
    ) {
        // translationY sets an absolute target, so a cancelled animation resumes from wherever the
        // bar stopped.
        currentAnimator = view.animate().translationY(targetTranslationY.toFloat())
            .setInterpolator(interpolator)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    currentAnimator = null
                }
            })
    }

    fun hideBar(view: ChipNavigationBar) {
        currentAnimator?.cancel()
        view.clearAnimation()
        // The state flips before animating, so the next scroll event already sees the bar as
        // hidden.
        scrollState = ScrollState.STATE_SCROLLED_DOWN
        animateTranslation(view, hiddenTranslation, hideDuration, FastOutLinearInInterpolator())
    }

    fun showBar(view: ChipNavigationBar) {
        currentAnimator?.cancel()
        view.clearAnimation()
        scrollState = ScrollState.STATE_SCROLLED_UP
        animateTranslation(view, 0, showDuration, LinearOutSlowInInterpolator())
    }

    enum class ScrollState {
        STATE_SCROLLED_DOWN, STATE_SCROLLED_UP
    }
}
