/*
 * Reshapes a GradientDrawable on each animation frame, using the animated Float as its left corner
 * radius.
 */
package app.animation.drawable

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class CornerRadiusUpdater(
  host: CornerRadiusHost,
  val drawable: GradientDrawable
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    val r = animation.animatedValue as Float
    // Radii are x,y pairs in top-left, top-right, bottom-right, bottom-left order, so only the
    // left corners animate and the right stay at 1000.
    drawable.setCornerRadii(floatArrayOf(r, r, 1000f, 1000f, 1000f, 1000f, r, r))
  }
}
