/*
 * Bundles four animation resource ids for each named transition: enter and exit for moving
 * forward, and pop enter and pop exit for going back. The ids come from this app's R and from the
 * R classes of two library modules.
 */
package com.ixrotor.main.enums;

import com.bayut.bayuteg.R;

public enum ScreenTransition {
    /**
     * All four slots are 0, the value Android treats as no animation resource.
     */
    NO_ANIMATION(0, 0, 0, 0),
    /**
     * The pop animations mirror the forward ones, and some ids come from the com.talrinia.login
     * resources.
     */
    SLIDE_RIGHT_IN_LEFT_OUT(R.anim.slide_in_from_right, R.anim.slide_out_to_left, com.talrinia.login.R.anim.slide_in_from_left, R.anim.slide_out_to_right),
    /**
     * The reverse of the constant above. Its forward pair is that constant's pop pair, and its pop
     * pair is that constant's forward pair.
     */
    SLIDE_LEFT_IN_RIGHT_OUT(com.talrinia.login.R.anim.slide_in_from_left, R.anim.slide_out_to_right, R.anim.slide_in_from_right, R.anim.slide_out_to_left),
    /**
     * Uses the same fade-in and fade-out pair for both forward and pop.
     */
    FADE_IN_FADE_OUT(com.talrinia.pm.R.anim.anim_fade_in, com.talrinia.pm.R.anim.anim_fade_out, com.talrinia.pm.R.anim.anim_fade_in, com.talrinia.pm.R.anim.anim_fade_out),
    /**
     * Only the entering screen moves, while the exit slot uses a no-change animation. Pop reuses
     * the same pair instead of reversing it.
     */
    SLIDE_IN_UP(R.anim.slide_in_up, com.talrinia.pm.R.anim.slide_no_change, R.anim.slide_in_up, com.talrinia.pm.R.anim.slide_no_change);
    
    int enterAnimation;
    int exitAnimation;
    int popEnterAnimation;
    int popExitAnimation;

    ScreenTransition(int enterAnimation, int exitAnimation, int popEnterAnimation, int popExitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        this.popEnterAnimation = popEnterAnimation;
        this.popExitAnimation = popExitAnimation;
    }

    public int getEnterAnimation() {
        return this.enterAnimation;
    }

    public int getExitAnimation() {
        return this.exitAnimation;
    }

    public int getPopEnterAnimation() {
        return this.popEnterAnimation;
    }

    public int getPopExitAnimation() {
        return this.popExitAnimation;
    }
}
