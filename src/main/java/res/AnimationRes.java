package res;

/**
 * Names for the app's animation resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class AnimationRes {
    public static final int FADE_IN = com.bayut.bayuteg.R.anim.anim_fade_in;
    public static final int FADE_OUT = com.bayut.bayuteg.R.anim.anim_fade_out;
}
