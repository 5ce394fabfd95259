package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.talrinia.common.compose.Heading1TextComponent
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.useraccounts.UserPackage
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.agency.UserProfile
import com.talrinia.pm.enums.PackageTypeEnum
import app.cart.Product
import app.product.ProductCreditInfo
import kotlinx.coroutines.flow.StateFlow
import java.util.Date

@Composable
fun UpSellView(
    userProfileFlow: StateFlow<Resource<UserProfile>>,
    isAdPublished: Boolean,
    postedAdInfo: AdInfo?,
    allowDurationSelection: Boolean,
    language: String,
    listingProductsApiResult: State<ApiResult<*>>,
    totalRequired: State<Any?>,
    showProgressOnButton: StateFlow<Boolean>,
    openDurationBottomSheet: (upSellUiModel: UpSellUiModel) -> Unit,
    openDurationInfo: () -> Unit,
    onNavigationBack: () -> Unit,
    onContinueClick: () -> Unit,
    onProductSelected: (productId: Int) -> Unit,
    adOnProductSelectionChanged: (upSellUiModel: UpSellUiModel?) -> Unit,
    retryCallbackListener: () -> Unit,
    onSkip: () -> Unit,
    onViewAllListing: () -> Unit
) {

    // Only an ApiError result replaces the screen with ErrorContent and its retry action. Every
    // other result, including one still loading, renders MainContent, so the main layout must cope
    // with products that have not arrived yet.
    when (val apiResult = listingProductsApiResult.value) {
        is ApiError -> ErrorContent(apiResult.error, retryCallbackListener)
        else -> MainContent(
            userProfileFlow,
            isAdPublished, postedAdInfo,
            allowDurationSelection, language,
            listingProductsApiResult,
            totalRequired,
            showProgressOnButton,
            openDurationBottomSheet,
            openDurationInfo,
            onNavigationBack,
            onContinueClick,
            onProductSelected,
            adOnProductSelectionChanged,
            onViewAllListing,
            onSkip
        )
    }
}

/**
 * Lays out the header actions, the scrollable package and listing items, and the fixed Continue
 * bar. totalRequired is accepted but not read here.
 */
@Composable
fun MainContent(
    userProfileFlow: StateFlow<Resource<UserProfile>>,
    isAdPublished: Boolean,
    postedAdInfo: AdInfo?,
    allowDurationSelection: Boolean,
    language: String,
    listingProductsApiResult: State<ApiResult<*>>,
    totalRequired: State<Any?>,
    showProgressOnButton: StateFlow<Boolean>,
    openDurationBottomSheet: (upSellUiModel: UpSellUiModel) -> Unit,
    openDurationInfo: () -> Unit,
    onNavigationBack: () -> Unit,
    onContinueClick: () -> Unit,
    onProductSelected: (productId: Int) -> Unit,
    adOnProductSelectionChanged: (upSellUiModel: UpSellUiModel?) -> Unit,
    onViewAllListing: () -> Unit,
    onSkip: () -> Unit
) {

    Scaffold(
        bottomBar = {
            val showProgress: Boolean by showProgressOnButton.collectAsState()

            Surface(
                modifier = Modifier
                    .height(70.dp),
                shadowElevation = 9.dp
            ) {
                Button(
                    modifier = Modifier.fillMaxSize(),
                    onClick = onContinueClick,
                    enabled = !showProgress
                ) {
                    Text(text = stringResource(id = R.string.lbl_continue))
                }
            }
        }
    ) { padding ->

        val modifier = Modifier
            .fillMaxWidth()
            .padding(padding)

        Column(modifier = modifier) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Image(
                    painterResource(id = R.drawable.ic_back_arrow),
                    contentDescription = "",
                    modifier = Modifier.clickable { onNavigationBack() },
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.text_color_38))
                )
                // The weighted spacer pushes the close icon to the opposite edge from the back
                // arrow. Close calls onSkip, not onNavigationBack.
                Spacer(modifier = Modifier.weight(1f))

                Image(
                    painterResource(id = R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier.clickable { onSkip() },
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.text_color_38))
                )
            }

            // The Scaffold padding is applied once on the outer Column, so this list adds only
            // horizontal insets. The 10 dp spacing falls between the package row and the listings
            // link.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The header, the products (or their placeholders while loading), the package and
                // credits block and the view-all link
                PostAdSuccessLazyColumnContent(
                    listingProductsApiResult, postedAdInfo, language, isAdPublished,
                    allowDurationSelection, onProductSelected, openDurationBottomSheet,
                    openDurationInfo, adOnProductSelectionChanged, userProfileFlow, onViewAllListing
                ).invoke(this)
            }
        }
    }
}

/**
 * Passes the error enum, which may be null, straight to ErrorView along with the retry callback.
 */
@Composable
fun ErrorContent(listingProductsApiResult: ErrorResponseEnum?, retryCallbackListener: () -> Unit) {
    ErrorView(
        listingProductsApiResult,
        retryCallbackListener
    )
}

@Composable
fun SectionHeader(sectionTitle: String) {

    Heading1TextComponent(
        text = sectionTitle,
        modifier = Modifier.padding(top = 10.dp),
        textColor = R.color.colorPrimaryDark,
        textSize = R.dimen._11ssp
    )
}

