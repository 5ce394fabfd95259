/*
 * Maps a listing's credit price, balances and product list from Gson-named JSON fields. It also
 * parcels them by hand in a fixed order that createFromParcel reads back field for field. The
 * nullable quota is sent as a 0/1 flag followed by the value when present. The product list is
 * sent as a count followed by each Product written inline.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductsResponse(
    @SerializedName("listing_id"        ) val listingId        : String,
    @SerializedName("credit_unit_price") val creditUnitPrice   : Double,
    @SerializedName("available_credits" ) val availableCredits : Double,
    @SerializedName("available_quota"   ) val availableQuota   : Double?,
    @SerializedName("products"          ) val products         : ArrayList<Product>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(listingId)
            writeDouble(creditUnitPrice)
            writeDouble(availableCredits)
            // Flag 0 means null and is not followed by a double. For example, a quota of 5.0
            // writes 1 and then 5.0, while a null quota writes only 0.
            if(availableQuota==null)
                writeInt(0)
            else
            {
                writeInt(1)
                writeDouble(availableQuota)
            }
            // Products are written directly with writeToParcel, not with writeParcelable, so no
            // class name is stored. Reading must therefore go through Product.CREATOR and read
            // exactly size entries.
            writeInt(products.size)
            for (element in products) {
                element.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsResponse> =
            object : Parcelable.Creator<ProductsResponse> {
                override fun createFromParcel(inParcel: Parcel): ProductsResponse {
                    return ProductsResponse(
                        inParcel.readString()!!,
                        inParcel.readDouble(),
                        inParcel.readDouble(),
                        if (inParcel.readInt() == 0) null else inParcel.readDouble(),
                        inParcel.readInt().let { size ->
                            ArrayList<Product>(size).apply {
                                // Reads exactly as many products as the count written first, so
                                // the parcel position stays aligned for anything that follows.
                                for (i in 0 until size) {
                                    add(Product.CREATOR.createFromParcel(inParcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<ProductsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
