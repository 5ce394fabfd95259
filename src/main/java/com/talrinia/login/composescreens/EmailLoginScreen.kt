/*
 * Builds the email login screen in Jetpack Compose: a scrollable white card with a header image,
 * email and password fields, a forgot-password link, a login button, social login buttons and a
 * sign-up link, with a snackbar host layered over it. LoginWithEmailScreen takes the field and
 * error states from LoginViewModel and passes them to LoginInputComposable, which also registers
 * both fields with the platform autofill service. A tap on the login button validates through the
 * view model and, if valid, launches loginServerRequest in a coroutine. The screen reacts to
 * whatever loginLiveData emits: a success goes to loginAction, and an error calls failureEvent and
 * writes a message into the shared snackBarMsg state, which a LaunchedEffect shows as a short
 * snackbar and then clears.
 */
package com.talrinia.login.composescreens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.talrinia.common.compose.BottomButtonComposableWithLoader
import com.talrinia.common.compose.Heading1TextComponent
import com.talrinia.common.compose.Heading2TextComponent
import com.talrinia.common.compose.NormalTextComponent
import com.talrinia.common.compose.OutlinedPasswordField
import com.talrinia.common.compose.OutlinedTextField
import com.talrinia.common.compose.ShowCircularProgressBar
import com.talrinia.common.compose.SnackBarBarHostComposable
import com.talrinia.common.compose.SnackBarComposable
import com.talrinia.common.compose.Typography
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.login.R
import com.talrinia.login.enums.SignUpOptionsEnum
import com.talrinia.login.viewmodels.LoginViewModel
import kotlinx.coroutines.launch

/**
 * Draws a horizontal rule broken by a centered label. The two outer boxes each have weight 1f, so
 * after the text takes its natural width the rest of the row is split evenly between the left and
 * right lines.
 */
@Composable
fun DividerWithText() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen._20sdp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen._1sdp))
                .weight(1f)
                .background(colorResource(id = R.color.input_field_hint_text_color))
        )

        Box(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen._5sdp)),
            contentAlignment = Alignment.Center
        ) {
            // The font size reads the Dp value of a dimension resource as a plain number and
            // reuses it as sp, so a 12 dp resource gives 12.sp.
            Text(
                text = stringResource(id = R.string.or_continue_with),
                style = TextStyle(
                    color = colorResource(id = R.color.type_grey_2),
                    fontFamily = Typography.EMPG_FONT,
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(id = R.dimen._12ssp).value.sp
                )
            )
        }

        Box(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen._1sdp))
                .weight(1f)
                .background(colorResource(id = R.color.input_field_hint_text_color))
        )
    }
}

/**
 * Draws a full-width rounded button with the login label centered. While isLoading is true, a
 * small spinner is pinned to the end edge over the right side of the button, and the label stays
 * where it is. The caller's modifier is applied before width, padding, background and click
 * handling.
 */
@Composable
fun LoginButtonLayout(
    modifier: Modifier,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen._20sdp))
            .background(
                color = colorResource(id = R.color.primary_btn_bg_default),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen._5sdp))
            )
            .clickable { onClick() }
    )
    {
        Heading1TextComponent(
            R.string.login,
            Modifier
                .padding(vertical = dimensionResource(id = R.dimen._15sdp))
                .align(Alignment.Center),
            R.color.white,
            R.dimen._14ssp
        )
        if (isLoading)
            ShowCircularProgressBar(
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = dimensionResource(id = R.dimen._20sdp))
                    .size(dimensionResource(R.dimen._20sdp)),
                strokeWidthId = R.dimen._2sdp
            )
    }
}

