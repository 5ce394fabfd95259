/*
 * Holds one image record, filled by Gson from JSON keys named in @SerializedName, or by hand
 * through setters, and carried between components as a Parcel or by Java serialization. The main
 * logic is getUrl, which picks a display URL for a requested size. A non-empty local path wins
 * first. Otherwise getPriorityType sorts the image by the shape of its stored paths into a resize,
 * imgix, thumbnail, S3-style or CDN family. A matching helper then builds or picks the URL, and
 * each helper falls back to url when it has nothing. Queue status fields come from the Queueable
 * base, and the parcel write and read order must match field for field.
 */
package com.talrinia.common.model.api6;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.enums.ImageDeletedStatusEnum;
import com.talrinia.common.enums.ImageLoadingPriortiesEnum;
import com.talrinia.common.enums.ImageLoadingPriortiesTypesEnum;
import com.talrinia.common.model.Queueable;
import com.talrinia.common.util.Configuration;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class holds information about image object. It gets Serializable and parcelable and it also inherits Queueable class.
 *
 */

public class Images extends Queueable implements Serializable {

    public static final String KEY = "Images";
    public static final String DELETE_IMAGES = "delete_images";
    /**
     * getUrl returns this marker instead of a URL when url contains Configuration.NO_IMAGE_URL, so
     * callers can compare against it rather than load a placeholder.
     */
    public static final String NO_IMAGE = "NO_IMAGE";

    /**
     * Gson fills annotated fields from the snake_case JSON keys. Unannotated fields such as title,
     * url, width and height are matched by their own names, and the local upload fields below are
     * never matched because no key names them.
     */
    @SerializedName("property_id")
    private String propertyId;

    @SerializedName("image_id")
    private String imageId;

    @SerializedName("image_title")
    private String imageTitle;
    private String title;
    private String url;
    @SerializedName("cdn_path")
    private String cdnPath;
    @SerializedName("cdn_path_large")
    private String cdnPathLarge;
    @SerializedName("aspect_ratio")
    private String aspectRatio;
    /**
     * A numeric ratio kept apart from the string aspectRatio above. It is read from its own JSON
     * key and parcelled as a double.
     */
    @SerializedName("aspec_ratio")
    private double aspecRatio;
    private String width;
    private String height;
    @SerializedName("resize_path")
    private String resizePath;
    @SerializedName("cdn_path_hd")
    private String cdnPathHd;
    @SerializedName("cdn_path_xl")
    private String cdnPathXl;
    @SerializedName("cdn_path_medium")
    private String cdnPathMedium;
    @SerializedName("image_url")
    private String imageUrl;
    private String s3fileName;
    /**
     * When non-empty, getUrl returns this before looking at any remote path, whatever size or
     * toblerone flag is asked for.
     */
    private String pathLocal;
    private float progress;
    /**
     * Parcelled first, right after the superclass data, so the Parcel constructor must read it
     * first too.
     */
    private int id;
    private int order;
    private boolean isMain;

    @SerializedName("uuid")
    private String uuid;

    /**
     * Also returned by getUniqueId, so two images with the same jobId report the same unique id.
     */
    @SerializedName("job_id")
    private String jobId;

    /**
     * Together with a non-empty url, a non-empty thumbnailUrl sends getPriorityType into the API8
     * family, unless resizePath or url already matched resize.php or .imgix.
     */
    private String thumbnailUrl;
    /**
     * Starts at the enum's DEFAULT value for new objects. The Parcel constructor overwrites it
     * with whatever was written, including null.
     */
    private String deletedStatus = ImageDeletedStatusEnum.DEFAULT.getValue();
    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always starts with false. Java
     * serialization still carries it.
     */
    public Boolean isSelectedAsStory = false;
    @SerializedName("status")
    private String status;

    public Images() {
    }

