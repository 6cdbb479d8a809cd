/*
 * Returns the view's drawable as an AnimationDrawable, or null when it is not one.
 */
package app.util

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView

fun ImageView.getAnimationDrawable(): AnimationDrawable? {
    return (drawable as? AnimationDrawable)
}