@Composable
fun UserPackageAndAvailableCreditsView(
    userProfileFlow: StateFlow<Resource<UserProfile>>,
    language: String
) {
    var up: UserPackage? = null


    val profileResource by userProfileFlow.collectAsState()

    // Nothing is drawn until the profile is SUCCESS with data, so during loading or on failure
    // this item takes no space and the list starts with the listing link.
    if (profileResource.status == Status.SUCCESS && profileResource.data != null) {
        up = profileResource.data?.user?.userPackage
        // Credits fall back to 0.0 when any link from user to credits to ksa to available is null,
        // so a missing balance displays as zero, not as an error.
        val available: Double = profileResource.data?.user?.credits?.ksa?.available ?: 0.0
        // background is applied before clip, so the colour is painted unclipped and the rounded
        // corners clip only the content drawn after it.
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.background_color_upsell_available_credits))
                .clip(RoundedCornerShape(10.dp))
                .padding(horizontal = 16.dp, vertical = 10.dp),

            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The package icon and title appear only for a non-empty slug. A null package or a
            // blank slug leaves just the credits text, still pushed to the end by the weighted
            // spacer.
            if (up?.slug?.isNotEmpty() == true) {
                val packageTypeEnum: PackageTypeEnum =
                    PackageTypeEnum.getPackageType(up.slug)
                Image(
                    painter = painterResource(
                        id = packageTypeEnum.icon
                    ),
                    contentDescription = "User package"
                )
                Spacer(modifier = Modifier.width(5.dp))
                Heading1TextComponent(
                    text = up.getTitle(language),
                    textColor = packageTypeEnum.titleColor,
                    textSize = R.dimen._12ssp
                )
            }

            // The weighted spacer takes all free width, so the credits label and value always sit
            // at the far end of the row, whether or not a package is shown.
            Spacer(modifier = Modifier.weight(1f))

            Heading1TextComponent(
                text = stringResource(R.string.lbl_available_credits),
                textColor = R.color.text_color_16,
                textSize = R.dimen._11ssp
            )

            Spacer(modifier = Modifier.width(5.dp))
            Heading1TextComponent(
                text = StringUtils.getFormatedString(
                    true,
                    available
                ),
                textColor = R.color.colorPrimaryDark,
                textSize = R.dimen._13ssp
            )
        }
    }
}

@Composable
fun ViewAllListingsView(onViewAllListing: () -> Unit) {
    // The whole text is the tap target, and each tap calls onViewAllListing once.
    Heading1TextComponent(text = R.string.lbl_view_all_listings,
        modifier = Modifier.clickable {
            onViewAllListing.invoke()
        },
        textColor = R.color.colorPrimary,
        textSize = R.dimen._11sdp)
}

/**
 * Builds three sample listing products. Only the list filled below is returned, so the photography
 * and videography entries built first are discarded, and every "validity" value is the time of the
 * call.
 */
fun getDummyProducts(): ArrayList<Product> {
    arrayListOf(
        Product(
            1,
            "Photography Service",
            "",
            Product.ProductPrice(10.0, 20.0, 30.0),
            null,
            "Property video tour by Homely's professional videographers",
            isRecommended = false,
            isAdOnProduct = true,
            productEnum = ProductCreditInfo.VERIFIED_PHOTOGRAPHY,
            quantity = 0,
            id = 0L,
            isAddedToCart = false,
            requestedAt = Date().time,
            comment = ""
        ),
        Product(
            1,
            "Videography Service",
            "",
            Product.ProductPrice(10.0, 20.0, 30.0),
            null,
            "Property video tour by Homely's professional videographers",
            isRecommended = false,
            isAdOnProduct = true,
            productEnum = ProductCreditInfo.VERIFIED_VIDEOGRAPHY,
            quantity = 0,
            id = 0L,
            isAddedToCart = false,
            requestedAt = Date().time,
            comment = ""
        )
    )

    // Listing products returned to the caller
    val products = ArrayList<Product>()
    // Positional arguments follow the constructor order. This entry passes the string "null" where
    // the other two pass a null value.
    products.add(
        Product(
            1,
            "Signature Listing",
            "",
            Product.ProductPrice(10.0, 20.0, 30.0),
            null,
            "Get noticed with Signature tag in a top position. Get 20x reach and leads!",
            "null",
            false,
            false,
            "signature-listing",
            0.0,
            ProductCreditInfo.SIGNATURE_LISTING,
            requestedAt = Date().time,
            comment = ""
        )
    )
    products.add(
        Product(
            2,
            "Hot Listing",
            "",
            Product.ProductPrice(10.0, 20.0, 30.0),
            null,
            "Get 10x reach and leads",
            null,
            true,
            false,
            "hot-listing",
            0.0,
            ProductCreditInfo.HOT,
            requestedAt = Date().time,
            comment = ""
        )
    )
    products.add(
        Product(
            3,
            "Normal Listing",
            "",
            Product.ProductPrice(10.0, 20.0, 30.0),
            null,
            "Get standard reach and leads",
            null,
            false,
            false,
            "normal-listing",
            0.0,
            ProductCreditInfo.PREMIUM_ADS,
            requestedAt = Date().time,
            comment = ""
        )
    )
    return products
}
