/*
 * Holds one video entry that Gson fills from host, title, orderIndex and url, and turns it into an
 * HTML page for a player. writeToParcel and the protected Parcel constructor move the same five
 * strings in the same order, and metaResponse is not carried. createHtmlString picks the page by
 * host: an iframe built from an iFrameSettings entry or, when YouTube is enabled, a player page
 * from createStringForYoutube; an aparat script page; or a full-screen iframe of url. getYouTubeId
 * extracts the video id used by both the YouTube page and getYoutubeThumbnail.
 */
package com.talrinia.common.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DisplayUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.res.DimenRes;

import com.google.gson.annotations.SerializedName;

public class VideoModel extends MediaModel {

    public static final String KEY = "VideoModel";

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
     * Embed HTML whose src createHtmlString prefers over url. It is not written to the parcel, so
     * an instance rebuilt from a Parcel has it null and falls back to url.
     */
    private VideoMetaResponse metaResponse;

    public static final String YOUTUBE_BASE_URL = "https://img.youtube.com/vi/";

    /**
     * A lookbehind keeps the marker (youtu.be/, watch?v=, /videos/, embed/ or shorts/) out of the
     * match, which then runs to the next #, & or ?. For text ending watch?v=XYZ&list=L the result
     * is XYZ. With no marker the result is null, and a marker followed at once by & gives an empty
     * string.
     */
    public static String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed/|shorts/)[^#&?]*";
        java.util.regex.Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    public static final Parcelable.Creator<VideoModel> CREATOR = new Parcelable.Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    public VideoModel() {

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
     * The match on host ignores case; createHtmlString then looks up the settings under the key
     * that matched.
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
     * The order must match the Parcel constructor, which reads the same five strings back, so
     * adding a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.externalID);
        dest.writeString(this.host);
        dest.writeString(this.title);
        dest.writeString(this.orderIndex);
        dest.writeString(this.url);

    }

    protected VideoModel(Parcel in) {

        this.externalID = in.readString();
        this.host = in.readString();
        this.title = in.readString();
        this.orderIndex = in.readString();
        this.url = in.readString();
    }

    /**
     * For the id abc123 the result is the base followed by abc123/0.jpg. With no id, the
     * concatenation writes null in its place.
     */
    public String getYoutubeThumbnail() {
        return YOUTUBE_BASE_URL + getYouTubeId(getUrl()) + "/0.jpg";
    }

    /**
     * isFullScreen and isSsmallDeviceLarge only set the iframe height in the embedded-API branch,
     * and isYoutubeEnable swaps that iframe for the YouTube player page.
     */
    public String createHtmlString(Context context, boolean isFullScreen, boolean isSsmallDeviceLarge, boolean isYoutubeEnable) {
        String videoTemplate = "";

        if (isEmbeddedApiUrl()) {
            String settingsKey = iFrameSettingsKey(host);
            // Matches whitespace, src, a word boundary and the following run of non-space
            // characters, so group(0) keeps both the leading space and the src= text.
            Pattern pattern = Pattern.compile("\\ssrc\\b(\\S*)");
            Matcher matcher = null;
            if (this.metaResponse != null && this.metaResponse.getHtml() != null) {
                matcher = pattern.matcher(this.metaResponse.getHtml());
            }
            // Left empty when there is neither a src match nor a url. The iframe template then
            // emits src= followed only by its closing quote.
            String createdUrl = "";
            String youtubeVideoUrl = null;
            if (matcher != null && matcher.find()) {
                // Turn the matched src attribute into a quoted URL
                createdUrl = matcher.group(0).toString();
                // The two-character backslash-t marker holds the place of src= while every quote
                // is stripped, and afterwards becomes the single opening quote. A match made of a
                // space, src= and P in quotes ends as a space, a quote and P, and the template
                // adds the closing quote.
                createdUrl = createdUrl.replace("src=", "\\t");
                createdUrl = createdUrl.replace("\"", "");
                createdUrl = createdUrl.replace("\\t", "\"");
                youtubeVideoUrl = createdUrl;
            } else if (!TextUtils.isEmpty(getUrl())) {
                Uri uri = Uri.parse(getUrl());
                youtubeVideoUrl = uri.toString();
                // When there is no query, the id is taken from the last path segment. Otherwise it
                // is taken from the "v" parameter. Either way the API URL is given an opening
                // quote, and the template then adds the closing quote after any query parameters.
                if (uri.getQuery() == null) {
                    createdUrl = "\"" + Configuration.iFrameSettings.get(settingsKey).getApiUrl() + "/" + encodeAttribute(uri.getLastPathSegment());
                } else {
                    createdUrl = "\"" + Configuration.iFrameSettings.get(settingsKey).getApiUrl() + "/" + encodeAttribute(uri.getQueryParameter("v"));
                }
            }
            // When YouTube is enabled, the video id is read from whichever URL was used, the
            // metadata src or the page URL. With neither, the result is an empty string.
            if (!isYoutubeEnable) {
                // Null becomes empty so the text null is not written. The value is appended
                // unchanged right after the closing src quote.
                String iframeParameters = Configuration.iFrameSettings.get(settingsKey).getIframeParameter();
                if (iframeParameters == null)
                    iframeParameters = "";
                // Null adds no query. Otherwise the parameters follow & when createdUrl already
                // holds ? and ? when it does not, so /abc with a=1 becomes /abc?a=1.
                String queryParameters = Configuration.iFrameSettings.get(settingsKey).getQueryParameters();
                // getPercentageHeight gets 100 in full screen and 36 otherwise. The result passes
                // through convertPixelsToDp and is truncated to the int used as the iframe's CSS
                // height.
                int heightOfVideo = (int) DisplayUtils.convertPixelsToDp(DisplayUtils.getPercentageHeight(context, isFullScreen ? 100 : 36), context);
                if (isSsmallDeviceLarge) {
                    // getDimension returns pixels, so dividing by density gives dp. For example,
                    // 600 pixels at density 3 gives 200, which replaces the percentage height.
                    heightOfVideo = (int) (context.getResources().getDimension(DimenRes.videoHeightLarge) / context.getResources().getDisplayMetrics().density);
                }
                videoTemplate = "<!DOCTYPE html><html style=\"display: table;width: 100%;height: 100%;\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\"></head><body style=\"background-color:#000000; display: table-cell; vertical-align: middle;\"><iframe background=\"black;\" style=\"width:100%; height:" + heightOfVideo + "px;\" id=\"calling\"  frameborder='0' src=" + createdUrl +
                        (queryParameters != null ? (createdUrl.contains("?") ? "&" : "?") + queryParameters : "") + "\"" + iframeParameters + "></iframe></body> </html>";
            } else if (youtubeVideoUrl != null) {
                videoTemplate = createStringForYoutube(getYouTubeId(youtubeVideoUrl));
            }
        } else if ("aparat".equals(host)) {
            if (url.startsWith("http://"))
                url = url.replace("http://", "https://");
            else if (!url.startsWith("https://"))
                url = "https://" + url;
            url = url.replace("/v", "/embed");
            // The rnddiv value in the script query repeats the div id, so the two must stay equal.
            videoTemplate = "<!DOCTYPE html><html style=\" display:table;width:100%;height:100%\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0\"><style> iframe{border:none;} </style></head><body style=\"background-color:#000000;margin:0;display:table-cell;vertical-align:middle;\"><div background=\"black\" style=\"\" id=\"14755846548539588\" frameborder='0'><script type=\"text/JavaScript\" src= \"" + encodeAttribute(url) + "?data[rnddiv]=14755846548539588&data[responsive]=yes\"></script></div></body> </html>";
        } else {
            videoTemplate = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\"></head><body style=\"background-color:#000000;\"> <div style=\"margin:0; padding:0; left:0; right:0; position: absolute;top: 0;bottom: 0; width: 100%;height: 100%; background-color:#000000;\"><iframe background=\"black;\" style=\"margin:0 0 0 0; padding:0 0 0 0; width:100%; height:100%;\" id=\"calling\" frameborder='0' src= \"" + encodeAttribute(url) + "\" frameborder=\"0\" ></iframe></div></body> </html>";
        }

        return videoTemplate;
    }

    /**
     * TextUtils.htmlEncode escapes <, >, & and quotes for attribute text. Null passes through, and
     * concatenation then writes it as null.
     */
    private static String encodeAttribute(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Escapes a value for a single-quoted JavaScript string. Backslashes are doubled first so that
     * those added afterwards are not doubled again. < becomes its unicode escape so a value
     * holding a closing script tag cannot end the script. For example, a'b becomes a\'b.
     */
    private static String encodeJsString(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("<", "\\u003c")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * Loads the iframe_api script. When that script calls onYouTubeIframeAPIReady, a player for
     * videoId is built in the player div and onPlayerReady starts it. The id sits inside a
     * single-quoted string, which is why it goes through encodeJsString.
     */
    public String createStringForYoutube(String videoId) {

        return " <!DOCTYPE html>\n" +
                "          <html>\n" +
                "          <body style='position:fixed; top:0; left:0; bottom:0; right:0; width:100%; height:100vh; border:none; margin:0; padding:0; overflow:hidden; z-index:999999; frameborder=0'>\n" +
                "          <!-- 1. The <iframe> (and video player) will replace this <div> tag. -->\n" +
                "          <div id=\"player\"></div>\n" +
                "          <script>\n" +
                "          var tag = document.createElement('script');\n" +
                "          tag.src = \"https://www.youtube.com/iframe_api\";\n" +
                "          var firstScriptTag = document.getElementsByTagName('script')[0];\n" +
                "          firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);\n" +
                "          var player;\n" +
                "          function onYouTubeIframeAPIReady() {\n" +
                "            player = new YT.Player('player', {\n" +
                "              playerVars: { 'autoplay': 1, 'controls': 1, 'playsinline': 0, 'fs': 1 },\n" +
                "              width: '100%',\n" +
                "              height: '100%',\n" +
                "              videoId: '" + encodeJsString(videoId) + "', \n" +
                "              events: {\n" +
                "              'onReady': onPlayerReady\n" +
                "              }\n" +
                "            });\n" +
                "          }\n" +
                "          function onPlayerReady(event) {\n" +
                "            event.target.playVideo();\n" +
                "          }\n" +
                "          </script>\n" +
                "          </body>\n" +
                "          </html>";
    }

    public enum VideHostEnum {

        THREED_VIEW("3d_view"),
        OTHER("other"),
        YOUTUBE("youtube");

        String value;

        /**
         * These public static lists are mutable. allViewEnums holds THREED_VIEW and OTHER, while
         * YOUTUBE appears only in otherViewEnums.
         */
        public static ArrayList<VideHostEnum> three3ViewEnums = new ArrayList<VideHostEnum>() {{
            add(THREED_VIEW);
        }};

        public static ArrayList<VideHostEnum> otherViewEnums = new ArrayList<VideHostEnum>() {{
            add(OTHER);
            add(YOUTUBE);
        }};

        public static ArrayList<VideHostEnum> allViewEnums = new ArrayList<VideHostEnum>() {{
            add(THREED_VIEW);
            add(OTHER);
        }};

        VideHostEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
