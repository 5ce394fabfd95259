/*
 * A full-height bottom sheet for picking several options from a searchable list, with a button
 * that hands back the chosen set. onCreate copies the options, heading, preselected items and
 * button text from the arguments into the view model, and onViewCreated builds the list and the
 * search wiring. Every query change builds a new adapter over the filtered options. Each adapter
 * receives the same view model selection list, so toggles made under one filter survive when the
 * filter changes. Tapping a row toggles its text in that shared list and refreshes the button
 * label.
 */
package com.talrinia.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.R.id
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.viewmodel.MultiSelectionBottomSheetViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.SearchListBinding
import app.databinding.TitleBinding
import com.google.android.material.R as MaterialR
import app.res.ColorRes
import app.res.LayoutIds
import app.res.ResourceIds
import res.StyleRes

class MultiSelectionBottomSheet : BaseBottomSheetFragment<MultiSelectionBottomSheetViewModel, SearchListBinding>(),
    SearchView.OnQueryTextListener {

    override fun getLayoutRes(): Int = LayoutIds.multiSelectionBottomSheet

    override fun getViewModel(): Class<out MultiSelectionBottomSheetViewModel> =
        MultiSelectionBottomSheetViewModel::class.java

    override fun getFirebaseScreenName() = "SelectionBottomSheet"

    override fun getTheme(): Int = StyleRes.bottomSheetFragmentTheme

    var onOptionSelectedListener: OnOptionSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing options list becomes an empty list, so the sheet shows no rows instead of
        // failing.
        viewModel.optionsList = arguments?.getStringArrayList(KEY_OPTIONS_LIST) ?: ArrayList()
        viewModel.headingText = arguments?.getString(KEY_HEADING_TEXT)
        // The preselected list is copied, so the toggles below change the view model's list and
        // not the one held in the arguments.
        viewModel.selectionOptions = ArrayList<String>(arguments?.getStringArrayList(KEY_SELECTED_OPTIONS) ?: ArrayList())
        viewModel.showSelectionCounter = (arguments?.getBoolean(SHOW_SELECTION_COUNTER) ?: false)
        // The default button text from resources is used only when the key is absent.
        viewModel.ctaText = arguments?.getString(KEY_CTA_TEXT) ?: getString(ResourceIds.defaultCtaText)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The expand step runs in the show listener, after the dialog is shown and the
        // design_bottom_sheet view can be found.
        dialog.setOnShowListener {
            setBottomSheetExpanded(it as BottomSheetDialog)
        }
        return dialog
    }

    /** This function expands the bottom sheet completely.*/
    private fun setBottomSheetExpanded(dialog: BottomSheetDialog?) {
        // Get the bottom sheet view
        val bottomSheet = dialog?.findViewById<View>(MaterialR.id.design_bottom_sheet) as FrameLayout

        // Get the BottomSheetBehavior
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Configure the behavior
        behavior.setSkipCollapsed(true)
        // With skipCollapsed set, dragging the expanded sheet down hides it instead of stopping at
        // the collapsed peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }


    override fun onQueryTextSubmit(query: String?): Boolean {
        filterAndUpdateOptions(query)
        // Returning true marks the query as handled, so SearchView does not run its default submit
        // action.
        return true

    }

    override fun onQueryTextChange(newText: String?): Boolean {
        filterAndUpdateOptions(newText)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateCtaText()
        binding.emptyText.text = viewModel.headingText
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // A null query means the full unfiltered list is shown first.
        filterAndUpdateOptions(null)
        binding.button.setOnClickListener {
            // The listener receives the view model's own selection list, not a copy.
            onOptionSelectedListener?.onOptionsSelected(viewModel.selectionOptions)
            dismiss()
        }
        val searchEditText =
            binding.searchView.findViewById<androidx.appcompat.widget.SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        // The search field colors are applied only while a context is attached.
        context?.apply {
            searchEditText.setTextColor(ContextCompat.getColor(this, ColorRes.searchTextColor))
            searchEditText.setHintTextColor(ContextCompat.getColor(this, ColorRes.searchHintColor))
        }
        binding.searchView.setOnQueryTextListener(this)
    }

    private fun filterAndUpdateOptions(query: String?) {
        // Matching is a case-insensitive substring test. For example, the query "app" over [Apple,
        // Banana, Pineapple] keeps Apple and Pineapple.
        val filteredList = if (query.isNullOrEmpty()) viewModel.optionsList
        else viewModel.optionsList.filter {
            it.contains(
                query,
                ignoreCase = true
            )
        } as ArrayList<String>
        // A new adapter is set on every call, so the RecyclerView fully rebinds on each keystroke.
        context?.let {
            val adapter =
                OptionsAdapter(filteredList, viewModel.selectionOptions, it) { updateCtaText() }
            binding.recyclerView.adapter = adapter
        }
    }

    private fun updateCtaText() {
        binding.button.text = viewModel.getCtaTextWithCount()
    }

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TitleBinding? = DataBindingUtil.bind(itemView)
    }

    /**
     * selectedOptions is shared by reference with the view model, so every change made here is
     * seen by the fragment's button and by later adapters.
     */
    class OptionsAdapter(
        val options: List<String>,
        val selectedOptions: ArrayList<String>,
        val context: Context,
        val onSelectionChanged: () -> Unit
    ) : RecyclerView.Adapter<OptionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.optionItem, parent, false)
            val binding = OptionViewHolder(view.rootView)
            // The listener is attached once per holder and reads the position only when clicked,
            // so a recycled holder still toggles the row it currently shows.
            binding.binding?.root?.setOnClickListener {
                val position = binding.absoluteAdapterPosition
                val optionText = options[position]

                // Selection is matched by text, so duplicate option strings toggle together and
                // remove drops only the first copy.
                if (selectedOptions.contains(optionText))
                    selectedOptions.remove(optionText)
                else
                    selectedOptions.add(optionText)

                // Rebinding the row updates its enabled state from the list membership. The
                // callback then refreshes the button's count text.
                notifyItemChanged(position)
                onSelectionChanged()
            }
            return binding
        }

        override fun getItemCount() = options.size

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            // A row appears enabled exactly when its text is in the selected list.
            holder.binding?.setTitle(options[position])
            holder.binding?.setIsEnabled(selectedOptions.contains(options[position]))
        }
    }

    interface OnOptionSelectedListener {
        fun onOptionsSelected(options: ArrayList<String>)
    }

    companion object {
        const val KEY_HEADING_TEXT = "headingText"
        const val SHOW_SELECTION_COUNTER = "show_selection_counter"
        const val KEY_OPTIONS_LIST = "optionsList"
        const val KEY_CTA_TEXT = "cta_text"
        const val KEY_SELECTED_OPTIONS = "selectedOptions"

        /**
         * The listener is set as a field, while the lists, heading, button text and counter flag
         * go into the arguments bundle that onCreate reads back.
         */
        fun openOptionsBottomSheet(
            headingText: String,
            allOptions: ArrayList<String>,
            selectedOptions: ArrayList<String>,
            ctaText: String,
            showSelectionCounter: Boolean,
            fragmentManager: FragmentManager,
            onOptionSelectedListener: OnOptionSelectedListener
        ) {
            val selectionBottomSheetFragment = MultiSelectionBottomSheet().apply {
                this.onOptionSelectedListener = onOptionSelectedListener
            }
            val bundle = Bundle().apply {
                putStringArrayList(KEY_OPTIONS_LIST, allOptions)
                putString(KEY_HEADING_TEXT, headingText)
                putString(KEY_CTA_TEXT, ctaText)
                putBoolean(SHOW_SELECTION_COUNTER, showSelectionCounter)
                putStringArrayList(KEY_SELECTED_OPTIONS, selectedOptions)
            }
            selectionBottomSheetFragment.arguments = bundle
            selectionBottomSheetFragment.show(fragmentManager, "MultiSelectionBottomSheet")
        }
    }


}
