/*
 * Lists a listing's amenities in a vertical RecyclerView inside a Material bottom sheet dialog
 * with a close icon. Callers supply the list through setUIModel and a Context through
 * setBaseContext before the fragment's view is created, because onViewCreated builds the adapter
 * from both straight away. The dialog's show listener keeps the dialog, takes the sheet's behavior
 * and stretches the sheet through setupFullHeight. Theme selection follows a zero-means-default
 * rule in getTheme.
 */
package com.talrinia.browselisting.detailrevision2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.viewholders.PropertyDetailAmenitiesAdapterRevision2
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.model.Amenities
import com.talrinia.common.util.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class AmenitiesBottomSheet<VM: DetailActivityViewModelBase> : BaseBottomSheetFragment<VM, ViewDataBinding>() {

    private lateinit var mContext: Context
    private var mTheme: Int = 0
    var bottomSheetDialog: BottomSheetDialog? = null
    var behavior: BottomSheetBehavior<*>? = null
    private lateinit var amenities : List<Amenities>
    lateinit var rvAmenities: RecyclerView
    lateinit var ivCloseBottomSheet: ImageView
    private var amenitiesAdapter: PropertyDetailAmenitiesAdapterRevision2? = null

    // Sizes the sheet to 85% of the screen height and peeks at that height
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog?) {

        // design_bottom_sheet is the Material container around the inflated layout, so its size
        // and behavior, not the layout root's, decide how tall the sheet opens.
        val bottomSheet = bottomSheetDialog?.findViewById<View>(com.talrinia.browselisting.R.id.design_bottom_sheet) as FrameLayout
        behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight = DisplayUtils.getPercentageHeight(context,85)
        if (layoutParams != null) {
            layoutParams!!.height = windowHeight
        }
        // The peek height equals the sheet height, so the sheet opens showing all of it rather
        // than a collapsed strip; false applies it without animation.
        behavior?.setPeekHeight(windowHeight, false)
        bottomSheet.invalidate()
    }

    override fun getLayoutRes(): Int {
        return R.layout.property_detail_rev_2_bottom_sheet_amenities
    }

    override fun getFirebaseScreenName(): String? {
        return null
    }

    override fun getViewModel(): Class<VM> {
        return DetailActivityViewModelBase::class.java as Class<VM>
    }

    override fun getTheme(): Int {
        // Zero or a negative value falls back to the base theme; only a positive id from setTheme
        // takes effect.
        return if (mTheme <= 0) super.getTheme() else mTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs on every show, so the stored dialog and behavior always refer to the dialog
        // currently on screen.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            bottomSheetDialog = d
            setupFullHeight(d)
        }
        dialog.setOnDismissListener {
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvAmenities = view.findViewById(R.id.rv_amenities)
        ivCloseBottomSheet = view.findViewById(R.id.ivClose)
        // This is wired before the adapter step, so the close icon still works when building the
        // list fails.
        ivCloseBottomSheet.setOnClickListener { dismiss() }
        // Any failure here is swallowed. That includes amenities or mContext never being set, or
        // the list not being an ArrayList. When that happens the list stays empty.
        try {
            setAmenitiesAdapter(this.amenities)
        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * Replaces any earlier adapter, so calling it again with a new list redraws the sheet. The
     * list must be an ArrayList at runtime. The layout manager is built from mContext, not from
     * the fragment's own context.
     */
    fun setAmenitiesAdapter(amenitiesUiModel: List<Amenities>) {
        amenitiesAdapter =
            PropertyDetailAmenitiesAdapterRevision2(true, amenitiesUiModel as ArrayList<Amenities>, null)
        rvAmenities.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        rvAmenities.adapter = amenitiesAdapter
    }

    fun setBaseContext(baseContext: Context) {
        this.mContext = baseContext
    }

    fun setTheme(theme: Int) {
        this.mTheme = theme
    }

    fun setUIModel(amenities: List<Amenities>) {
        this.amenities = amenities
    }
}
