/*
 * Shows a list of delete reasons as single-choice radio rows and reports the chosen reason to the
 * caller. The adapter keeps the selected row in selectedPosition; a row click stores it, rebinds
 * every row and passes that row's model to onDeletionReasonSelected. Each holder owns one
 * TextWatcher that copies the typed text into whichever model is currently in its itemView tag.
 * The watcher is attached only to the selected row, and only when that option needs text, so
 * typing in any other row never reaches a model.
 */
package com.talrinia.pm.mylistings.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.pm.R
import com.talrinia.pm.model.DeleteReasonResponseModel

class DeleteReasonsAdapter(
    private val options: List<DeleteReasonResponseModel.DeleteReasonModel>,
    val languageEnum: LanguageEnum,
    private val onDeletionReasonSelected: (DeleteReasonResponseModel.DeleteReasonModel) -> Unit
) :
    RecyclerView.Adapter<DeleteReasonsAdapter.ViewHolder>() {

    /**
     * Starts at NO_POSITION, so no radio is checked and no reason field is enabled or focused
     * until the first click.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView? = itemView.findViewById(R.id.tv_title)
        val ivRadio: ImageView? = itemView.findViewById(R.id.iv_radio)
        val etReason: AppCompatEditText = itemView.findViewById(R.id.et_reason)
        val llOptions: LinearLayoutCompat = itemView.findViewById(R.id.ll_option)

        // Copies the trimmed input into the model bound to this row
        private val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Reads the tag when the text changes rather than when the holder is created, so a
            // recycled row writes into the model it is bound to now.
            override fun afterTextChanged(editable: Editable?) {
                val tag =
                    itemView.tag as? DeleteReasonResponseModel.DeleteReasonModel
                tag?.textReason = (editable?.toString()?.trim()?.toString() ?: "")
            }
        }

        fun bindData(
            model: DeleteReasonResponseModel.DeleteReasonModel,
            languageEnum: LanguageEnum
        ) {
            // The tag is set before setText below. A watcher still attached from an earlier
            // binding then writes into this model, not the one the row showed before.
            itemView.tag = model
            tvTitle?.text = model.getTitle(languageEnum)
            etReason.visibility = if (model.isTextRequired) View.VISIBLE else View.GONE
            etReason.setText(model.textReason)

        }

        /**
         * Removing the watcher first means it is never registered twice on the field, however many
         * times the row is rebound.
         */
        fun updateReasonText(enabled: Boolean) {
            etReason.removeTextChangedListener(textWatcher)
            if (enabled) etReason.addTextChangedListener(textWatcher)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_delete_reason, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(options[position], languageEnum)
        holder.updateReasonText(position == selectedPosition && options[position].isTextRequired)
        holder.ivRadio?.setImageResource(if (position == selectedPosition) R.drawable.ic_radio_checked else R.drawable.radio_unchecked_icon)
        // The enabled state, border and focus are only changed once something has been selected.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            // Only the selected row's field is enabled, and only when its option requires text.
            holder.etReason.isEnabled = (position == selectedPosition && options[selectedPosition].isTextRequired)
            if (options[position].isTextRequired && holder.etReason.isEnabled) {
                holder.etReason.setBackgroundResource(R.drawable.rounded_red_border)
                holder.etReason.isFocusableInTouchMode = true
                holder.etReason.requestFocus()
            } else {
                holder.etReason.setBackgroundResource(R.drawable.rounded_et_gray_border_bg)
                holder.etReason.clearFocus()
            }
        }

        // notifyDataSetChanged rebinds every row, which moves the checked radio, the red border
        // and the focus to the new row and clears them from the old one.
        holder.llOptions.setOnClickListener {
            selectedPosition = holder.absoluteAdapterPosition
            notifyDataSetChanged()

            // Track the reason text only when the selected option requires it

            val selectedItem = options[selectedPosition]
            holder.updateReasonText(
                options[selectedPosition].isTextRequired
            )

            onDeletionReasonSelected(selectedItem)
        }
    }

    override fun getItemCount(): Int = options.size
}
