/*
 * Shared base for inline filter rows in a listing RecyclerView. Construction fixes the optional
 * background's height after its first layout and hooks up the update button. A click on that
 * button has the subclass write its selection into the query model, then hides the keyboard and
 * the button. It then reports the filter name, value string and row position to the callback.
 * Subclasses supply the name, the value and the model update, and call logImpressionEvent when
 * bound.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.SafeClickListener

abstract class InlineFilterViewHolderBase(
    itemView: View,
    private val inlineCallback: InlineFiltersCallback,
    propertySearchQueryModel: PropertySearchQueryModel
) : RecyclerView.ViewHolder(itemView) {
    protected val btnUpdate: TextView = itemView.findViewById(R.id.btn_update)
    /**
     * Makes the impression report happen at most once per holder instance, so rebinding a recycled
     * holder logs nothing new.
     */
    private var isEventConsumedOnBind = false

    init {
        // Runs once: it pins the background to its first measured height, removes the space view,
        // then unregisters itself so later layouts keep the pinned size.
        itemView.findViewById<View?>(R.id.inline_filter_background)?.apply background@{
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    layoutParams = layoutParams.apply {
                        height = this@background.height
                    }
                    (itemView as? ViewGroup)?.removeView(itemView.findViewById(R.id.space))
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        btnUpdate.setOnClickListener(SafeClickListener { view: View ->

            if (canUpdateFilters()) {
                // The model is updated before the callback, so the callback receives the new
                // filter state in the same object passed to it.
                updatePropertySearchQueryModel()
                hideKeyboard()
                handleButtonVisibility(false)
                inlineCallback.onInlineFilterApply(
                    propertySearchQueryModel,
                    getFilterName(),
                    getFilterValueStr(),
                    adapterPosition
                )
            }
        })
    }

    private fun hideKeyboard() {
        val imm =
            itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(itemView.windowToken, 0)
    }

    protected fun changeTextAppearanceOnSelect(isChecked: Boolean, chip: CheckBox) {
        if (isChecked) {
            chip.typeface = ResourcesCompat.getFont(itemView.context, R.font.empg_bold)
        } else {
            chip.typeface = ResourcesCompat.getFont(itemView.context, R.font.empg_regular)
        }
    }

    protected open fun handleButtonVisibility(visible: Boolean) {
        btnUpdate.visibility = if (visible) View.VISIBLE else View.GONE
    }

    protected fun logImpressionEvent() {
        if (!isEventConsumedOnBind) {
            isEventConsumedOnBind = true
            inlineCallback.logInlineFilterImpression(adapterPosition, getFilterName())
        }
    }

    /**
     * Subclasses can override this to block apply; returning false makes an update click do
     * nothing.
     */
    protected open fun canUpdateFilters(): Boolean {
        return true
    }

    abstract fun getFilterName(): String

    abstract fun getFilterValueStr(): String
    abstract fun updatePropertySearchQueryModel()

}
