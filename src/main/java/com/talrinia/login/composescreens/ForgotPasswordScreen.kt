/*
 * Renders the forgot-password screen: an email field, a send button with a loader, and a snackbar
 * overlaid at the bottom. A click on the button asks the view model to check connectivity and
 * input before calling forgotPassword with the field's text. The result comes back through
 * forgotPasswordSuccessLiveData and is read during composition. Error and success results set
 * snackBarText, which triggers a LaunchedEffect that shows the snackbar. A LOADING result turns on
 * the button's loader through snackBarVisible.
 */
package com.talrinia.login.composescreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.ui.tooling.preview.Preview
import com.talrinia.common.compose.BottomButtonComposableWithLoader
import com.talrinia.common.compose.Heading1TextComponent
import com.talrinia.common.compose.NormalTextComponent
import com.talrinia.common.compose.OutlinedTextField
import com.talrinia.common.compose.SnackBarBarHostComposable
import com.talrinia.common.compose.SnackBarComposable
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.login.R
import com.talrinia.login.viewmodels.ForgotPasswordViewModel

/**
 * loginAction runs when the back icon is tapped, and successAction runs once a SUCCESS result is
 * read during composition.
 */
@Composable
fun ForgotPasswordScreen(
    forgotPasswordViewModel: ForgotPasswordViewModel,
    loginAction: () -> Unit,
    successAction: () -> Unit
) {
    val forgotPasswordSuccessEvent =
        forgotPasswordViewModel.forgotPasswordSuccessLiveData.observeAsState()
    // The cast allows a null result, and when it is null none of the status branches below run, so
    // all state stays as it was.
    val forgotPasswordSuccessState = forgotPasswordSuccessEvent.value?.getContentIfNotHandled() as Resource<*>?
    val context = LocalContext.current
    // This flag is passed to the bottom button as its loader state. The LOADING branch sets it to
    // true, and the error and success branches set it back to false.
    var snackBarVisible = remember { mutableStateOf(false) }
    var snackBarText = remember { mutableStateOf("") }
    val snackBarHostState = remember { SnackbarHostState() }


    // The effect restarts whenever the text changes. A non-empty text shows a short snackbar, and
    // showSnackbar suspends until that snackbar is dismissed or times out.
    LaunchedEffect(snackBarText.value) {
        if (snackBarText.value.isNotEmpty()) {
            // The shown text is taken from snackBarText by the host's content below
            snackBarHostState.showSnackbar(
                message = "",
                actionLabel = null,
                withDismissAction = false,
                duration = SnackbarDuration.Short
            )
            // Clearing the text lets the same message trigger the snackbar again later. The effect
            // then restarts with an empty key and skips its body.
            snackBarText.value = ""
        }
    }

    // This block runs on each composition, writing state and possibly calling successAction. For
    // example, an error with status NO_INTERNET shows the connectivity text. An error with a null
    // message falls back to the server-not-reachable text.
    if (forgotPasswordSuccessState != null && forgotPasswordSuccessState.isError) {
        snackBarVisible.value = false
        snackBarText.value = if (forgotPasswordSuccessState.status == Status.NO_INTERNET) {
            context.getString(R.string.NO_INTERNET_CONNECTIVITY)
        } else {
            forgotPasswordSuccessState.message ?: context.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
        }
    } else if (forgotPasswordSuccessState?.status == Status.SUCCESS) {
        snackBarVisible.value = false
        snackBarText.value = context.getString(R.string.SUCCESS_PASSWORD_RESET)
        // The success text is set before navigating away, so the snackbar request is queued first.
        successAction()
    } else if(forgotPasswordSuccessState?.status == Status.LOADING){
        snackBarVisible.value = true
    }

    // The Box lets the snackbar host sit over the bottom of the scrolling column.
    Box {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.white),
                    RoundedCornerShape(
                        topStart = dimensionResource(R.dimen._20sdp),
                        topEnd = dimensionResource(R.dimen._20sdp)
                    )
                )
                .padding(
                    horizontal = dimensionResource(R.dimen._16sdp),
                    vertical = dimensionResource(R.dimen._24sdp)
                ),
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // This icon has no content description, and tapping it calls loginAction.
                    Image(
                        painter = painterResource(id = R.drawable.ic_back_white_rev_1),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable { loginAction() }
                            .align(Alignment.TopStart)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_forgot_password),
                        contentDescription = null,
                        modifier = Modifier
                            .height(dimensionResource(R.dimen._140sdp))
                            .width(dimensionResource(R.dimen._160sdp))
                            .padding(top = dimensionResource(R.dimen._6sdp))
                            .align(Alignment.Center)
                    )
                }
            }
            // Each child adds its own top padding on top of this shared start padding, so all rows
            // keep the same left inset.
            val startPaddingModifier = Modifier.padding(start = dimensionResource(R.dimen._4sdp))
            Heading1TextComponent(
                text = R.string.forgot_your_password,
                modifier = startPaddingModifier.padding(
                    top = dimensionResource(R.dimen._20sdp)
                ),
                color = R.color.text_color_23,
                fontSize = R.dimen._16ssp,
            )
            NormalTextComponent(
                text = R.string.paasword_recovery_description_text_rev_1,
                modifier = startPaddingModifier.padding(top = dimensionResource(R.dimen._15sdp)),
                color = R.color.type_grey_2,
                fontSize = R.dimen._12ssp
            )

            // The field edits the view model's forgotPasswordState directly. Its error styling and
            // message both come from errorState, and an empty string means no error.
            OutlinedTextField(
                startPaddingModifier
                    .padding(
                        top = dimensionResource(R.dimen._22sdp)
                    )
                    .fillMaxWidth(),
                forgotPasswordViewModel.forgotPasswordState,
                R.string.hint_email_field_value,
                R.color.input_field_hint_text_color,
                R.color.text_color_23,
                R.dimen._12ssp,
                R.string.login_hint_email_address,
                borderColor = colorResource(R.color.border_color_10),
                isError = forgotPasswordViewModel.errorState.value.isNotEmpty(),
                errorMessage = forgotPasswordViewModel.errorState.value,
                keyboardType = KeyboardType.Email
            )
            // On click, the attempt event is always sent first. Validation and the forgotPassword
            // request happen only when connected. When offline, only the snackbar text is set
            // locally and the view model is not asked to send anything.
            BottomButtonComposableWithLoader(
                startPaddingModifier
                    .padding(top = dimensionResource(R.dimen._20sdp))
                    .padding(vertical = dimensionResource(R.dimen._7sdp)),
                R.dimen._12ssp,
                R.color.white,
                R.string.str_send_email,
                R.color.primary_btn_bg_default,
                R.dimen._5sdp,
                snackBarVisible.value,
                onClick = {
                    forgotPasswordViewModel.forgotPasswordAttemptEvent()
                    if (forgotPasswordViewModel.isConnectedToInternet()) {
                        // If validation fails, nothing is sent from here; any message has to come
                        // through errorState on the field.
                        if (forgotPasswordViewModel.isValidInputValues()) {
                            forgotPasswordViewModel.forgotPassword(forgotPasswordViewModel.forgotPasswordState.value.text)
                        }
                    } else {
                        snackBarText.value = context.getString(R.string.NO_INTERNET_CONNECTIVITY)
                    }
                }
            )

        }

        // The snackbar was shown with an empty message, so the visible text is read from
        // snackBarText instead. That value is cleared once showSnackbar returns.
        SnackBarBarHostComposable(
            snackBarHostState,
            Modifier.align(Alignment.BottomCenter)
        ) { snackbarData ->
            SnackBarComposable(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen._20sdp)),
                message = snackBarText.value,
                onDismiss = { snackbarData.dismiss() }
            )
        }
    }
}

/**
 * This preview has an empty body, so it renders only the preview background.
 */
@Preview(showBackground = true)
@Composable
fun PreviewScreen() {

}
