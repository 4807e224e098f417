package com.cyvirix.votesabitaindra.custom.appAnimation;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Base of the app's animations: holds the view that is animated.
 */
public abstract class Animation implements Combinable {

    View view;

    /**
     * An animation that starts its own animators in animate() has no set to combine: null.
     */
    @Override
    public AnimatorSet getAnimatorSet() {
        return null;
    }
}
