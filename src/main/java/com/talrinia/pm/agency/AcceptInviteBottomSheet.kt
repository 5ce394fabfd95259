/*
 * A bottom sheet that takes an invite code from its arguments and trades it for an invitation
 * token through the view model. It then loads the inviter's name and agency into the sheet.
 * Confirm sends "accepted" and Cancel sends "rejected" for that token. After a successful send, it
 * watches the user's profile data and reports either KEY_NAFAZ or KEY_SELLER to the caller through
 * the companion callbacks. A pair of loading helpers switches the buttons, spinner and shimmer
 * between busy and idle for every request.
 */
package com.talrinia.pm.agency

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.extensions.beGone
import com.talrinia.common.extensions.beVisible
import com.talrinia.common.extensions.disableView
import com.talrinia.common.extensions.enableView
import com.talrinia.common.model.Status
import com.talrinia.pm.R
import kotlinx.coroutines.launch

class AcceptInviteBottomSheet :
    BaseBottomSheetFragment<AcceptInviteBottomSheetViewModel, ViewDataBinding>() {
    private var ivClose: ImageView? = null
    private var inviteeName: TextView? = null
    private var dataLayout: LinearLayout? = null
    private var agencyLogo: AppCompatImageView? = null
    private var agencyName: TextView? = null
    private var btnConfirm: AppCompatButton? = null
    private var btnCancel: AppCompatButton? = null
    private var loadingProgressBar: ProgressBar? = null
    private var contentLayout: FrameLayout? = null
    private var shimmerLoadingLayout: ViewGroup? = null

    /**
     * Stays empty when the key is missing; an empty code skips every request in onViewCreated, and
     * the sheet shows its layout with no data.
     */
    private var urlCode: String = ""

    companion object {
        const val TAG: String = "AcceptInviteBottomSheet"
        const val URL_CODE = "urlCode"
        /**
         * These callbacks live in the companion object and are cleared when the sheet is
         * destroyed. Each call to open replaces the callbacks set by the previous call.
         */
        var onInviteAccepted: ((Any) -> Unit)? = null
        private var onInvitedCancelled: ((Any) -> Unit)? = null
        /**
         * These are the values setupObserver passes to onInviteAccepted, so the caller can tell
         * which follow-up step applies.
         */
        const val KEY_NAFAZ = 1001
        const val KEY_SELLER = 1002

        /**
         * show only schedules the fragment transaction, so the callbacks assigned right after it
         * are already in place when onViewCreated and the listeners run.
         */
        fun open(
            fragmentManager: FragmentManager,
            urlCode: String,
            onAccepted: ((Any) -> Unit)? = null,
            onCancelled: ((Any) -> Unit)? = null
        ) {
            AcceptInviteBottomSheet().apply {
                arguments = Bundle().also {
                    it.putString(URL_CODE, urlCode)
                }
            }.apply {
                show(fragmentManager, TAG)
                onInviteAccepted = onAccepted
                onInvitedCancelled = onCancelled
            }
        }
    }


    override fun onDestroy() {
        onInviteAccepted = null
        onInvitedCancelled = null
        super.onDestroy()
    }

    override fun getLayoutRes(): Int = R.layout.bottom_sheet_accept_invite
    override fun getViewModel(): Class<AcceptInviteBottomSheetViewModel> =
        AcceptInviteBottomSheetViewModel::class.java

    override fun getFirebaseScreenName(): String {
        return "agency_staff"
    }

    override fun getTheme(): Int {
        return R.style.bottomSheetDialogFragmentThemeRoundedTopCorners
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setupListeners()
        getArgumentsData()

        // The two requests are chained: the code gives a token response, and that response's
        // nested invitation token feeds the details request. On ERROR the sheet closes and the
        // cancel callback gets the message; a null message arrives as the text "null" through
        // toString.
        if (urlCode.isNotEmpty()) {
            viewModel.getInviteeToken(urlCode).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> {
                        showLoadingState()
                    }
                    Status.SUCCESS -> {
                        // Stored because acceptInvitation reads it later. If the response has no
                        // nested token, no details request is made and the loading state from
                        // LOADING is never stopped.
                        viewModel.token = it.data
                        viewModel.token?.invitation?.token?.let { inviteeToken ->
                            getInviteeDetails(inviteeToken)
                        }
                    }
                    Status.ERROR -> {
                        dismiss()
                        onInvitedCancelled?.invoke(it.message.toString())
                    }
                    else -> {}
                }
            }
        }
    }

    private fun getArgumentsData() {
        // getString falls back to "" when the key is absent, and that result is copied into
        // urlCode.
        arguments?.getString(URL_CODE, "").apply {
            urlCode = toString()
        }
    }

    /**
     * The parameter receives the invitation token taken from the first response, not the code from
     * the arguments.
     */
    private fun getInviteeDetails(urlCode: String) {
        viewModel.getInviteeDetails(urlCode).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showLoadingState()
                }
                Status.SUCCESS -> {
                    stopLoadingState()
                    inviteeName?.text = getString(
                        R.string.text_accept_invite_from_user, it.data?.invitation?.invitor?.name
                    )
                    agencyName?.text = it.data?.invitation?.invitor?.agency?.name
                }
                Status.ERROR -> {
                    stopLoadingState()
                }
                else -> {}
            }
        }
    }

    private fun initViews(view: View) {
        view.apply {
            ivClose = findViewById(R.id.ivClose)
            btnConfirm = findViewById(R.id.btnConfirm)
            btnCancel = findViewById(R.id.btnCancel)
            loadingProgressBar = findViewById(R.id.loadingProgressBar)
            contentLayout = findViewById(R.id.contentLayout)
            // The shimmer and data layouts are looked up inside contentLayout, and the three data
            // views inside dataLayout. If an outer view is not found, the inner ones stay null and
            // every later ?. call on them does nothing.
            shimmerLoadingLayout = contentLayout?.findViewById(R.id.loadingLayout)
            dataLayout = contentLayout?.findViewById(R.id.dataLayout)
            inviteeName = dataLayout?.findViewById(R.id.tvInviteeName)
            agencyLogo = dataLayout?.findViewById(R.id.ivAgencyLogo)
            agencyName = dataLayout?.findViewById(R.id.tvAgencyName)
        }
    }

    private fun setupListeners() {
        ivClose?.setOnClickListener {
            dismiss()
        }

        btnConfirm?.setOnClickListener {
            // A visible spinner means a request is in flight, so repeat taps cannot send a second
            // accept. Cancel has no such check.
            if (loadingProgressBar?.visibility == View.VISIBLE) return@setOnClickListener
            acceptInvitation("accepted")
        }

        btnCancel?.setOnClickListener {
            // The caller is told about the decline before the "rejected" request is sent, and the
            // sheet is dismissed straight after it starts.
            onInvitedCancelled?.invoke(getString(R.string.str_invite_decline))
            acceptInvitation("rejected")
            dismiss()
        }
    }

    /**
     * The action string is sent as given. Nothing happens when no invitation token has been
     * stored. On SUCCESS the collector is started before the profile refresh is requested, so the
     * refreshed data reaches it.
     */
    private fun acceptInvitation(action: String) {
        viewModel.token?.invitation?.token?.let {
            viewModel.acceptInvitation(it, action)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            showToast(requireContext(), getString(R.string.msg_accept_invite))
                            setupObserver()
                            viewModel.getUserProfileData()
                        }
                        Status.ERROR -> {
                            stopLoadingState()
                            showToast(requireContext(), it.message ?: "")
                        }
                        Status.LOADING -> showLoadingState()
                        else -> dismiss()
                    }
                }
        }
    }

    /**
     * Collection runs only while the sheet is at least STARTED. For each emission the first
     * matching case wins. For example, a logged-in user who is Nafaz-verified but not a package
     * user gets 1002. When neither case matches, nothing is reported and the sheet stays open.
     */
    private fun setupObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userDataInfoLiveData.collect {
                    when {
                        viewModel.userManagerContract.isUserLoggedIn() && !viewModel.userManagerContract.getLoggedInUser().profile.isNafazVerified -> {
                            onInviteAccepted?.invoke(KEY_NAFAZ)
                            dismiss()
                        }
                        viewModel.userManagerContract.isUserLoggedIn() && !viewModel.userManagerContract.isPackageUser() -> {
                            onInviteAccepted?.invoke(KEY_SELLER)
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * The confirm text is cleared so that only the spinner shows on the button. stopLoadingState
     * puts the text back.
     */
    private fun showLoadingState() {
        btnConfirm?.let {
            it.text = ""
            it.disableView()
        }
        btnCancel?.let { it.disableView() }
        loadingProgressBar?.let { it.beVisible() }
        shimmerLoadingLayout?.let { it.beVisible() }
    }

    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * requireContext means this must only run while the fragment is attached. It is called from
     * observers tied to viewLifecycleOwner.
     */
    private fun stopLoadingState() {
        btnConfirm?.let {
            it.text = requireContext().getString(R.string.btn_text_confirm)
            it.enableView()
        }
        btnCancel?.let { it.enableView() }
        loadingProgressBar?.let { it.beGone() }
        shimmerLoadingLayout?.let { it.beGone() }
    }
}
