/*
 * Turns a list of payment plans from the fragment arguments into display rows and shows them in a
 * bottom sheet, with up to four radio buttons to switch between plans. onViewCreated inflates the
 * layout into the base sheet's stub, looks up the views, and builds one row list per plan into
 * paymentPlanUiModels. It then wires the radio group so that each checked button selects the row
 * list at the matching index and hands it to the shared adapter. Checking the first button after
 * the listener is registered is what loads the initial rows.
 */
package com.ixrotor.main.projects.ui

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listing.LabeledValue
import com.bayut.bayuteg.R
import com.ixrotor.main.browselisting.ui.bottomsheets.ExpandableBottomSheet
import com.ixrotor.main.browselisting.ui.BrowseListingViewModel
import com.ixrotor.main.projects.ui.adapter.PaymentPlansAdapter
import com.talrinia.browselisting.model.PaymentPlan
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.util.toStringWithOrdinal

class PaymentPlanBottomSheet : ExpandableBottomSheet<BrowseListingViewModel>() {
    private var hsvTypes: HorizontalScrollView? = null
    private var rvPayments: RecyclerView? = null
    private var rbTypeA: RadioButton? = null
    private var rbTypeB: RadioButton? = null
    private var rbTypeC: RadioButton? = null
    private var rbTypeD: RadioButton? = null
    private var rgTypes: RadioGroup? = null
    /**
     * Created with the fragment rather than the view, so the listener can push rows into it before
     * it is attached to the RecyclerView at the end of onViewCreated.
     */
    val adapter = PaymentPlansAdapter()

    /**
     * Index i holds the rows built from the i-th argument plan; the radio listener reads it by
     * position, so its order must match buttons A to D.
     */
    private val paymentPlanUiModels = arrayListOf<List<LabeledValue>>()

