package products

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kinds of listing products and services credits can be spent on; each value is the readable
 * snake_case form of the constant. Parcelable so it can travel inside intent extras with the
 * purchase details.
 */
@Parcelize
enum class ProductCreditInfo(val value: String) : Parcelable {
    BASIC_LISTING("basic_listing"),
    PREMIUM_ADS("premium_ads"),
    SIGNATURE_LISTING("signature_listing"),
    SUPER_HOT("super_hot"),
    HOT("hot"),
    REFRESH("refresh"),
    STORY_ADS("story_ads"),
    VERIFIED_PHOTOGRAPHY("verified_photography"),
    VERIFIED_VIDEOGRAPHY("verified_videography"),
    DRONE_FOOTAGE_SERVICE("drone_footage_service")
}
