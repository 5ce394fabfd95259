/*
 * Collects a story report. The user picks a problem from a nested StoryProblemBottomSheetDialog,
 * fills in a name, an email and a short message, then taps report. The init block inflates the
 * layout before it looks up views and wires clicks, because both steps need the inflated views. On
 * valid input the sheet blocks outside taps, replaces the buttons with loading dots and passes the
 * values to reportStoryClickListener. The caller then closes it with dismissBottomSheet.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.bottomsheet

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bayut.bayuteg.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.common.util.setSafeClickListener

class ReportStoryBottomSheetDialog constructor(context: Context) :
    BaseBottomSheetDialog(context, R.style.expandingBottomSheetDialogFragmentTheme) {
    private var tvSelectProblemError: TextView? = null
    private var tvNameError: TextView? = null
    private var tvEmailError: TextView? = null
    private var tvReport: TextView? = null
    private var tvBack: TextView? = null
    private var etShortMessage: TextView? = null
    private var tvEmailAddress: TextView? = null
    private var tvName: TextView? = null
    private var name: String = ""
    private var email: String = ""
    private var llBottomCta: LinearLayout? = null
    private var loadingDots: LoadingDots? = null
    private var tvSelectProblem: TextView? = null
    /**
     * Runs through the dismiss listener set in init. dismissBottomSheet removes that listener
     * first, so a close through dismissBottomSheet never reaches this callback.
     */
    var onBottomSheetDismissListener: () -> Unit = {}
    /**
     * Gets the trimmed name, email and message, plus the picked problem's string resource id, or
     * -1 when no id was recorded.
     */
    var reportStoryClickListener: ((name: String, email: String, problemResId: Int, shortMessage: String) -> Unit) =
        { _, _, _, _ -> }
    /**
     * Stays null until a problem is picked from the nested sheet.
     */
    private var selectedProblemResID: Int? = null
    var storyProblemSelectionClickListener: ((problem: String) -> Unit) = {}

    private fun getDefaultFieldDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, com.talrinia.pm.R.drawable.bg_edittext_profile_screen)
    }

    private fun getErrorFieldDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, com.talrinia.pm.R.drawable.bg_edittext_profile_error)
    }

    private fun initUi() {
        tvSelectProblem = findViewById(R.id.tv_select_problem)
        tvSelectProblemError = findViewById(R.id.tv_select_problem_error)
        tvName = findViewById(R.id.et_name)
        tvNameError = findViewById(R.id.tv_name_error)
        tvEmailAddress = findViewById(R.id.et_email_address)
        tvEmailError = findViewById(R.id.tv_email_error)
        etShortMessage = findViewById(R.id.et_short_message)
        tvBack = findViewById(R.id.tv_back)
        tvReport = findViewById(R.id.tv_report)
        llBottomCta = findViewById(R.id.ll_bottom_cta)
        loadingDots = findViewById(R.id.layout_dots)
    }

    private fun setClickListeners() {
        // A fresh problem sheet is built on each tap, and its listener writes into this dialog's
        // fields.
        tvSelectProblem?.setSafeClickListener {
            val problemSheet = StoryProblemBottomSheetDialog(context)

            // The id is kept for the report call. The resolved text goes to the outside listener
            // and replaces the placeholder that validateData compares against.
            problemSheet.storyProblemClickListener = {

                val problem= problemSheet.context.getString(it)
                selectedProblemResID = it
                storyProblemSelectionClickListener(problem)

                tvSelectProblem?.text = problem
            }
            problemSheet.show()
        }

        tvBack?.setSafeClickListener {
            dismiss()
        }

        tvReport?.setSafeClickListener {
            if (validateData()) {
                // While the report is sent, outside taps cannot close the sheet. INVISIBLE keeps
                // the buttons' space, so the dots appear without shifting the layout.
                setCanceledOnTouchOutside(false)
                llBottomCta?.visibility = View.INVISIBLE
                loadingDots?.visibility = View.VISIBLE
                reportStoryClickListener(
                    tvName?.text?.trim().toString(),
                    tvEmailAddress?.text?.trim().toString(),
                    selectedProblemResID ?: -1,
                    etShortMessage?.text?.trim().toString(),
                )
            }
        }
    }

    /**
     * Evaluates all three fields before returning, so every error label and background updates in
     * one pass. For example, an empty email plus a blank name shows both errors, while a picked
     * problem shows none.
     */
    private fun validateData(): Boolean {
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(tvEmailAddress?.text ?: "").matches()
        tvEmailError?.visibility = if (!isEmailValid) View.VISIBLE else View.GONE
        tvEmailAddress?.background =
            if (isEmailValid) getDefaultFieldDrawable() else getErrorFieldDrawable()
        // Name needs at least one character besides whitespace, matching the trimmed value
        // that is sent.
        val isNameValid = (tvName?.text?.trim()?.length ?: 0) > 0
        tvNameError?.visibility = if (!isNameValid) View.VISIBLE else View.GONE
        tvName?.background =
            if (isNameValid) getDefaultFieldDrawable() else getErrorFieldDrawable()
        // the problem field keeps its placeholder text until a problem is picked
        val isSelectProblem = tvSelectProblem?.text != "Select Problem"
        tvSelectProblemError?.visibility = if (!isSelectProblem) View.VISIBLE else View.GONE
        tvSelectProblem?.background =
            if (isSelectProblem) getDefaultFieldDrawable() else getErrorFieldDrawable()
        return isEmailValid && isNameValid && isSelectProblem
    }

    /**
     * Clearing the listener keeps this close from calling onBottomSheetDismissListener. Resetting
     * the buttons and dots afterwards leaves the dialog idle if it is shown again.
     */
    fun dismissBottomSheet() {
        setOnDismissListener(null)
        dismiss()
        llBottomCta?.visibility = View.VISIBLE
        loadingDots?.visibility = View.GONE
    }

    fun setNameEmail(name: String, email: String) {
        this.name = name
        this.email = email
        tvName?.text = name
        tvEmailAddress?.text = email
    }


    init {
        setContentView(R.layout.bottom_sheet_report_story)
        setOnDismissListener {
            onBottomSheetDismissListener()
        }
        initUi()
        setClickListeners()
    }

}