    /**
     * Returns one row list per plan, in input order. Milestone plans omit any zero part:
     * downPayment 20, preHandoverSum 40, onHandover 40 and postHandoverSum 0 with no installments
     * give three rows, 20%, 40% and 40%. Monthly and percentage plans always emit a down-payment
     * and an on-handover row, even at 0%, with one numbered row per installment between them.
     */
    private fun createPaymentPlanUiModels(paymentPlans: List<PaymentPlan>): List<List<LabeledValue>> {
        val result = arrayListOf<List<LabeledValue>>()
        paymentPlans.forEach { paymentPlan ->
            val updatedPaymentPlans = arrayListOf<LabeledValue>()

            // Milestone plans produce plain labelled percentages, monthly plans produce rows with
            // a date text, and percentage plans produce rows tied to project completion.
            when (paymentPlan) {
                is PaymentPlan.MilestonePaymentPlan -> {
                    // down payment
                    if (paymentPlan.downPayment > 0) {
                        updatedPaymentPlans.add(LabeledValue.LabeledInfo(getString(R.string.str_down_payment), "${paymentPlan.downPayment}%", ""))
                    }
                    // pre handover
                    if (paymentPlan.preHandoverInstallments.isNotEmpty() &&
                        viewModel.preferenceHandler.language == LanguageEnum.PRIMARY_LANGUAGE.value) {
                        // Reached only when installments exist and the stored language equals
                        // PRIMARY_LANGUAGE; each installment becomes its own row under its own
                        // description. Otherwise the else branch shows a single summed row, and
                        // only if that sum is above zero.
                        paymentPlan.preHandoverInstallments.mapTo(updatedPaymentPlans) { installment ->
                            // pre handover installment, e.g. 40%
                            LabeledValue.LabeledInfo(installment.description,
                                "${installment.value}%",
                                "")
                        }
                    } else if (paymentPlan.preHandoverSum > 0) {
                        updatedPaymentPlans.add(LabeledValue.LabeledInfo(getString(R.string.str_pre_handover), "${paymentPlan.preHandoverSum}%", ""))
                    }
                    // on handover
                    if (paymentPlan.onHandover > 0) {
                        updatedPaymentPlans.add(LabeledValue.LabeledInfo(getString(R.string.on_handover_capital), "${paymentPlan.onHandover}%", ""))
                    }
                    // post handover
                    if (paymentPlan.postHandoverInstallments.isNotEmpty() &&
                        viewModel.preferenceHandler.language == LanguageEnum.PRIMARY_LANGUAGE.value) {
                        // Same rule as pre-handover: itemised rows in the primary language,
                        // otherwise one summed row when postHandoverSum is positive.
                        paymentPlan.postHandoverInstallments.mapTo(updatedPaymentPlans) { installment ->
                            // post handover installment, e.g. 40%
                            LabeledValue.LabeledInfo(installment.description,
                                "${installment.value}%",
                                "")
                        }
                    } else if (paymentPlan.postHandoverSum > 0) {
                        updatedPaymentPlans.add(LabeledValue.LabeledInfo(getString(R.string.post_handover_capital), "${paymentPlan.postHandoverSum}%", ""))
                    }
                }
                is PaymentPlan.MonthlyPaymentPlan -> {
                    // down payment, e.g. 20% on 15 Sep 2022
                    updatedPaymentPlans.add(
                        LabeledValue.LabeledDate(
                            getString(R.string.str_down_payment),
                            "${paymentPlan.downPayment}%",
                            if (paymentPlan.downPaymentDate.isEmpty()) "" else getString(R.string.str_on_date, paymentPlan.downPaymentDate)
                        )
                    )
                    // monthly installment, e.g. 11th installment 3% April 2024
                    paymentPlan.installments.forEachIndexed { index, installment ->
                        val i = index + 1
                        // Ordinals start at one, so index 0 becomes i = 1. The date text is empty
                        // when monthYear is empty, otherwise monthYear is inserted into the
                        // str_on_date string.
                        updatedPaymentPlans.add(
                            LabeledValue.LabeledDate(
                                getString(R.string.str_n_installment, i.toStringWithOrdinal()),
                                "${installment.value}%",
                                if (installment.monthYear.isEmpty()) "" else getString(R.string.str_on_date, installment.monthYear)
                            )
                        )
                    }
                    // on handover, e.g. 20% May 2028
                    updatedPaymentPlans.add(
                        LabeledValue.LabeledDate(
                            getString(R.string.on_handover_capital),
                            "${paymentPlan.onHandover}%",
                            if (paymentPlan.handoverMonthYear.isEmpty()) "" else getString(R.string.str_on_date, paymentPlan.handoverMonthYear)
                        )
                    )
                }
                is PaymentPlan.PercentagePaymentPlan -> {
                    // down payment
                    updatedPaymentPlans.add(
                        LabeledValue.LabeledCompletion(
                            getString(R.string.str_down_payment),
                            "${paymentPlan.downPayment}%",
                            if (paymentPlan.downPaymentPercentage != 0) getString(R.string.on_project_completion, paymentPlan.downPaymentPercentage.toString()) else ""
                        )
                    )
                    // percentage installment, e.g. 11th Installment 3%	Project Completion: 15%
                    paymentPlan.installments.forEachIndexed { index, installment ->
                        val i = index + 1
                        // Unlike the down-payment row, the completion text is always filled here,
                        // even when completionPercentage is 0.
                        updatedPaymentPlans.add(
                            LabeledValue.LabeledCompletion(
                                getString(R.string.str_n_installment, i.toStringWithOrdinal()),
                                "${installment.value}%",
                                getString(R.string.on_project_completion, installment.completionPercentage.toString())
                            )
                        )
                    }
                    // on handover, e.g. 20% Project Completion: 100%
                    updatedPaymentPlans.add(
                        LabeledValue.LabeledCompletion(
                            getString(R.string.on_handover_capital),
                            "${paymentPlan.onHandover}%",
                            getString(R.string.on_project_completion, paymentPlan.handoverPercentage.toString())
                        )
                    )
                }
            }
            // A plan that yields no rows still adds an empty list, keeping indexes aligned with
            // the radio buttons.
            result.add(updatedPaymentPlans)
        }
        return result
    }

    /**
     * Must run after the stub is inflated, since these views come from that layout; a field stays
     * null when rootView is null or an id is absent, and later calls use ?. to skip it.
     */
    private fun initUI(rootView: View?) {
        hsvTypes = rootView?.findViewById(R.id.hsv_types)
        rvPayments = rootView?.findViewById(R.id.rv_payments)
        rbTypeA = rootView?.findViewById(R.id.rb_type_a)
        rbTypeB = rootView?.findViewById(R.id.rb_type_b)
        rbTypeC = rootView?.findViewById(R.id.rb_type_c)
        rbTypeD = rootView?.findViewById(R.id.rb_type_d)
        rgTypes = rootView?.findViewById(R.id.rg_types)
    }

