/*
 * Callback that an animation calls once when it finishes, passing itself.
 */
package com.cyvirix.votesabitaindra.custom.appAnimation;

public interface AnimationListener {
    void onAnimationEnd(Animation animation);
}
