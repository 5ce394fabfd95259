/*
 * Binds one payment-plan row of a RecyclerView from a LabeledValue. The sealed base sets the
 * connector lines, title, value and alternating chip background from the holder's adapter
 * position. Each nested subclass calls it first, then fills the optional info text from its own
 * LabeledValue subtype. The adapter must create the subclass that matches each item's subtype,
 * because every override casts the item before reading it.
 */
package com.ixrotor.main.projects.ui.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import app.listing.LabeledValue

sealed class PaymentPlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val topLine: View = view.findViewById(R.id.line_top)
    private val bottomLine: View = view.findViewById(R.id.line_bottom)
    private val clPaymentPlanChip: ConstraintLayout = view.findViewById(R.id.cl_payment_chip)
    private val tvPaymentTitle: TextView = view.findViewById(R.id.tv_payment_title)
    private val tvPaymentValue: TextView = view.findViewById(R.id.tv_payment_value)
    /**
     * Nullable because findViewById returns null when the inflated layout has no info view; the
     * subclasses write to it only through safe calls.
     */
    protected val tvPaymentInfo: TextView? = view.findViewById(R.id.tv_payment_info)

    open fun bind(paymentPlanUiModel: LabeledValue) {
        // The top connector is hidden only on the first row and the bottom one only on the last.
        // With no bound adapter the count falls back to 0, so the last index is -1 and the bottom
        // line stays visible.
        topLine.visibility = if (bindingAdapterPosition != 0) View.VISIBLE else View.GONE
        bottomLine.visibility = if (bindingAdapterPosition == (bindingAdapter?.itemCount ?: 0) - 1) View.GONE else View.VISIBLE
        tvPaymentTitle.text = paymentPlanUiModel.title
        tvPaymentValue.text = paymentPlanUiModel.value
        // Alternate rows get the chip background
        if (bindingAdapterPosition % 2 == 0) {
            clPaymentPlanChip.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_payment_plan_item)
        } else {
            clPaymentPlanChip.background = null
        }
    }

    class PaymentPlanDateViewHolder(view: View) : PaymentPlanViewHolder(view) {
        override fun bind(paymentPlanUiModel: LabeledValue) {
            super.bind(paymentPlanUiModel)
            // Smart-casts the parameter; a LabeledValue of any other subtype throws here, and the
            // same holds in the sibling subclasses.
            paymentPlanUiModel as LabeledValue.LabeledDate
            tvPaymentInfo?.text = paymentPlanUiModel.date
            tvPaymentInfo?.visibility = if (paymentPlanUiModel.date.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    class PaymentPlanCompletionViewHolder(view: View) : PaymentPlanViewHolder(view) {
        override fun bind(paymentPlanUiModel: LabeledValue) {
            super.bind(paymentPlanUiModel)
            paymentPlanUiModel as LabeledValue.LabeledCompletion
            tvPaymentInfo?.text = paymentPlanUiModel.completionPercentage
            tvPaymentInfo?.visibility = if (paymentPlanUiModel.completionPercentage.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    class PaymentPlanInfoViewHolder(view: View) : PaymentPlanViewHolder(view) {
        override fun bind(paymentPlanUiModel: LabeledValue) {
            super.bind(paymentPlanUiModel)
            paymentPlanUiModel as LabeledValue.LabeledInfo
            tvPaymentInfo?.text = paymentPlanUiModel.info
            tvPaymentInfo?.visibility = if (paymentPlanUiModel.info.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }


}
