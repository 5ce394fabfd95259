/*
 * An immutable pair of a name and a count, both fixed at construction and exposed only through
 * getters.
 */
package inapp;

public final class ScreenData {
    private final String name;

    private final int count;

    public ScreenData(final String name, final int count) {
        this.name = name;
        this.count = count;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

}
