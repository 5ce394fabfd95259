package com.talrinia.pm.agency.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.pm.R
import com.talrinia.pm.agency.AgencyStaffUsers
import com.bumptech.glide.Glide
import java.text.NumberFormat
import java.util.Locale

/**
 * Rows of the assign-credits sheet: one credit cap field per staff member. Edits are written to
 * the shared list in place; any field above [maxAvailableLimit] is marked and reported to the
 * listener.
 */
class StaffCreditCapAdapter(
    private val staffList: MutableList<AgencyStaffUsers.AgencyStaffUser>,
    private val listener: StaffCreditListener,
    private val languageEnum: LanguageEnum,
    private val maxAvailableLimit: Int
) : RecyclerView.Adapter<StaffCreditCapAdapter.StaffCreditViewHolder>() {

    private val positionsWithError = mutableSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffCreditViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_staff_credit_cap, parent, false)
        return StaffCreditViewHolder(view)
    }

    override fun getItemCount(): Int = staffList.size

    override fun onBindViewHolder(holder: StaffCreditViewHolder, position: Int) {
        holder.bind(staffList[position])
    }

    fun setEdittextError(editText: EditText, container: View, context: Context, isError: Boolean) {
        container.setBackgroundResource(
            if (isError) R.drawable.bg_edittext_profile_error else R.drawable.bg_edittext_profile_screen
        )
        editText.setTextColor(context.getColor(if (isError) R.color.red else R.color.black))
    }

    inner class StaffCreditViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivStaff: ImageView = view.findViewById(R.id.ivStaff)
        private val tvStaffName: TextView = view.findViewById(R.id.tvStaffName)
        private val llCredits: View = view.findViewById(R.id.llCredits)
        private val etCredits: EditText = view.findViewById(R.id.etCredits)
        private var watcher: TextWatcher? = null

        fun bind(staff: AgencyStaffUsers.AgencyStaffUser) {
            tvStaffName.text = if (languageEnum == LanguageEnum.SECONDARY_LANGUAGE && !staff.nameL1.isNullOrEmpty()) {
                staff.nameL1
            } else {
                staff.name
            }
            Glide.with(itemView.context).load(staff.profileImage).circleCrop().into(ivStaff)

            watcher?.let { etCredits.removeTextChangedListener(it) }
            val total = staff.credits?.ksaCredits?.total
            etCredits.setText(total?.let { NumberFormat.getInstance(Locale.US).format(it.toLong()) } ?: "")
            showError(isInvalid(staff, total))

            watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val amount = s?.toString()?.replace(",", "")?.toDoubleOrNull()
                    staff.credits?.ksaCredits?.total = amount
                    showError(isInvalid(staff, amount))
                    listener.onStaffCreditsChanged(positionsWithError.isNotEmpty())
                }
            }.also { etCredits.addTextChangedListener(it) }
        }

        /** A cap above the agency's available credits, or below what the staff member already used. */
        private fun isInvalid(staff: AgencyStaffUsers.AgencyStaffUser, amount: Double?): Boolean {
            if (amount == null) return false
            return amount > maxAvailableLimit || amount < (staff.credits?.ksaCredits?.used ?: 0.0)
        }

        private fun showError(isError: Boolean) {
            val position = bindingAdapterPosition
            if (isError) positionsWithError.add(position) else positionsWithError.remove(position)
            setEdittextError(etCredits, llCredits, itemView.context, isError)
        }
    }
}
