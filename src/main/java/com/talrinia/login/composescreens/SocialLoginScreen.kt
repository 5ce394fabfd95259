package com.talrinia.login.composescreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.talrinia.login.R
import com.talrinia.login.enums.SignUpOptionsEnum

/**
 * The slider over the three sign-in choices (e-mail, Facebook, Google); a tap on a choice goes to
 * the matching callback of registrationActions.
 */
@Composable
fun SocialLoginScreen(registrationActions: RegistrationActions) {
    val pagerState = rememberPagerState(pageCount = { SLIDER_PAGE_COUNT })
    val pagerKey = remember { mutableStateOf(0) }
    val items: Array<Any?> = arrayOf(
        SignUpOptionsEnum.EMAIL_ENUM,
        SignUpOptionsEnum.FACEBOOK_ENUM,
        SignUpOptionsEnum.GOOGLE_ENUM
    )
    val onClick: (SignUpOptionsEnum) -> Unit = { option ->
        when (option) {
            SignUpOptionsEnum.EMAIL_ENUM -> registrationActions.onEmail()
            SignUpOptionsEnum.FACEBOOK_ENUM -> registrationActions.onFacebook()
            SignUpOptionsEnum.GOOGLE_ENUM -> registrationActions.onGoogle()
        }
    }

    // Each page change restarts the effect, which waits and then moves on to the next slide.
    LaunchedEffect(pagerKey.value) {
        SocialLoginAutoScroll(pagerKey, SLIDER_PAGE_COUNT, pagerState).autoScroll()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(
                horizontal = dimensionResource(id = R.dimen._20sdp),
                vertical = dimensionResource(id = R.dimen._21sdp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SocialLoginTopHorizontalPagerViewContent(Modifier.fillMaxWidth(), SLIDER_PAGE_COUNT, pagerState).invoke()
        LazyColumn(modifier = Modifier.padding(top = dimensionResource(id = R.dimen._18sdp))) {
            items(
                items.size,
                contentType = SignUpButtonsContentTypeAt(SignUpButtonsNullKey, items)
            ) { index ->
                SignUpButtonsItemContent(items, onClick).invoke(this, index)
            }
        }
    }
}

/** The social-login slider: each page is drawn by the social-login slide lambda. */
@Composable
fun TopHorizontalPagerView(modifier: Modifier, pageCount: Int, pagerState: PagerState) {
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        ComposableSingletonsSocialLoginScreenKt.lambda1(page % pageCount)
    }
}

/** One social-login slide, drawn like a sign-up slide. */
@Composable
fun SliderImageView(imageResource: Int, title: Int, description: Int) {
    TopSliderImageView(imageResource, title, description)
}