/**
 * Builds the email and password fields on MutableState objects owned by the caller, so typing,
 * autofill and the caller all read and write the same values.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginInputComposable(
    emailState: MutableState<TextFieldValue>,
    passwordState: MutableState<TextFieldValue>,
    emailErrorState: MutableState<String>,
    passwordErrorState: MutableState<String>,
) {
    // Password visibility is local to this composable and starts hidden. It is passed to the field
    // as a MutableState so the field can change it, and the icon below is picked from it on each
    // recomposition.
    val passwordVisible = remember { mutableStateOf(false) }
    // Keyed on emailState, so a new state object gets a new node whose onFill writes into that
    // object. A filled value replaces the whole field content with a fresh TextFieldValue.
    val autofillNode = remember(emailState) {
        AutofillNode(
            autofillTypes = listOf(AutofillType.EmailAddress),
            onFill = { emailState.value = TextFieldValue(it) }
        )
    }
    // This is null when no autofill service is available, and the focus handlers below then skip
    // autofill through the safe call.
    val autofill = LocalAutofill.current
    // The node is added to the autofill tree on every composition of this function, not only on
    // the first.
    LocalAutofillTree.current += autofillNode
    // A non-empty error string is the only error signal, and the same string is shown as the
    // field's error text.
    val emailHasError = emailErrorState.value.isNotEmpty()
    val passwordHasError = passwordErrorState.value.isNotEmpty()

    Column(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen._18sdp))
            .fillMaxWidth()
    ) {
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // The autofill service uses the field's window bounds to place its UI, so the
                    // node's box is refreshed whenever the field is laid out or moves.
                    autofillNode.boundingBox = it.boundsInWindow()
                }
                .onFocusChanged { focusState ->
                    autofill?.run {
                        // When the field gains focus, autofill is requested for the email node.
                        // When it loses focus, any request for that node is cancelled.
                        if (focusState.isFocused) {
                            requestAutofillForNode(autofillNode)
                        } else {
                            cancelAutofillForNode(autofillNode)
                        }
                    }
                },
            state = emailState,
            hint = R.string.hint_email_field_value,
            hintColorId = R.color.input_field_hint_text_color,
            textColorId = R.color.text_color_23,
            textSizeId = R.dimen._11ssp,
            label = R.string.login_hint_email_address,
            borderColor = colorResource(id = R.color.border_color_10),
            isError = emailHasError,
            errorText = emailErrorState.value,
            keyboardType = KeyboardType.Email,
        )

        // Follows the same pattern as the email node, but is keyed on passwordState and tagged
        // with the Password autofill type.
        val autofillNodePassword = remember(passwordState) {
            AutofillNode(
                autofillTypes = listOf(AutofillType.Password),
                onFill = { passwordState.value = TextFieldValue(it) }
            )
        }
        LocalAutofillTree.current += autofillNodePassword
        // When visible is true the visibility-on icon is shown, and when it is false the
        // visibility-off icon is shown.
        val passwordIcon = if (passwordVisible.value) R.drawable.ic_visibility_on else R.drawable.ic_visibility_off

        OutlinedPasswordField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen._14sdp))
                .onGloballyPositioned {
                    autofillNodePassword.boundingBox = it.boundsInWindow()
                }
                .onFocusChanged { focusState ->
                    autofill?.run {
                        if (focusState.isFocused) {
                            requestAutofillForNode(autofillNodePassword)
                        } else {
                            cancelAutofillForNode(autofillNodePassword)
                        }
                    }
                },
            state = passwordState,
            visible = passwordVisible,
            iconId = passwordIcon,
            hint = R.string.hint_password_field_value,
            hintColorId = R.color.input_field_hint_text_color,
            textColorId = R.color.text_color_23,
            textSizeId = R.dimen._12ssp,
            label = R.string.pass_hint_str,
            borderColor = colorResource(id = R.color.border_color_10),
            isError = passwordHasError,
            errorText = passwordErrorState.value,
            keyboardType = KeyboardType.Password,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LoginPreviewScreen()
{
}

/**
 * Hosts the email login form. snackBarMsg is shared with the caller and with
 * SocialLoginButtonsView, the action lambdas hand navigation and social login back to the host,
 * and loginViewModel supplies the field state and the login request.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoginWithEmailScreen(
    snackBarMsg: MutableState<String>,
    loginAction: (Resource<*>) -> Unit,
    signUpAction: () -> Unit,
    facebookLoginAction: () -> Unit,
    googleLoginAction: () -> Unit,
    forgotPasswordAction: () -> Unit,
    loginViewModel: LoginViewModel,
    failureEvent: () -> Unit
) {

    val context = LocalContext.current
    // observeAsState recomposes this function each time loginLiveData emits, and its value is null
    // until the first emission.
    val loginState =  loginViewModel.loginLiveData.observeAsState()
    val coroutineScope = rememberCoroutineScope()
    // Every status check below runs during composition against this one value. When it is null,
    // neither the success branch nor the error branch runs, and the button does not show its
    // loader.
    val resource = loginState.value?.getContentIfNotHandled()
    val snackbarHostState = remember { SnackbarHostState() }
    // loginAction is called straight from composition, in the same pass that reads the SUCCESS
    // resource.
    if (resource?.status == Status.SUCCESS) {
        loginAction(resource)
    }

    // Keyed on the message text. A change of text restarts the effect and cancels the coroutine
    // still waiting on the previous snackbar.
    LaunchedEffect(snackBarMsg.value) {
        if(snackBarMsg.value.isNotEmpty()){
            // The snackbar data carries an empty message, and the visible text comes from
            // snackBarMsg.value in SnackBarComposable below. showSnackbar suspends until the
            // snackbar is dismissed or its short duration ends.
            snackbarHostState.showSnackbar("", duration = SnackbarDuration.Short)
            // Clearing the message changes the key, so the effect runs once more, finds an empty
            // string and does nothing. Clearing also lets the same text start a new snackbar
            // later.
            snackBarMsg.value = ""
        }
    }

    // An error resource first notifies the host and then picks a message. NO_INTERNET gets the
    // fixed connectivity string. Any other error status uses the resource's own message, or the
    // server-not-reachable string when that message is null. Writing snackBarMsg here feeds the
    // LaunchedEffect above.
    if(resource?.isError == true){
        failureEvent()
        snackBarMsg.value = when(resource.status) {
            Status.NO_INTERNET -> context.getString(R.string.NO_INTERNET_CONNECTIVITY)
            else -> resource.message ?: context.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
        }
    }

    Box {
        // Scroll comes before background and padding, so the white card with its rounded top
        // corners and its inner padding scrolls together with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(
                    color = colorResource(id = R.color.white),
                    shape = RoundedCornerShape(
                        topStart = dimensionResource(id = R.dimen._20sdp),
                        topEnd = dimensionResource(id = R.dimen._20sdp)
                    )
                )
                .padding(
                    horizontal = dimensionResource(id = R.dimen._20sdp),
                    vertical = dimensionResource(id = R.dimen._21sdp)
                )
                .align(Alignment.TopStart),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
        Image(
            painter = painterResource(id = R.drawable.ic_email_login_top),
            contentDescription = null
        )
        Heading1TextComponent(
            R.string.str_login_to_continue,
            Modifier.padding(
                top = dimensionResource(id = R.dimen._24sdp)
            ),
            R.color.text_color_30,
            R.dimen._14ssp
        )
        // The field and error states live in the view model, and the login request below reads the
        // typed text from those same states.
        LoginInputComposable(
            emailState = loginViewModel.emailState,
            passwordState = loginViewModel.passwordState,
            emailErrorState = loginViewModel.emailErrorState,
            passwordErrorState = loginViewModel.passwordErrorState
        )
        // A fresh MutableInteractionSource with a null indication makes the link tappable without
        // a ripple.
        NormalTextComponent(
            R.string.forgot_pass_str,
            Modifier
                .align(Alignment.End)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    forgotPasswordAction()
                },
            R.color.zameen_blue,
            R.dimen._11ssp
        )
        // The loader shows only while the current resource has LOADING status. On click, any old
        // message is cleared first, so a later error with the same text changes the snackbar key
        // and shows again.
        BottomButtonComposableWithLoader(
            Modifier.padding(
                top = dimensionResource(
                    id = R.dimen._25sdp
                )
            ),
            textSizeId = R.dimen._12ssp,
            textColorId = R.color.white,
            btnTextResId = R.string.login,
            defaultBgColor = R.color.colorPrimary,
            radius = R.dimen._5sdp,
            isLoading = resource?.status == Status.LOADING,
            clickListener = {
                snackBarMsg.value = ""
                // Ensure input values are valid before making the API request
                if (loginViewModel.isValidInputValues()) {
                    // The request starts only when isValidInputValues returns true. It runs in the
                    // scope from rememberCoroutineScope, which is cancelled when this screen
                    // leaves composition.
                    coroutineScope.launch{
                        // The email and password text is read from the view model's states when
                        // the button is clicked, not when the lambda is created.
                        loginViewModel.loginServerRequest(
                            loginViewModel.emailState.value.text,
                            loginViewModel.passwordState.value.text
                        )
                    }
                }
            }
        )

        DividerWithText()
        SocialLoginButtonsView(
            facebookLoginAction,
            googleLoginAction,
            snackBarMsg
        )
        SignupButtonLayout(signUpAction)
    }
        // Placed after the Column in the same Box, so the snackbar is drawn on top of the form and
        // anchored at the bottom center.
        SnackBarBarHostComposable(
            snackbarHostState,
            Modifier.align(Alignment.BottomCenter),
        ) {
            // Shows snackBarMsg.value rather than the message in the snackbar data. A tap calls
            // dismiss on the value the host passes to the click listener.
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

/**
 * Builds a centered row that pairs the account prompt with a tappable sign-up label.
 */
