package com.talrinia.pm.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrinia.pm.R
import com.talrinia.pm.databinding.DeleteCountBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Confirms deleting the selected ads and then shows how far the deletion has got. The positive
 * button starts it, the negative one cancels it; the host reports each deleted ad through
 * updateText. The count and callbacks are constructor arguments, so a sheet the system recreates has
 * lost them and closes at once (see onCreate).
 */
class DeleteCountBottomSheet(
    private val totalCount: Int = 0,
    private val deleteCallBacks: DeleteCallBacks? = null
) : BottomSheetDialogFragment() {

    interface DeleteCallBacks {
        fun cancelDeletion()
        fun startDeletion()
        fun onResumeCalled()
    }

    private var binding: DeleteCountBottomSheetDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callbacks, so it closes at once; opened again
        // from its host, it gets new ones.
        if (savedInstanceState != null && deleteCallBacks == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeleteCountBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.txtHeading?.text = getString(R.string.selected_ads_count, totalCount.toString())
        binding?.progressAnimation?.visibility = View.GONE
        binding?.llPositiveButton?.setOnClickListener {
            // The button is hidden once deletion starts, so it runs only once.
            binding?.llPositiveButton?.visibility = View.GONE
            binding?.progressAnimation?.visibility = View.VISIBLE
            deleteCallBacks?.startDeletion()
        }
        binding?.btnNegative?.setOnClickListener {
            deleteCallBacks?.cancelDeletion()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        deleteCallBacks?.onResumeCalled()
    }

    /**
     * Shows the number of ads deleted so far out of the selected total.
     */
    fun updateText(deletedCount: Int) {
        binding?.txtHeading?.text = getString(R.string.selected_ads_count, "$deletedCount/$totalCount")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