    /**
     * Only API8_SMALL_URL can yield the thumbnail, and only when it is non-empty. API8_FULL_URL,
     * API8_MEDIUM_URL and an empty thumbnail all return url, which may be null; getUrl then
     * substitutes url again.
     */
    private String getAPI8Url(ImageLoadingPriortiesTypesEnum ilpte) {

        String pathOfImage = url;

        if (ilpte == ImageLoadingPriortiesTypesEnum.API8_SMALL_URL) {
            if (thumbnailUrl != null && thumbnailUrl.length() > 0) {
                return thumbnailUrl;
            }
        }

        return pathOfImage;
    }

    /**
     * Maps each CDN type to its own field. Both CDN_ORIGNAL and CDN_SMALL read cdnPath. It returns
     * null when the chosen field is null or empty, and getUrl then tries getDefaultCdnPath or url.
     */
    private String getCDNUrl(ImageLoadingPriortiesTypesEnum ilpte) {


        if (ilpte == ImageLoadingPriortiesTypesEnum.CDN_ORIGNAL) {
            if (cdnPath != null && cdnPath.length() > 0) {

                return cdnPath;
            }
        } else if (ilpte == ImageLoadingPriortiesTypesEnum.CDN_HD) {
            if (cdnPathHd != null && cdnPathHd.length() > 0) {
                return cdnPathHd;
            }
        } else if (ilpte == ImageLoadingPriortiesTypesEnum.CDN_X_LARGE) {
            if (cdnPathXl != null && cdnPathXl.length() > 0) {
                return cdnPathXl;
            }
        } else if (ilpte == ImageLoadingPriortiesTypesEnum.CDN_LARGE) {
            if (cdnPathLarge != null && cdnPathLarge.length() > 0) {
                return cdnPathLarge;
            }
        } else if (ilpte == ImageLoadingPriortiesTypesEnum.CDN_MEDIUM) {
            if (cdnPathMedium != null && cdnPathMedium.length() > 0) {
                return cdnPathMedium;
            }
        } else if (ilpte == ImageLoadingPriortiesTypesEnum.CDN_SMALL) {
            if (cdnPath != null && cdnPath.length() > 0) {
                return cdnPath;
            }
        }
        return null;
    }

    /**
     * resizePath is preferred over url, but only when it is non-null, so an empty resizePath hides
     * url and the method returns null. Example: path P with a type whose getValue() is V becomes
     * P?w=V&h=V. IMIGIX_ORIGNAL_URL instead gives P?fit=clip.
     */
    private String getImigixUrl(ImageLoadingPriortiesTypesEnum ilpte) {

        String pathOfImage = resizePath == null ? url : resizePath;
        String imigixURL = pathOfImage;
        if (ilpte == ImageLoadingPriortiesTypesEnum.IMIGIX_ORIGNAL_URL) {

            if (pathOfImage != null && pathOfImage.length() > 0) {

                imigixURL = pathOfImage + "?fit=clip";
                return imigixURL;
            }
        } else {
            if (pathOfImage != null && pathOfImage.length() > 0) {
                imigixURL = pathOfImage + "?w=" + ilpte.getValue() + "&h=" + ilpte.getValue();
                return imigixURL;
            }

        }
        return null;
    }

