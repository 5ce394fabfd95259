/*
 * Holds seven optional credit models, one per product type, which Gson fills from hyphenated JSON
 * keys through the SerializedName annotations. The class also implements Parcelable by hand:
 * writeToParcel and CREATOR.createFromParcel must handle the seven fields in exactly the same
 * order. They match only by position, so moving a property in the constructor means moving its
 * write and its read together.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.model.ui.AdPlatform
import com.google.gson.annotations.SerializedName

data class ProductsInformation (

    @SerializedName("hot-listing") val hotCreditModel: AdPlatform.CreditModel?,
    @SerializedName("signature-listing") val signatureModel: AdPlatform.CreditModel?,
    @SerializedName("refresh") val refreshModel : AdPlatform.CreditModel?,
    @SerializedName("basic-listing") val basicListingModel: AdPlatform.CreditModel?,
    @SerializedName("photography-service") val photoModel: AdPlatform.CreditModel?,
    @SerializedName("videography-service") val videoModel: AdPlatform.CreditModel?,
    @SerializedName("drone-footage-service") val droneModel: AdPlatform.CreditModel?,
) : Parcelable {

    /**
     * Each model is written with writeParcelable, which also records the concrete class and can
     * record a null, so any of the seven may be absent.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeParcelable(hotCreditModel,flags)
            writeParcelable(signatureModel,flags)
            writeParcelable(refreshModel,flags)
            writeParcelable(basicListingModel,flags)
            writeParcelable(photoModel,flags)
            writeParcelable(videoModel,flags)
            writeParcelable(droneModel,flags)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int  = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsInformation> =
            object : Parcelable.Creator<ProductsInformation> {
                override fun createFromParcel(inParcel: Parcel): ProductsInformation {
                    // The arguments are positional. The seven reads fill the constructor in the
                    // order the fields were written, and each null written comes back as null.
                    return ProductsInformation(
                        inParcel.readParcelable(ProductsInformation::class.java.classLoader),
                        inParcel.readParcelable(ProductsInformation::class.java.classLoader),
                        inParcel.readParcelable(ProductsInformation::class.java.classLoader),
                        inParcel.readParcelable(ProductsInformation::class.java.classLoader),
                        inParcel.readParcelable(ProductsInformation::class.java.classLoader),
                        inParcel.readParcelable(ProductsInformation::class.java.classLoader),
                        inParcel.readParcelable(ProductsInformation::class.java.classLoader)
                    )
                }

                // Used by the framework when a typed array of this class is unparcelled. Its slots
                // start as null.
                override fun newArray(size: Int): Array<ProductsInformation?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
