/*
 * Holds the strings for reaching a video host: an API URL, an iframe parameter, and query
 * parameters for normal and full-screen playback. The constructor or Gson sets them, and they are
 * read through getters only. The class is neither Serializable nor Parcelable, so it cannot go
 * into a Bundle as it stands.
 */
package com.talrinia.common.model.api6;

import com.google.gson.annotations.SerializedName;

public class VideoHostingApiObject {

    @SerializedName("apiUrl")
    String apiUrl;

    @SerializedName("iframeParameter")
    String iframeParameter;

    @SerializedName("queryParameters")
    String queryParameters;


    @SerializedName("fullScreenQueryParameters")
    String fullScreenQueryParameters;


    public VideoHostingApiObject(String apiUrl, String iframeParameter, String queryParameters, String fullScreenQueryParameters) {
        this.apiUrl = apiUrl;
        this.iframeParameter = iframeParameter;
        this.queryParameters = queryParameters;
        this.fullScreenQueryParameters = fullScreenQueryParameters;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getFullScreenQueryParameters() {
        return fullScreenQueryParameters;
    }

    public String getIframeParameter() {
        return iframeParameter;
    }

    public String getQueryParameters() {
        return queryParameters;
    }
}
