/*
 * Describes one cart line. Gson maps it to the annotated JSON keys, and Android parcels it with
 * the same flag-then-value scheme Cart uses, so Cart's item list embeds each Item's layout
 * directly. An Item can carry a string-keyed map of AddOn entries, nested parcelables of two
 * strings that are built from a product through AddOn.forProduct. writeToParcel and the Parcel
 * constructor must keep their eleven fields in the same order, and equals and hashCode cover every
 * field.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.util.DateUtils
import com.google.gson.annotations.SerializedName

/**
 * productId is read from either item_id or product_id but written as item_id. _destroy is always
 * written because deleteItem is a non-null Boolean, unlike the nullable fields Gson may omit.
 */
class Item(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName(value = "item_id", alternate = ["product_id"])
    var productId: Int? = null,
    @SerializedName("product_title")
    var productTitle: String? = null,
    @SerializedName("item_type")
    private var itemType: String? = null,
    @SerializedName("item_slug")
    private var itemSlug: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("source")
    private val source: String? = null,
    @SerializedName("price")
    private val price: Double? = null,
    @SerializedName("_destroy")
    private var deleteItem: Boolean = false,
    @SerializedName("required_credits")
    private var creditsRequired: Double? = null,
    @SerializedName("add_on")
    private var addOns: HashMap<String, AddOn>? = null
) : Parcelable {
    /**
     * A cart line as the quota purchase screen sends it: productPriceId is the product bought
     * ("item_id"), productId the cart line's own id, and a line with isRemoved set is sent for
     * removal ("_destroy").
     */
    constructor(
        productPriceId: Int?,
        productId: Long?,
        quantity: Int?,
        source: String?,
        productPrice: Double?,
        isRemoved: Boolean
    ) : this(
        id = productId,
        productId = productPriceId,
        quantity = quantity,
        source = source,
        price = productPrice,
        deleteItem = isRemoved
    )

    /**
     * Mirrors writeToParcel field by field. An Item with only id = 9 set is read as 1, 9, then 0
     * for productId, three null strings, 0 for quantity, a null source, and then 0 each for price,
     * deleteItem, creditsRequired and addOns.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let {
            // As with Cart items, a null map reads back as null and an empty map as an empty map. A
            // single-entry map is flag 1, count 1, key string, then the AddOn layout.
            if (it == 0) null else {
                val map = hashMapOf<String, AddOn>()
                // Each key is read before its AddOn, matching the key-then-value order of
                // writeToParcel.
                for (i in 0 until parcel.readInt()) {
                    map[parcel.readString()] = AddOn.CREATOR.createFromParcel(parcel)
                }
                map
            }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        id.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(it)
            }
        }
        productId.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        writeString(productTitle)
        writeString(itemType)
        writeString(itemSlug)
        quantity.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        writeString(source)
        price.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        // deleteItem has no presence flag: it is one int, and the reader treats any nonzero value
        // as true.
        writeInt(if (deleteItem) 1 else 0)
        creditsRequired.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        addOns.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                // HashMap iteration order decides the write order. This does not affect equality,
                // because maps compare by entries.
                for ((key, value) in it) {
                    writeString(key)
                    value.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * Compares all eleven fields. AddOn keeps the identity equals, so two addOns maps are equal
     * only when they hold the same AddOn instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false

        if (id != other.id) return false
        if (productId != other.productId) return false
        if (productTitle != other.productTitle) return false
        if (itemType != other.itemType) return false
        if (itemSlug != other.itemSlug) return false
        if (quantity != other.quantity) return false
        if (source != other.source) return false
        if (price != other.price) return false
        if (deleteItem != other.deleteItem) return false
        if (creditsRequired != other.creditsRequired) return false
        return addOns == other.addOns
    }

    /**
     * Folds the same fields as equals with factor 31, with nulls as 0 and deleteItem as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (productTitle?.hashCode() ?: 0)
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (itemSlug?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (if (deleteItem) 1 else 0)
        result = 31 * result + (creditsRequired?.hashCode() ?: 0)
        result = 31 * result + (addOns?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Item(id=$id, productId=$productId, productTitle=$productTitle, itemType=$itemType, itemSlug=$itemSlug, quantity=$quantity, source=$source, price=$price, deleteItem=$deleteItem, creditsRequired=$creditsRequired, addOns=$addOns)"
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {

            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcels as requestedAt and then description, both nullable strings with no presence flags.
     */
    class AddOn(
        @SerializedName("requested_at")
        private var requestedAt: String?,
        @SerializedName("description")
        private var description: String?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(requestedAt)
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<AddOn> = object : Parcelable.Creator<AddOn> {

                override fun createFromParcel(parcel: Parcel): AddOn {
                    return AddOn(parcel)
                }

                override fun newArray(size: Int): Array<AddOn?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * The timestamp is integer-divided by 1000 before DateUtils formats it, so 1700 and
             * 1999 both become 1. The formatted text becomes requestedAt, and comment becomes the
             * description.
             */
            fun create(timestamp: Long, comment: String): AddOn {
                val date = DateUtils.convertTimestampToDate(timestamp / 1000, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")
                return AddOn(date, comment)
            }

            /**
             * Returns a one-entry map keyed by the product's slug, or by the empty string when
             * slug is null. The entry holds an AddOn built from the product's requestedAt and
             * comment.
             */
            fun forProduct(product: Product): HashMap<String, AddOn> {
                val addOns = hashMapOf<String, AddOn>()
                addOns[product.slug ?: ""] = create(product.requestedAt, product.comment)
                return addOns
            }
        }
    }
}
