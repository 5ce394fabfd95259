package validation

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.bayut.bayuteg.R

/**
 * The card fields of the checkout form: the error text view under each field, the message shown
 * when the value is invalid and the one shown when it is left empty.
 */
enum class CardField(@IdRes val viewId: Int, @StringRes val errorRes: Int, @StringRes val emptyRes: Int) {
    CARD(R.id.tv_card_number_error, R.string.card_number_invalid, R.string.card_number_required),
    EXPIRY(R.id.tv_card_expiry_error, R.string.card_expiry_invalid, R.string.card_expiry_required),
    CVV(R.id.tv_card_cvv_error, R.string.cvv_invalid, R.string.card_cvv_required),
}
