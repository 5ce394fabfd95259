/*
 * Holds a purchase cart that Gson maps to and from JSON through the SerializedName keys and that
 * Android passes between components as a Parcelable. writeToParcel and the Parcel constructor must
 * list the fields in the same order with the same encoding. Each nullable number is a 0/1 presence
 * flag, followed by the value only when the flag is 1. Strings go through writeString/readString,
 * and items are a flag, a count and then each Item's own layout. The FACTORY companion exposes
 * CREATOR and builds carts from products or from ready items.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.cart.PlatformInfo

/**
 * Gson accepts cart_details as an alternate name when reading items but always writes
 * cart_details_attributes. By default Gson also omits null fields, so properties a builder leaves
 * null do not appear in the JSON.
 */
class Cart(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("total_credits")
    val totalCredits: Double?,
    @SerializedName("source")
    private val source: String?,
    @SerializedName("listing_id")
    private val listingId: String?,
    @SerializedName("listing_expiry_days")
    private val listingExpiryDays: Int?,
    @SerializedName("duration_in_months")
    private val durationInMonths: Int? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("total_amount")
    private val totalAmount: Double? = null,
    @SerializedName(value = "cart_details_attributes", alternate = ["cart_details"])
    var items: ArrayList<Item>? = null,
    @SerializedName("refundable_amount")
    private val refundableAmount: Double? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a single out-of-order read
     * shifts every later value. For example, id = 7 is stored as 1, 7 and read back as 7, while a
     * null id is a lone 0 and the next read already belongs to totalCredits.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let {
            // A zero count and a null list are written differently: null writes a single 0, while
            // an empty list writes 1 then 0. This branch tests the flag and then reads the size, so
            // a null list comes back as null and an empty list as an empty list.
            if (it == 0)
                null
            else {
                val array = arrayListOf<Item>()
                // The count is read once when the range is built, then each Item consumes its own
                // layout from the parcel in turn.
                for (i in 0 until parcel.readInt()) {
                    array.add(Item.CREATOR.createFromParcel(parcel))
                }
                array
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
    )

    /**
     * Inside with(out), this is the Parcel, so nested item.writeToParcel(this, flags) writes into
     * the same stream. The order of the blocks below must match the Parcel constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        id.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        totalCredits.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        writeString(source)
        writeString(listingId)
        listingExpiryDays.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        durationInMonths.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        this@Cart.amount.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        totalAmount.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        // Items are written inline as a count and then each Item in list order, so the reader must
        // loop that count and call Item.CREATOR.
        items.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                for (item in it) item.writeToParcel(this, flags)
            }
        }
        refundableAmount.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Compares every property. Items compare as lists, so the same Items in a different order make
     * the carts unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cart) return false

        if (id != other.id) return false
        if (totalCredits != other.totalCredits) return false
        if (source != other.source) return false
        if (listingId != other.listingId) return false
        if (listingExpiryDays != other.listingExpiryDays) return false
        if (durationInMonths != other.durationInMonths) return false
        if (amount != other.amount) return false
        if (totalAmount != other.totalAmount) return false
        if (items != other.items) return false
        return refundableAmount == other.refundableAmount
    }

    /**
     * Folds the same ten properties as equals with factor 31, each null counting as 0, so equal
     * carts hash equally.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (totalCredits?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (listingId?.hashCode() ?: 0)
        result = 31 * result + (listingExpiryDays?.hashCode() ?: 0)
        result = 31 * result + (durationInMonths?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (refundableAmount?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels printed here differ from the property names (amount is shown as netAmount, for
     * example), so log lines must be matched by these labels.
     */
    override fun toString(): String {
        return "Cart(cardId=$id, totalCreditsToBuy=$totalCredits, source=$source, listingId=$listingId, expiryDays=$listingExpiryDays, durationId=$durationInMonths, netAmount=$amount, totalAmount=$totalAmount, items=$items, refundableAmount=$refundableAmount)"
    }

    companion object FACTORY {

        @JvmField
        val CREATOR: Parcelable.Creator<Cart> = object : Parcelable.Creator<Cart> {

            override fun createFromParcel(parcel: Parcel): Cart {
                return Cart(parcel)
            }

            override fun newArray(size: Int): Array<Cart?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds one Item per product, each with quantity 1, item type "Product", the platform
         * source and the cart's whole totalCredits as creditsRequired. Add-ons are attached only
         * when isAdOnProduct is true. With three products the cart gets three items sharing one
         * creditsRequired value, and with none it gets an empty, non-null list.
         */
        fun fromProducts(
            totalCredits: Double?,
            listingId: String?,
            listingExpiryDays: Int?,
            productsToPurchase: List<Product>
        ): Cart {
            val cartItems = arrayListOf<Item>()
            for (product in productsToPurchase) {
                cartItems.add(
                    Item(
                        productId = product.productId,
                        itemType = "Product",
                        quantity = 1,
                        source = PlatformInfo.getSource(),
                        creditsRequired = totalCredits,
                        addOns = if (product.isAdOnProduct == true)
                            Item.AddOn.forProduct(product)
                        else null
                    )
                )
            }

            return Cart(
                totalCredits = totalCredits, source = PlatformInfo.getSource(),
                listingId = listingId,
                listingExpiryDays = listingExpiryDays,
                items = cartItems
            )
        }

        /**
         * Passes null for the first five positional parameters and leaves the rest at their
         * defaults. The cart keeps the given list itself, so later changes to that list show in
         * the cart.
         */
        fun fromItems(items: ArrayList<Item>): Cart = Cart(
            null, null, null,
            null, null, items = items
        )

        /**
         * The cart that buys the credits a listing lacks: adCredits credits for the listing
         * propertyId, kept for quantity days, holding the given products (as fromProducts).
         */
        fun create(adCredits: Double?, propertyId: String?, quantity: Int?, products: List<Product>): Cart =
            fromProducts(adCredits, propertyId, quantity, products)
    }
}