    /**
     * The checks run in a fixed order and the first match wins: resize.php, then .imgix, then url
     * plus thumbnail, then imageUrl, then CDN. Reordering them changes the family chosen for paths
     * that match more than one check. The resize.php and .imgix checks test resizePath when it is
     * non-null, otherwise url.
     */
    private ImageLoadingPriortiesTypesEnum getPriorityType(ImageLoadingPriortiesEnum ilpe) {

        String pathOfImage = resizePath == null ? url : resizePath;

        if (pathOfImage != null && pathOfImage.length() > 0 && pathOfImage.contains("resize.php")) {

            if (ilpe == ImageLoadingPriortiesEnum.HD) {
                return ImageLoadingPriortiesTypesEnum.RESIZE_HD_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.X_LARGE) {
                return ImageLoadingPriortiesTypesEnum.RESIZE_X_LARGE_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.LARGE) {
                return ImageLoadingPriortiesTypesEnum.RESIZE_LARGE_URL;

            } else if (ilpe == ImageLoadingPriortiesEnum.MEDIUM) {
                return ImageLoadingPriortiesTypesEnum.RESIZE_MEDIUM_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.SMALL) {
                return ImageLoadingPriortiesTypesEnum.RESIZE_SMALL_URL;
            }
            return ImageLoadingPriortiesTypesEnum.RESIZE_ORIGNAL_URL;
        }

        // Reached only when the path did not contain resize.php, so a path holding both strings is
        // treated as a resize URL.
        if (pathOfImage != null && pathOfImage.length() > 0 && pathOfImage.contains(".imgix")) {

            if (ilpe == ImageLoadingPriortiesEnum.HD) {
                return ImageLoadingPriortiesTypesEnum.IMIGIX_HD_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.X_LARGE) {
                return ImageLoadingPriortiesTypesEnum.IMIGIX_X_LARGE_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.LARGE) {
                return ImageLoadingPriortiesTypesEnum.IMIGIX_LARGE_URL;

            } else if (ilpe == ImageLoadingPriortiesEnum.MEDIUM) {
                return ImageLoadingPriortiesTypesEnum.IMIGIX_MEDIUM_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.SMALL) {
                return ImageLoadingPriortiesTypesEnum.IMIGIX_SMALL_URL;
            }
            return ImageLoadingPriortiesTypesEnum.IMIGIX_ORIGNAL_URL;
        }


        // Unlike the other checks, this one tests url itself, not resizePath. HD, X_LARGE and
        // LARGE all collapse to the full URL, because only the thumbnail gives a smaller variant.
        if (url != null && url.length() > 0 && thumbnailUrl != null && thumbnailUrl.length() > 0) {
            if (ilpe == ImageLoadingPriortiesEnum.HD) {
                return ImageLoadingPriortiesTypesEnum.API8_FULL_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.X_LARGE) {
                return ImageLoadingPriortiesTypesEnum.API8_FULL_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.LARGE) {
                return ImageLoadingPriortiesTypesEnum.API8_FULL_URL;

            } else if (ilpe == ImageLoadingPriortiesEnum.MEDIUM) {
                return ImageLoadingPriortiesTypesEnum.API8_MEDIUM_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.SMALL) {
                return ImageLoadingPriortiesTypesEnum.API8_SMALL_URL;
            }
            return ImageLoadingPriortiesTypesEnum.API8_FULL_URL;
        }


        // imageUrl is only null-checked, so an empty imageUrl still selects this family. Sizes are
        // folded: HD to full, X_LARGE and LARGE to large, MEDIUM and SMALL to medium, and anything
        // else to large.
        if (pathOfImage != null && pathOfImage.length() > 0 && imageUrl != null) {
            if (ilpe == ImageLoadingPriortiesEnum.HD) {
                return ImageLoadingPriortiesTypesEnum.RESIZE_S3_FULL_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.X_LARGE) {
                return ImageLoadingPriortiesTypesEnum.RESIZE_S3_LARGE_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.LARGE) {
                return ImageLoadingPriortiesTypesEnum.RESIZE_S3_LARGE_URL;

            } else if (ilpe == ImageLoadingPriortiesEnum.MEDIUM) {
                return ImageLoadingPriortiesTypesEnum.RESIZE_S3_MEDIUM_URL;
            } else if (ilpe == ImageLoadingPriortiesEnum.SMALL) {
                return ImageLoadingPriortiesTypesEnum.RESIZE_S3_MEDIUM_URL;
            }
            return ImageLoadingPriortiesTypesEnum.RESIZE_S3_LARGE_URL;
        }


        // The final fallback. It is reached even when every CDN field is empty, in which case
        // getUrl's null handling decides the result.
        if (ilpe == ImageLoadingPriortiesEnum.HD) {
            return ImageLoadingPriortiesTypesEnum.CDN_HD;
        } else if (ilpe == ImageLoadingPriortiesEnum.X_LARGE) {
            return ImageLoadingPriortiesTypesEnum.CDN_X_LARGE;
        } else if (ilpe == ImageLoadingPriortiesEnum.LARGE) {
            return ImageLoadingPriortiesTypesEnum.CDN_LARGE;

        } else if (ilpe == ImageLoadingPriortiesEnum.MEDIUM) {
            return ImageLoadingPriortiesTypesEnum.CDN_MEDIUM;
        } else if (ilpe == ImageLoadingPriortiesEnum.SMALL) {
            return ImageLoadingPriortiesTypesEnum.CDN_SMALL;
        } else if (ilpe == ImageLoadingPriortiesEnum.SMALL) {
            return ImageLoadingPriortiesTypesEnum.NO_PRIORITY;
        }
        return ImageLoadingPriortiesTypesEnum.CDN_ORIGNAL;
    }

