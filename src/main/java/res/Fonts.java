package res;

/**
 * Names for the app's font resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class Fonts {
    public static final int main = com.bayut.bayuteg.R.font.empg_regular;
}
