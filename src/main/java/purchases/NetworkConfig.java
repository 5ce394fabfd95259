package purchases;

/**
 * Settings of the purchases module's HTTP client: one timeout for connect, write and read, and the
 * size of the response cache.
 */
public abstract class NetworkConfig {
    public static int getTimeoutSeconds() {
        return 60;
    }

    /** Bytes of the on-disk HTTP cache (10 MB). */
    public static int getCacheSize() {
        return 10 * 1024 * 1024;
    }
}
