// Stand-in for SmallBang (xyz.hanks:smallbang:1.2.2): not served by the registry; only the members this project calls.
package xyz.hanks.library.bang;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/** A like button frame: likeAnimation() gives its content a short pop; the selection is the caller's. */
public class SmallBangView extends FrameLayout {

    public SmallBangView(Context context) {
        super(context);
    }

    public SmallBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void likeAnimation() {
        View target = getChildCount() > 0 ? getChildAt(0) : this;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 0.2f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.2f, 1f));
        set.setDuration(350);
        set.setInterpolator(new OvershootInterpolator());
        set.start();
    }
}
