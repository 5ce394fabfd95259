package listeners;

/**
 * Listener a home section card can be given for taps on the section itself. The add property
 * card takes one but is built without it, so no member is called.
 */
public interface SectionSelectListener {
}
