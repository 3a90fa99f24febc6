/*
 * Listens to a ValueAnimator and, on every frame, tints an ImageView with the current animated
 * color.
 */
package app.animation.color

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.widget.ImageView

/**
 * @suppress
 */
class ColorFilterUpdater(
  val animator: ValueAnimator,
  val imageView: ImageView,
  duration: Long,
  val filterMode: PorterDuff.Mode?
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    // The animator must yield Int values, or this cast throws ClassCastException.
    val newColor = animation.animatedValue as Int
    // A null filterMode uses the one-argument overload, which applies SRC_ATOP.
    if (filterMode != null) {
      imageView.setColorFilter(newColor, filterMode)
    } else {
      imageView.setColorFilter(newColor)
    }
  }
}
