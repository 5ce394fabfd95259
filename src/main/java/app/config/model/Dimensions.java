/*
 * Mutable width and height pair with value equality: equals and hashCode use both fields, so an
 * instance keeps its hash only while neither field changes.
 */
package app.config.model;

/**
 * Represents the dimensions of an object.
 *
 * @property width the width
 * @property height the height
 */
public final class Dimensions {

    public int width;
    public int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Dimensions)) return false;

        Dimensions that = (Dimensions) other;
        return this.width == that.width && this.height == that.height;
    }

    @Override
    public int hashCode() {
        // Example: width 2 and height 3 give 31 * 2 + 3 = 65.
        int result = width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        return "ViewDimension(width=" + width + ", height=" + height + ")";
    }

}
