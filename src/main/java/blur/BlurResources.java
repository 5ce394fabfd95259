package blur;

/**
 * Android wrapper class for the blur resources.
 */
public abstract class BlurResources {
    /**
     * Zero, meaning no flag bits are set.
     */
    public static final int NO_FLAG = 0;
    // attribute resource ids
    public static final int[] BLUR_STYLES = {2130968752};
}
