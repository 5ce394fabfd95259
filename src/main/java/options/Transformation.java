package options;

import android.content.Context;

import resource.Resource;

/**
 * As a CacheKey, each transformation must supply equals, hashCode and a disk cache digest.
 */
public interface Transformation extends CacheKey {

    /**
     * Transform the resource.
     *
     * @param context The context.
     * @param resource The resource to transform.
     * @param width The target width.
     * @param height The target height.
     */
    Resource transform(Context context, Resource resource, int width, int height);
}
