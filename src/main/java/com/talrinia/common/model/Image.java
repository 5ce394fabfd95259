/*
 * Holds one image record whose fields Gson maps from JSON keys through @SerializedName, and
 * carries it through an Android Parcel. It also works out which URL to load for a requested size.
 * getUrl is the entry point: it first returns a local path, the raw url or the NO_IMAGE marker;
 * otherwise getPriorityType decides which URL family the stored fields support, and the chosen
 * type goes to the matching builder (imgix query, API8 thumbnail, media path, S3 file-name swap or
 * resize query). Each builder returns null when it cannot build a URL, and getUrl then falls back
 * to url. The Parcel constructor and writeToParcel must read and write the same fields in the same
 * order.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.enums.ImageLoadingPriortiesEnum;
import com.talrinia.common.enums.ImageLoadingPriortiesTypesEnum;
import com.talrinia.common.util.ApiUtilsBase;
import com.talrinia.common.util.Configuration;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Image extends MediaModel implements Serializable {
    /**
     * getUrl returns this instead of a URL when url contains Configuration.NO_IMAGE_URL, so
     * callers have to test for it before loading anything.
     */
    public final static String NO_IMAGE = "NO_IMAGE";
    private static final long serialVersionUID = 2398197788966068427L;

    @SerializedName(value = "image_id", alternate = {"id"})
    private String imageId;
    @SerializedName(value = "property_id")
    private String propertyId;
    @SerializedName(value = "image_title")
    private String imageTitle;
    private String url;
    @SerializedName(value = "s3_path")
    private String s3Path;
    @SerializedName(value = "cdn_path")
    private String cdnPath;
    @SerializedName(value = "cdn_path_short")
    private String cdnPathShort;
    @SerializedName(value = "cdn_path_large")
    private String cdnPathLarge;
    @SerializedName(value = "aspect_ratio")
    private String aspectRatio;
    private String width;
    private String height;
    private String title;
    @SerializedName(value = "resize_path")
    private String resizePath;
    @SerializedName(value = "cdn_path_hd")
    private String cdnPathHd;
    @SerializedName(value = "cdn_path_xl")
    private String cdnPathXl;
    @SerializedName(value = "cdn_path_medium")
    private String cdnPathMedium;
    /**
     * This is separate from aspectRatio: this double comes from the "aspec_ratio" key, while
     * aspectRatio is a String from "aspect_ratio", so the two are set independently.
     */
    @SerializedName(value = "aspec_ratio")
    private double aspecRatio;
    /**
     * When non-empty, getUrl returns this before looking at any remote field.
     */
    private String pathLocal;

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * New instances start as PENDING. In the Parcel form the status is stored by ordinal, with -1
     * for null.
     */
    private ApiStatusEnum status = ApiStatusEnum.PENDING;
    private float progress;

    /**
     * getPriorityType checks imageUrl only for null, not for emptiness: any non-null value,
     * together with a non-empty url or resizePath, selects the presigned priority.
     */
    private String imageUrl;
    /**
     * Used by getAPI8Url for API8_SMALL_URL. The API8 priority also requires it, together with
     * url, to be non-empty.
     */
    private String thumbnailUrl;

    public Image() {
    }

    /**
     * Uses resizePath as the base when set, otherwise url. The original type appends "?fit=clip".
     * Any other type sets width and height both to type.getValue(), so a value of "400" gives base
     * + "?w=400&h=400". Returns null when the base is null or empty.
     */
    private String getImigixUrl(ImageLoadingPriortiesTypesEnum type) {
        String url = this.resizePath == null ? this.url : this.resizePath;
        if (type == ImageLoadingPriortiesTypesEnum.IMIGIX_ORIGNAL_URL) {

            if (url != null && url.length() > 0) {
                return url + "?fit=clip";
            }
        } else {
            if (url != null && url.length() > 0) {
                return url + "?w=" + type.getValue() + "&h=" + type.getValue();
            }


        }
        return null;
    }

    /**
     * Only API8_SMALL_URL swaps in thumbnailUrl, and only when it is non-empty. Every other type
     * gets url unchanged, and that url may itself be null.
     */
    private String getAPI8Url(ImageLoadingPriortiesTypesEnum type) {
        String url = this.url;
        if (type == ImageLoadingPriortiesTypesEnum.API8_SMALL_URL) {

            if (this.thumbnailUrl != null && this.thumbnailUrl.length() > 0) {
                return this.thumbnailUrl;
            }
        }
        return url;
    }

    /**
     * Maps each CDN size type to its own path field. Returns null when that field is null or
     * empty, or when the type is not one of the six listed. CDN_SMALL reads cdnPath, just as
     * CDN_ORIGNAL does.
     */
    private String getCDNUrl(ImageLoadingPriortiesTypesEnum type) {

        if (type == ImageLoadingPriortiesTypesEnum.CDN_ORIGNAL) {

            if (this.cdnPath != null && this.cdnPath.length() > 0) {
                return this.cdnPath;
            }
        } else if (type == ImageLoadingPriortiesTypesEnum.CDN_HD) {

            if (this.cdnPathHd != null && this.cdnPathHd.length() > 0) {
                return this.cdnPathHd;
            }
        } else if (type == ImageLoadingPriortiesTypesEnum.CDN_X_LARGE) {

            if (this.cdnPathXl != null && this.cdnPathXl.length() > 0) {
                return this.cdnPathXl;
            }
        } else if (type == ImageLoadingPriortiesTypesEnum.CDN_LARGE) {

            if (this.cdnPathLarge != null && this.cdnPathLarge.length() > 0) {
                return this.cdnPathLarge;
            }
        } else if (type == ImageLoadingPriortiesTypesEnum.CDN_MEDIUM) {

            if (this.cdnPathMedium != null && this.cdnPathMedium.length() > 0) {
                return this.cdnPathMedium;
            }
        } else if (type == ImageLoadingPriortiesTypesEnum.CDN_SMALL) {

            if (this.cdnPath != null && this.cdnPath.length() > 0) {
                return this.cdnPath;
            }
        }
        return null;
    }


    /**
     * Picks which of the priority's URL families to use from the fields that are filled in. The
     * checks run in order and the first match wins: a set imageUrl beats "resize.php", which beats
     * imgix. For example, with resizePath null, a url containing "resize.php", imageUrl null and
     * forceImgix false, the result is getPriorityWithURL().
     */
    private ImageLoadingPriortiesTypesEnum getPriorityType(ImageLoadingPriortiesEnum priorityType, boolean forceImgix) {

        // A non-null but empty resizePath hides url here, so the first three checks fail unless
        // forceImgix is set.
        String url_x = resizePath != null ? resizePath : this.url;

        if (url_x != null && url_x.length() > 0  && getImageUrl() != null) {
            return priorityType.getPriorityPresignedUrl();
        }else if (url_x != null && url_x.length() > 0 && url_x.contains("resize.php")) {
            return priorityType.getPriorityWithURL();
        } else if (forceImgix || (url_x != null && url_x.length() > 0 && url_x.contains("imgix"))) {
            return priorityType.getPriorityIMIGIX();
        } else if (url != null && url.length() > 0 && thumbnailUrl != null && thumbnailUrl.length() > 0) {
            return priorityType.getPriorityAPI8();
        } else {
            return priorityType.getPriorityWithoutURL();
        }
    }

    /**
     * Appends with '&', so the result is a valid query only when the base already contains '?'.
     * The original type adds "&d=" and any other type adds "&w=", each followed by
     * type.getValue().
     */
    private String getResizeUrl(ImageLoadingPriortiesTypesEnum type) {
        String url_x = resizePath != null ? resizePath : this.url;
        if (type == ImageLoadingPriortiesTypesEnum.RESIZE_ORIGNAL_URL) {

            if (url_x != null && url_x.length() > 0) {
                return url_x + "&d=" + type.getValue();
            }
        } else {
            if (url_x != null && url_x.length() > 0) {
                return url_x + "&w=" + type.getValue();
            }
        }
        return null;
    }

    private String getResizeS3Url(ImageLoadingPriortiesTypesEnum type) {
        String url_x = resizePath != null ? resizePath : this.url;
        // Trace: for base "a/b/cat.jpg", start is 3 and end is 7, so the substring is "/cat" and
        // the result is "a/b" + value + ".jpg". The removed piece includes the slash, so the slash
        // survives only if the value itself begins with one.
        if (url_x != null && url_x.length() > 0 ) {

            // replace the part between the last '/' and the last '.' with the size value
            int start = url_x.lastIndexOf("/");
            int end = url_x.lastIndexOf(".");

            try {
                // replaceFirst treats the substring as a regular expression and replaces its first
                // match, which may sit earlier in the string. A bad pattern, a missing '/', or no
                // '.' after the last '/' throws, and the catch then returns the base unchanged.
                return url_x.replaceFirst(url_x.substring(start, end), type.getValue());
            } catch (Exception e) {
                return url_x;
            }

        }else{
            return null;
        }
    }

    /**
     * Reads url only, never resizePath. It takes the path segment right after the first segment
     * equal to "image": for "x/image/cat.png", fileUrl is "cat.png", which is passed with
     * priorityType.getAPI7ImageSizeURL() to ApiUtilsBase.getImageUrl. Returns null when url is
     * null, has no "image" segment, or that segment is followed by an empty one.
     */
    public String convertToMediaUrl(ImageLoadingPriortiesEnum priorityType) {

        String url_x = this.url;
        if (url_x != null) {
            String[] parts = url_x.split("/");
            String fileUrl = "";
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("image")) {
                    fileUrl = parts[i + 1];
                    break;
                }
            }
            // fileUrl is never null at this point; the emptiness test is what rejects a url with
            // no usable segment after "image".
            if (fileUrl != null && !"".equals(fileUrl)) {
                return ApiUtilsBase.getImageUrl(priorityType.getAPI7ImageSizeURL(), fileUrl);
            }
        }

        return null;

    }

    public String getUrl(ImageLoadingPriortiesEnum priorityType, boolean forceImgix) {

        if (this.pathLocal != null && !pathLocal.isEmpty()) {
            return this.pathLocal;
        }

        // IGNORE_RESIZE returns the raw url only when url is non-null; with a null url, selection
        // carries on below.
        if (this.url != null && priorityType == ImageLoadingPriortiesEnum.IGNORE_RESIZE) {
            return this.url;
        }
        // This check runs before any size selection, so a placeholder url never gets size
        // parameters appended.
        if (url != null && this.url.contains(Configuration.NO_IMAGE_URL)) {
            return NO_IMAGE;
        } else {
            // Any type not listed in the groups below, such as the CDN types, reaches the final
            // branch and returns url.
            ImageLoadingPriortiesTypesEnum type = getPriorityType(priorityType, forceImgix);

            if (type == ImageLoadingPriortiesTypesEnum.IMIGIX_HD_URL || type == ImageLoadingPriortiesTypesEnum.IMIGIX_X_LARGE_URL
                    || type == ImageLoadingPriortiesTypesEnum.IMIGIX_LARGE_URL || type == ImageLoadingPriortiesTypesEnum.IMIGIX_MEDIUM_URL
                    || type == ImageLoadingPriortiesTypesEnum.IMIGIX_SMALL_URL) {


                String imigixUrl = getImigixUrl(type);
                return imigixUrl == null ? this.url : imigixUrl;

            } else if (type == ImageLoadingPriortiesTypesEnum.API8_FULL_URL || type == ImageLoadingPriortiesTypesEnum.API8_SMALL_URL
                    || type == ImageLoadingPriortiesTypesEnum.API8_MEDIUM_URL) {

                String api8url = getAPI8Url(type);
                return api8url == null ? this.url : api8url;
            } else if (type == ImageLoadingPriortiesTypesEnum.MEDIA_LARGE_800 || type == ImageLoadingPriortiesTypesEnum.MEDIA_MEDIUM_600
                    || type == ImageLoadingPriortiesTypesEnum.MEDIA_MEDIUM_400 || type == ImageLoadingPriortiesTypesEnum.MEDIA_SMALL_240
                    || type == ImageLoadingPriortiesTypesEnum.MEDIA_ORIGNAL || type == ImageLoadingPriortiesTypesEnum.MEDIA_IGNORE_RESIZE) {

                // convertToMediaUrl receives the priority, not the chosen type, so all six MEDIA
                // types resolve through the same getAPI7ImageSizeURL() value.
                String uploadMediaUrl = convertToMediaUrl(priorityType);
                return uploadMediaUrl == null ? this.url : uploadMediaUrl;

            } else if (type == ImageLoadingPriortiesTypesEnum.RESIZE_S3_FULL_URL || type == ImageLoadingPriortiesTypesEnum.RESIZE_S3_LARGE_URL
                    || type == ImageLoadingPriortiesTypesEnum.RESIZE_S3_MEDIUM_URL || type == ImageLoadingPriortiesTypesEnum.RESIZE_S3_SMALL_URL
                    || type == ImageLoadingPriortiesTypesEnum.RESIZE_S3_THUMBNAIL_URL) {

                String resizeS3url = getResizeS3Url(type);
                return resizeS3url == null ? this.url : resizeS3url;

            } else if (type == ImageLoadingPriortiesTypesEnum.RESIZE_HD_URL || type == ImageLoadingPriortiesTypesEnum.RESIZE_LARGE_URL
                    || type == ImageLoadingPriortiesTypesEnum.RESIZE_MEDIUM_URL || type == ImageLoadingPriortiesTypesEnum.RESIZE_SMALL_URL
                    || type == ImageLoadingPriortiesTypesEnum.IGNORE_RESIZE || type == ImageLoadingPriortiesTypesEnum.RESIZE_ORIGNAL_URL
                    || type == ImageLoadingPriortiesTypesEnum.RESIZE_X_LARGE_URL) {

                // IGNORE_RESIZE here is the type constant. It goes through getResizeUrl and gets
                // "&w=" like the other non-original resize types.
                String resizeurl = getResizeUrl(type);
                return resizeurl == null ? this.url : resizeurl;

            }  else {

                return this.url;

            }
        }
    }

    public double getAspecRatio() {
        return aspecRatio;
    }

    public String getCdnPath() {
        return cdnPath;
    }

    public String getCdnPathHd() {
        return cdnPathHd;
    }

    public String getCdnPathLarge() {
        return cdnPathLarge;
    }

    public String getCdnPathMedium() {
        return cdnPathMedium;
    }

    public String getCdnPathShort() {
        return cdnPathShort;
    }

    public String getCdnPathXl() {
        return cdnPathXl;
    }

    public String getHeight() {
        return height;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPathLocal() {
        return pathLocal;
    }

    public float getProgress() {
        return progress;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getResizePath() {
        return resizePath;
    }

    public String getS3Path() {
        return s3Path;
    }

    public ApiStatusEnum getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public void setAspecRatio(double aspecRatio) {
        this.aspecRatio = aspecRatio;
    }

    public void setCdnPath(String cdnPath) {
        this.cdnPath = cdnPath;
    }

    public void setCdnPathHd(String cdnPathHd) {
        this.cdnPathHd = cdnPathHd;
    }

    public void setCdnPathLarge(String cdnPathLarge) {
        this.cdnPathLarge = cdnPathLarge;
    }

    public void setCdnPathMedium(String cdnPathMedium) {
        this.cdnPathMedium = cdnPathMedium;
    }

    public void setCdnPathShort(String cdnPathShort) {
        this.cdnPathShort = cdnPathShort;
    }

    public void setCdnPathXl(String cdnPathXl) {
        this.cdnPathXl = cdnPathXl;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPathLocal(String pathLocal) {
        this.pathLocal = pathLocal;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setResizePath(String resizePath) {
        this.resizePath = resizePath;
    }

    public void setS3Path(String s3Path) {
        this.s3Path = s3Path;
    }

    public void setStatus(ApiStatusEnum status) {
        this.status = status;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field in
     * one but not the other shifts every later read. The status value -1 decodes as null, and any
     * other value indexes ApiStatusEnum.values(), so reordering that enum's constants changes the
     * decoded status.
     */
    protected Image(Parcel in) {
        imageId = in.readString();
        propertyId = in.readString();
        imageTitle = in.readString();
        url = in.readString();
        s3Path = in.readString();
        cdnPath = in.readString();
        cdnPathShort = in.readString();
        cdnPathLarge = in.readString();
        aspectRatio = in.readString();
        width = in.readString();
        height = in.readString();
        title = in.readString();
        resizePath = in.readString();
        cdnPathHd = in.readString();
        cdnPathXl = in.readString();
        cdnPathMedium = in.readString();
        aspecRatio = in.readDouble();
        pathLocal = in.readString();
        int tmpStatus = in.readInt();
        status = tmpStatus == -1 ? null : ApiStatusEnum.values()[tmpStatus];
        progress = in.readFloat();
        imageUrl = in.readString();
        thumbnailUrl = in.readString();
    }

    /**
     * Android looks up this static field to rebuild Image instances from a Parcel. newArray only
     * allocates the array, leaving each slot null.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes nothing, so the Parcel constructor reads only the fields below.
        super.writeToParcel(dest, flags);
        dest.writeString(imageId);
        dest.writeString(propertyId);
        dest.writeString(imageTitle);
        dest.writeString(url);
        dest.writeString(s3Path);
        dest.writeString(cdnPath);
        dest.writeString(cdnPathShort);
        dest.writeString(cdnPathLarge);
        dest.writeString(aspectRatio);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(title);
        dest.writeString(resizePath);
        dest.writeString(cdnPathHd);
        dest.writeString(cdnPathXl);
        dest.writeString(cdnPathMedium);
        dest.writeDouble(aspecRatio);
        dest.writeString(pathLocal);
        // Written as the ordinal, with -1 for null, to match the decoding in the Parcel
        // constructor.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeFloat(this.progress);
        dest.writeString(imageUrl);
        dest.writeString(thumbnailUrl);
    }
}
