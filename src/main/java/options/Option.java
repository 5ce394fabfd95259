package options;

import java.security.MessageDigest;

import util.Preconditions;

/**
 * Equality and hash use only the key, so options with equal keys replace each other in Options.
 */
public final class Option {

    private final Updater updater;

    private final String key;

    private final Object value;

    /**
     * UTF-8 bytes of key, filled on first use. Volatile so other threads see the array; two
     * threads may both compute it and get equal contents.
     */
    private volatile byte[] keyBytes;

    /**
     * An {@link Updater} that does nothing.
     */
    private static final Updater EMPTY_UPDATER =
            new Updater() {
                @Override
                public void update(
                        byte[] keyBytes, Object obj, MessageDigest messageDigest) {
                }
            };

    @Override
    public String toString() {
        // Only the key is printed; the default value is left out.
        return "Option{key='" + key + '\'' + '}';
    }

    private Option(final String key, final Object value, final Updater updater) {
        // Key and updater go through Preconditions before being stored.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    /**
     * Returns a new {@link Option} for the given key, default value and {@link Updater}.
     */
    public static Option of(String key, Object value, Option.Updater updater) {
        return new Option(key, value, updater);
    }

    public final Object getValue() {
        return value;
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(CacheKey.CHARSET);
        }

        return keyBytes;
    }

    /**
     * Returns a new {@link Option} for the given key with no default value.
     *
     * @param key The key.
     */
    public static Option disk(String key) {
        // No default value, and the empty updater adds nothing to a disk cache digest.
        return new Option(key, null, emptyUpdater());
    }

    /**
     * Returns a new {@link Option} for the given key and default value.
     *
     * @param key The key.
     * @param value The default value for the key.
     */
    public static Option memory(String key, Object value) {
        // Has a default value, but like disk() it never changes the digest.
        return new Option(key, value, emptyUpdater());
    }

    @Override
    public boolean equals(Object o) {
        // Value and updater are ignored; two options with the same key are equal.
        if (o instanceof Option) {
            Option other = (Option) o;

            return key.equals(other.key);
        }

        return false;
    }

    private static Updater emptyUpdater() {
        return EMPTY_UPDATER;
    }

    /**
     * Passes this option's key bytes and the given value to its {@link Updater}.
     *
     * @param obj An optional object to include in the hash.
     * @param messageDigest The {@link MessageDigest} to update with the hash.
     */
    public void update(Object obj, MessageDigest messageDigest) {
        // The updater receives the key bytes and the given value; which bytes reach the digest is
        // up to the updater.
        updater.update(getKeyBytes(), obj, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    /** An interface to optionally update the cache key for this option. */
    public interface Updater {
        /**
         * Update the cache key bytes for this option.
         *
         * @param keyBytes The bytes of this option's key.
         * @param obj An optional object to include in the hash.
         * @param messageDigest The {@link MessageDigest} to update with the hash.
         */
        void update(
                byte[] keyBytes, Object obj, MessageDigest messageDigest);
    }
}
