package payments;

/**
 * Names of the HTTP headers that the cache interceptors strip and rewrite.
 */
public abstract class CacheHeaders {
    public static String pragmaHeader() {
        return "Pragma";
    }

    public static String cacheControlHeader() {
        return "Cache-Control";
    }
}
