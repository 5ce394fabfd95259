/*
 * Shows a quick WhatsApp message row on the detail screen, but only when four checks pass. bind
 * builds a horizontal list of preset messages and wires the edit text and send button. When a
 * preset is picked, the list calls back through QuickMessageListener. The holder then fills the
 * field, moves the cursor to the end and scrolls the list before passing the choice on. The flags
 * keep one-time setup from repeating when a recycled holder is bound again.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.adapters.QuickCTAAdapter
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.MultiLangMarginItemDecoration
import com.talrinia.common.util.afterTextChanged

class QuickQueryWhatsappCTAViewHolder(
    private val view: View,
    private val listener: QuickQueryWhatsappCTAListener
): PropertyDetailViewHolderBaseRevision2(view), QuickMessageListener {

    //region Global variables
    private var quickWhatsappRecycler: RecyclerView? = null
    private var etQuickMessage: AppCompatEditText? = null
    private var btnQuickSend: ImageView? = null
    private var llQuickWhatsapp: LinearLayout? = null

    private var quickCTAAdapter: QuickCTAAdapter? = null
    /**
     * Set to true by the text watcher and back to false when a preset fills the field.
     */
    private var isUserManualInput = false
    /**
     * Guards against stacking a new text watcher on each bind.
     */
    private var isTextWatcherAdded = false
    //endregion

    init {
        quickWhatsappRecycler= view.findViewById(R.id.hs_quick_message)
        etQuickMessage = view.findViewById(R.id.et_quick_message)
        btnQuickSend = view.findViewById(R.id.btn_send)
        llQuickWhatsapp = view.findViewById(R.id.container_quick_whatsapp)

    }

    private fun scrollToView(view: View){
        // Handler() uses the current thread's Looper, and the post lets layout settle before
        // scrolling. Passing false lets the parents scroll smoothly rather than jump.
        Handler().post {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.bottom), false)
        }
    }

    fun bind(viewModel: DetailActivityViewModelBase){
        // Every condition must hold: a remote config flag, a resource flag, the listing allowing
        // the button, and the listing not being the user's own. Otherwise the row is hidden.
        if(viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead") && view.resources.getBoolean(R.bool.is_show_quick_whatsapp) &&
            viewModel.adInfo?.isShowWhatsAppLeadButton == true &&
            !viewModel.isMyProperty
        ){
            llQuickWhatsapp?.visibility = View.VISIBLE
            //region setup recycler
            if(quickWhatsappRecycler?.itemDecorationCount == 0){
                // Only added when none exist yet, so repeated binds do not add margins twice.
                val start = view.resources.getDimension(R.dimen.detail_whatsapp_cta_start_margin).toInt()
                val end = view.resources.getDimension(R.dimen.detail_whatsapp_cta_inner_margin).toInt()
                quickWhatsappRecycler?.addItemDecoration(MultiLangMarginItemDecoration(start,end,viewModel.preferenceHandler))
            }
            val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            quickWhatsappRecycler?.layoutManager = layoutManager
            // If getQuickMessagesList returns null, the adapter stays null and the list shows no
            // items.
            quickCTAAdapter = viewModel.getQuickMessagesList()?.let { QuickCTAAdapter(view.context, it, this) }
            quickWhatsappRecycler?.adapter = quickCTAAdapter
            quickWhatsappRecycler?.scrollToPosition(0)
            //endregion

            btnQuickSend?.setOnClickListener {
                // A null or empty field sends nothing.
                if(!etQuickMessage?.text.isNullOrEmpty()){
                    listener.onQuickWhatsAppClick(etQuickMessage?.text.toString())
                }

            }
            etQuickMessage?.setOnClickListener {
                scrollToView(llQuickWhatsapp!!)
            }
            if(!isTextWatcherAdded){
                isTextWatcherAdded = true
                etQuickMessage?.afterTextChanged {
                    isUserManualInput = true
                }
            }
            etQuickMessage?.setOnFocusChangeListener{
                    _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    scrollToView(llQuickWhatsapp!!)
                    // The listener removes itself after the first focus gain, so the scroll runs
                    // once per bind.
                    etQuickMessage?.setOnFocusChangeListener(null)
                }
            }
        } else{
            llQuickWhatsapp?.visibility = View.GONE
        }
    }

    data class QuickQueryDataModel(var propertyInfo: AdInfo?)

    interface QuickQueryWhatsappCTAListener{
        fun onQuickWhatsAppClick(quickMessage: String)
        fun onQuickItemSelectedListener(message: String, position: Int)
    }

    /**
     * If the message is null or empty, the field is cleared and nothing else happens.
     */
    override fun onQuickItemSelectedListener(message: String?, position: Int) {
        etQuickMessage?.setText(message)
        if (message.isNullOrEmpty())
        else {
            isUserManualInput = false
            // Puts the cursor after the inserted text so the user can keep typing.
            etQuickMessage?.setSelection(message.length);
            quickWhatsappRecycler?.let {
                it.scrollToPosition(position)
            }
            listener.onQuickItemSelectedListener(message, position)
        }
    }
}