    /**
     * Ignores the stored paths and always picks an imgix type for the size. getUrl uses it to
     * override the type from getPriorityType when toblerone is true.
     */
    private ImageLoadingPriortiesTypesEnum getPriorityTypeToblerone(ImageLoadingPriortiesEnum ilpe) {

        if (ilpe == ImageLoadingPriortiesEnum.HD) {
            return ImageLoadingPriortiesTypesEnum.IMIGIX_HD_URL;
        } else if (ilpe == ImageLoadingPriortiesEnum.X_LARGE) {
            return ImageLoadingPriortiesTypesEnum.IMIGIX_X_LARGE_URL;
        } else if (ilpe == ImageLoadingPriortiesEnum.LARGE) {
            return ImageLoadingPriortiesTypesEnum.IMIGIX_LARGE_URL;

        } else if (ilpe == ImageLoadingPriortiesEnum.MEDIUM) {
            return ImageLoadingPriortiesTypesEnum.IMIGIX_MEDIUM_URL;
        } else if (ilpe == ImageLoadingPriortiesEnum.SMALL) {
            return ImageLoadingPriortiesTypesEnum.IMIGIX_SMALL_URL;
        }
        return ImageLoadingPriortiesTypesEnum.IMIGIX_ORIGNAL_URL;

    }


    /**
     * Replaces the file-name segment with the type's value. Example: "a/b/photo.jpg" gives start 3
     * and end 9, so the pattern is "/photo", and the result is "a/b" + value + ".jpg", with the
     * slash also replaced.
     */
    private String getResizeS3Url(ImageLoadingPriortiesTypesEnum ilpte) {


        String pathOfImage = resizePath == null ? url : resizePath;
        if (pathOfImage != null && pathOfImage.length() > 0) {

            String fileName = pathOfImage;
            int startIndex = pathOfImage.lastIndexOf("/");
            int endIndex = pathOfImage.lastIndexOf(".");
            try {
                // Throws when there is no slash, or when the last dot comes before the last slash.
                // The catch then keeps the path unchanged instead of failing the whole lookup.
                String fileNamePattern = pathOfImage.substring(startIndex, endIndex);
                // replaceFirst treats the file-name segment as a regular expression and the value
                // as a replacement string. Characters such as "." or "$" in them are therefore
                // interpreted rather than matched literally.
                fileName = pathOfImage.replaceFirst(fileNamePattern, ilpte.getValue());
            } catch (Exception ex) {
                // keep the unchanged path when the file name can't be replaced
            }


            return fileName;
        }
        return null;
    }

    /**
     * Adds one more parameter with "&": "&d=value" for RESIZE_ORIGNAL_URL and "&w=value" for every
     * other resize size. It returns null for a missing or empty path, and getUrl then uses url.
     */
    private String getResizeUrl(ImageLoadingPriortiesTypesEnum ilpte) {

        String pathOfImage = resizePath == null ? url : resizePath;
        String resizeURL = pathOfImage;
        if (ilpte == ImageLoadingPriortiesTypesEnum.RESIZE_ORIGNAL_URL) {
            if (pathOfImage != null && pathOfImage.length() > 0) {
                resizeURL = pathOfImage + "&d=" + ilpte.getValue();
                return resizeURL;
            }
        } else {
            if (pathOfImage != null && pathOfImage.length() > 0) {
                resizeURL = pathOfImage + "&w=" + ilpte.getValue();
                return resizeURL;
            }

        }
        return null;
    }

    public double getAspecRatio() {
        return aspecRatio;
    }

