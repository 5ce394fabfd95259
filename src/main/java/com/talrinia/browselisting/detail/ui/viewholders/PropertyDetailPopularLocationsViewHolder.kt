/*
 * Fills a popular-locations row in the property detail list with three texts: a header sentence,
 * an average rent or price label, and a caption for the previous quarter. It takes its data from
 * the detail view model. bind works only while the ui model's isChanged flag is set and clears it.
 * Rebinding the same model therefore keeps the adapter and texts already shown. A new model, or
 * one with the flag set back to true, rebuilds the row. The quarter caption comes from the device
 * calendar.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PopularLocationsData
import com.talrinia.browselisting.detail.ui.adapter.PopularLocationsAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.Configuration
import java.util.Calendar

class PropertyDetailPopularLocationsViewHolder(view: View): PropertyDetailViewHolderBase(view) {

    private var popularRecyclerView : RecyclerView? = view.findViewById(R.id.popularLocationsRecyclerView)
    private var tvDetail : TextView? = view.findViewById(R.id.tv_detail)
    private var tvAvgRent : TextView? = view.findViewById(R.id.avg_rent_header)
    private var tvVsLastQuarter : TextView? = view.findViewById(R.id.vs_last_quarter)
    private var popularLocationsAdapter : PopularLocationsAdapter? = null
    /**
     * Created once per holder and attached again to the same RecyclerView on each rebuild.
     */
    private var layoutManager: LinearLayoutManager = LinearLayoutManager(itemView.context,RecyclerView.VERTICAL,false)
    fun bind(viewModel : DetailActivityViewModelBase, popularLocationsUiModel: PopularLocationsUiModel){
        // The flag is cleared before any work, so a rebind of this model is skipped even if a
        // later step throws.
        if(popularLocationsUiModel.isChanged){
            popularLocationsUiModel.isChanged = false
            val areaUnitInfo  = viewModel.areaRepository.getDefaultSelectedAreaUnit()
            popularRecyclerView?.layoutManager = layoutManager
            popularLocationsAdapter = PopularLocationsAdapter(popularLocationsUiModel.popularLocationsData)
            popularRecyclerView?.adapter = popularLocationsAdapter

            tvDetail?.let {
                // The format arguments are, in order: the beds text, the property type or an empty
                // string, and the level-3 location in the configured language. This step requires
                // viewModel.propertyInfo to be non-null.
                val count  =itemView.resources.getString(R.string.popular_locations_desc).format(viewModel.getBedsString(itemView.context,viewModel.propertyInfo!!),viewModel.getDLDPropertyType() ?:"",viewModel.propertyInfo?.getLocationByLocLevel(Configuration.getLanguageEnum(viewModel.preferenceHandler),3))
                it.text = count
            }

            // Null when the area repository has no default area unit.
            val areaTitle = if(areaUnitInfo != null) areaUnitInfo.getAreaUnitTitle(itemView.resources.getBoolean(R.bool.is_show_db_area_unit),Configuration.getLanguageEnum(viewModel.preferenceHandler)) else null


            // A purpose that contains the to_rent slug (case-sensitive) selects the rent label.
            // Any other purpose, or a null purpose or property, selects the price label.
            if(viewModel.propertyInfo?.getPurpose()?.contains(PurposeEnum.to_rent.getSlug(), false) == true){
                tvAvgRent?.let{
                    val count  =itemView.resources.getString(R.string.avg_annual_rent).format(areaTitle)
                    it.text = count
                }

            }else{
                tvAvgRent?.let{
                    val count  =itemView.resources.getString(R.string.avg_annual_price).format(areaTitle)
                    it.text = count
                }
            }

            tvVsLastQuarter?.text = getLastQuarterInfo()

        }

    }




    // Text for the calendar quarter before the current one, with that quarter's year
    fun getLastQuarterInfo():String{
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so month+1 runs from 1 to 12. For February, month is 1 and
        // month+1 is 2, which gives quarter 4 of the year before.
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        return when(month+1){
            1,2,3 -> {
                val q = 4
                val y = year - 1
               itemView.resources.getString(R.string.vs_last_quarter).format(q,y)
            }
            4,5,6-> {
                val q = 1
                val y = year
                return itemView.resources.getString(R.string.vs_last_quarter).format(q,y)
            }
            7,8,9 -> {
                val q = 2
                val y = year
                return itemView.resources.getString(R.string.vs_last_quarter).format(q,y)
            }
            10,11,12 -> {
                val q = 3
                val y = year
                return  itemView.resources.getString(R.string.vs_last_quarter).format(q,y)
            }
            else ->{
                ""
            }
        }
    }

    /**
     * isChanged starts true, so the first bind with a new model always builds the row.
     */
    data class PopularLocationsUiModel(var popularLocationsData: ArrayList<PopularLocationsData>){
        var isChanged:Boolean = true
    }

}
