/*
 * Shows a bottom sheet with either total views or total leads for a listing and its story.
 * onViewCreated looks up the header and the three panels, adds the two sources into the header
 * total, and hides the panels that mode does not use. It then calls one init method per shown
 * panel; each finds that panel's rows, fills the row fields and ends by calling its open populate
 * method. Subclasses that override a populate method can rely only on the fields its own init
 * method has set.
 */
package com.talrinia.pm.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.api6.PropertyStats
import com.talrinia.common.model.api8.StoryStats
import com.talrinia.pm.R

/**
 * Bottom sheet that shows either total views or total leads for a listing and its story, chosen
 * once by isViewStats; both stats objects may be null. They are constructor arguments, so a sheet
 * the system recreates has lost them and closes at once (see onCreate).
 */
open class PropertyStatsBottomSheet<VM : BaseViewModel>(private val isViewStats : Boolean = false, private val propertyStats: PropertyStats? = null, private val storyStats: StoryStats? = null) :
    BaseBottomSheetFragment<VM, ViewDataBinding>() {

    /**
     * headerLayout, propertyTitle and divider are protected so subclasses can reach them.
     * propertyTitle is set only in leads mode, so reading it in views mode throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var headerLayout: View
    private lateinit var headerTitle: AppCompatTextView
    private lateinit var headerValue: AppCompatTextView
    private lateinit var closeButton: ImageView

    protected lateinit var propertyTitle: AppCompatTextView
    private lateinit var storyTitle: AppCompatTextView
    protected lateinit var divider: View

    /**
     * These are the three panel containers: the property leads panel, the views panel and the
     * story leads panel. Views mode shows only viewsStatsView; leads mode shows the other two,
     * unless there are no story stats.
     */
    private lateinit var propertyStatsView : View
    private lateinit var viewsStatsView : View
    private lateinit var storyStatsView : View
    /**
     * These fields are filled only in views mode. The story view fields sit in the views panel's
     * email row slot, not in storyStatsView.
     */
    private lateinit var ivPropView : ImageView
    private lateinit var tvPropViewVal : AppCompatTextView
    private lateinit var tvPropViewLab : AppCompatTextView
    private lateinit var ivStoryView : ImageView
    private lateinit var tvStoryViewVal : AppCompatTextView
    private lateinit var tvStoryViewLab : AppCompatTextView

    /**
     * These fields are set only by initPropertyLeadsViews, so only when isViewStats is false.
     */
    private  lateinit var ivPropCall : ImageView
    private lateinit var tvPropCallVal : AppCompatTextView
    private lateinit var tvPropCallLab : AppCompatTextView
    private lateinit var ivPropEmail : ImageView
    private lateinit var tvPropEmailVal : AppCompatTextView
    private lateinit var tvPropEmailLab : AppCompatTextView
    private lateinit var ivPropSms : ImageView
    private lateinit var tvPropSmsVal : AppCompatTextView
    private lateinit var tvPropSmsLab : AppCompatTextView
    private lateinit var ivPropWhatsApp : ImageView
    private lateinit var tvPropWhatsAppVal : AppCompatTextView
    private lateinit var tvPropWhatsAppLab : AppCompatTextView

    /**
     * These fields are set only by initStoryViews, which runs only in leads mode with non-null
     * storyStats.
     */
    private  lateinit var ivStoryCall : ImageView
    private lateinit var tvStoryCallVal : AppCompatTextView
    private lateinit var tvStoryCallLab : AppCompatTextView
    private lateinit var ivStoryEmail : ImageView
    private lateinit var tvStoryEmailVal : AppCompatTextView
    private lateinit var tvStoryEmailLab : AppCompatTextView
    private lateinit var ivStorySms : ImageView
    private lateinit var tvStorySmsVal : AppCompatTextView
    private lateinit var tvStorySmsLab : AppCompatTextView
    private lateinit var ivStoryWhatsApp : ImageView
    private lateinit var tvStoryWhatsAppVal : AppCompatTextView
    private lateinit var tvStoryWhatsAppLab : AppCompatTextView


    /**
     * Each row is a container whose children share the ids iv_item_stats, tv_item_value and
     * tv_item_label. The lookup must therefore start from the row; starting from propertyStatsView
     * would return the first matching child of any row. populatePropertyLeads is called last
     * because it reads every field set here.
     */
    private fun initPropertyLeadsViews(){
        propertyTitle = propertyStatsView.findViewById(R.id.header_stats_view)

        val statsCall: View = propertyStatsView.findViewById(R.id.stats_item_call)
        ivPropCall = statsCall.findViewById(R.id.iv_item_stats)
        tvPropCallVal = statsCall.findViewById(R.id.tv_item_value)
        tvPropCallLab = statsCall.findViewById(R.id.tv_item_label)

        val statsEmail: View = propertyStatsView.findViewById(R.id.stats_item_email)
        ivPropEmail = statsEmail.findViewById(R.id.iv_item_stats)
        tvPropEmailVal = statsEmail.findViewById(R.id.tv_item_value)
        tvPropEmailLab = statsEmail.findViewById(R.id.tv_item_label)

        val statsSms: View = propertyStatsView.findViewById(R.id.stats_item_sms)
        ivPropSms = statsSms.findViewById(R.id.iv_item_stats)
        tvPropSmsVal = statsSms.findViewById(R.id.tv_item_value)
        tvPropSmsLab = statsSms.findViewById(R.id.tv_item_label)

        val statsWhatsApp: View = propertyStatsView.findViewById(R.id.stats_item_whatsapp)
        ivPropWhatsApp = statsWhatsApp.findViewById(R.id.iv_item_stats)
        tvPropWhatsAppVal = statsWhatsApp.findViewById(R.id.tv_item_value)
        tvPropWhatsAppLab = statsWhatsApp.findViewById(R.id.tv_item_label)

        populatePropertyLeads()
    }

    /**
     * The views panel reuses the lead row layout: its call row holds listing views and its email
     * row holds story views. Its sms and whatsapp rows are never looked up.
     */
    private fun initPropertyView(){
        val statsCall: View = viewsStatsView.findViewById(R.id.stats_item_call)
        ivPropView = statsCall.findViewById(R.id.iv_item_stats)
        tvPropViewVal = statsCall.findViewById(R.id.tv_item_value)
        tvPropViewLab = statsCall.findViewById(R.id.tv_item_label)

        val statsEmail: View = viewsStatsView.findViewById(R.id.stats_item_email)
        ivStoryView = statsEmail.findViewById(R.id.iv_item_stats)
        tvStoryViewVal = statsEmail.findViewById(R.id.tv_item_value)
        tvStoryViewLab = statsEmail.findViewById(R.id.tv_item_label)

        populateViewStats()
    }

    /**
     * This mirrors initPropertyLeadsViews for the story panel, and onViewCreated calls it only
     * when storyStats is not null.
     */
    private fun initStoryViews(){
        storyTitle = storyStatsView.findViewById(R.id.header_stats_view)

        val statsCall: View = storyStatsView.findViewById(R.id.stats_item_call)
        ivStoryCall = statsCall.findViewById(R.id.iv_item_stats)
        tvStoryCallVal = statsCall.findViewById(R.id.tv_item_value)
        tvStoryCallLab = statsCall.findViewById(R.id.tv_item_label)

        val statsEmail: View = storyStatsView.findViewById(R.id.stats_item_email)
        ivStoryEmail = statsEmail.findViewById(R.id.iv_item_stats)
        tvStoryEmailVal = statsEmail.findViewById(R.id.tv_item_value)
        tvStoryEmailLab = statsEmail.findViewById(R.id.tv_item_label)

        val statsSms: View = storyStatsView.findViewById(R.id.stats_item_sms)
        ivStorySms = statsSms.findViewById(R.id.iv_item_stats)
        tvStorySmsVal = statsSms.findViewById(R.id.tv_item_value)
        tvStorySmsLab = statsSms.findViewById(R.id.tv_item_label)

        val statsWhatsApp: View = storyStatsView.findViewById(R.id.stats_item_whatsapp)
        ivStoryWhatsApp = statsWhatsApp.findViewById(R.id.iv_item_stats)
        tvStoryWhatsAppVal = statsWhatsApp.findViewById(R.id.tv_item_value)
        tvStoryWhatsAppLab = statsWhatsApp.findViewById(R.id.tv_item_label)

        populateStoryLeads()
    }


    override fun getLayoutRes(): Int {
        return R.layout.bottom_sheet_ad_performance
    }

    override fun getTheme(): Int {
        return R.style.bottomSheetAdPerformanceDialogFragmentTheme
    }

    override fun getViewModel(): Class<out VM>? {
        return BaseViewModel::class.java as Class<out VM>
    }

    override fun getFirebaseScreenName(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its stats, so it closes at once rather than show
        // empty ones; opened again from its host, it gets them anew.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in onViewCreated.
        setStyle(STYLE_NO_FRAME, STYLE_NORMAL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title, value and close button are looked up inside headerLayout, so ids repeated
        // elsewhere in the sheet cannot match them.
        headerLayout = view.findViewById(R.id.stats_header_layout)
        headerTitle = headerLayout.findViewById(R.id.total_stats_label)
        headerValue = headerLayout.findViewById(R.id.total_stats_value)
        closeButton = headerLayout.findViewById(R.id.bottom_sheet_close)
        propertyStatsView = view.findViewById(R.id.property_stats_view)
        storyStatsView = view.findViewById(R.id.story_stats_view)
        viewsStatsView = view.findViewById(R.id.property_views_stats_view)
        divider = view.findViewById(R.id.view_divider_stats_bottom_sheet)

        if (isViewStats){

            // If impressions is null or propertyStats is null, listingViews is null and counts as
            // 0, so the header shows the story views alone.
            val listingViews = propertyStats?.impressions?.toInt()
            // getStoryViews returns text, and toInt throws NumberFormatException if that text is
            // not a whole number. For example, impressions of 120 and story views of "30" give a
            // header of 150.
            val storyViews = storyStats?.getStoryViews() ?: "0"
            val totalViews = (listingViews ?: 0) + storyViews.toInt()

            // In views mode both lead panels and the divider between them are hidden, so only the
            // views panel stays visible.
            propertyStatsView.visibility = View.GONE
            storyStatsView.visibility = View.GONE
            divider.visibility = View.GONE
            viewsStatsView.visibility = View.VISIBLE

            headerTitle.text = context?.getString(R.string.total_views_ad_perf)
            headerValue.text = totalViews.toString()

            initPropertyView()
        }else{
            // A null propertyStats, or a null count string, falls back to 0. For example, a
            // property total of "12" and story leads of "3" put 15 in the header. toInt throws on
            // text that is not a number.
            val totalLeads : Int = propertyStats?.getTotalLeadsCountStr(true)?.toInt() ?: "0".toInt()
            val storyLeads : Int = storyStats?.getStoryLeads()?.toInt() ?: "0".toInt()
            val totalMerge = totalLeads + storyLeads

            // In leads mode the property panel and the divider keep the visibility the layout
            // gives them; only the views panel is hidden here.
            viewsStatsView.visibility = View.GONE

            headerTitle.text = context?.getString(R.string.total_leads_ad_perf)
            headerValue.text = totalMerge.toString()

            // This runs even when propertyStats is null; the property row values then get null
            // text, which a TextView shows as empty.
            initPropertyLeadsViews()
            if (storyStats == null) {
                storyStatsView.visibility = View.GONE
            }else{
                initStoryViews()
            }
        }

        // The close button is wired in both modes and dismisses the sheet.
        closeButton.setOnClickListener { this.dismiss() }
    }

    /**
     * Overrides must keep to the fields set by initPropertyLeadsViews, which calls this method
     * last. The labels use context?.getString, so they become null if the fragment is detached.
     * The row values come straight from the four lead count getters, each given true, and nothing
     * defaults them to "0" the way the story rows are.
     */
    protected open fun populatePropertyLeads() {
        ivPropCall.setImageResource(R.drawable.ic_stats_call_revision2)
        ivPropEmail.setImageResource(R.drawable.ic_stats_email_revision2)
        ivPropSms.setImageResource(R.drawable.ic_stats_sms_revision2)
        ivPropWhatsApp.setImageResource(R.drawable.ic_stats_whatsapp_revision2)

        propertyTitle.text = context?.getString(R.string.property_listing_stats)
        tvPropCallLab.text = context?.getString(R.string.lbl_property_stats_calls)
        tvPropEmailLab.text = context?.getString(R.string.EMAIL_STR)
        tvPropSmsLab.text = context?.getString(R.string.STR_SMS_STATS)
        tvPropWhatsAppLab.text = context?.getString(R.string.STR_WHATSAPP)

        tvPropCallVal.text = propertyStats?.getPhoneLeadsCount(true)
        tvPropSmsVal.text = propertyStats?.getSmsLeadsCount(true)
        tvPropEmailVal.text = propertyStats?.getEmailLeadsCount(true)
        tvPropWhatsAppVal.text = propertyStats?.getWhatsAppLeadsCount(true)
    }

    /**
     * Each story value falls back to "0" on its own. This method runs only when storyStats is
     * non-null, so those fallbacks take effect only when a single field is null.
     */
    protected open fun populateStoryLeads() {
        ivStoryCall.setImageResource(R.drawable.ic_stats_call_revision2)
        ivStoryEmail.setImageResource(R.drawable.ic_stats_email_revision2)
        ivStorySms.setImageResource(R.drawable.ic_stats_sms_revision2)
        ivStoryWhatsApp.setImageResource(R.drawable.ic_stats_whatsapp_revision2)

        storyTitle.text = context?.getString(R.string.property_story_stats)
        tvStoryCallLab.text = context?.getString(R.string.lbl_property_stats_calls)
        tvStoryEmailLab.text = context?.getString(R.string.EMAIL_STR)
        tvStorySmsLab.text = context?.getString(R.string.STR_SMS_STATS)
        tvStoryWhatsAppLab.text = context?.getString(R.string.STR_WHATSAPP)

        tvStoryCallVal.text =  storyStats?.getCallLeads() ?: "0"
        tvStorySmsVal.text =  storyStats?.smsLeads ?: "0"
        tvStoryEmailVal.text =  storyStats?.emailLeads ?: "0"
        tvStoryWhatsAppVal.text =  storyStats?.whatsappLeads ?: "0"
    }

    /**
     * The listing value here comes from getImpressions(true), while the header total used the raw
     * impressions field, so the two can be formatted differently.
     */
    protected open fun populateViewStats() {
        ivPropView.setImageResource(R.drawable.ic_view_revision2)
        ivStoryView.setImageResource(R.drawable.ic_story_view_revision2)

        tvStoryViewLab.text = context?.getString(R.string.story_views)
        tvPropViewLab.text = context?.getString(R.string.listing_views)

        tvPropViewVal.text = propertyStats?.getImpressions(true)
        // Without story stats the story views value keeps whatever text the layout gives it; the
        // header total then counts only listing views.
        if (storyStats!=null) {
            // storyStats is a private val, so the null check above lets Kotlin smart cast it here
            // without a safe call.
            tvStoryViewVal.text = storyStats.getStoryViewsCount(true)
        }

    }


}