    public String getAspectRatio() {
        return aspectRatio;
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

    public String getCdnPathXl() {
        return cdnPathXl;
    }

    /**
     * Tries the sizes in a fixed preference order: large, HD, XL, medium, then the base cdnPath. A
     * null or empty field is skipped. It returns null only when all five are null or empty.
     */
    public String getDefaultCdnPath() {

        if (cdnPathLarge != null && cdnPathLarge.length() > 0) {
            return cdnPathLarge;
        } else if (cdnPathHd != null && cdnPathHd.length() > 0) {
            return cdnPathHd;
        } else if (cdnPathXl != null && cdnPathXl.length() > 0) {
            return cdnPathXl;
        } else if (cdnPathMedium != null && cdnPathMedium.length() > 0) {
            return cdnPathMedium;
        } else if (cdnPath != null && cdnPath.length() > 0) {
            return cdnPath;
        }
        return null;
    }

    public String getDeletedStatus() {
        return deletedStatus;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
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

    public String getJobId() {
        return jobId;
    }

    public int getOrder() {
        return order;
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

    public String getS3fileName() {
        return s3fileName;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns jobId, not uuid or imageId, so it is null until a job id has been set or parsed.
     */
    public String getUniqueId() {
        return jobId;
    }

    public String getUrl(ImageLoadingPriortiesEnum ilpe, boolean toblerone) {

        // Precedence before any size logic: non-empty local path first, then raw url when resizing
        // is ignored, then the placeholder marker. With a null url, both url checks are skipped
        // and classification still runs.
        if (pathLocal != null && !pathLocal.isEmpty()) {
            return pathLocal;
        } else if (url != null && ilpe == ImageLoadingPriortiesEnum.IGNORE_RESIZE) {
            return url;
        } else if (url != null && url.contains(Configuration.NO_IMAGE_URL)) {
            return NO_IMAGE;
        }
        ImageLoadingPriortiesTypesEnum ilpte = getPriorityType(ilpe);
        // getPriorityType still runs first, but its result is discarded here, so toblerone forces
        // imgix parameters even onto resize, thumbnail or CDN paths.
        if (toblerone) {
            ilpte = getPriorityTypeToblerone(ilpe);
        }
        String resultUrl;
        switch (ilpte) {
            case NO_PRIORITY:

                return url;
            case IMIGIX_HD_URL:
            case IMIGIX_X_LARGE_URL:
            case IMIGIX_LARGE_URL:
            case IMIGIX_MEDIUM_URL:
            case IMIGIX_SMALL_URL:
            case IMIGIX_ORIGNAL_URL:
                resultUrl = getImigixUrl(ilpte);
                if (resultUrl == null) {
                    resultUrl = this.url;
                }
                return resultUrl;


            case API8_FULL_URL:
            case API8_MEDIUM_URL:
            case API8_SMALL_URL:
                resultUrl = getAPI8Url(ilpte);
                if (resultUrl == null) {
                    resultUrl = this.url;
                }
                return resultUrl;
            case CDN_HD:
            case CDN_X_LARGE:
            case CDN_LARGE:
            case CDN_MEDIUM:
            case CDN_SMALL:
            case CDN_ORIGNAL:
                resultUrl = getCDNUrl(ilpte);
                // A non-null cdnPath lets getDefaultCdnPath try the other sizes. If cdnPath is
                // empty and every other CDN field is empty too, this returns null instead of url.
                if (resultUrl == null) {
                    if (cdnPath != null) {
                        resultUrl = getDefaultCdnPath();
                    } else {
                        resultUrl = this.url;
                    }
                }
                return resultUrl;
            case RESIZE_HD_URL:
            case RESIZE_X_LARGE_URL:
            case RESIZE_LARGE_URL:
            case RESIZE_MEDIUM_URL:
            case RESIZE_SMALL_URL:
            case RESIZE_ORIGNAL_URL:

                resultUrl = getResizeUrl(ilpte);
                if (resultUrl == null) {
                    resultUrl = this.url;
                }
                return resultUrl;
            case RESIZE_S3_FULL_URL:
            case RESIZE_S3_MEDIUM_URL:
            case RESIZE_S3_LARGE_URL:
            case RESIZE_S3_SMALL_URL:
            case RESIZE_S3_THUMBNAIL_URL:
                resultUrl = getResizeS3Url(ilpte);
                if (resultUrl == null) {
                    resultUrl = this.url;
                }
                return resultUrl;
            // Returns url for any type the cases above do not list.
            default:
                return url;

        }
    }

    /**
     * Returns the same field as getUrl(), bypassing all size selection.
     */
    public String getUrl_path() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWidth() {
        return width;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setAspecRatio(double aspecRatio) {
        this.aspecRatio = aspecRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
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

    public void setCdnPathXl(String cdnPathXl) {
        this.cdnPathXl = cdnPathXl;
    }

    public void setDeletedStatus(String deletedStatus) {
        this.deletedStatus = deletedStatus;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public void setOrder(int order) {
        this.order = order;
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

    /**
     * Sets the three status fields inherited from Queueable in one call, so the message, status
     * and API name change together.
     */
    public void setQueueStatus(String message, ApiStatusEnum apiStatus, String apiName) {

        setResponseMessage(message);
        setApiStatus(apiStatus);
        setApiName(apiName);
    }

    public void setResizePath(String resizePath) {
        this.resizePath = resizePath;
    }

    public void setS3fileName(String s3fileName) {
        this.s3fileName = s3fileName;
    }

    public void setStatus(String status) {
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

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    private boolean isUrlRequireAppending(String url) {

        if (!url.contains("http://cdn") && !url.contains("https://cdn") && !url.contains("&d=") && url.contains("resize.php")) {
            return true;
        }
        return false;
    }

    /**
     * Android uses this to rebuild instances and arrays. createFromParcel relies on the protected
     * constructor reading fields in the same order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<Images> CREATOR = new Parcelable.Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel source) {
            return new Images(source);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors needing special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first and is read first by super(in). Every value after it is
        // read back by position, not by name. Swapping two writeString lines, or adding a field on
        // one side only, silently shifts every later field.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.propertyId);
        dest.writeString(this.imageId);
        dest.writeString(this.imageTitle);
        dest.writeString(this.url);
        dest.writeString(this.cdnPath);
        dest.writeString(this.cdnPathLarge);
        dest.writeString(this.aspectRatio);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.title);
        dest.writeString(this.resizePath);
        dest.writeString(this.cdnPathHd);
        dest.writeString(this.cdnPathXl);
        dest.writeString(this.cdnPathMedium);
        // The only double in the sequence. Its position and type must match readDouble in the
        // constructor, or all following reads are misaligned.
        dest.writeDouble(this.aspecRatio);
        dest.writeString(this.pathLocal);
        dest.writeFloat(this.progress);
        dest.writeString(this.s3fileName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.uuid);
        dest.writeString(this.jobId);
        dest.writeInt(this.order);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.deletedStatus);
        dest.writeString(this.status);
        // The boolean is stored as 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(this.isMain ? 1 : 0);
    }

    /**
     * Mirrors writeToParcel exactly, from super(in) down to isMain. Any field added to one method
     * must be added to the other at the same position and with the same read/write type.
     */
    protected Images(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.propertyId = in.readString();
        this.imageId = in.readString();
        this.imageTitle = in.readString();
        this.url = in.readString();
        this.cdnPath = in.readString();
        this.cdnPathLarge = in.readString();
        this.aspectRatio = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.title = in.readString();
        this.resizePath = in.readString();
        this.cdnPathHd = in.readString();
        this.cdnPathXl = in.readString();
        this.cdnPathMedium = in.readString();
        this.aspecRatio = in.readDouble();
        this.pathLocal = in.readString();
        this.progress = in.readFloat();
        this.s3fileName = in.readString();
        this.imageUrl = in.readString();
        this.uuid = in.readString();
        this.jobId = in.readString();
        this.order = in.readInt();
        this.thumbnailUrl = in.readString();
        this.deletedStatus = in.readString();
        this.status = in.readString();
        this.isMain = in.readInt() == 1;
    }
}
