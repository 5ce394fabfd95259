/*
 * Shows a property's transaction history inside a fixed-height column, driven by the view model's
 * propertyHistoryDataState and hideSalePurpose flows. PropertyHistoryLayout turns the current API
 * state into a TransactionHistoryList plus loading and error flags. It then composes PurposeTabs,
 * PropertyHistoryHeader and HistoryList, which draws one HistoryItem per entry or
 * NoTransactionsFound. The selected tab index lives in local remembered state, and tab clicks
 * update it and log a purpose event through the view model. While loading, eight fake rows are
 * drawn under shimmering placeholders so the layout keeps its shape.
 */
package com.ixrotor.main.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bayut.bayuteg.R
import com.ixrotor.main.browselisting.viewmodels.DLDFirebaseViewModel
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.browselisting.detail.model.PropertyHistoryData
import com.talrinia.browselisting.detail.model.TransactionHistoryList
import com.talrinia.common.compose.PlaceholderHighlight
import com.talrinia.common.compose.placeholder
import com.talrinia.common.compose.shimmer
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess

@Composable
fun PropertyHistoryLayout(viewModel: DLDFirebaseViewModel) {
    // Reference height that the check below compares with the screen height to decide whether the
    // section must shrink.
    val totalHeight: Dp = dimensionResource(com.talrinia.pm.R.dimen._542sdp)
    val reducedPercentage = 0.8f
    val config = LocalConfiguration.current
    // Holds config.screenHeightDp, the screen height in dp, which is the value the shrink check
    // compares totalHeight against.
    val widthDp = config.screenHeightDp
    // Height given to the whole section. It drops to 80 % when totalHeight is at least the screen
    // height, so a value resolving to 400dp would become 320dp.
    var height120 = dimensionResource(com.talrinia.pm.R.dimen._453sdp)
    // Shrink the list height on short screens
    if (totalHeight >= widthDp.dp) height120 *= reducedPercentage
    // Collected as Compose state, so each new emission recomposes this function and re-runs the
    // when block below.
    val state = viewModel.propertyHistoryDataState.collectAsState()
    // Rebuilt on every recomposition and then filled by the when block, so it never carries data
    // over from an earlier state. The empty lists are only the starting value.
    var propertyHistoryList = TransactionHistoryList(emptyList(), emptyList())
    // Index into the visible tabs, starting at 0 (the first tab). It survives recomposition but is
    // lost when this leaves the composition.
    var tabStateIndex by remember { mutableStateOf(0) }
    // When true, only the rented tab is offered and the sale list is never shown.
    val isSalePurposeDropped = viewModel.hideSalePurpose.collectAsState()
    // Both flags start as loading with no error, and the when block overwrites them on every
    // recomposition to match the current API state.
    var isLoading  by remember { mutableStateOf(true) }
    var isError by remember { mutableStateOf(false) }
    // Stores the tapped index and logs the purpose it maps to. With sale dropped the only tab is
    // rent; otherwise index 0 maps to BUY and 1 to RENT. For example, tapping index 1 with both
    // tabs present logs RENT.
    val onPurposeChange: (Int) -> Unit = { index ->
        tabStateIndex = index
        viewModel.logPurposeChangeEvent(
            if(isSalePurposeDropped.value)
                TransactionTypeEnum.RENT
            else
                listOf(TransactionTypeEnum.BUY, TransactionTypeEnum.RENT)[index]
        )
    }
    when (state.value) {
        is ApiSuccess<*> -> {
            // The success payload becomes the history for both tabs: saleList and rentList are
            // read from it below.
            propertyHistoryList = (state.value as ApiSuccess<TransactionHistoryList>).data
            isLoading = false
            isError = false
        }

        is ApiLoading -> {
            // Placeholder rows shown while the history is loading
            val dataList = List(8){
                // The placeholder text only gives each shimmer block a width close to real
                // content. HistoryList receives isLoading as true, so these strings stay covered.
                PropertyHistoryData(price = "XXX XXX", date = "DD MM YY", dateStart = "DD MM YY", dateEnd = "DD MM YY")
            }
            // The same eight rows back both lists, so whichever tab is selected shows shimmering
            // rows while loading.
            propertyHistoryList = TransactionHistoryList(
                dataList,dataList
            )
            isLoading = true
            isError = false
        }
        is ApiError -> {
            // Empty lists with isError set. The column below then skips both the header and the
            // list, so NoTransactionsFound is not shown for errors either.
            propertyHistoryList = TransactionHistoryList(emptyList(), emptyList())
            isLoading = false
            isError = true
        }
    }
    // The height is fixed to height120. The nested scroll interop connection lets the inner
    // LazyColumn's scrolling take part in nested scrolling with an enclosing Android View parent.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(height120)
            .nestedScroll(connection = rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tabs are hidden during loading, so the placeholder rows sit directly under the header.
        if(!isLoading){
            PurposeTabs(selectedTabIndex = tabStateIndex, onPurposeChanged = onPurposeChange, isDropSale = isSalePurposeDropped.value)
        }
       // On error, only the tabs remain visible.
       if(!isError){
           PropertyHistoryHeader(viewModel.currencyUnit)
           // Sale data is chosen only for tab 0 while both tabs exist. When sale is dropped, the
           // single tab at index 0 is the rented one, so the else branch picks the rent list.
           if (tabStateIndex == 0 && !isSalePurposeDropped.value) {
               // The PurposeEnum ordinal reaches HistoryItem as selectedTabIndex, which treats 0
               // as the sale layout. These ordinals therefore decide which detail line each row
               // shows.
               HistoryList(propertyHistoryList.saleList, isLoading, PurposeEnum.for_sale.ordinal)
           } else {
               HistoryList(propertyHistoryList.rentList, isLoading, PurposeEnum.to_rent.ordinal)
           }
       }
    }
}

