/*
 * Builds the lazy-column content shown after an ad is posted: a header, then either the loaded
 * listing products or three placeholder rows, then an optional package-and-credits section, an
 * optional view-all-listings link and a bottom spacer. The class is itself a function over
 * LazyListScope, so a caller can pass it wherever a LazyListScope block is expected. Each invoke
 * reads the products State's current value, so the rows follow the latest result. Products from a
 * successful result are split by their add-on flag: plain products become one lazy item each, and
 * add-ons share a single bordered item. Callbacks are handed to the item views unchanged.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.pm.agency.UserProfile
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Only listingProductsApiResult is read through State. The other values are fixed for this
 * instance, so changing them needs a new instance.
 */
internal class PostAdSuccessLazyColumnContent(
    private val listingProductsApiResult: State<ApiResult<*>?>,
    private val postedAdInfo: AdInfo?,
    private val language: String,
    private val isAdPublished: Boolean,
    private val allowDurationSelection: Boolean,
    private val onProductSelected: (Int) -> Unit,
    private val openDurationBottomSheet: (UpSellUiModel) -> Unit,
    private val openDurationInfo: () -> Unit,
    private val adOnProductSelectionChanged: (UpSellUiModel?) -> Unit,
    private val userProfileFlow: StateFlow<Resource<UserProfile>>,
    private val onViewAllListing: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumnScope: LazyListScope) {
        lazyColumnScope.item { PostAdSuccessHeaderItem(postedAdInfo, language, isAdPublished).invoke(this) }

        // region Listing products
        if (listingProductsApiResult.value is ApiSuccess<*>) {
            // The check above only proves the value is an ApiSuccess. Its data is taken to be an
            // UpSellUiModelsHolder, which supplies both the product list and the available credits
            // used below.
            val listingProductsApiResultVal =
                listingProductsApiResult.value as ApiSuccess<UpSellUiModelsHolder>
            val listingProductsList = listingProductsApiResultVal.data.upSellUiModel
            val durationAllowed: MutableList<UpSellUiModel> = mutableListOf()
            val durationNotAllowed: MutableList<UpSellUiModel> = mutableListOf()

            listingProductsList.forEach {
                // Add-ons (the dated services) go to the add-on box. A null flag counts as not an
                // add-on, so such products land in the plain list rather than the add-on box.
                if (it.product.isAdOnProduct == true) durationAllowed.add(it)
                else durationNotAllowed.add(it)
            }

            // Handle Products with duration not allowed
            run {
                // The header gets its own copy of the plain-product list and is added whenever the
                // result is a success, even if that list is empty. For example, 5 products with 2
                // add-ons give this header, 3 product rows and one add-on block.
                lazyColumnScope.item { PostAdSuccessUpgradeHeaderItem(ArrayList(durationNotAllowed), isAdPublished).invoke(this) }

                // There is one lazy item per plain product, indexed into the list. Every row gets
                // the same credit count from the success data.
                lazyColumnScope.items(durationNotAllowed.size) { index ->
                    ProductListItemView(
                        language = language,
                        upSellUiModel = durationNotAllowed[index],
                        availableCredits = listingProductsApiResultVal.data.availableCredits,
                        allowDurationSelection = allowDurationSelection,
                        onProductSelected = onProductSelected,
                        openDurationBottomSheet = openDurationBottomSheet,
                        showDurationInfo = openDurationInfo
                    )
                }
            }

            // Handle Products with duration allowed
            if (durationAllowed.isNotEmpty()) {
                // This item exists only when there is at least one add-on. All add-ons sit in one
                // item, so they are composed together inside the bordered column rather than
                // lazily one by one.
                lazyColumnScope.item {
                    Column {
                        // region Additional services
                        SectionHeader(sectionTitle = stringResource(id = R.string.lbl_add_additional_services_to_stand_out))
                        // endregion

                        Spacer(Modifier.height(10.dp))

                        // region Additional services View
                        Column(
                            Modifier
                                .border(
                                    1.dp,
                                    colorResource(id = R.color.border_color_7),
                                    RoundedCornerShape(5.dp)
                                )
                                .padding(16.dp)
                        ) {
                            // Add-ons are drawn in list order, and each one reports selection
                            // changes through the same callback.
                            durationAllowed.forEachIndexed { index, upSellUiModel ->
                                AdOnProductItemView(
                                    language = language,
                                    availableCredits = listingProductsApiResultVal.data.availableCredits,
                                    adOnUpSellUiModel = durationAllowed[index],
                                    adOnProductSelectionChanged = adOnProductSelectionChanged,
                                    modifier = Modifier
                                )
                            }
                        }
                        // endregion
                    }
                }
            }
        } else lazyColumnScope.items(3) { ProductRow() }
        // endregion

        // region User Package & Available Credits
        lazyColumnScope.item {
            // The State is checked again inside the item's content. The item is always added, but
            // it stays empty unless the result is a success with more than zero credits. With 0
            // credits, nothing is drawn.
            if (
                listingProductsApiResult.value is ApiSuccess<*> &&
                (listingProductsApiResult.value as ApiSuccess<UpSellUiModelsHolder>).data.availableCredits > 0
            ){
                Spacer(Modifier.height(20.dp))

                UserPackageAndAvailableCreditsView(
                    userProfileFlow = userProfileFlow,
                    language = language
                )
            }
        }
        // endregion

        // region View All AdsListing
        lazyColumnScope.item { if (isAdPublished) {
            // This item is added in every case but shows content only for a published ad. The top
            // spacer keeps the link 20dp below the section above it.
            Column {
                Spacer(Modifier.height(20.dp))
                ViewAllListingsView(onViewAllListing)
            }
        } }
        // endregion

        lazyColumnScope.item { Spacer(Modifier.height(20.dp)) }
    }


}
