/*
 * Holds one boolean and reports whether a given value equals it.
 */
package filters;

public final class BooleanMatcher {

    private final boolean condition;

    public BooleanMatcher(final boolean mcondition) {
        this.condition = mcondition;
    }

    public boolean matches(final boolean value) {
        return this.condition == value;
    }

}
