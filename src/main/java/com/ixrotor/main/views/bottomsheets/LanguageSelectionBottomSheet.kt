/*
 * Lets the user pick the app language from a single-choice list and apply it. onViewCreated calls
 * initUi, which builds the item decoration and then the adapter that is pre-selected from the
 * configured language. The bound rows show bold text when checked and regular text otherwise.
 * Apply saves the chosen key through the view model, logs the switch, posts an "app_restart"
 * fragment result with an empty Bundle and dismisses the sheet.
 */
package com.ixrotor.main.views.bottomsheets

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R as AppR
import com.ixrotor.main.viewmodels.AppSettingsViewModel
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.MultiLangMarginItemDecoration
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R

class LanguageSelectionBottomSheet :
    BaseBottomSheetFragment<AppSettingsViewModel, ViewDataBinding>() {

    /**
     * Both fonts are lazy because requireContext throws until the fragment is attached, and they
     * are first read while binding rows in onViewCreated.
     */
    internal val empgBold: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.empg_bold)
    }
    internal val empgReg: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), AppR.font.empg_regular)
    }
    private lateinit var languageItemDecoration: MultiLangMarginItemDecoration
    /**
     * internal so LanguageAdapterCallback can reach it to forward row clicks and read the current
     * selection.
     */
    internal lateinit var languageSelectionAdapter: SelectionAdapter<KeyValueModel<*>>

    private fun setLanguageSelectionAdapter(view: View) {
        view.findViewById<RecyclerView>(AppR.id.recycler_language_selection)?.apply {
            addItemDecoration(languageItemDecoration)
            languageSelectionAdapter = SelectionAdapter(
                KeyValueModel<Any>()::class.java as Class<KeyValueModel<*>>,
                context,
                AppR.layout.row_filter_frequency
            )

            // Runs after the adapter is assigned, since setSelectedLanguage reads
            // languageSelectionAdapter.
            setSelectedLanguage()

            languageSelectionAdapter.setMultiSelection(false)
            languageSelectionAdapter.setOnAdapterCallBack(LanguageAdapterCallback(this, this@LanguageSelectionBottomSheet))
            setHasFixedSize(true)
            adapter = languageSelectionAdapter
        }
    }

    /**
     * Maps the configured language code to a list index, e.g. "l2" gives 2 and any unmatched code
     * falls back to 0, then loads Configuration.languages with that index selected.
     */
    private fun setSelectedLanguage() {
        // Position of the configured language in the selection list
        val selectedLanguagePos = when (Configuration.LANGUAGE_CONFIGURATION) {
            "l1" -> 1
            "l2" -> 2
            "l3" -> 3
            else -> 0
        }
        languageSelectionAdapter.setData(selectedLanguagePos, Configuration.languages)
    }

    private fun setUIForLanguageSelection() {
        // Must run before setLanguageSelectionAdapter, which adds this lateinit decoration to the
        // list and would throw if it were not yet set; getDimension returns a float, so toInt
        // drops the fraction.
        languageItemDecoration = MultiLangMarginItemDecoration(
            0,
            resources.getDimension(R.dimen._4sdp).toInt(),
            viewModel.preferenceHandler
        )
    }

    fun initUi(view: View) {
        setUIForLanguageSelection()
        setLanguageSelectionAdapter(view)

        view.findViewById<View>(AppR.id.btn_apply).setSafeClickListener {
            // With no selected item the key is null and the click does nothing, leaving the sheet
            // open.
            val languageKey = languageSelectionAdapter.selectedItem?.key
            if (languageKey != null) {
                viewModel.saveLanguage(languageKey)
                viewModel.logSwitchLanguageEvent()
                // The empty Bundle carries no data; listeners for "app_restart" only learn that a
                // language was applied.
                setFragmentResult("app_restart", Bundle())
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
    }

    override fun getViewModel(): Class<out AppSettingsViewModel> {
        return AppSettingsViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return AppR.layout.bottom_sheet_language_selection
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }

    /**
     * Binds each language row and guards against an empty selection in single-choice mode.
     */
    class LanguageAdapterCallback(private val recyclerView: RecyclerView, private val languageSelectionBottomSheet: LanguageSelectionBottomSheet) : SelectionAdapter.OnAdapterCallBack {
        override fun onBindViewHolder(holder: SelectionAdapter.ViewHolder, position: Int, itemModel: SelectionAdapter.ItemSelectionModel<*>) {
            val checkBox = holder.view.findViewById<CheckBox>(AppR.id.frequency_cb)
            checkBox.isChecked = itemModel.isChecked
            val keyValueModel = itemModel.model as KeyValueModel<*>
            // Each model's value is cast to Int and resolved as a string resource id, so a non-Int
            // value fails with a cast exception.
            checkBox.text = StringUtils.getStringFromId(recyclerView.context, keyValueModel.value as Int)
            // Row clicks go back to the adapter's clickAction, which owns the single-selection
            // state.
            checkBox.setOnClickListener { languageSelectionBottomSheet.languageSelectionAdapter.clickAction(position) }

            if (itemModel.isChecked) {
                checkBox.typeface = languageSelectionBottomSheet.empgBold
            } else {
                checkBox.typeface = languageSelectionBottomSheet.empgReg
            }
        }

        /**
         * If the adapter reports no selected item, clickAction on row 0 is triggered so the list
         * does not stay without a selection.
         */
        override fun onItemSelected(selectedPosition: Int) {
            if (languageSelectionBottomSheet.languageSelectionAdapter.selectedItem == null) {
                languageSelectionBottomSheet.languageSelectionAdapter.clickAction(0)
            }
        }
    }

}
