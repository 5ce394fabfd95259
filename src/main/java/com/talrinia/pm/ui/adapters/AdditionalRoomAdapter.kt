/*
 * Lists extra room types as rows the user can check, each with a count field that is shown only
 * while the row's type id is in checkedRooms. Tapping a row adds or removes its id in the shared
 * checkedRooms list and re-binds it. Typing writes the parsed count back into additionalRooms
 * through one CustomEditTextListener per holder, whose position is reset on every bind.
 * getSelectedRooms reads both lists to return the checked rooms with their counts.
 */
package com.talrinia.pm.ui.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.model.AdditionalRoom
import com.talrinia.pm.R

class AdditionalRoomAdapter(var additionalRooms: ArrayList<AdditionalRoom>, var checkedRooms: ArrayList<Int>) : RecyclerView.Adapter<AdditionalRoomAdapter.AdditionalRoomViewHolder>() {
    override fun getItemCount() = additionalRooms.size

    fun getSelectedRooms(): ArrayList<AdditionalRoom> {
        // Keeps the order of additionalRooms, not the order in which ids were checked.
        return additionalRooms.filterTo(ArrayList()) { checkedRooms.contains(it.roomType.id) }
    }

    override fun onBindViewHolder(holder: AdditionalRoomViewHolder, position: Int) {
        // The position is set before bind because bind's setText or clear fires the watcher still
        // attached from the last bind; that watcher must write to this row. Example: a row with
        // count 0 is cleared, and the watcher sets this row's count to 0.
        holder.customEditTextListener?.position = position
        holder.bind(additionalRooms[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalRoomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.additional_room_view_holder, parent, false)
        return AdditionalRoomViewHolder(view).apply {
            // Each holder gets its own watcher, created once and reused across binds.
            customEditTextListener = CustomEditTextListener()
        }
    }

    inner class AdditionalRoomViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        private var clAdditionalRoom: View? = null
        private var tvRoomTitle: TextView? = null
        private var ivRoomSelector: ImageView? = null
        private var llNumberRooms: View? = null
        private var etNumberRooms: EditText? = null

        var customEditTextListener: CustomEditTextListener?=null
        init {
            clAdditionalRoom=itemView.findViewById(R.id.cl_additional_room)
            tvRoomTitle=itemView.findViewById(R.id.tv_room_title)
            ivRoomSelector=itemView.findViewById(R.id.iv_room_selector)
            llNumberRooms=itemView.findViewById(R.id.ll_number_rooms)
            etNumberRooms=itemView.findViewById(R.id.number_rooms_et)
        }

        fun bind(additionalRoom: AdditionalRoom) {
            clAdditionalRoom?.setOnClickListener {
                if (checkedRooms.contains(additionalRoom.roomType.id)) {
                    checkedRooms.remove(additionalRoom.roomType.id)
                } else {
                    checkedRooms.add(additionalRoom.roomType.id)
                }
                // Clearing the field fires the watcher, so toggling a row resets its count to 0.
                etNumberRooms?.text?.clear()
                // position is the holder's own position, so only the tapped row is re-bound with
                // its new icon and field.
                notifyItemChanged(position)
            }
            tvRoomTitle?.text = itemView.context.getString(additionalRoom.roomType.titleRes)
            // Counts of 0 or less clear the field, so a recycled row never shows another row's text.
            if(additionalRoom.count > 0) etNumberRooms?.setText(additionalRoom.count.toString()) else etNumberRooms?.text?.clear()
            if (checkedRooms.contains(additionalRoom.roomType.id)) {
                ivRoomSelector?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_additional_room_check))
                llNumberRooms?.visibility = View.VISIBLE
            } else {
                ivRoomSelector?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_additional_room_uncheck))
                llNumberRooms?.visibility = View.GONE
            }
            // The watcher is removed before it is added, so each bind leaves a single instance
            // attached to the field.
            etNumberRooms?.removeTextChangedListener(customEditTextListener)
            etNumberRooms?.addTextChangedListener(customEditTextListener)
            etNumberRooms?.setOnEditorActionListener { _, _, _ ->
                false
            }
        }
    }
    inner class CustomEditTextListener: TextWatcher {
        var position = 0

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // Text that is empty, not a number, or too large for an Int becomes 0: "3" gives 3, ""
            // gives 0, and "99999999999" gives 0.
            additionalRooms[position].count  = editable?.toString()?.toIntOrNull() ?: 0
        }
    }
}
