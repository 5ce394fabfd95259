/*
 * Maps each image size tier to the token that every image source expects, so one constant picks a
 * consistent size across them. Each constant stores seven values given by position: a short type
 * code, a resize-URL token, a CDN or media token used when there is no URL, an API7 size, an
 * IMIGIX token, a presigned S3 path suffix and an API8 name. The getters return these unchanged.
 * The actual strings come from getValue() on the returned ImageLoadingPriortiesTypesEnum constant.
 */
package com.talrinia.common.enums;

public enum ImageLoadingPriortiesEnum {

    /**
     * HD through IGNORE_RESIZE all pass Api7ImageSizeEnums.SIZE_IGNORE; only the constants from
     * SMALL_240 on give a concrete API7 size.
     */
    HD("HD",ImageLoadingPriortiesTypesEnum.RESIZE_HD_URL,ImageLoadingPriortiesTypesEnum.CDN_HD, Api7ImageSizeEnums.SIZE_IGNORE,ImageLoadingPriortiesTypesEnum.IMIGIX_HD_URL,ImageLoadingPriortiesTypesEnum.RESIZE_S3_LARGE_URL, ImageLoadingPriortiesTypesEnum.API8_FULL_URL),
    X_LARGE("XL",ImageLoadingPriortiesTypesEnum.RESIZE_X_LARGE_URL,ImageLoadingPriortiesTypesEnum.CDN_X_LARGE, Api7ImageSizeEnums.SIZE_IGNORE,ImageLoadingPriortiesTypesEnum.IMIGIX_X_LARGE_URL,ImageLoadingPriortiesTypesEnum.RESIZE_S3_FULL_URL, ImageLoadingPriortiesTypesEnum.API8_FULL_URL),
    LARGE("L",ImageLoadingPriortiesTypesEnum.RESIZE_LARGE_URL,ImageLoadingPriortiesTypesEnum.CDN_LARGE, Api7ImageSizeEnums.SIZE_IGNORE,ImageLoadingPriortiesTypesEnum.IMIGIX_LARGE_URL,ImageLoadingPriortiesTypesEnum.RESIZE_S3_LARGE_URL, ImageLoadingPriortiesTypesEnum.API8_FULL_URL),
    /**
     * Worked example: MEDIUM resolves to "500" for the resize URL, "cdn_500" without a URL, "500"
     * for IMIGIX, "/medium" for the presigned path and "medium" for API8.
     */
    MEDIUM("M",ImageLoadingPriortiesTypesEnum.RESIZE_MEDIUM_URL,ImageLoadingPriortiesTypesEnum.CDN_MEDIUM, Api7ImageSizeEnums.SIZE_IGNORE,ImageLoadingPriortiesTypesEnum.IMIGIX_MEDIUM_URL,ImageLoadingPriortiesTypesEnum.RESIZE_S3_MEDIUM_URL, ImageLoadingPriortiesTypesEnum.API8_MEDIUM_URL),
    SMALL("S",ImageLoadingPriortiesTypesEnum.RESIZE_SMALL_URL,ImageLoadingPriortiesTypesEnum.CDN_SMALL, Api7ImageSizeEnums.SIZE_IGNORE,ImageLoadingPriortiesTypesEnum.IMIGIX_SMALL_URL,ImageLoadingPriortiesTypesEnum.RESIZE_S3_SMALL_URL, ImageLoadingPriortiesTypesEnum.API8_SMALL_URL),
    ORIGNAL("O",ImageLoadingPriortiesTypesEnum.RESIZE_ORIGNAL_URL,ImageLoadingPriortiesTypesEnum.CDN_ORIGNAL, Api7ImageSizeEnums.SIZE_IGNORE,ImageLoadingPriortiesTypesEnum.IMIGIX_ORIGNAL_URL,ImageLoadingPriortiesTypesEnum.RESIZE_S3_FULL_URL, ImageLoadingPriortiesTypesEnum.API8_FULL_URL),
    /**
     * NO_PRIORITY and IGNORE_RESIZE put one type in the resize, non-URL and IMIGIX slots (values
     * "0" and "-1"), yet still map to "/full" and "full" for presigned and API8.
     */
    NO_PRIORITY("0",ImageLoadingPriortiesTypesEnum.NO_PRIORITY,ImageLoadingPriortiesTypesEnum.NO_PRIORITY, Api7ImageSizeEnums.SIZE_IGNORE,ImageLoadingPriortiesTypesEnum.NO_PRIORITY,ImageLoadingPriortiesTypesEnum.RESIZE_S3_FULL_URL, ImageLoadingPriortiesTypesEnum.API8_FULL_URL),
    IGNORE_RESIZE("-1",ImageLoadingPriortiesTypesEnum.IGNORE_RESIZE,ImageLoadingPriortiesTypesEnum.IGNORE_RESIZE, Api7ImageSizeEnums.SIZE_IGNORE,ImageLoadingPriortiesTypesEnum.IGNORE_RESIZE,ImageLoadingPriortiesTypesEnum.RESIZE_S3_FULL_URL, ImageLoadingPriortiesTypesEnum.API8_FULL_URL),
    /**
     * From SMALL_240 on, the resize slot is IGNORE_RESIZE and the non-URL slot is a MEDIA_ token;
     * SMALL_240 gives "240", SIZE_240X180, IMIGIX "300", "/thumbnail" and "thumbnail".
     */
    SMALL_240("S_240",ImageLoadingPriortiesTypesEnum.IGNORE_RESIZE,ImageLoadingPriortiesTypesEnum.MEDIA_SMALL_240, Api7ImageSizeEnums.SIZE_240X180,ImageLoadingPriortiesTypesEnum.IMIGIX_SMALL_URL,ImageLoadingPriortiesTypesEnum.RESIZE_S3_THUMBNAIL_URL, ImageLoadingPriortiesTypesEnum.API8_SMALL_URL),
    MEDIUM_400("M_400",ImageLoadingPriortiesTypesEnum.IGNORE_RESIZE,ImageLoadingPriortiesTypesEnum.MEDIA_MEDIUM_400, Api7ImageSizeEnums.SIZE_400x300,ImageLoadingPriortiesTypesEnum.IMIGIX_MEDIUM_URL,ImageLoadingPriortiesTypesEnum.RESIZE_S3_MEDIUM_URL, ImageLoadingPriortiesTypesEnum.API8_MEDIUM_URL),
    LARGE_800("L_800",ImageLoadingPriortiesTypesEnum.IGNORE_RESIZE,ImageLoadingPriortiesTypesEnum.MEDIA_LARGE_800, Api7ImageSizeEnums.SIZE_800X600,ImageLoadingPriortiesTypesEnum.IMIGIX_LARGE_URL,ImageLoadingPriortiesTypesEnum.RESIZE_S3_LARGE_URL, ImageLoadingPriortiesTypesEnum.API8_FULL_URL),
    /**
     * IGNORE_MEDIA_RESIZE takes MEDIA_ORIGNAL ("media_-1") as its non-URL token and the same API7
     * size as LARGE_800.
     */
    IGNORE_MEDIA_RESIZE("-2",ImageLoadingPriortiesTypesEnum.IGNORE_RESIZE,ImageLoadingPriortiesTypesEnum.MEDIA_ORIGNAL, Api7ImageSizeEnums.SIZE_800X600,ImageLoadingPriortiesTypesEnum.IMIGIX_ORIGNAL_URL,ImageLoadingPriortiesTypesEnum.RESIZE_S3_LARGE_URL, ImageLoadingPriortiesTypesEnum.API8_FULL_URL),
    /**
     * Like the others, the last argument here is an API8 type, so getPriorityAPI8 returns an
     * API8 name.
     */
    MEDIUM_600("M_600",ImageLoadingPriortiesTypesEnum.IGNORE_RESIZE,ImageLoadingPriortiesTypesEnum.MEDIA_MEDIUM_600, Api7ImageSizeEnums.SIZE_600X450,ImageLoadingPriortiesTypesEnum.IMIGIX_MEDIUM_URL, ImageLoadingPriortiesTypesEnum.RESIZE_S3_LARGE_URL,ImageLoadingPriortiesTypesEnum.API8_MEDIUM_URL);


