/*
 * Shows a bottom sheet that lists string options with one row checked, and reports the index of
 * the tapped row to a listener. openOptionsBottomSheet puts the heading, the options and the
 * checked index into the arguments and sets the listener. onCreate copies those arguments into the
 * view model, and onViewCreated uses them to fill the heading and build an OptionsAdapter. A tap
 * goes from a row's click listener, through the adapter callback, to the sheet, which dismisses
 * itself and passes the index on.
 */
package com.talrinia.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBinding
import app.databinding.ToggleTextPresenterBinding
import app.res.LayoutIds
import res.Themes
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.viewmodel.SelectionBottomSheetViewModel

class SelectionBottomSheet : BaseBottomSheetFragment<SelectionBottomSheetViewModel, ListBinding>() {
    override fun getTheme(): Int = Themes.BOTTOM_SHEET

    override fun getFirebaseScreenName(): String = "SelectionBottomSheet"
    override fun getLayoutRes(): Int = LayoutIds.SELECTION_BOTTOM_SHEET

    override fun getViewModel(): Class<SelectionBottomSheetViewModel> =
        SelectionBottomSheetViewModel::class.java

    /**
     * Set only in code and never stored in the arguments bundle, so it lasts only as long as this
     * instance.
     */
    var onOptionSelectedListener: OnOptionSelectedListener? = null

    interface OnOptionSelectedListener {
        fun onOptionSelected(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its listener, so it closes at once; opened again
        // from its host, it gets a new one.
        if (savedInstanceState != null && onOptionSelectedListener == null) dismissAllowingStateLoss()
        // A missing list or heading stays null here.
        viewModel.optionsList = arguments?.getStringArrayList(KEY_OPTIONS_LIST)
        viewModel.headingText = arguments?.getString(KEY_HEADING_TEXT)
        // Falls back to 0 when there are no arguments or no such key, so the first row is checked
        // by default. A value outside the list, such as 5 for three options, checks no row.
        viewModel.selectedPosition = arguments?.getInt(KEY_SELECTED_POSITION) ?: 0

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.image.setOnClickListener {
            dismiss()
        }

        binding.label.text = viewModel.headingText
        binding.list.layoutManager = LinearLayoutManager(context)
        // Stays null when there is no options list or no context, which leaves the list empty.
        binding.list.adapter =
            viewModel.optionsList?.let {
                context?.let { ctx ->
                    OptionsAdapter(
                        it,
                        viewModel.selectedPosition,
                        ctx
                    ) { position ->
                        dismiss()
                        // The sheet asks to close before the host hears the index. With no
                        // listener, a tap only closes it.
                        onOptionSelectedListener?.onOptionSelected(position)
                    }
                }
            }




    }


    companion object {
        const val KEY_OPTIONS_LIST = "optionsList"
        const val KEY_HEADING_TEXT = "headingText"
        const val KEY_SELECTED_POSITION = "selectedPosition"

        fun openOptionsBottomSheet(
            headingText: String,
            allOptions: ArrayList<String>,
            selectedPosition: Int,
            fragmentManager: FragmentManager,
            onOptionSelectedListener: OnOptionSelectedListener
        ) {
            val listBottomSheet = SelectionBottomSheet().apply {
                this.onOptionSelectedListener = onOptionSelectedListener
                arguments = Bundle().apply {
                    putStringArrayList(KEY_OPTIONS_LIST, allOptions)
                    putString(KEY_HEADING_TEXT, headingText)
                    putInt(KEY_SELECTED_POSITION, selectedPosition)
                }
            }
            listBottomSheet.show(fragmentManager, "SelectionBottomSheet")
        }
    }


    class OptionsAdapter(
        val options: ArrayList<String>,
        val selectedPosition: Int,
        val context: Context,
        val onItemSelected: (Int) -> Unit
    ) : RecyclerView.Adapter<OptionViewHolder>() {
        override fun getItemCount(): Int {
            return options.size
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {

            holder.binding?.setText(options[position])
            // Only the row whose index equals selectedPosition is checked, and this is worked out
            // again on each rebind.
            holder.binding?.setChecked(position == selectedPosition)


        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val itemBinding =
                LayoutInflater.from(parent.context).inflate(LayoutIds.SELECTION_ITEM, parent, false)
            val holder = OptionViewHolder(itemBinding.rootView)
            holder.binding?.root?.setOnClickListener {
                // The position is read at click time rather than captured here, because holders
                // are reused for other rows. During a removal it can be RecyclerView.NO_POSITION,
                // which is -1.
                onItemSelected(holder.absoluteAdapterPosition)
            }
            return holder
        }

    }

    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Null if the inflated row has no data binding; such a row shows no text and ignores taps.
         */
        val binding: ToggleTextPresenterBinding? = DataBindingUtil.bind(itemView)

    }
}
