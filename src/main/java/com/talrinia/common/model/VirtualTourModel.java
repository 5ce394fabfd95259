/*
 * Holds a virtual tour entry read by Gson from host, title, orderIndex and url, and builds an HTML
 * page to show it. The parcel code writes and reads the same five strings in one order and leaves
 * metaResponse out. createHtmlString follows the video model without a YouTube path or a
 * large-device height. It builds an iframe from the host's iFrameSettings entry, an aparat script
 * page, or a full-screen iframe of url with play parameters added.
 */
package com.talrinia.common.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DisplayUtils;
import com.talrinia.common.util.StringUtils;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.annotations.SerializedName;

public class VirtualTourModel extends MediaModel {

    public static final String KEY = "VirtualTourModel";

    @SerializedName("host")
    String host;

    @SerializedName("title")
    String title;

    @SerializedName("orderIndex")
    String orderIndex;

    @SerializedName("url")
    String url;

    String externalID;

    /**
     * Source of embed HTML whose src is preferred over url. It is not parcelled, so a rebuilt
     * instance has it null.
     */
    private VideoMetaResponse metaResponse;

    public static final Parcelable.Creator<VirtualTourModel> CREATOR = new Parcelable.Creator<VirtualTourModel>() {
        @Override
        public VirtualTourModel createFromParcel(Parcel in) {
            return new VirtualTourModel(in);
        }

        @Override
        public VirtualTourModel[] newArray(int size) {
            return new VirtualTourModel[size];
        }
    };

    public VirtualTourModel() {

    }

    public String getExternalID() {
        return externalID;
    }

    public String getHost() {
        return host;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True when iFrameSettingsKey finds a key for host, and createHtmlString then reads that key's
     * settings.
     */
    public boolean isEmbeddedApiUrl() {
        return iFrameSettingsKey(host) != null;
    }

    public void setExternalID(String externalID) {
        this.externalID = externalID;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in the same order as the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.externalID);
        dest.writeString(this.host);
        dest.writeString(this.title);
        dest.writeString(this.orderIndex);
        dest.writeString(this.url);

    }

    protected VirtualTourModel(Parcel in) {

        this.externalID = in.readString();
        this.host = in.readString();
        this.title = in.readString();
        this.orderIndex = in.readString();
        this.url = in.readString();
    }

    /**
     * Only the embedded-API branch uses context and isFullScreen, to set the iframe height. The
     * aparat branch changes the url field itself.
     */
    public String createHtmlString(Context context, boolean isFullScreen) {
        String videoTemplate;
        if (isEmbeddedApiUrl()) {
            String settingsKey = iFrameSettingsKey(host);
            // group(0) keeps the leading whitespace and src=. The marker replaces below leave a
            // space, one opening quote and the bare URL, and the template supplies the closing
            // quote.
            Pattern pattern = Pattern.compile("\\ssrc\\b(\\S*)");
            Matcher matcher = null;
            if (this.metaResponse != null && this.metaResponse.getHtml() != null) {
                matcher = pattern.matcher(this.metaResponse.getHtml());
            }
            String createdUrl = "";
            if (matcher != null && matcher.find()) {
                // Turn the matched src attribute into a quoted URL
                createdUrl = matcher.group(0).toString();
                createdUrl = createdUrl.replace("src=", "\\t");
                createdUrl = createdUrl.replace("\"", "");
                createdUrl = createdUrl.replace("\\t", "\"");
            } else if (!TextUtils.isEmpty(getUrl())) {
                Uri uri = Uri.parse(getUrl());
                // With no query, the id is the last path segment; otherwise it is the v parameter.
                // Text ending /tour/abc gives an opening quote, the API URL, a slash and abc.
                if (uri.getQuery() == null)
                    createdUrl = "\"" + Configuration.iFrameSettings.get(settingsKey).getApiUrl() + "/" + encodeAttribute(uri.getLastPathSegment());
                else
                    createdUrl = "\"" + Configuration.iFrameSettings.get(settingsKey).getApiUrl() + "/" + encodeAttribute(uri.getQueryParameter("v"));
            }
            // This runs even when neither a src nor a URL was found, giving `src=` followed by
            // only the closing quote. It uses the entry whose key matches the host ignoring
            // case.
            String iframeParameters = Configuration.iFrameSettings.get(settingsKey).getIframeParameter();
            if (iframeParameters == null)
                iframeParameters = "";
            // Null adds nothing. Otherwise it is joined with ? or &, depending on whether
            // createdUrl already holds ?.
            String queryParameters = Configuration.iFrameSettings.get(settingsKey).getQueryParameters();
            // Uses 100 percent of the height in full screen and 36 otherwise, converted to dp and
            // truncated for the CSS height.
            int heightOfVideo = (int) DisplayUtils.convertPixelsToDp(DisplayUtils.getPercentageHeight(context, isFullScreen ? 100 : 36), context);
            videoTemplate = "<!DOCTYPE html><html style=\"display: table;width: 100%;height: 100%;\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\"></head><body style=\"background-color:#000000; display: table-cell; vertical-align: middle;\"><iframe background=\"black;\" style=\"width:100%; height:" + heightOfVideo + "px;\" id=\"calling\"  frameborder='0' src=" + createdUrl +
                    (queryParameters != null ? (createdUrl.contains("?") ? "&" : "?") + queryParameters : "") + "\"" + iframeParameters + "></iframe></body> </html>";
        } else if ("aparat".equals(host)) {
            if (url.startsWith("http://"))
                url = url.replace("http://", "https://");
            else if (!url.startsWith("https://"))
                url = "https://" + url;
            url = url.replace("/v", "/embed");
            // The rnddiv value repeats the div id, so the two must match.
            videoTemplate = "<!DOCTYPE html><html style=\" display:table;width:100%;height:100%\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0\"><style> iframe{border:none;} </style></head><body style=\"background-color:#000000;margin:0;display:table-cell;vertical-align:middle;\"><div background=\"black\" style=\"\" id=\"14755846548539588\" frameborder='0'><script type=\"text/JavaScript\" src= \"" + encodeAttribute(url) + "?data[rnddiv]=14755846548539588&data[responsive]=yes\"></script></div></body> </html>";
        } else {
            String playUrl = url;
            try {
                // The separator depends on whether the URL already has a query. The append goes
                // to a local copy, so the stored URL is not changed. If the URL fails to
                // parse, the exception is swallowed and the URL is left as it was.
                if (StringUtils.isNotEmptyOrNULL(new URL(getUrl()).getQuery())) {
                    // For a url ending ?id=5 this gives ?id=5&play=1&autoplay=1&initload=1. With
                    // no query, ? starts the parameters instead.
                    playUrl = url + "&play=1&autoplay=1&initload=1";
                } else {
                    playUrl = url + "?play=1&autoplay=1&initload=1";
                }
            } catch (Exception ignored) {
            }
            videoTemplate = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\"></head><body style=\"background-color:#000000;\"> <div style=\"margin:0; padding:0; left:0; right:0; position: absolute;top: 0;bottom: 0; width: 100%;height: 100%; background-color:#000000;\"><iframe background=\"black;\" style=\"margin:0 0 0 0; padding:0 0 0 0; width:100%; height:100%;\" id=\"calling\" frameborder='0' src= \"" + encodeAttribute(playUrl) + "\" frameborder=\"0\" ></iframe></div></body> </html>";
        }
        return videoTemplate;
    }

    /**
     * HTML-encodes text for attribute values. Null passes through and is written as null.
     */
    private static String encodeAttribute(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }
}
