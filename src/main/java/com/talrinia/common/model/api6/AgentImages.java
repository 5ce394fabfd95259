/*
 * Holds an image URL and a CDN path for an agent logo and picks one of them for display. It is
 * Serializable, so Agent can store it inside a Parcel.
 */
package com.talrinia.common.model.api6;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AgentImages implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("url")
    String url;
    @SerializedName("cdn_path")
    String cdnPath;
    private static final int WIDTH = 250;
    private static final int HEIGHTS = 250;

    public String getCdnPath() {
        return cdnPath;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Prefers a non-empty url, adding a fixed 250 by 250 size when it contains "resize". Otherwise
     * it uses a non-empty cdnPath, or returns null if neither is set.
     */
    public String getUrlPathDisplay() {

        if (url != null && url.length() > 0) {
            if (url.contains("resize")) {

                return url + "&h=250&w=250";
            }
            return url;
        } else if (cdnPath != null && cdnPath.length() > 0) {
            return cdnPath;
        }
        return null;
    }

    public void setCdnPath(String cdnPath) {
        this.cdnPath = cdnPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
