/*
 * Drives a single-choice list of report issue types in which selectedPosition decides each row's
 * radio icon and bold or regular font. A row click moves the selection and re-binds the old and
 * new rows. It then passes the clicked position to the listener. -1 means no row is selected.
 */
package com.talrinia.browselisting.detail.reportproperty.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.ItemSelectProblemBinding
import com.talrinia.browselisting.detail.reportproperty.ReportIssueTypeEnum

class SelectProblemAdapter(
    private val reportIssues: List<ReportIssueTypeEnum>,
    private val listener: (type: Int) -> Unit,
    private var selectedPosition: Int = -1
) :
    RecyclerView.Adapter<SelectProblemAdapter.SelectProblemViewHolder>() {

    /**
     * Picks the checked icon only for the row equal to selectedPosition; getTypeface below makes
     * the same comparison for the font.
     */
    private fun getDrawable(position: Int, context: Context): Drawable? {
        return ResourcesCompat.getDrawable(
            context.resources,
            if (position == selectedPosition)
                R.drawable.radio_checked_icon
            else
                R.drawable.radio_unchecked_icon,
            null
        )
    }

    private fun getTypeface(position: Int, context: Context): Typeface? {
        return ResourcesCompat.getFont(
            context,
            if (position == selectedPosition)
                R.font.empg_bold
            else
                R.font.empg_regular
        )
    }


    inner class SelectProblemViewHolder(val binding: ItemSelectProblemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return reportIssues.size
    }

    /**
     * Every bind re-derives the icon and font from selectedPosition, which is why a click only
     * needs to notify the affected rows.
     */
    override fun onBindViewHolder(holder: SelectProblemViewHolder, position: Int) {
        val drawable = getDrawable(position, holder.binding.root.context)
        val typeFace = getTypeface(position, holder.binding.root.context)
        holder.binding.apply {
            this.itemText.apply {
                text = reportIssues[position].getDescription(holder.binding.root.context)
                typeface = typeFace
            }
            this.ivCheckBox.setImageDrawable(drawable)
            this.root.setOnClickListener {
                // Clicking the selected row again neither refreshes rows nor calls the listener.
                if (position == selectedPosition)
                    return@setOnClickListener
                // Re-binds the previously checked row so it shows unchecked. For example, with row
                // 2 selected and row 4 clicked, rows 2 and 4 are notified, selectedPosition
                // becomes 4, and the listener gets 4.
                if (selectedPosition != -1)
                    notifyItemChanged(selectedPosition)
                notifyItemChanged(position)
                // Assigned after the notify calls, which only schedule re-binds; those re-binds
                // therefore read the new value.
                selectedPosition = position
                listener(position)
            }
            // Hides the divider on the last row; recycled holders show it again on other
            // rows.
            if (position == itemCount - 1)
                holder.binding.boarder.visibility = View.GONE
            else
                holder.binding.boarder.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectProblemViewHolder {
        // Passes false for attachToParent because RecyclerView attaches the holder's view itself.
        val binding =
            ItemSelectProblemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectProblemViewHolder(binding)
    }
}
