/*
 * A RelativeLayout that inflates an agency filter layout with a text field and a horizontal list
 * of chosen agencies. setAgencyAdapter fills the list from the query model's agencyList and hides
 * the list when it is empty. It creates a SelectedItemsAdapter on the first call and refills that
 * same adapter on later calls. Removing one entry or clearing all is forwarded to onItemRemoved
 * and onItemsCleared. Tapping the text field opens AddAgencyActivityRevision1 with the current
 * agencies and selected city, then fires onAgencyScreenOpenCallback.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.ui.AddAgencyActivityRevision1
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.model.Agency
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.preference.PreferenceHandler

class AgencySelectionView : RelativeLayout {
    private var etAgency: EditText? = null
    private var rvSelectedAgencies: RecyclerView? = null
    /**
     * The adapter is created once and reused. Its removal lambdas read onItemRemoved and
     * onItemsCleared each time they fire, so reassigning those fields later still takes effect.
     */
    private var selectedAgenciesAdapter: SelectedItemsAdapter<Agency>? = null
    var onAgencyScreenOpenCallback: (() -> Unit)? = null
    var onItemsCleared: (() -> Unit)? = null
    var onItemRemoved: ((Agency) -> Unit)? = null

    constructor(context: Context) : super(context) {
        setUIForAgency()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForAgency()
    }

    private fun setUIForAgency() {
        val inflater =
            super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.filter_agencies_layout, this, true)
        etAgency = findViewById(R.id.et_agency)
        rvSelectedAgencies = findViewById(R.id.rv_selected_agencies)
    }


    fun hideAgencyRecyclerView() {
        rvSelectedAgencies?.visibility = View.GONE
    }

    fun removeAllItems() {
        selectedAgenciesAdapter?.removeAllItems()
    }

    fun setAgencyAdapter(preferenceHandler: PreferenceHandler,model: PropertySearchQueryModel?) {
        rvSelectedAgencies?.apply {

            // A new horizontal LinearLayoutManager is set on every call, including calls that
            // reuse the adapter.
            layoutManager = LinearLayoutManager(this@AgencySelectionView.context, LinearLayoutManager.HORIZONTAL, false)
            if(selectedAgenciesAdapter == null) {
                // The first call seeds the adapter with the model's agencyList, or with an empty
                // list when the model or its list is null. Each entry displays the agency title.
                selectedAgenciesAdapter = object : SelectedItemsAdapter<Agency>(
                    model?.agencyList ?: arrayListOf(),
                    { item -> onItemRemoved?.invoke(item) },
                    { onItemsCleared?.invoke() },
                    true
                ) {
                    override fun getDisplayText(item: Agency): String = item.title
                }
            }else {
                // Later calls empty the adapter and re-add the model's agencies so the list
                // mirrors the model. If the model or its list is null, the list stays empty.
                selectedAgenciesAdapter!!.removeAllItems()
                model?.agencyList?.let { selectedAgenciesAdapter!!.addItems(it) }

            }
            this.adapter = selectedAgenciesAdapter

            // Show/hide RecyclerView based on items
            if (selectedAgenciesAdapter?.itemCount?:0 > 0) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    fun setAgencyEditTextClickListener(
        model: PropertySearchQueryModel?,
        fragment: Fragment,
        addAgencyClassName: Class<out AddAgencyActivityRevision1<*>>
    ) {
        // With a null model the screen is not opened, but the callback still fires. agencyList is
        // cast to ArrayList, so it must be one at runtime.
        etAgency?.setOnClickListener {
            model?.let {
                AddAgencyActivityRevision1.open(
                    fragment,
                    it.agencyList as ArrayList<Agency>,
                    it.selectedCity,
                    addAgencyClassName
                )
            }
            onAgencyScreenOpenCallback?.invoke()

        }
    }
}
