/*
 * Shows and hides a top view and a bottom view together. The top slides in and out from above, the
 * bottom from below, and either view may be null. Two flags record whether a show or a hide is
 * running. One listener, shared by every animation, makes both views VISIBLE when a show starts,
 * sets both GONE when a hide ends, and clears the flags. Requests are ignored while an animation
 * runs. Before that check, isVisible treats the pair as visible if either view is VISIBLE.
 */
package com.dralatro.aliyunplayerlib.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dralatro.aliyunplayerlib.R;

/**
 * 这是一个控制器，用来管理上下两个View的显示、隐藏，一般情况下，继承了PlayerViewBase的view都应在它的实现类中使用它，
 * 调用setTopView()和setBottomView()来设置需要被它管理的项目，在需要被设置成可见或不可见时调用setVisible()设置状态，而不要直接setVisible()
 * 并且在调用该控制器来显示、隐藏view时，不要在其它地方设置view的透明度或可见性，否则无法正常使用该控制器，而导致控制器内部包含的view显示、隐藏出现混乱，代码中**注意**项目
 */
public class TopBottomInOutController {

    private View mTopView;
    private View mBottomView;
    /**
     * Set when a hide starts and cleared by the first onAnimationEnd callback from either view's
     * animation.
     */
    private boolean mInHiding = false; // 是否正处于隐藏中，
    private boolean mInShowing = false; // 是否正处于显示中，有可能是渐渐显示的过程，也有可能是直接设置可见的过程

    // view显示和消失的动画的监听器，根据它的改变，可设置view的可见性
    private Animation.AnimationListener mAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Both animations share this listener, so this can run twice per show. The second pass
            // sets VISIBLE again, which has no further effect.
            if (mInShowing) { // 如果要显示
                if (mTopView != null) {
                    mTopView.setVisibility(View.VISIBLE);
                }
                if (mBottomView != null) {
                    mBottomView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The first animation to end hides both views and clears the flag. When the second
            // animation ends, the flag is already false, so this branch is skipped.
            if (mInHiding) { // 如果是在隐藏的过程中
                if (mTopView != null) {
                    mTopView.setVisibility(View.GONE);
                }
                if (mBottomView != null) {
                    mBottomView.setVisibility(View.GONE);
                }
                mInHiding = false;
            }
            // Cleared by whichever show animation ends first, so setVisible may accept a new
            // request while the other view is still animating.
            if (mInShowing) {
                mInShowing = false;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    protected void setTopView(View topView) {
        mTopView = topView;
    }

    protected void setBottomView(View bottomView) {
        mBottomView = bottomView;
    }

    /**
     * 用来显示、隐藏setTopView()\setBottomView()设置的view
     * @param visible 是否显示，true显示，false隐藏
     */
    protected void setVisible(boolean visible) {
        // With only one view set, the controller still works, and that view alone is animated.
        if (mTopView == null && mBottomView == null) {
            return;
        }
        if (visible) { // 要显示的话
            // isVisible is true if either view is visible. A show therefore starts only when
            // neither is visible, and a hide (below) starts when at least one is.
            if (!mInShowing && !mInHiding && !isVisible()) { // 如果当前没有显示动画在进行，并且没有隐藏动画在进行，并且项目当前是隐藏着的
                mInShowing = true;

                if (mTopView != null) {
                    // Each view loads its own animation, so the top and bottom views each get
                    // their own direction.
                    Animation animation = AnimationUtils.loadAnimation(mTopView.getContext(), R.anim.top_in);
                    animation.setAnimationListener(mAnimListener);
                    mTopView.startAnimation(animation);
                }

                if (mBottomView != null) {
                    Animation animation = AnimationUtils.loadAnimation(mBottomView.getContext(), R.anim.bottom_in);
                    animation.setAnimationListener(mAnimListener);
                    mBottomView.startAnimation(animation);
                }

            }
        } else { // 要隐藏的话
            if (!mInShowing && !mInHiding && isVisible()) {
                // The flag is set before the animations start, so a second setVisible(false) in
                // the meantime is ignored.
                mInHiding = true;

                if (mTopView != null) {
                    Animation animation = AnimationUtils.loadAnimation(mTopView.getContext(), R.anim.top_out);
                    animation.setAnimationListener(mAnimListener);
                    mTopView.startAnimation(animation);
                }

                if (mBottomView != null) {
                    Animation animation = AnimationUtils.loadAnimation(mBottomView.getContext(), R.anim.bottom_out);
                    animation.setAnimationListener(mAnimListener);
                    mBottomView.startAnimation(animation);
                }
            }
        }
    }

    /**
     * 返回setTopView()\setBottomView()管理的view是否有一个可见，可见时返回true，否则返回false
     */
    protected boolean isVisible() {
        // Example: top GONE and bottom VISIBLE returns true, so setVisible(true) does nothing and
        // setVisible(false) slides both views out.
        return (mTopView != null && mTopView.getVisibility() == View.VISIBLE) ||
                (mBottomView != null && mBottomView.getVisibility() == View.VISIBLE);
    }
}