/**
 * Draws one tab per purpose title and shows selection through each tab's own background rather
 * than a TabRow indicator. Titles are indexed from 0, so with isDropSale the rented tab takes
 * index 0, and clicks report that index to onPurposeChanged.
 */
@Composable
fun PurposeTabs(selectedTabIndex: Int, onPurposeChanged: (Int) -> Unit, isDropSale : Boolean) {
        val titles =if(isDropSale) listOf(stringResource(R.string.transaction_rented))
        else
            listOf(stringResource(R.string.transaction_sold), stringResource(R.string.transaction_rented))
        // The indicator and divider are emptied, so the rounded backgrounds below are the only
        // visual cue for selection.
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier
                .background(Color.White)
                .padding(
                    horizontal = dimensionResource(com.talrinia.pm.R.dimen._10sdp),
                    vertical = dimensionResource(com.talrinia.login.R.dimen._13sdp)
                )
            ,
            containerColor = Color.White,
            indicator = {},
            divider = {}
        ) {
            titles.forEachIndexed { index, title ->
               val modifier = if (selectedTabIndex == index)
             Modifier
                    .padding(horizontal = dimensionResource(R.dimen._3sdp))
                 .background(color = Color(AppColors.INSTANCE.getGREEN_1_0d7_KjU().toULong()), shape = RoundedCornerShape(dimensionResource(R.dimen._3sdp)))
                 else
                 Modifier
                    .padding(horizontal = dimensionResource(R.dimen._3sdp))
                    .background(color = Color.White)
                    .border(
                        width = dimensionResource(com.talrinia.pm.R.dimen._1sdp),
                        color = Color(AppColors.INSTANCE.getGREY_1_0d7_KjU().toULong()),
                        shape = RoundedCornerShape(dimensionResource(R.dimen._3sdp))
                    )
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = { onPurposeChanged(index) },
                    modifier = modifier,
                    selectedContentColor = Color(AppColors.INSTANCE.getGREEN_5_0d7_KjU().toULong()),
                    unselectedContentColor = Color(AppColors.INSTANCE.getGREY_5_0d7_KjU().toULong())
                ) {
                    // An explicit color on Text overrides the Tab content colors, so the selected
                    // check is repeated here for both color and weight. The font size takes the
                    // dimension's numeric value as sp.
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(vertical = dimensionResource(com.talrinia.pm.R.dimen._6sdp)),
                        fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                        color = if (selectedTabIndex == index) Color(AppColors.INSTANCE.getGREEN_5_0d7_KjU().toULong()) else Color(AppColors.INSTANCE.getGREY_5_0d7_KjU().toULong()),
                        fontWeight = if (selectedTabIndex == index) FontWeight.Bold else FontWeight.Normal,
                        fontFamily = AppFonts.APP_FONT,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }

/**
 * Shows NoTransactionsFound only when the list is empty and nothing is loading. Otherwise it lists
 * every entry, and purposeType is passed through unchanged to each HistoryItem.
 */
@Composable
fun HistoryList(
    historyList: List<PropertyHistoryData>,
    isLoading : Boolean,
    purposeType: Int
) {
    if (historyList.isEmpty() && !isLoading) {
        NoTransactionsFound()
    } else {
        LazyColumn(userScrollEnabled = true) {
            // Each row is followed by a divider, and 60dp of empty space is added below the final
            // row only.
            items(historyList.size, itemContent = { index ->
                val item = historyList[index]
                HistoryItem(
                    item,
                    purposeType,
                    isLoading
                )
                Divider(color = Color(AppColors.INSTANCE.getGREY_2_0d7_KjU().toULong()))
                if (historyList.size - 1 == index)
                    Spacer(modifier = Modifier.fillMaxWidth().height(60.dp))
            })
        }
    }

}

/**
 * A single message that fills the available height, with the same start padding scale as the
 * header.
 */
@Composable
fun NoTransactionsFound() {
    Text(
        text = stringResource(R.string.no_transaction_data),
        modifier = Modifier
            .padding(horizontal = dimensionResource(com.talrinia.pm.R.dimen._18sdp), vertical = dimensionResource(com.talrinia.login.R.dimen._13sdp))
            .fillMaxHeight(),
        fontSize = dimensionResource(com.talrinia.pm.R.dimen._14ssp).value.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.APP_FONT
    )
}

@Composable
fun PropertyHistoryHeader(currency : String) {
    // The currency is inserted into the price_and_currency format string to build the price column
    // heading.
    val priceString = stringResource(R.string.price_and_currency, currency)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(com.talrinia.pm.R.dimen._36sdp))
            .background(color = Color.White),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // TextDirection.Content takes the direction from the text itself, so the heading follows
        // its first strong character in any locale.
        Text(
            text = priceString,
            modifier = Modifier
                .padding(start = dimensionResource(com.talrinia.pm.R.dimen._19sdp)),
            style = TextStyle(
                color = Color(AppColors.INSTANCE.getGREY_5_0d7_KjU().toULong()),
                fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.APP_FONT,
                letterSpacing = 1.6f.sp,
                textDirection = TextDirection.Content
            )
        )
        // The contract date heading is upper-cased with Kotlin's locale-independent uppercase().
        Text(
            text = stringResource(R.string.contract_date).uppercase(),
            modifier = Modifier
                .padding(start = dimensionResource(com.talrinia.pm.R.dimen._19sdp)),
            fontSize = dimensionResource(R.dimen._12ssp).value.sp,
            letterSpacing = 1.6f.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.APP_FONT,
            color = Color(AppColors.INSTANCE.getGREY_5_0d7_KjU().toULong())
        )
    }
}

