/*
 * Slides a view into its own place from one edge, so it seems to come out from underneath that
 * edge. animate() temporarily moves the view into a clipping FrameLayout that takes the view's
 * slot and layout params. It then animates the view's translation from one full width or height
 * off to one side. When the animator ends, the wrapper is removed, the view is put back at its
 * original index, and the listener is notified. The setters only store values, so they must be
 * called before animate().
 */
package com.cyvirix.votesabitaindra.custom.appAnimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

public class SlideInUnderneathAnimation extends Animation {
    // 1 = from left, 2 = from right, 3 = from top, 4 = from bottom
    int direction = 1;
    /**
     * Animation length in milliseconds, passed straight to ObjectAnimator.setDuration.
     */
    long duration = 500;
    TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    AnimationListener listener = null;

    /**
     * The constructor only stores the view; nothing is measured until animate() runs.
     */
    public SlideInUnderneathAnimation(View view) {
        this.view = view;
    }

    @Override
    public void animate() {
        // The view must already be attached to a ViewGroup parent, or this cast and the later
        // calls cannot work.
        final ViewGroup parent = (ViewGroup) view.getParent();
        final FrameLayout wrapper = new FrameLayout(view.getContext());
        // The index is read before the view is removed, so the view can return to the same
        // position among its siblings.
        final int index = parent.indexOfChild(view);
        wrapper.setLayoutParams(view.getLayoutParams());
        // Clipping hides the part of the view that lies outside the wrapper, which gives the "from
        // underneath" look.
        wrapper.setClipChildren(true);

        parent.removeView(view);
        // The view has to leave its parent before addView, because a view can have only one
        // parent.
        wrapper.addView(view);
        parent.addView(wrapper, index);

        ObjectAnimator anim = null;
        // Width and height are read now, so a view that has not been laid out yet has size 0 and
        // shows no visible slide.
        float width = view.getWidth();
        float height = view.getHeight();

        switch (direction) {
            case 1:
                // For example, with a width of 300 the view starts at translationX -300 and
                // animates to wrapper.getX().
                view.setTranslationX(-width);
                anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, wrapper.getX());
                break;
            case 2:
                view.setTranslationX(width);
                anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, wrapper.getX());
                break;
            case 3:
                view.setTranslationY(-height);
                anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, wrapper.getY());
                break;
            case 4:
                view.setTranslationY(height);
                anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, wrapper.getY());
                break;
        }

        anim.setInterpolator(interpolator);
        anim.setDuration(duration);
        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The view is made visible only once the animator starts, so a view hidden
                // beforehand appears as the slide begins.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The order matters: the view is first emptied out of the wrapper, then the
                // wrapper is dropped, and only then is the view re-added at the saved index.
                wrapper.removeAllViews();
                parent.removeView(wrapper);
                view.setLayoutParams(wrapper.getLayoutParams());
                parent.addView(view, index);

                // The listener runs only after the view has been restored to its parent.
                if (getListener() != null)
                    getListener().onAnimationEnd(SlideInUnderneathAnimation.this);
            }
        });
        anim.start();
    }

    public int getDirection() {
        return direction;
    }

    public long getDuration() {
        return duration;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public AnimationListener getListener() {
        return listener;
    }

    /**
     * 1 slides in from the left, 2 from the right, 3 from the top, 4 from the bottom.
     */
    public SlideInUnderneathAnimation setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public SlideInUnderneathAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public SlideInUnderneathAnimation setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public SlideInUnderneathAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }
}
