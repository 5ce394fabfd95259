package com.talrinia.login.composescreens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import com.talrinia.common.compose.BottomButtonComposableWithLoader
import com.talrinia.common.compose.Heading1TextComponent
import com.talrinia.common.compose.Heading2TextComponent
import com.talrinia.common.compose.NormalTextComponent
import com.talrinia.common.compose.OutlinedPasswordField
import com.talrinia.common.compose.OutlinedTextField
import com.talrinia.common.compose.SnackBarBarHostComposable
import com.talrinia.common.compose.SnackBarComposable
import com.talrinia.common.model.Status
import com.talrinia.common.phonefield.Country
import com.talrinia.common.phonefield.PhoneEditTextRevision1
import com.talrinia.login.R
import com.talrinia.login.enums.SignUpOptionsEnum
import com.talrinia.login.viewmodels.RegisterViewModel

/** Number of slides in the sign-up and social-login sliders (see the ComposableSingletons lambdas). */
internal const val SLIDER_PAGE_COUNT = 3

/**
 * E-mail sign-up form: the slider, name, e-mail, password and phone fields, and the create-account
 * button, which sends the register request once the fields pass the view model's checks.
 */
@Composable
fun SignUpScreen(
    viewModel: RegisterViewModel,
    cancelListener: () -> Unit,
    onAuthSucceedListener: () -> Unit,
    onLoginRequested: () -> Unit,
    onTncLinkClicked: () -> Unit,
) {
    val context = LocalContext.current
    val snackBarMsg = remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }
    val passwordVisible = remember { mutableStateOf(false) }
    val selectedCountry = remember { mutableStateOf<Country?>(null) }
    val phoneField = remember { mutableStateOf<PhoneEditTextRevision1?>(null) }
    val pagerState = rememberPagerState(pageCount = { SLIDER_PAGE_COUNT })
    val pagerKey = remember { mutableStateOf(0) }
    val registerState = viewModel.registerLiveData.observeAsState()
    val resource = remember(registerState.value) { registerState.value?.getContentIfNotHandled() }

    // Each page change restarts the effect, which waits and then moves on to the next slide.
    LaunchedEffect(pagerKey.value) {
        SignUpTopPagerAutoScroll(pagerKey, SLIDER_PAGE_COUNT, pagerState).autoScroll()
    }
    LaunchedEffect(snackBarMsg.value) {
        if (snackBarMsg.value.isNotEmpty()) {
            snackbarHostState.showSnackbar("", duration = SnackbarDuration.Short)
            snackBarMsg.value = ""
        }
    }
    LaunchedEffect(registerState.value) {
        if (resource?.status == Status.SUCCESS) {
            onAuthSucceedListener()
        }
        if (resource?.isError == true) {
            snackBarMsg.value = when (resource.status) {
                Status.NO_INTERNET -> context.getString(R.string.NO_INTERNET_CONNECTIVITY)
                else -> resource.message ?: context.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
            }
        }
    }

    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(colorResource(id = R.color.white))
                .padding(
                    horizontal = dimensionResource(id = R.dimen._20sdp),
                    vertical = dimensionResource(id = R.dimen._21sdp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable { cancelListener() }
            )
            SignUpHorizontalPagerViewContent(Modifier.fillMaxWidth(), pagerState, SLIDER_PAGE_COUNT).invoke()
            Heading1TextComponent(
                R.string.login_lbl_signup,
                Modifier.padding(top = dimensionResource(id = R.dimen._18sdp)),
                R.color.text_color_30,
                R.dimen._14ssp
            )
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen._14sdp)),
                state = viewModel.nameInputState,
                hint = R.string.hint_name_field_value,
                hintColorId = R.color.input_field_hint_text_color,
                textColorId = R.color.text_color_23,
                textSizeId = R.dimen._11ssp,
                label = R.string.hint_name_field_value,
                borderColor = colorResource(id = R.color.border_color_10),
                isError = viewModel.nameErrorState.value.isNotEmpty(),
                errorText = viewModel.nameErrorState.value,
            )
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen._14sdp)),
                state = viewModel.emailInputState,
                hint = R.string.hint_email_field_value,
                hintColorId = R.color.input_field_hint_text_color,
                textColorId = R.color.text_color_23,
                textSizeId = R.dimen._11ssp,
                label = R.string.login_hint_email_address,
                borderColor = colorResource(id = R.color.border_color_10),
                isError = viewModel.emailErrorState.value.isNotEmpty(),
                errorText = viewModel.emailErrorState.value,
                keyboardType = KeyboardType.Email,
            )
            OutlinedPasswordField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen._14sdp)),
                state = viewModel.passwordInputState,
                visible = passwordVisible,
                iconId = if (passwordVisible.value) R.drawable.ic_visibility_on else R.drawable.ic_visibility_off,
                hint = R.string.hint_password_field_value,
                hintColorId = R.color.input_field_hint_text_color,
                textColorId = R.color.text_color_23,
                textSizeId = R.dimen._12ssp,
                label = R.string.pass_hint_str,
                borderColor = colorResource(id = R.color.border_color_10),
                isError = viewModel.passwordErrorState.value.isNotEmpty(),
                errorText = viewModel.passwordErrorState.value,
                keyboardType = KeyboardType.Password,
            )
            AndroidView(
                factory = { ctx ->
                    SignUpPhoneEditTextFactory(ctx).also {
                        it.addTextChangedListener(SignUpPhoneTextWatcher(viewModel.phoneNoInputState))
                        it.setOnCountryChangeListener(SignUpCountryChangeListener(selectedCountry))
                        phoneField.value = it
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen._14sdp)),
                update = {
                    // Reading the text and country states reruns this on every keystroke or
                    // country pick, so the view model's flag follows the field.
                    viewModel.phoneNoInputState.value
                    selectedCountry.value
                    viewModel.isValidPhone = it.isValid()
                    it.setError(viewModel.phoneErrorState.value)
                }
            )
            if (viewModel.phoneErrorState.value.isNotEmpty()) {
                NormalTextComponent(
                    viewModel.phoneErrorState.value,
                    Modifier
                        .align(Alignment.Start)
                        .padding(top = dimensionResource(id = R.dimen._5sdp)),
                    textColor = R.color.red,
                    textSize = R.dimen._10ssp
                )
            }
            BottomButtonComposableWithLoader(
                Modifier.padding(top = dimensionResource(id = R.dimen._25sdp)),
                textSizeId = R.dimen._12ssp,
                textColorId = R.color.white,
                btnTextResId = R.string.agree_and_create_account,
                defaultBgColor = R.color.colorPrimary,
                radius = R.dimen._5sdp,
                isLoading = resource?.status == Status.LOADING,
                clickListener = {
                    snackBarMsg.value = ""
                    if (viewModel.validateInputValues()) {
                        viewModel.registerServerRequest(
                            viewModel.nameInputState.value.text,
                            viewModel.emailInputState.value.text,
                            viewModel.passwordInputState.value.text,
                            viewModel.getRoleId(false),
                            phoneField.value?.text
                        )
                    }
                }
            )
            NormalTextComponent(
                R.string.terms_conditions_str,
                Modifier
                    .padding(top = dimensionResource(id = R.dimen._14sdp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onTncLinkClicked() },
                R.color.colorPrimary,
                R.dimen._11ssp,
                textAlign = TextAlign.Center
            )
            Row(modifier = Modifier.padding(top = dimensionResource(id = R.dimen._20sdp))) {
                NormalTextComponent(
                    R.string.already_have_account,
                    textColor = R.color.text_color_29,
                    fontSize = R.dimen._11ssp
                )
                Heading1TextComponent(
                    R.string.login,
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onLoginRequested() }
                        .padding(start = dimensionResource(id = R.dimen._5sdp)),
                    R.color.colorPrimary,
                    R.dimen._11ssp
                )
            }
        }
        SnackBarBarHostComposable(
            snackbarHostState,
            Modifier.align(Alignment.BottomCenter),
        ) {
            SnackBarComposable(
                Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen._20sdp),
                    vertical = dimensionResource(id = R.dimen._20sdp)
                ),
                snackBarMsg.value,
                clickListener = {
                    it.dismiss()
                }
            )
        }
    }
}