/**
 * Lays out one history entry as a row. A fixed-size column holds the price; a second column holds
 * the date, an optional active badge and a detail line. When selectedTabIndex is 0 the detail line
 * shows the transaction type; any other value shows the period from dateStart to dateEnd. With
 * isLoading, every text except the badge is covered by a shimmering placeholder.
 */
@Composable
fun HistoryItem(
    propertyHistoryData: PropertyHistoryData,
    selectedTabIndex: Int,
    isLoading : Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed width and height keep the date column aligned across rows, whatever the price's
        // length.
        Column(
            modifier = Modifier.size(
                dimensionResource(com.talrinia.pm.R.dimen._118sdp),
                dimensionResource(com.talrinia.pm.R.dimen._58sdp)
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A null price is shown as 0.
            Text(
                text = propertyHistoryData.price ?: "0",
                modifier = Modifier
                    .padding(start = dimensionResource(com.talrinia.pm.R.dimen._19sdp))
                    .placeholder(
                        visible = isLoading,
                        color = Color(AppColors.INSTANCE.getGREY_1_0d7_KjU().toULong()),
                        shape = RoundedCornerShape(dimensionResource(R.dimen._3sdp)),
                        highlight = PlaceholderHighlight.Companion.shimmer()
                    )
                ,
                fontSize = dimensionResource(com.talrinia.login.R.dimen._13ssp).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.APP_FONT,
                color = Color(AppColors.INSTANCE.getGREY_7_0d7_KjU().toULong())
            )
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._3sdp)), verticalAlignment = Alignment.CenterVertically) {
                // A null date is shown as an empty string. ContentOrRtl takes the direction from
                // the text and falls back to right-to-left.
                Text(
                    text = propertyHistoryData.date ?: "",
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen._3sdp))
                        .placeholder(
                            visible = isLoading,
                            color = Color(AppColors.INSTANCE.getGREY_1_0d7_KjU().toULong()),
                            shape = RoundedCornerShape(dimensionResource(R.dimen._3sdp)),
                            highlight = PlaceholderHighlight.Companion.shimmer()
                        ),
                    color = Color(AppColors.INSTANCE.getGREY_7_0d7_KjU().toULong()),
                    style = TextStyle(
                        fontSize = dimensionResource(com.talrinia.login.R.dimen._13ssp).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.APP_FONT,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
                // The badge appears only for active entries and has no placeholder.
                if (propertyHistoryData.isActive) {
                    Text(
                        text = stringResource(R.string.dld_project_status_active),
                        modifier = Modifier
                            .background(
                                Color(AppColors.INSTANCE.getBLUE_5_0d7_KjU().toULong()),
                                RoundedCornerShape(dimensionResource(com.talrinia.pm.R.dimen._24sdp))
                            )
                            .padding(
                                horizontal = dimensionResource(com.talrinia.pm.R.dimen._6sdp),
                                vertical = dimensionResource(com.talrinia.pm.R.dimen._1sdp)
                            ),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = dimensionResource(com.talrinia.login.R.dimen._8ssp).value.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.APP_FONT,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label uses the same index check as the value beside it and always ends with
                // a colon.
                val text = (if (selectedTabIndex == 0)
                    stringResource(R.string.transaction_type)
                else stringResource(R.string.Period))+":"
                Text(
                    text =text,
                    modifier = Modifier
                        .padding(end = dimensionResource(com.talrinia.pm.R.dimen._4sdp))
                        .placeholder(
                            visible = isLoading,
                            color = Color(AppColors.INSTANCE.getGREY_1_0d7_KjU().toULong()),
                            shape = RoundedCornerShape(dimensionResource(R.dimen._3sdp)),
                            highlight = PlaceholderHighlight.Companion.shimmer()
                        ),
                    style = TextStyle(
                        color = Color(AppColors.INSTANCE.getGREY_6_0d7_KjU().toULong()),
                        fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.APP_FONT
                    )
                )
                // For index 0, the transaction type's displayText is looked up as a string
                // resource; a missing type or text gives an empty string. Otherwise the two dates
                // are joined, so 01 Jan and 31 Dec give "01 Jan - 31 Dec".
                val annualText = if(selectedTabIndex == 0)
                    propertyHistoryData.transactionType?.displayText?.let { stringResource(it) }?:""
                else "${propertyHistoryData.dateStart} - ${propertyHistoryData.dateEnd}"
                Text(
                    text =annualText,
                    modifier = Modifier
                        .placeholder(
                            visible = isLoading,
                            color = Color(AppColors.INSTANCE.getGREY_1_0d7_KjU().toULong()),
                            shape = RoundedCornerShape(dimensionResource(R.dimen._3sdp)),
                            highlight = PlaceholderHighlight.Companion.shimmer()
                        ),
                    style = TextStyle(
                        color = Color(AppColors.INSTANCE.getGREY_5_0d7_KjU().toULong()),
                        fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.APP_FONT,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
            }
        }
    }
}
