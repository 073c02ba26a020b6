/*
 * Swaps a floating action button with a wider view using view animations. The slide helpers load
 * animation resources for the button, and the fade helpers build alpha animations in code. All
 * four helpers change visibility only inside animation listener callbacks. Each transform function
 * starts one slide and one fade at the same moment without chaining them, so the two animations
 * overlap, with fadeIn's 250 ms offset holding back the wide view.
 */
package com.telvovik.ipivi.util2

import android.app.Activity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.swapix.pl.R

fun Activity.slideUpFab(
    fab: FloatingActionButton,
    onAnimationEnd: Runnable? = null
) {
    // The slide_up resource defines the motion; this code only controls visibility and the end
    // callback.
    val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
    fab.startAnimation(animation)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd?.run()
        }
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {
            // Visibility is set when the animation starts, so a button that was GONE shows up
            // already moving.
            fab.visibility = View.VISIBLE
        }
    })
}

fun Activity.slideDownFab(
    fab: FloatingActionButton,
    onAnimationEnd: Runnable? = null
) {
    val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_down)
    fab.startAnimation(animation)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            // GONE, unlike INVISIBLE, frees the button's layout space, and it happens before the
            // caller's callback runs.
            fab.visibility = View.GONE
            onAnimationEnd?.run()
        }
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
    })
}

/**
 * Runs an alpha animation from 1 to 0 over 400 ms that slows toward the end.
 */
fun fadeOut(view: View) {
    val fadeOut: Animation =
        AlphaAnimation(1f, 0f)
    fadeOut.interpolator = DecelerateInterpolator()
    fadeOut.duration = 400

    fadeOut.setAnimationListener(
        object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // INVISIBLE keeps the view's layout space, so surrounding views do not shift when
                // it disappears.
                view.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })

    view.startAnimation(fadeOut)
}

fun fadeIn(view: View) {
    val fadeIn: Animation =
        AlphaAnimation(0f, 1f)
    fadeIn.interpolator = DecelerateInterpolator()
    // The fade-in waits 250 ms and ends 650 ms after the call.
    fadeIn.startOffset = 250
    fadeIn.duration = 400

    fadeIn.setAnimationListener(
        object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {
                // This runs after the 250 ms offset, so the view stays hidden during the delay.
                view.visibility = View.VISIBLE
            }
        })

    view.startAnimation(fadeIn)
}

fun Activity.transformFabToButton(
    fab: FloatingActionButton,
    fabWide: View
) {
    // The wide view begins to fade in 250 ms after the button starts sliding down.
    slideDownFab(fab)
    fadeIn(fabWide)
}

fun Activity.transformButtonToFab(
    fab: FloatingActionButton,
    fabWide: View
) {
    // No callbacks are passed, so nothing waits for either animation to finish.
    slideUpFab(fab)
    fadeOut(fabWide)
}
