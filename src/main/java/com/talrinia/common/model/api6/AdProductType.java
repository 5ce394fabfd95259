package com.talrinia.common.model.api6;

/**
 * Identifies an ad product by its numeric id (as text) and its slug.
 */
public class AdProductType {

    private final String id;
    private final String slug;

    public AdProductType(String id, String slug) {
        this.id = id;
        this.slug = slug;
    }

    public String getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }
}
