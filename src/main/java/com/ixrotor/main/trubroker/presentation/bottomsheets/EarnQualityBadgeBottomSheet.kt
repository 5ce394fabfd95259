/*
 * Bottom-sheet dialog that explains how to earn the quality badge. It fills one fixed layout from
 * an emirate and a list of earning options. Each block is shown or hidden based on the emirate and
 * the number of options. Count texts come from the truCheckCount and checkedCount of the first and
 * last options. The options list must not be empty, because first() is called unconditionally.
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerEarnBadgeOption
import com.ixrotor.main.trubroker.presentation.models.enums.Emirate
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class EarnQualityBadgeBottomSheet(
    context: Context,
    private val truBrokerLocation: Emirate,
    private val options: List<TruBrokerEarnBadgeOption>,
) :
    BaseBottomSheetDialog(context, com.talrinia.login.R.style.bottomSheetDialogFragmentTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_earn_quality_lister_badge)
        findViewById<TextView>(R.id.tv_how_to_earn_title)?.apply {
            text = HtmlCompat.fromHtml(
                if (truBrokerLocation == Emirate.DUBAI || options.size == 1) {
                    context.getString(R.string.how_to_earn_this_badge)
                } else {
                    context.getString(R.string.two_ways_to_earn_this_badge)
                },
                HtmlCompat.FROM_HTML_MODE_COMPACT,
            )
        }

        findViewById<LinearLayout>(R.id.ll_dubai_requirements)?.apply {
            // The Dubai requirements block is visible only for DUBAI and is hidden for every other
            // emirate.
            visibility = if (truBrokerLocation == Emirate.DUBAI) View.VISIBLE else View.GONE
        }

        /**
         * DUBAI
         */
        findViewById<TextView>(R.id.tv_dubai_tru_check_count)?.apply {
            // options.first() throws on an empty list. The count is passed as a number here, while
            // the other format calls pass strings.
            text = HtmlCompat.fromHtml(
                context.getString(
                    R.string.n_tru_check_activations,
                    (options.first().truCheckCount),
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
            )
        }

        /**
         * ABU_DHABI
         */
        findViewById<ConstraintLayout>(R.id.cl_abu_dhabi_option_1)?.apply {
            // The first Abu Dhabi option block appears only for ABU_DHABI.
            visibility = if (truBrokerLocation == Emirate.ABU_DHABI) View.VISIBLE else View.GONE
        }

        findViewById<TextView>(R.id.tv_abu_dhabi_option_1)?.apply {
            // The option-one label appears only for Abu Dhabi with exactly two options, where it
            // separates the two choices.
            visibility = if (truBrokerLocation == Emirate.ABU_DHABI && options.size == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        findViewById<LinearLayout>(R.id.ll_abu_dhabi_option_1_tru_check_requirement)?.apply {
            // These rows check only the first option's counts, whatever the emirate. A count of
            // zero hides the row, so with checkedCount 0 and truCheckCount 2 only the TruCheck row
            // shows.
            visibility = if (options.first().truCheckCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        findViewById<LinearLayout>(R.id.ll_abu_dhabi_option_1_checked_requirement)?.apply {
            visibility = if (options.first().checkedCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // This text uses a fixed string with no count argument.
        findViewById<TextView>(R.id.tv_abu_dhabi_option_1_tru_check_count)?.apply {
            text = HtmlCompat.fromHtml(
                context.getString(
                    R.string.one_tru_check_activation,
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
            )
        }
        findViewById<TextView>(R.id.tv_abu_dhabi_option_1_checked_count)?.apply {
            text = HtmlCompat.fromHtml(
                context.getString(
                    R.string.n_checked_listings,
                    (options.first().checkedCount.toString()),
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
            )
        }
        // The "or" divider depends only on the option count, not on the emirate.
        findViewById<TextView>(R.id.tv_or)?.apply {
            visibility = if (options.size == 2) View.VISIBLE else View.GONE
        }
        findViewById<ConstraintLayout>(R.id.cl_abu_dhabi_option_2)?.apply {
            // The second option block shows for exactly two options, even when the emirate is not
            // ABU_DHABI.
            visibility = if (options.size == 2) View.VISIBLE else View.GONE
        }
        // The second option's text is set only for exactly two options and uses last(). With three
        // options nothing is set here.
        if (options.size == 2) {
            findViewById<TextView>(R.id.tv_abu_dhabi_2_tru_check_count)?.apply {
                text = HtmlCompat.fromHtml(
                    context.getString(
                        R.string.n_tru_check_activations,
                        (options.last().truCheckCount.toString()),
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                )
            }
        }
    }
}