@Composable
fun SignupButtonLayout(signUpAction: () -> Unit){
    Box(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen._20sdp)
            )
            .fillMaxWidth()
    ){
        Row(
            modifier = Modifier
                .align(Alignment.Center)
        ) {
            NormalTextComponent(
                R.string.dont_have_account,
                textColorId = R.color.text_color_29,
                textSizeId = R.dimen._11ssp
            )
            // clickable comes before the start padding, so taps on the 5sdp gap also trigger
            // signUpAction, and no ripple is shown.
            Heading1TextComponent(
                R.string.signup_with_email,
                Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        signUpAction()
                    }
                    .padding(start = dimensionResource(id = R.dimen._5sdp)),
                R.color.colorPrimary,
                R.dimen._11ssp
            )
        }
    }
}

/**
 * Builds an outlined social login button with an icon and a label centered inside a rounded white
 * box, and the whole box responds to clicks.
 */
@Composable
fun SocialButtonComponent(
    modifier: Modifier,
    iconResId: Int,
    textResId: Int,
    clickListener: () -> Unit
){
    // Background and border are drawn before clip, and clip comes before clickable, so the press
    // ripple is cut to the same rounded corners as the border.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen._5sdp))
            )
            .border(
                border = BorderStroke(
                    dimensionResource(id = R.dimen._1sdp),
                    colorResource(id = R.color.border_color_16)
                ),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen._5sdp))
            )
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen._5sdp)))
            .clickable {
                clickListener()
            }
    ){
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    vertical = dimensionResource(id = R.dimen._10sdp)
                )
        ) {
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Heading2TextComponent(
                textResId,
                Modifier
                    .padding(start = dimensionResource(id = R.dimen._10sdp))
                    .align(Alignment.CenterVertically),
                R.color.text_color_23,
                R.dimen._10ssp
            )
        }
    }
}

/**
 * Builds two equal-width social login buttons side by side, with a 10sdp gap between them.
 */
@Composable
fun SocialLoginButtonsView(
    facebookLoginAction: () -> Unit,
    googleLoginAction: () -> Unit,
    snackBarMsg: MutableState<String>,
)
{
    // The row height is IntrinsicSize.Min and each button fills that height, so if one label takes
    // more lines, both buttons grow to the same height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(top = dimensionResource(id = R.dimen._18sdp)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen._10sdp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and title come from the Facebook entry of SignUpOptionsEnum, and the second button
        // uses the Google entry in the same way.
        SocialButtonComponent(
            Modifier
                .weight(1f)
                .fillMaxHeight(),
            SignUpOptionsEnum.FACEBOOK_ENUM.imageRes,
            SignUpOptionsEnum.FACEBOOK_ENUM.titleRes
        ) {
            facebookLoginAction()
        }
        SocialButtonComponent(
            Modifier
                .weight(1f)
                .fillMaxHeight(),
            SignUpOptionsEnum.GOOGLE_ENUM.imageRes,
            SignUpOptionsEnum.GOOGLE_ENUM.titleRes
        ) {
            googleLoginAction()
        }
    }
}