    /**
     * Gives the selected style to the button matching id and the unselected style to the other
     * three; an id outside the four, such as -1 when the group is cleared, leaves all styles
     * unchanged.
     */
    private fun setCheckedUI(id: Int) {
        when (id) {
            R.id.rb_type_a -> {
                setTextAppearance(rbTypeA, true)
                setTextAppearance(rbTypeB, false)
                setTextAppearance(rbTypeC, false)
                setTextAppearance(rbTypeD, false)
            }
            R.id.rb_type_b -> {
                setTextAppearance(rbTypeA, false)
                setTextAppearance(rbTypeB, true)
                setTextAppearance(rbTypeC, false)
                setTextAppearance(rbTypeD, false)
            }
            R.id.rb_type_c -> {
                setTextAppearance(rbTypeA, false)
                setTextAppearance(rbTypeB, false)
                setTextAppearance(rbTypeC, true)
                setTextAppearance(rbTypeD, false)
            }
            R.id.rb_type_d -> {
                setTextAppearance(rbTypeA, false)
                setTextAppearance(rbTypeB, false)
                setTextAppearance(rbTypeC, false)
                setTextAppearance(rbTypeD, true)
            }
        }
    }

    /**
     * Maps the flag to one of two toggle styles; a null button is skipped.
     */
    private fun setTextAppearance(button: RadioButton?, selected: Boolean) {
        val textAppearance = when (selected) {
            true -> R.style.toggle_selected_state
            else -> R.style.toggle_unselected_state
        }
        button?.setTextAppearance(textAppearance)
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bottomSheetTitle.text = getString(R.string.lbl_payment_plan)
        view.findViewById<TextView>(com.talrinia.login.R.id.tv_title)?.text = getString(R.string.lbl_payment_plan)

        binding.bottomSheetViewStub.viewStub?.layoutResource = R.layout.bottom_sheet_payment_plan
        val inflatedView = binding.bottomSheetViewStub.viewStub?.inflate()

        inflatedView?.updateLayoutParams { height = contentHeight }

        initUI(view)
        // The caller must supply PAYMENT_PLANS; the !! throws when the argument is absent.
        val paymentPlans = arguments?.getParcelableArrayList<PaymentPlan>(PAYMENT_PLANS)!!
        paymentPlanUiModels.addAll(createPaymentPlanUiModels(paymentPlans))
        // Buttons appear one per plan, so with three plans A, B and C are visible and D is gone.
        // With a single plan the group and its scroll view are hidden, yet that plan's rows still
        // load through the hidden group below.
        rbTypeA?.visibility = if (paymentPlans.size >= 1) View.VISIBLE else View.GONE
        rbTypeB?.visibility = if (paymentPlans.size >= 2) View.VISIBLE else View.GONE
        rbTypeC?.visibility = if (paymentPlans.size >= 3) View.VISIBLE else View.GONE
        rbTypeD?.visibility = if (paymentPlans.size >= 4) View.VISIBLE else View.GONE
        rgTypes?.visibility = if (paymentPlans.size > 1) View.VISIBLE else View.GONE
        hsvTypes?.visibility = if (paymentPlans.size > 1) View.VISIBLE else View.GONE

        rgTypes?.apply {
            // Registered before the default check so that checking button A fires this listener
            // and fills the adapter with the first plan's rows; RadioGroup calls it only when the
            // checked id changes.
            setOnCheckedChangeListener { _, checkedId ->
                setCheckedUI(checkedId)
                // Buttons A, B and C map to indexes 0, 1 and 2; any other id, including D, reads
                // index 3.
                val checkedPaymentPlan = when (checkedId) {
                    R.id.rb_type_a -> paymentPlanUiModels[0]
                    R.id.rb_type_b -> paymentPlanUiModels[1]
                    R.id.rb_type_c -> paymentPlanUiModels[2]
                    else -> paymentPlanUiModels[3]
                }
                adapter.updateDataSet(checkedPaymentPlan)
            }
        }
        // select the first payment plan by default
        rgTypes?.check(R.id.rb_type_a)
        // payments
        rvPayments?.layoutManager = LinearLayoutManager(requireContext())
        // The adapter already holds the first plan's rows from the default check, so the list
        // shows them as soon as it is attached.
        rvPayments?.adapter = adapter
    }

    companion object {
        const val PAYMENT_PLANS = "payment_plans"
    }

    /**
     * Names BrowseListingViewModel as the view model type, whose preferenceHandler language
     * decides above whether milestone installments are itemised.
     */
    override fun getViewModel(): Class<out BrowseListingViewModel> {
        return BrowseListingViewModel::class.java
    }
}
