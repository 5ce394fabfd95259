/*
 * Lets the user pick one of three deactivation reasons and passes the chosen text to
 * onDeleteClick. The init block inflates one row per entry in reasons and tags each row with its
 * Reason id. updateReasonUi and the positive button find rows again through that tag.
 * selectedReason is the only selection state: a row tap restyles the old and new rows, then stores
 * the new reason.
 */
package com.talrinia.pm.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.pm.R
import com.talrinia.pm.databinding.BottomSheetDeactivatePropertyBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DeactivatePropertyBottomSheet (context: Context, val onDeleteClick: (reason: String) -> Unit) : BaseBottomSheetDialog(context)
{
  val binding: BottomSheetDeactivatePropertyBinding
  /**
   * Ids must be unique because they double as row tags; only the third reason takes a typed
   * description.
   */
  val reasons = listOf(
      Reason(1, R.string.delete_reason_1, false),
      Reason(2, R.string.delete_reason_2, false),
      Reason(3, R.string.delete_reason_3, true)
  )
  var selectedReason: Reason? = null

  init
  {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_deactivate_property, null, false)
    setContentView(binding.root)

    reasons.forEach { reason ->
      val reasonContainer = binding.reasonContainer
      val reasonView = LayoutInflater.from(context).inflate(R.layout.property_deactivate_reason, null, false)
      reasonView.findViewById<TextView>(R.id.reason_title).text = context.getString(reason.titleResId)

      val indicator = reasonView.findViewById<ImageView>(R.id.reason_indicator)
      // selectedReason is still null while init runs, so every row starts unselected with its
      // field hidden.
      val isSelected = selectedReason?.id == reason.id
      val drawable = if (isSelected) R.drawable.deactivate_reason_selected else R.drawable.deactivate_reason_unselected
      indicator.setImageDrawable(ContextCompat.getDrawable(context, drawable))

      val reasonField = reasonView.findViewById<EditText>(R.id.reason_field)
      reasonField.visibility = if (isSelected && reason.hasDescription) View.VISIBLE else View.GONE
      // Focusing or tapping the description field moves the sheet to the expanded state.
      reasonField.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) behavior.state = BottomSheetBehavior.STATE_EXPANDED
      }
      reasonField.setOnClickListener { it ->
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
      }

      val divider = reasonView.findViewById<View>(R.id.divider)
      // Rows with a description field hide their divider; with the list above, that is only the
      // last row.
      divider.visibility = if (reason.hasDescription) View.GONE else View.VISIBLE

      reasonView.setOnClickListener {
        // The old selection must be passed before selectedReason is overwritten. Tapping the
        // selected row again resets it first, which clears its typed text and shows the field
        // empty.
        updateReasonUi(selectedReason, reason)
        selectedReason = reason
      }
      reasonView.tag = reason.id

      reasonContainer.addView(reasonView)
    }

    binding.negativeButton.setOnClickListener {
      dismiss()
    }

    binding.positiveButton.setOnClickListener {
      selectedReason?.let {
        // For a reason that takes a description, the typed text is passed on; otherwise, or when
        // the field is blank, the reason's title string is passed. With no reason selected, the
        // sheet closes without calling onDeleteClick.
        val description = if (it.hasDescription) binding.reasonContainer.findViewWithTag<View>(it.id)
            ?.findViewById<EditText>(R.id.reason_field)?.text?.toString() else null
        onDeleteClick(if (description.isNullOrBlank()) context.getString(it.titleResId) else description)
      }
      dismiss()
    }
  }

  private fun updateReasonUi(old: Reason?, new: Reason)
  {
    // With no earlier selection, old?.id is null and findViewWithTag returns null, so only the new
    // row is restyled.
    val oldReasonView = binding.reasonContainer.findViewWithTag<View>(old?.id)
    if (oldReasonView != null)
    {
      val indicator = oldReasonView.findViewById<ImageView>(R.id.reason_indicator)
      indicator.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.deactivate_reason_unselected))
      val reasonField = oldReasonView.findViewById<EditText>(R.id.reason_field)
      reasonField.visibility = View.GONE
      // Clearing the text means a reason picked again later starts with an empty field.
      reasonField.setText("")
    }

    val newReasonView = binding.reasonContainer.findViewWithTag<View>(new.id)
    if (newReasonView != null)
    {
      val indicator = newReasonView.findViewById<ImageView>(R.id.reason_indicator)
      indicator.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.deactivate_reason_selected))
      val reasonField = newReasonView.findViewById<View>(R.id.reason_field)
      reasonField.visibility = if (new.hasDescription) View.VISIBLE else View.GONE
    }
  }

  /**
   * id is the row tag, and titleResId gives the fallback text passed to onDeleteClick.
   */
  data class Reason(val id: Int, val titleResId: Int, val hasDescription: Boolean)
}
