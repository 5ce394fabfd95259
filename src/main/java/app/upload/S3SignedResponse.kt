/*
 * Holds the reply to a signed-upload request: path, file name, upload and file URLs, and the form
 * fields in an S3UploadFields. parseResponse fills a new instance from a JSON string. The
 * Parcelable members let the object move between Android components. writeToParcel and the Parcel
 * constructor must use the same field order.
 */
package app.upload

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.util.Logger
import org.json.JSONObject
import org.json.JSONTokener
import com.google.gson.annotations.SerializedName

class S3SignedResponse() : Parcelable {

    /**
     * Ignores the receiver and returns a fresh instance. Missing string keys become empty strings
     * through optString. If "fields" is absent, optJSONObject returns null and the next call
     * throws. The empty catch then returns the instance with path, URLs and filename set but
     * fields still null. A body that is not a JSON object gives an instance whose fields are all
     * null.
     */
    fun parseResponse(responseBody: String): S3SignedResponse {

        val response = S3SignedResponse()

        try {
            val json = JSONTokener(responseBody).nextValue()
            if (json is JSONObject) {
                response.path = json.optString("path")
                response.uploadUrl = json.optString("uploadUrl")
                response.fileUrl = json.optString("fileUrl")
                response.filename = json.optString("filename")

                val fields = S3UploadFields()
                fields.awsAccessKeyId = json.optJSONObject("fields").optString("AWSAccessKeyId")
                fields.acl = json.optJSONObject("fields").optString("acl")
                fields.signature = json.optJSONObject("fields").optString("signature")
                fields.key = json.optJSONObject("fields").optString("key")
                fields.policy = json.optJSONObject("fields").optString("policy")
                response.fields = fields
                Logger.d("pushImageToS3Bucket"," getS3SignedUrl 2")

            }
        } catch (e: Exception) {
        }
        return response
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SignedApiResponse{" +
                "path = '" + path + '\'' +
                ",filename = '" + filename + '\'' +
                ",uploadUrl = '" + uploadUrl + '\'' +
                ",fileUrl = '" + fileUrl + '\'' +
                ",fields = '" + fields + '\'' +
                "}"
    }

    /**
     * The write order here must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(filename)
        dest.writeString(uploadUrl)
        dest.writeString(fileUrl)
        dest.writeParcelable(fields, flags)
    }

    @SerializedName("path")
    var path: String? = null

    @SerializedName("filename")
    var filename: String? = null
        /**
         * Only code inside this class can set it, as parseResponse and the Parcel constructor do.
         */
        private set

    @SerializedName("uploadUrl")
    var uploadUrl: String? = null

    @SerializedName("fileUrl")
    var fileUrl: String? = null

    @SerializedName("fields")
    var fields: S3UploadFields? = null


    protected constructor(`in`: Parcel) : this() {
        path = `in`.readString()
        filename = `in`.readString()
        uploadUrl = `in`.readString()
        fileUrl = `in`.readString()
        // Uses the class loader of S3UploadFields so the nested Parcelable can be recreated.
        fields = `in`.readParcelable<S3UploadFields>(S3UploadFields::class.java.classLoader)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<S3SignedResponse> = object : Parcelable.Creator<S3SignedResponse> {

            override fun createFromParcel(source: Parcel): S3SignedResponse {
                return S3SignedResponse(source)
            }

            override fun newArray(size: Int): Array<S3SignedResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