/** The sign-up slider: each page is drawn by the sign-up slide lambda. */
@Composable
fun HorizontalPagerView(modifier: Modifier, pagerState: PagerState, pageCount: Int) {
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        ComposableSingletonsSignUpScreenKt.lambda1(page % pageCount)
    }
}

/** One sign-up slide: the picture above its title and description. */
@Composable
fun TopSliderImageView(imageResource: Int, title: Int, description: Int) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = imageResource), contentDescription = null)
        Heading1TextComponent(
            title,
            Modifier.padding(top = dimensionResource(id = R.dimen._10sdp)),
            R.color.text_color_23,
            R.dimen._14ssp,
            textAlign = TextAlign.Center
        )
        Heading2TextComponent(
            description,
            Modifier.padding(top = dimensionResource(id = R.dimen._5sdp)),
            R.color.type_grey_2,
            R.dimen._11ssp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * One sign-up choice drawn with the option's own icon, label and colours; a tap hands the option
 * to onClick.
 */
@Composable
fun ButtonLayout(option: SignUpOptionsEnum, onClick: (SignUpOptionsEnum) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen._10sdp))
            .background(
                color = colorResource(id = option.fillColor),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen._5sdp))
            )
            .border(
                border = BorderStroke(
                    dimensionResource(id = R.dimen._1sdp),
                    colorResource(id = R.color.border_color_16)
                ),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen._5sdp))
            )
            .clickable { onClick(option) }
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = dimensionResource(id = R.dimen._12sdp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(id = option.imageRes), contentDescription = null)
            Heading2TextComponent(
                option.titleRes,
                Modifier.padding(start = dimensionResource(id = R.dimen._10sdp)),
                option.textColor,
                R.dimen._12ssp
            )
        }
    }
}
