/*
 * Shows and hides one view with a slide-in or slide-out from the right, instead of setting its
 * visibility directly. Two flags record whether a show or a hide animation is running. One shared
 * listener makes the view VISIBLE when a show starts, sets it GONE when a hide ends, and clears
 * the matching flag. setVisible ignores requests while either flag is set, or when the view is
 * already in the requested state.
 */
package com.dralatro.aliyunplayerlib.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dralatro.aliyunplayerlib.R;

/**
 * 这是一个控制器，用来管理向右侧消失、出现的view，一般情况下，每个可以向右消失、出现的view都应在它的实现类中使用它，
 * 调用setView()来设置哪个view需要被它管理，在需要被设置成可见或不可见时调用setVisible()设置状态，而不要直接setVisible()
 * 并且在调用该控制器来显示、隐藏view时，不要在其它地方设置view的透明度或可见性，否则无法正常使用该控制器，而导致控制器内部包含的view显示、隐藏出现混乱，代码中**注意**项目
 */
public class RightInOutController {

    private View mView; // 该控制器内部管理的View
    /**
     * Set by setVisible(false) and cleared only in onAnimationEnd, so a hide whose animation never
     * ends blocks all later requests.
     */
    private boolean mInHiding = false; // 是否正处于隐藏中，
    private boolean mInShowing = false; // 是否正处于显示中，有可能是渐渐显示的过程，也有可能是直接设置可见的过程

    // view显示和消失的动画的监听器，根据它的改变，可设置view的可见性
    private Animation.AnimationListener mAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // The listener serves both animations, so it checks the flag. Only a show makes the
            // view visible at its start, so the slide-in can be seen.
            if (mInShowing && mView != null) { // 如果要显示
                mView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The view stays visible during the slide-out and is removed from layout only once the
            // animation finishes.
            if (mInHiding) { // 如果是在隐藏的过程中
                if (mView != null) {
                    mView.setVisibility(View.GONE);
                }
                mInHiding = false;
            }
            if (mInShowing) {
                mInShowing = false;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    protected void setView(View view) {
        mView = view;
    }

    /**
     * 用来显示、隐藏setView()设置的view（所有view）
     * @param visible 是否显示，true显示，false隐藏
     */
    protected void setVisible(boolean visible) {
        if (mView == null) {
            return;
        }
        if (visible) { // 要显示的话
            // A request made while an animation runs is dropped, not queued. For example,
            // setVisible(true) during a hide is ignored, and the view still ends up GONE.
            if (!mInShowing && !mInHiding && !isVisible()) { // 如果当前没有显示动画在进行，并且没有隐藏动画在进行，并且项目当前是隐藏着的
                mInShowing = true;
                if (mView != null) {
                    // The animation is loaded fresh each time and gets the shared listener, so
                    // that listener's callbacks drive the visibility change.
                    Animation animation = AnimationUtils.loadAnimation(mView.getContext(), R.anim.right_in);
                    animation.setAnimationListener(mAnimListener);
                    mView.startAnimation(animation);
                }
            }
        } else { // 要隐藏的话
            if (!mInShowing && !mInHiding && isVisible()) {
                mInHiding = true;
                if (mView != null) {
                    Animation animation = AnimationUtils.loadAnimation(mView.getContext(), R.anim.right_out);
                    animation.setAnimationListener(mAnimListener);
                    mView.startAnimation(animation);
                }
            }
        }
    }

    /**
     * 返回setView()管理的view是否可见，可见时返回true，不可见或View为null时返回false
     */
    protected boolean isVisible() {
        // Depends only on the current visibility. During a slide-out it still reports true until
        // the animation ends.
        return mView != null && mView.getVisibility() == View.VISIBLE;
    }
}
