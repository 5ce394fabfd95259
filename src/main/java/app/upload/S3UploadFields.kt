/*
 * Carries the form fields that come with a signed upload as nullable strings, which Gson maps by
 * their SerializedName keys and which can travel in a Parcel. writeToParcel and the Parcel
 * constructor handle the five strings in the same order, so adding a field means changing both
 * together.
 */
package app.upload

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class S3UploadFields() : Parcelable {



    @SerializedName("signature")
    var signature: String? = null


    @SerializedName("AWSAccessKeyId")
    var awsAccessKeyId: String? = null


    @SerializedName("acl")
    var acl: String? = null


    @SerializedName("key")
    var key: String? = null


    @SerializedName("policy")
    var policy: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Fields{" +
                "signature = '" + signature + '\'' +
                ",aWSAccessKeyId = '" + awsAccessKeyId + '\'' +
                ",acl = '" + acl + '\'' +
                ",key = '" + key + '\'' +
                ",policy = '" + policy + '\'' +
                "}"
    }

    /**
     * writeString accepts null, so unset fields are read back as null by the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(signature)
        dest.writeString(awsAccessKeyId)
        dest.writeString(acl)
        dest.writeString(key)
        dest.writeString(policy)
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; a mismatch would put values
     * into the wrong fields.
     */
    protected constructor(`in`: Parcel) : this() {
        signature = `in`.readString()
        awsAccessKeyId = `in`.readString()
        acl = `in`.readString()
        key = `in`.readString()
        policy = `in`.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<S3UploadFields> = object : Parcelable.Creator<S3UploadFields> {

            override fun createFromParcel(source: Parcel): S3UploadFields {
                return S3UploadFields(source)
            }

            override fun newArray(size: Int): Array<S3UploadFields?> {
                return arrayOfNulls(size)
            }
        }
    }
}
