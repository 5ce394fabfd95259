package com.talrinia.pm.trubroker.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.talrinia.pm.R
import com.talrinia.pm.utils.ProfileCompletionView

/**
 * Holds its data and listener as constructor arguments, not arguments in a Bundle, so a fragment
 * the system recreates has no way to get them back and closes at once (see onCreate).
 */
class BrokenStreakPopUp(
    val brokenStreakCount: Int = 0,
    val profileCompletionScore: Int? = null,
    val isPackageUser: Boolean = false,
    val activeListingCount: Int = 0,
    private val callBackListener: BrokenStreakPopUpCallbackListener? = null
) : DialogFragment(), ProfileCompletionView.CallbackListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A popup the system recreates has lost its listener, so it closes at once; opened again
        // from its host, it gets a new one.
        if (savedInstanceState != null && callBackListener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.broken_streak_pop_up, container, false)

    override fun onStart() {
        super.onStart()

        // Set transparent background
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set custom width & height
        dialog?.window?.let { window ->
            val height = (resources.displayMetrics.heightPixels * 0.6).toInt()
            // On a 1000 x 2000 px screen this gives a 900 x 1200 px window, 90% of the width and
            // 60% of the height.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            window.attributes.apply {
                this.height = height
                this.width = width
                // The attributes are assigned back because changing the returned object alone does
                // not resize the window.
                window.attributes = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tvStreakBroken = view.findViewById<AppCompatTextView>(R.id.tv_streak_broken)
        tvStreakBroken.text = getString(R.string.str_broken_streak, brokenStreakCount)

        val profileCompletionView = view.findViewById<ProfileCompletionView>(R.id.profileCompletionView)
        // The listener is set before the data, so the view can report clicks from its first state;
        // the safe calls skip both if the layout has no such view.
        profileCompletionView?.setCallbackListener(this)
        profileCompletionView?.setData(
            profileCompletionPercentage = profileCompletionScore,
            hasPackage = isPackageUser,
            activeListing = activeListingCount
        )
    }

    interface BrokenStreakPopUpCallbackListener {
        fun onClickActiveListings()
        fun onClickHavePackage()
        fun onClickProfileCompletion()
    }

    /**
     * Each click is passed to the caller first and then the dialog closes, so one choice closes
     * the popup.
     */
    override fun onClickActiveListings() {
        callBackListener?.onClickActiveListings()
        dismiss()
    }

    override fun onClickHavePackage() {
        callBackListener?.onClickHavePackage()
        dismiss()
    }

    override fun onClickProfileCompletion() {
        callBackListener?.onClickProfileCompletion()
        dismiss()
    }
}
