/*
 * Models a cart product that Gson decodes from the server's JSON keys, holding nested price and
 * credit tiers for each duration, and passes it between Android components through Parcelable.
 * Prices and credits are looked up by duration option and fall back to 0.0 when a tier, or the
 * whole tier object, is absent. Titles and descriptions are chosen by language. Parceling writes
 * each nullable field as a presence flag followed by its value, and the CREATOR objects read them
 * back in the same order, so writeToParcel and createFromParcel must change together.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import app.product.ProductCreditInfo
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.legion.DurationOptionEnum
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("product_id")
    val productId: Int? = null,

    @SerializedName("product_title")
    var title: String? = null,

    @SerializedName("product_title_l1")
    var titleL1: String? = null,

    @SerializedName("product_price")
    var productPrice: ProductPrice? = null,

    @SerializedName("credits_required")
    var creditsRequired: CreditsRequired? = null,

    @SerializedName("description")
    var productDescription: String? = null,

    @SerializedName("description_l1")
    var productDescriptionL1: String? = null,

    @SerializedName("is_recommended")
    var isRecommended: Boolean? = null,

    @SerializedName("is_add_on")
    var isAdOnProduct: Boolean? = false,

    @SerializedName("slug")
    var slug: String? = null,

    @SerializedName("quantity_required")
    var quantityRequired: Double? = null,

    var productEnum: ProductCreditInfo?,

    var quantity: Int = 0,

    var id: Long? = null,

    var isAddedToCart: Boolean = false,

    var requestedAt: Long,

    var comment: String
) : Parcelable {

    /**
     * Holds the price for each duration tier, keyed in JSON by day count: "30" maps to oneMonth,
     * "60" to twoMonths and "90" to threeMonths. Any tier may be null.
     */
    data class ProductPrice(
            @SerializedName("30")
                         var oneMonth: Double?,
            @SerializedName("60")
                         var twoMonths: Double?,
            @SerializedName("90")
                         var threeMonths: Double?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductPrice> {
                // Reads the three tiers in the order writeToParcel wrote them. Each tier starts
                // with a flag int, and 0 means the tier was null and no double follows.
                override fun createFromParcel(parcel: Parcel) = ProductPrice(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )

                // Used by the framework to build typed arrays; every entry starts as null.
                override fun newArray(size: Int): Array<ProductPrice?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel; the other
         * describeContents overrides here follow the same rule.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes each tier as a flag and then its value. For example, oneMonth 4.5, twoMonths null
         * and threeMonths 9.0 produce 1, 4.5, 0, 1, 9.0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                oneMonth?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: writeInt(0)
                twoMonths?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: writeInt(0)
                threeMonths?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: writeInt(0)
            }
        }

    }

    /**
     * Holds the credits needed for each duration tier, using the same JSON keys and the same
     * parcel layout as ProductPrice.
     */
    data class CreditsRequired(
            @SerializedName("30")
            var oneMonth: Double?,
            @SerializedName("60")
            var twoMonths: Double?,
            @SerializedName("90")
            var threeMonths: Double?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                oneMonth?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: writeInt(0)
                twoMonths?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: writeInt(0)
                threeMonths?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes the JVM static field that holds it CREATOR, which is
         * the name the Parcelable framework expects.
         */
        companion object CREATOR : Parcelable.Creator<CreditsRequired> {
            override fun createFromParcel(parcel: Parcel): CreditsRequired {
                return CreditsRequired(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<CreditsRequired?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * The credit product this is: the enum set locally, else the one whose value is the slug.
     */
    val type: ProductCreditInfo?
        get() = productEnum ?: ProductCreditInfo.values().firstOrNull { it.value == slug }

    /**
     * Photography, videography and drone footage are services; null when the type is unknown.
     */
    val isService: Boolean?
        get() = type?.let {
            // Membership is checked on the resolved type, so a product with no productEnum still
            // counts as a service when its slug names one of these three.
            it == ProductCreditInfo.VERIFIED_PHOTOGRAPHY || it == ProductCreditInfo.VERIFIED_VIDEOGRAPHY ||
                it == ProductCreditInfo.DRONE_FOOTAGE_SERVICE
        }

    /** The credits required per duration tier ("credits_required"). */
    val creditsRequiredTiers: CreditsRequired?
        get() = creditsRequired

    /** The one-month price, 0.0 when it is not set (as getOneMonthPrice). */
    val productPriceOneMonth: Double
        get() = getOneMonthPrice()

    /**
     * A quota product as the cart screens list it before the server's products arrive: the credit
     * product it stands for, its texts and the quantity chosen. This model has no field for
     * isFree or validity, so they are not kept.
     */
    constructor(
        productId: Int?,
        title: String?,
        description: String?,
        slug: String?,
        isFree: Boolean,
        creditInfo: ProductCreditInfo?,
        quantity: Int,
        validity: Long,
        isAddedToCart: Boolean,
        createdAt: Long,
        remarks: String
    ) : this(
        productId = productId,
        title = title,
        productDescription = description,
        slug = slug,
        productEnum = creditInfo,
        quantity = quantity,
        isAddedToCart = isAddedToCart,
        requestedAt = createdAt,
        comment = remarks
    )

    /**
     * Compares the enum's value rather than the enum itself. The secondary language returns
     * titleL1 even when it is null, while any other language, or a null argument, returns title.
     */
    fun getLocalizedTitle(le: LanguageEnum?): String? {
        return if (le != null) {
            when (le.value) {
                LanguageEnum.PRIMARY_LANGUAGE.value -> title
                LanguageEnum.SECONDARY_LANGUAGE.value -> titleL1
                else -> title
            }
        } else {
            title
        }
    }

    /**
     * Returns credits required
     */
    fun getCreditsRequired(durationOptionEnum: DurationOptionEnum): Double = when (durationOptionEnum) {
        // Each duration picks one tier of creditsRequired, and a missing object or a missing tier
        // both yield 0.0. With tiers (5.0, null, 12.0), 60 days gives 0.0 and 90 days gives 12.0.
        DurationOptionEnum.DURATION_OPTION_30_DAYS -> creditsRequired?.oneMonth ?: 0.0
        // The 7-day option has no tier of its own and is charged the one-month value.
        DurationOptionEnum.DURATION_OPTION_7_DAYS -> creditsRequired?.oneMonth ?: 0.0
        DurationOptionEnum.DURATION_OPTION_60_DAYS -> creditsRequired?.twoMonths ?: 0.0
        DurationOptionEnum.DURATION_OPTION_90_DAYS -> creditsRequired?.threeMonths ?: 0.0
    }

    /**
     * @return product price based on @param durationOptionEnum
     */
    fun getProductPrice(durationOptionEnum: DurationOptionEnum): Double = when (durationOptionEnum) {
        // Chooses the tier the same way as getCreditsRequired, but reads from productPrice.
        DurationOptionEnum.DURATION_OPTION_30_DAYS -> productPrice?.oneMonth ?: 0.0
        // The 7-day option also reads the one-month price.
        DurationOptionEnum.DURATION_OPTION_7_DAYS -> productPrice?.oneMonth ?: 0.0
        DurationOptionEnum.DURATION_OPTION_60_DAYS -> productPrice?.twoMonths ?: 0.0
        DurationOptionEnum.DURATION_OPTION_90_DAYS -> productPrice?.threeMonths ?: 0.0
    }

    /**
     * @return the one-month product price, or 0.0 when it is not set
     */
    fun getOneMonthPrice(): Double = productPrice?.oneMonth ?: 0.0

    /**
     * @return product description based on @param language
     */
    fun getDescription(language: String) =
            if (language == LanguageEnum.PRIMARY_LANGUAGE.value) productDescription else productDescriptionL1

    /**
     * @return product title based on @param language
     */
    fun getTitle(language: String) =
            if (language == LanguageEnum.PRIMARY_LANGUAGE.value) title.orEmpty() else titleL1 ?: title.orEmpty()

    /**
     * Updates product price with the provided [productPrice] for every duration
     */
    fun setProductPrice(productPrice: Double) {
        // Replaces the whole ProductPrice object, so a later getProductPrice returns this value
        // for every duration. For example, setting 3.0 makes 30, 60 and 90 days all return 3.0.
        this.productPrice = ProductPrice(productPrice, productPrice, productPrice)
    }

    /**
     * Each nullable field is written as a presence int: 1 followed by the value, or just 0.
     * Strings go through writeString, which carries null itself. createFromParcel reads in the
     * same order, so adding, removing or moving a field here needs the same change there, or every
     * later field is read misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A productId of 7 writes 1 then 7, while a null productId writes only 0.
        productId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(titleL1)
        productPrice?.let {
            parcel.writeInt(1)
            // The nested price writes its own per-tier flags right after this presence flag, so
            // one product can carry up to four flags for its price.
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        creditsRequired?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(productDescription)
        parcel.writeString(productDescriptionL1)
        // A nullable Boolean takes two ints, 1 and then 1 or 0 for true or false, while null
        // writes a single 0.
        isRecommended?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isAdOnProduct?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(slug)
        quantityRequired?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        productEnum?.let {
            parcel.writeInt(1)
            // The enum writes itself through its own Parcelable code and is read back by
            // ProductCreditInfo.CREATOR.
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Non-null fields are written without a flag: quantity as an int, isAddedToCart as 1 or 0,
        // requestedAt as a long and comment as a string.
        parcel.writeInt(quantity)
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isAddedToCart) 1 else 0)
        parcel.writeLong(requestedAt)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Arguments are positional and follow the primary constructor's order, which matches
            // the write order. Each conditional reads the presence flag before deciding whether to
            // read a value. comment is always written from a non-null String, so the !! on its
            // read holds for parcels produced by writeToParcel.
            return Product(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CreditsRequired.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else ProductCreditInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Defines equality over all seventeen constructor fields, the same set hashCode uses, so equal
     * products hash equally. The derived type and isService properties take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (productId != other.productId) return false
        if (title != other.title) return false
        if (titleL1 != other.titleL1) return false
        // The nested price and credit objects are data classes, so this compares their tier values
        // rather than their references.
        if (productPrice != other.productPrice) return false
        if (creditsRequired != other.creditsRequired) return false
        if (productDescription != other.productDescription) return false
        if (productDescriptionL1 != other.productDescriptionL1) return false
        if (isRecommended != other.isRecommended) return false
        if (isAdOnProduct != other.isAdOnProduct) return false
        if (slug != other.slug) return false
        if (quantityRequired != other.quantityRequired) return false
        // productEnum is compared by reference. ProductCreditInfo is an enum with one instance per
        // constant, so this agrees with value equality, and two nulls are equal.
        if (productEnum !== other.productEnum) return false
        if (quantity != other.quantity) return false
        if (id != other.id) return false
        if (isAddedToCart != other.isAddedToCart) return false
        if (requestedAt != other.requestedAt) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0 through Kotlin's nullable hashCode, so a null productId starts
        // result at 0.
        var result = productId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + titleL1.hashCode()
        result = 31 * result + productPrice.hashCode()
        result = 31 * result + creditsRequired.hashCode()
        result = 31 * result + productDescription.hashCode()
        result = 31 * result + productDescriptionL1.hashCode()
        result = 31 * result + isRecommended.hashCode()
        result = 31 * result + isAdOnProduct.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + quantityRequired.hashCode()
        result = 31 * result + productEnum.hashCode()
        // quantity is an Int and is added as it is, while isAddedToCart below adds 1 or 0.
        result = 31 * result + quantity
        result = 31 * result + id.hashCode()
        result = 31 * result + (if (isAddedToCart) 1 else 0)
        result = 31 * result + requestedAt.hashCode()
        result = 31 * result + comment.hashCode()
        return result
    }


}
