package validation

import androidx.annotation.StringRes
import com.bayut.bayuteg.R

/**
 * The card errors the checkout service reports under "error_codes", with the message shown for
 * each; an expired card is shown as invalid card details.
 */
enum class CardValidationError(val code: String, @StringRes val messageRes: Int) {
    INVALID_CARD("card_number_invalid", R.string.card_number_invalid),
    INVALID_CVV("cvv_invalid", R.string.cvv_invalid),
    CARD_EXPIRED("card_expired", R.string.card_details_invalid),
}
