package app.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bayut.bayuteg.R

/**
 * The credit products a cart line can stand for: the slug the server uses, and the texts and icon
 * shown for each. The title and type texts take one format argument; the summary title takes the
 * quantity text. Parceled by name.
 */
enum class ProductCreditInfo(
    val value: String,
    @StringRes val titleRes: Int,
    @StringRes val typeRes: Int,
    @StringRes val summaryTitleRes: Int,
    @DrawableRes val iconRes: Int
) : Parcelable {
    BASIC_LISTING(
        "basic_listing",
        R.string.product_credit_basic_listing_title,
        R.string.product_credit_basic_listing_type,
        R.string.product_credit_basic_listing_summary,
        R.drawable.ic_product_basic
    ),
    HOT(
        "hot",
        R.string.product_credit_hot_title,
        R.string.product_credit_hot_type,
        R.string.product_credit_hot_summary,
        R.drawable.ic_hot
    ),
    SUPER_HOT(
        "super_hot",
        R.string.product_credit_super_hot_title,
        R.string.product_credit_super_hot_type,
        R.string.product_credit_super_hot_summary,
        R.drawable.ic_super_hot
    ),
    PREMIUM_ADS(
        "premium_ads",
        R.string.product_credit_premium_ads_title,
        R.string.product_credit_premium_ads_type,
        R.string.product_credit_premium_ads_summary,
        R.drawable.ic_super_hot
    ),
    SIGNATURE_LISTING(
        "signature_listing",
        R.string.product_credit_signature_listing_title,
        R.string.product_credit_signature_listing_type,
        R.string.product_credit_signature_listing_summary,
        R.drawable.ic_signation
    ),
    REFRESH(
        "refresh",
        R.string.product_credit_refresh_title,
        R.string.product_credit_refresh_type,
        R.string.product_credit_refresh_summary,
        R.drawable.ic_refresh
    ),
    STORY_ADS(
        "story_ads",
        R.string.product_credit_story_ads_title,
        R.string.product_credit_story_ads_type,
        R.string.product_credit_story_ads_summary,
        R.drawable.ic_story_play
    ),
    VERIFIED_PHOTOGRAPHY(
        "verified_photography",
        R.string.product_credit_verified_photography_title,
        R.string.product_credit_verified_photography_type,
        R.string.product_credit_verified_photography_summary,
        R.drawable.ic_photo
    ),
    VERIFIED_VIDEOGRAPHY(
        "verified_videography",
        R.string.product_credit_verified_videography_title,
        R.string.product_credit_verified_videography_type,
        R.string.product_credit_verified_videography_summary,
        R.drawable.ic_video
    ),
    DRONE_FOOTAGE_SERVICE(
        "drone_footage_service",
        R.string.product_credit_drone_footage_service_title,
        R.string.product_credit_drone_footage_service_type,
        R.string.product_credit_drone_footage_service_summary,
        R.drawable.ic_product_drone_pootage
    );

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCreditInfo> = object : Parcelable.Creator<ProductCreditInfo> {
            override fun createFromParcel(parcel: Parcel): ProductCreditInfo = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ProductCreditInfo?> = arrayOfNulls(size)
        }
    }
}
