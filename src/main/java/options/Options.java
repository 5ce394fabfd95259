package options;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

import util.OptionsArrayMap;

/** A structure that holds a set of {@link Option}s. */
public final class Options implements CacheKey {

    /**
     * Keys are Option objects. Because Option equality is by key, setting an option with an
     * existing key replaces its value.
     */
    private final ArrayMap values = new OptionsArrayMap();

    /**
     * Returns the value previously set for the given key or the default value provided by the given
     * key.
     *
     * @param key The key to get the value for.
     */
    public Object get(Option key) {
        // containsKey tells an explicitly stored null apart from an absent key, so a stored null
        // is returned instead of the default.
        return values.containsKey(key)
                ? values.get(key)
                : key.getValue();
    }

    /** Sets the given {@link Option} to the given value. */
    public Options set(Option key, Object value) {
        values.put(key, value);
        return this;
    }

    /**
     * Copies all key/value pairs of the given {@link Options} object into this one.
     */
    public void putAll(Options options) {
        // Entries from the argument overwrite entries here that have the same key.
        this.values.putAll((SimpleArrayMap<? extends Option, ?>) options.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only explicitly set entries reach the digest; defaults never do. The bytes follow the
        // map's index order.
        for (int i = 0; i < values.size(); i++) {
            Option key = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            updateDigest(key, value, messageDigest);
        }
    }

    private static void updateDigest(
            Option key, Object value, MessageDigest messageDigest) {
        key.update(value, messageDigest);
    }
}
