/*
 * Presents a delete confirmation bottom sheet where the user picks Sold, Under offer or Other and
 * sends a reason to a DeleteFragmentClickListener. The radio group listener keeps the preset text
 * in reason; Other empties it and reveals a free-text field. The positive button sends reason when
 * it is set, otherwise the typed text, and the Done key sends the typed text. Views are found in
 * onCreate, so etReason and the other lateinit fields exist only after creation.
 */
package com.talrinia.pm.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.Utils
import com.talrinia.pm.R
import com.talrinia.pm.databinding.BottomSheetDeletePropertyBinding

class DeleteBottomSheetFragment (private var mListener: DeleteFragmentClickListener?, var title: String, context: Context) : BaseBottomSheetDialog(context), View.OnClickListener
{
  // An empty string means no preset reason is chosen, either at the start or after picking Other.
  var reason = ""
  lateinit var rootView: View
  lateinit var rgReasons: RadioGroup
  lateinit var rbSold: RadioButton
  lateinit var rbUnderOffer: RadioButton
  lateinit var rbOther: RadioButton
  lateinit var etReason: EditText
  lateinit var binding: BottomSheetDeletePropertyBinding
  companion object
  {
    const val TAG = "ActionBottomDialog"

    @JvmStatic
    fun newInstance(listener: DeleteFragmentClickListener?, title: String, context: Context): DeleteBottomSheetFragment
    {
      // Only forwards its arguments to the constructor.
      return DeleteBottomSheetFragment(listener, title, context)
    }
  }

  override fun onClick(view: View)
  {
    when (view.id)
    {
      R.id.close_bottom_dialog ->
      {
        dismiss()
      }

      R.id.btn_positive ->
      {
        // A preset reason wins over typed text, even if the Other field was filled earlier. With
        // both empty, the tap does nothing and the sheet stays open.
        if (reason.isNotEmpty())
        {
          mListener!!.onDeleteDialogClick(reason)
          dismiss()
        }
        else if (etReason.text.toString().isNotEmpty())
        {
          mListener!!.onDeleteDialogClick(etReason.text.toString())
          dismiss()
        }
      }

      R.id.btn_negative ->
      {
        dismiss()
      }

      else ->
      {
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)

    rootView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_delete_property, null, false)
    setContentView(rootView)

    rgReasons = rootView.findViewById(R.id.rgReasons)
    rbSold = rootView.findViewById(R.id.rbSold)
    rbUnderOffer = rootView.findViewById(R.id.rbUnderOffer)
    rbOther = rootView.findViewById(R.id.rbOther)
    rgReasons.setOnCheckedChangeListener { radioGroup, id ->
      if (id == R.id.rbSold)
      {
        reason = context.resources.getString(R.string.delete_reason_1)
      }
      else if (id == R.id.rbUnderOffer)
      {
        reason = context.resources.getString(R.string.delete_reason_2)
      }
      else if (id == R.id.rbOther)
      {
        // Choosing Other clears any earlier Sold or Under offer choice and shows the text field.
        reason = ""
        val reason_other = rootView.findViewById<ConstraintLayout>(R.id.reason_other_constraint)
        // The field is made visible here but this listener never hides it again, so it stays shown
        // after switching back to Sold or Under offer.
        if (reason_other != null)
        {
          reason_other.visibility = View.VISIBLE
        }
      }
    }

    rootView.findViewById<View>(R.id.btn_negative).setOnClickListener(this)
    rootView.findViewById<View>(R.id.btn_positive).setOnClickListener(this)
    (rootView.findViewById<View>(R.id.textview_post_title) as TextView).text = title

    etReason = rootView.findViewById(R.id.reasonet)
    // Pressing Done submits the typed text only when it is not empty, like the positive button.
    etReason.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE && etReason.text.toString().isNotEmpty())
      {
        mListener!!.onDeleteDialogClick(etReason.text.toString())
        // Hides the keyboard, then closes the sheet; returning true marks the Done action as
        // handled.
        Utils.hideSoftKeyboard(etReason)
        dismiss()
        true
      }
      else
      {
        false
      }
    }
  }

  interface DeleteFragmentClickListener
  {
    // Receives either the preset reason string or the typed text, and never an empty string from
    // this class.
    fun onDeleteDialogClick(reason: String?)
  }

}
