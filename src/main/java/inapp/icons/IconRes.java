package inapp.icons;

/**
 * Names for the app's drawable resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class IconRes {
    public static final int MUTE = com.bayut.bayuteg.R.drawable.mute;
    public static final int PAUSE = com.bayut.bayuteg.R.drawable.pause;
    public static final int PLAY = com.bayut.bayuteg.R.drawable.play;
    public static final int UNMUTE = com.bayut.bayuteg.R.drawable.unmute;
}