    private String type;
    /**
     * Public, unlike the other fields, so callers may read it directly; getPriorityWithURL returns
     * the same value.
     */
    public ImageLoadingPriortiesTypesEnum priorityWithURL;
    private ImageLoadingPriortiesTypesEnum priorityWithoutURL;
    private ImageLoadingPriortiesTypesEnum priorityAPI8,priorityIMIGIX,priorityPresignedUrl;
    private Api7ImageSizeEnums api7ImageSizeURL;

    /**
     * Parameter order differs from field order: the API7 size comes fourth and the API8 type comes
     * last. Five parameters share one type, so swapping two of them still compiles; check
     * positions when adding a constant.
     */
    ImageLoadingPriortiesEnum(String type,ImageLoadingPriortiesTypesEnum priorityWithURL, ImageLoadingPriortiesTypesEnum priorityWithoutURL, Api7ImageSizeEnums api7ImageSizeURL, ImageLoadingPriortiesTypesEnum priorityIMIGIX, ImageLoadingPriortiesTypesEnum priorityPresignedUrl, ImageLoadingPriortiesTypesEnum priorityAPI8) {
        this.type=type;
        this.priorityWithURL = priorityWithURL;
        this.priorityWithoutURL = priorityWithoutURL;
        this.api7ImageSizeURL = api7ImageSizeURL;
        this.priorityIMIGIX = priorityIMIGIX;
        this.priorityAPI8 = priorityAPI8;
        this.priorityPresignedUrl = priorityPresignedUrl;

    }

    public Api7ImageSizeEnums getAPI7ImageSizeURL(){
        return api7ImageSizeURL;
    }

    public ImageLoadingPriortiesTypesEnum getPriorityAPI8() {
        return priorityAPI8;
    }

    public ImageLoadingPriortiesTypesEnum getPriorityIMIGIX() {
        return priorityIMIGIX;
    }

    public ImageLoadingPriortiesTypesEnum getPriorityPresignedUrl() {
        return priorityPresignedUrl;
    }

    public ImageLoadingPriortiesTypesEnum getPriorityWithURL() {
        return priorityWithURL;
    }

    public ImageLoadingPriortiesTypesEnum getPriorityWithoutURL() {
        return priorityWithoutURL;
    }

    /**
     * Returns the short code, for example "XL" for X_LARGE or "-2" for IGNORE_MEDIA_RESIZE; each
     * constant's code differs from all the others.
     */
    public String getType(){
        return type;
    }


}
