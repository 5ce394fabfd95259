/*
 * Immutable width and height pair with value equality. The constructor throws
 * IllegalArgumentException when DimensionChecks.isValid rejects either dimension.
 */
package app.geometry;

public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
        // Width is checked before height. Either failure throws, so no instance with an invalid
        // dimension is ever returned.
        if (!DimensionChecks.isValid(width)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (!DimensionChecks.isValid(height)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Size)) {
            return false;
        } else {
            Size size = (Size) other;
            if (this.width != size.width) {
                return false;
            } else {
                return this.height == size.height;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal sizes hash alike. For example, Size(2, 3)
        // hashes to 2*31+3 = 65.
        return this.width * 31 + this.height;
    }

    @Override
    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
