package stories

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.StoryAdsAdapter
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository

/**
 * Listing row holding the horizontal rail of story ads. The holder keeps its own copy of the
 * stories, so the listing adapter can append a page to it and refresh the inner adapter.
 */
class StoryAdsContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val storyRecyclerView: RecyclerView? = view.findViewById(R.id.rv_stories)

    val storyPropertyList: ArrayList<PropertyInfo> = arrayListOf()

    fun innerRecyclerView(): RecyclerView? = storyRecyclerView

    fun bind(
        propertyInfoList: List<PropertyInfo>,
        onClickListener: ListingAdapter.OnClickListener,
        currencyUtils: CurrencyRepository,
        propertySearchQueryModel: PropertySearchQueryModel?,
        areaUtils: AreaRepository,
        recentlyViewedHelper: RecentlyViewedHelper
    ) {
        storyPropertyList.clear()
        storyPropertyList.addAll(propertyInfoList)
        storyRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            it.adapter = StoryAdsAdapter(
                itemView.context,
                storyPropertyList,
                onClickListener,
                currencyUtils,
                propertySearchQueryModel,
                areaUtils,
                recentlyViewedHelper
            )
        }
    }
}
