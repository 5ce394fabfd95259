/*
 * Binds a dashboard card with two tabs: the first shows progress toward a badge (profile score,
 * package status, active listings and a monthly streak), and the second shows rank and points.
 * bind() picks the visible container from the model's tabSelectedIndex and points every click
 * handler at the optional callback listener. It creates the two tabs only once per holder.
 * Selecting a tab writes the new index back into the bound model, so a later rebind of the same
 * item reopens that tab. Clicks reach nothing until setCallBackListener has been called.
 */
package com.talrinia.pm.ui.viewholders

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.models.AgentPerformanceTrubrokerData
import com.talrinia.pm.utils.ConfigurationPM
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

class AgentPerformanceTrubrokerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Nullable, and each click handler calls it through a safe call, so taps before
     * setCallBackListener are ignored.
     */
    private var agentPerformanceTruBrokerCallBackListener: AgentPerformanceTruBrokerCallBackListener? = null
    private val tvTitle = itemView.findViewById<AppCompatTextView>(R.id.tv_rec_posted_lbl)
    private val tvLearnMore = itemView.findViewById<AppCompatTextView>(R.id.tv_view_all_listings)
    private val containerTrubroker = itemView.findViewById<View>(R.id.container_trubroker)
    private val containerTrupoints = itemView.findViewById<View>(R.id.container_trupoints)
    private val progressBar1: ProgressBar = itemView.findViewById(R.id.progressBar1)
    private val progressBar2: ProgressBar = itemView.findViewById(R.id.progressBar2)
    private val progressBar3: ProgressBar = itemView.findViewById(R.id.progressBar3)
    private val tvProgress1Percent: AppCompatTextView = itemView.findViewById(R.id.tvProgress1Percent)
    private val tvProgress2Percent: AppCompatTextView = itemView.findViewById(R.id.tvProgress2Percent)
    private val tvProgress3Percent: AppCompatTextView = itemView.findViewById(R.id.tvProgress3Percent)
    private val tvRank: AppCompatTextView = itemView.findViewById(R.id.tv_rank)
    private val tvPoints: AppCompatTextView = itemView.findViewById(R.id.tv_trupoint)

    private var ivTrubroker: AppCompatImageView = itemView.findViewById(R.id.ivLeft)
    private val tvDescription: AppCompatTextView = itemView.findViewById(R.id.tvDescription)
    /**
     * Captured once, at construction, from the freshly inflated layout, so these keep the layout's
     * values after later binds change the views; setProgressOnView restores them for items without
     * the badge, otherwise a recycled holder would keep showing the acquired state.
     */
    private val defaultDescription: CharSequence = tvDescription.text
    private val defaultTrubrokerImage = ivTrubroker.drawable


    private val tvStreakCount: MaterialTextView = itemView.findViewById(R.id.tvStreakCount)

    private val tvEarnTruPoint: AppCompatTextView = itemView.findViewById(R.id.tv_earn_trupoints)
    private val llHistory: LinearLayout = itemView.findViewById(R.id.ll_history)
    private val llLeaderboard: LinearLayout = itemView.findViewById(R.id.ll_leaderboard)


    private val ivLightning: AppCompatImageView = itemView.findViewById(R.id.ivRight)
    private val tvMonthStreak: AppCompatTextView = itemView.findViewById(R.id.tvMonthsStreak)
    private var tabLayout: TabLayout = itemView.findViewById(R.id.tabLayout)


    /**
     * The 11..13 check comes first because those numbers end in 1, 2 or 3 yet take "th": 112 gives
     * "th" while 22 gives "nd". Kotlin's % keeps the sign, so a negative number always falls
     * through to "th".
     */
    private fun getOrdinalSuffix(number: Int): String {
        if (number % 100 in 11..13) {
            return "th"
        }
        return when (number % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    /**
     * Shows active listings as a percentage of the configured threshold, clamped to 0..100. If the
     * threshold were 4, a count of 3 gives 3.0 / 4.0 * 100 = 75. The division branch is reached
     * only when 0 < count < threshold, so the divisor there is always positive.
     */
    private fun setActiveListingProgress(activeListingCount: Int) {
        val maxCount: Int = ConfigurationPM.MIN_ACTIVE_LISTING_COUNT_TO_BECOME_TRU_BROKER
        val minCount = 0
        var progress = when {
            activeListingCount >= maxCount -> 100
            activeListingCount <= minCount -> 0
            else -> {
                (activeListingCount.toDouble() / maxCount.toDouble()) * 100
            }
        }
        // toInt() truncates, so a count of 2 against a threshold of 3 (66.67) shows 66.
        progressBar3.progress = progress.toInt()
        tvProgress3Percent.text = "${progress.toInt()}%"
    }


    fun bind(
        agentPerformanceTrubrokerData: AgentPerformanceTrubrokerData,
        language: String
    ) {
        tvTitle.text = itemView.context.getString(R.string.str_agent_performance)
        tvLearnMore.text = itemView.context.getString(R.string.lbl_learn_more)
        if (agentPerformanceTrubrokerData.tabSelectedIndex == 0) {
            containerTrubroker.visibility = View.VISIBLE
            containerTrupoints.visibility = View.GONE
            setProgressOnView(agentPerformanceTrubrokerData, language)
        } else {
            containerTrubroker.visibility = View.GONE
            containerTrupoints.visibility = View.VISIBLE
            setTrupointView(agentPerformanceTrubrokerData)
        }
        // These setters replace the handlers from whatever item this recycled holder showed
        // before. Learn more always passes true.
        tvLearnMore.setOnClickListener {
            agentPerformanceTruBrokerCallBackListener?.onLearnMoreClicked(true)
        }
        llLeaderboard.setOnClickListener {
            agentPerformanceTruBrokerCallBackListener?.onViewLeaderBoardClicked()
        }
        llHistory.setOnClickListener {
            agentPerformanceTruBrokerCallBackListener?.onViewHistoryClicked()

        }
        tvEarnTruPoint.setSafeClickListener {
            agentPerformanceTruBrokerCallBackListener?.onEarnTruPointClicked()

        }

        // Old listeners are removed before select(), and the new one is added after it. So the
        // programmatic selection fires no handler and writes into no previously bound model.
        tabLayout.clearOnTabSelectedListeners()
        // The tabs persist on the reused view, so without this check each rebind would append two
        // more.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText(itemView.context.getString(R.string.str_trubroker_span)))
            tabLayout.addTab(tabLayout.newTab().setText(itemView.context.getString(R.string.str_trupoints)))
        }
        tabLayout.getTabAt(if (agentPerformanceTrubrokerData.tabSelectedIndex == 0) 0 else 1)?.select()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Writes the choice back into the shared model object, so scrolling away and rebinding
            // keeps the chosen tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    agentPerformanceTrubrokerData.tabSelectedIndex = 0
                    containerTrubroker.visibility = View.VISIBLE
                    containerTrupoints.visibility = View.GONE
                    setProgressOnView(agentPerformanceTrubrokerData, language)

                } else {
                    agentPerformanceTrubrokerData.tabSelectedIndex = 1
                    containerTrubroker.visibility = View.GONE
                    containerTrupoints.visibility = View.VISIBLE
                    setTrupointView(agentPerformanceTrubrokerData)
                }
            }

            // Reselecting the current tab does not refresh its content.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


    }

    /**
     * Bar 1 follows the profile score, bar 2 is all or nothing on the package flag, and bar 3
     * follows the active listing count. The badge image and text then follow the flag and the
     * language.
     */
    private fun setProgressOnView(
        agentPerformanceTrubrokerData: AgentPerformanceTrubrokerData,
        language: String
    ) {
        // A null score leaves the bar at 0, and the label below shows "0%".
        progressBar1.progress = agentPerformanceTrubrokerData.profileCompletionScore ?: 0
        tvProgress1Percent.text = "${agentPerformanceTrubrokerData.profileCompletionScore ?: 0}%"
        // A null isPackageUser counts as not a package user and shows 0%.
        if ((agentPerformanceTrubrokerData.isPackageUser == true)) {
            progressBar2.progress = 100
            tvProgress2Percent.text = "100%"
        } else {
            progressBar2.progress = 0
            tvProgress2Percent.text = "0%"
        }
        if (agentPerformanceTrubrokerData.isTrubroker == true) {
            // With the badge held, only the primary language gets the first drawable, and every
            // other language gets the second.
            if (language.equals(LanguageEnum.PRIMARY_LANGUAGE.value)) {
                ivTrubroker.setImageResource(R.drawable.trubroker_lock_acquired)
            } else {
                ivTrubroker.setImageResource(R.drawable.ic_trubroker_unlock_ar)
            }
            tvDescription.text =
                itemView.context.getString(R.string.str_trubroker_badge_acquired)
        } else {
            // In the primary language with no badge, the image and description return to the
            // layout's defaults.
            tvDescription.text = defaultDescription
            if (language.equals(LanguageEnum.SECONDARY_LANGUAGE.value)) {
                ivTrubroker.setImageResource(R.drawable.ic_trubroker_lock_ar)
            } else {
                ivTrubroker.setImageDrawable(defaultTrubrokerImage)
            }
        }
        setActiveListingProgress(agentPerformanceTrubrokerData.activeListingCount)
        // The count text is set even when the streak views are about to be hidden.
        tvStreakCount.text = agentPerformanceTrubrokerData.streak.toString()
        // Streak views are shown for a positive streak and hidden otherwise.
        if (agentPerformanceTrubrokerData.streak > 0) {
            ivLightning.visibility = View.VISIBLE
            tvMonthStreak.visibility = View.VISIBLE
            tvStreakCount.visibility = View.VISIBLE
        } else {
            ivLightning.visibility = View.GONE
            tvMonthStreak.visibility = View.GONE
            tvStreakCount.visibility = View.GONE
        }
        // Posted so the view has been laid out and its height is known; the gradient runs from the
        // top of the text to that height. The shader stays on this view's paint across later
        // binds, and invalidate() redraws the text with it.
        tvStreakCount.post {
            val paint = tvStreakCount.paint
            // With null positions the two colours are spread evenly, and CLAMP repeats the edge
            // colours beyond the range.
            val shader = LinearGradient(
                0f, 0f, 0f, tvStreakCount.height.toFloat(),
                intArrayOf(
                    Color.parseColor("#FFDE00"), // Start color
                    Color.parseColor("#FD5900")  // End color
                ),
                null,
                Shader.TileMode.CLAMP
            )
            paint.shader = shader
            tvStreakCount.invalidate()
        }
    }


    private fun setTrupointView(agentPerformanceTrubrokerData: AgentPerformanceTrubrokerData) {

        // A null rank shows "-", and rank 3 shows "3rd".
        val rank = agentPerformanceTrubrokerData.rank
        if (rank == null) {
            tvRank.text = "-"
        } else {
            val rankString = "$rank${getOrdinalSuffix(rank)}"
            tvRank.text = rankString
        }
        tvPoints.text = agentPerformanceTrubrokerData.truPoints.toString()
    }

    /**
     * The click handlers read this field when tapped, so a listener set after bind still receives
     * clicks. A later call replaces an earlier one.
     */
    fun setCallBackListener(callbackListener: AgentPerformanceTruBrokerCallBackListener){
        this.agentPerformanceTruBrokerCallBackListener= callbackListener
    }

}
