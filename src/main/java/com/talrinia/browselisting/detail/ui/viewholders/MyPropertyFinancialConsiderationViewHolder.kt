/*
 * Fills the financial compliance block of a property detail with mortgage, debt and
 * additional-information lines from a PropertyInfo. bind hides the whole block and returns early
 * when nothing is known. Otherwise each line picks between a has and a does-not-have string, and
 * the devaluation factor text is shown only when present.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.R.id as ViewIds
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase

class MyPropertyFinancialConsiderationViewHolder(val view: View):PropertyDetailViewHolderBase(view) {
    /**
     * Lazy, so the context is read from the view at the first string lookup.
     */
    val context: Context by lazy { view.context }

    var llComplianceFinancialInfo: LinearLayout = view.findViewById(ViewIds.ll_compliance_financial)
    var tvMortgageInfo: TextView = view.findViewById(ViewIds.rega_mortgage_info)
    var tvDebtInfo: TextView = view.findViewById(ViewIds.rega_debt_info)
    var tvAdditional: TextView = view.findViewById(ViewIds.rega_additional)
    var tvAdditionalInfo: TextView = view.findViewById(ViewIds.rega_additional_info)

    fun bind(info: PropertyInfo?) {
        // A null info makes all three checks true, so the block is hidden; any one non-null flag
        // or a non-empty devalueFactor shows it.
        val isAllDataNull = (info?.hasAnyRestriction() == null && info?.hasAnyDebt() == null
                && info?.devalueFactor.isNullOrEmpty())

        if (isAllDataNull) {
            llComplianceFinancialInfo.visibility = View.GONE
            return
        } else {
            llComplianceFinancialInfo.visibility = View.VISIBLE
        }

        // Only an explicit true selects the has-mortgage text; false or null both show the
        // does-not-have text.
        tvMortgageInfo.text = if (info?.hasAnyRestriction() == true) context.getString(R.string.rega_has_a_mortgage) else context.getString(R.string.rega_does_not_have_a_mortgage)
        tvDebtInfo.text = if (info?.hasAnyDebt() == true) context.getString(R.string.rega_has_debt) else context.getString(R.string.rega_does_not_have_debt)
        val isDeValuationFactorNull = info?.devalueFactor.isNullOrEmpty()
        if (isDeValuationFactorNull) {
            tvAdditional.text = context.getString(R.string.rega_does_not_have_additional_info)
            tvAdditionalInfo.visibility = View.GONE
        }else {
            tvAdditional.text = context.getString(R.string.rega_has_additional_info)
            tvAdditionalInfo.visibility = View.VISIBLE
            tvAdditionalInfo.text = info?.devalueFactor
        }
    }
}
