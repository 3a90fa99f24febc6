/*
 * Sets a TextView's text color to each value a ValueAnimator reports, so the animator must yield
 * Int colors or the cast throws.
 */
package app.animation.color

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * @suppress
 */
class TextColorUpdater(
  val textView: TextView,
  duration: Long
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    val color = animation.animatedValue as Int
    textView.setTextColor(color)
  }
}
