/*
 * Contract for animations that can be run, configured through setters that return an Animation so
 * calls chain, and queried for their AnimatorSet and duration.
 */
package com.cyvirix.votesabitaindra.custom.appAnimation;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;

public interface Combinable {

    void animate();

    AnimatorSet getAnimatorSet();

    public long getDuration();

    public Animation setDuration(long duration);

    public Animation setInterpolator(TimeInterpolator interpolator);

    public Animation setListener(AnimationListener listener);
}
