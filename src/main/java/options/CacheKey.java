/*
 * Cache-key contract covering value equality, hashing and writing key bytes into a digest, with
 * UTF-8 as the shared charset.
 */
package options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
