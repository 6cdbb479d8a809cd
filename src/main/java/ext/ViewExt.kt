package ext

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView

/** The frame animation an image view shows (its image, else its background), or null when it shows none. */
val ImageView.animationDrawable: AnimationDrawable?
    get() = (drawable ?: background) as? AnimationDrawable
