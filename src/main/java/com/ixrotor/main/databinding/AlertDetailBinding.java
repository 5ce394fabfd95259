/*
 * Binds an alert-detail row to its views. Six setters each store one input (the alert, two area
 * units, currency, language, context), OR their own bit into mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits and rewrites only the texts and visibilities whose
 * inputs changed. Bit 0x40 is set only by invalidateAll and means a full pass. It is the only
 * trigger for reading the right-to-left resource, setting gravities and loading the icon
 * drawables. The alert supplies each row's text and whether beds, baths, area and price are
 * present, which shows or hides both the value view and its key label.
 */
package com.ixrotor.main.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api7.Alerts;

public class AlertDetailBinding extends ManageAlertRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 12–14 of the array built by mapBindings. Slots 0–11 are the views
     * whose tags the constructor clears. The constructor casts slots to fixed types, so a slot
     * number here must agree with its cast there.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_alerts_layout, 12);
        sViewsWithIds.put(R.id.ll_title_view, 13);
        sViewsWithIds.put(R.id.ll_detail_view, 14);
    }

    /**
     * Pending-change bits: 0x1 selected area unit, 0x2 alert, 0x4 default area unit, 0x8 language,
     * 0x10 context, 0x20 selected currency, 0x40 full pass. It starts at -1 (all bits set) and the
     * constructor's invalidateAll narrows it to 0x40. It is read and written only under this
     * object's lock.
     */
    private long mDirtyFlags = -1L;

    public AlertDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array: slots 0 through 14, the highest being
        // ll_detail_view at 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AlertDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observable-field count, so onFieldChange never has a field to report.
        // The casts follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (AppCompatTextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        // Clears the tag on each of the twelve bound views now that mapBindings has found them.
        // The three layouts located by id are not touched.
        this.llParent.setTag(null);
        this.tvArea.setTag(null);
        this.tvAreaKey.setTag(null);
        this.tvArrowIcon.setTag(null);
        this.tvBaths.setTag(null);
        this.tvBathsKey.setTag(null);
        this.tvBeds.setTag(null);
        this.tvBedsKey.setTag(null);
        this.tvDeleteIcon.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceKey.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Requests a full pass before any setter runs, so RTL gravity and icons are set at once.
        // With a null alert, that pass also hides all four rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x40 is part of every mask executeBindings tests (0x42,
            // 0x4f, 0x52, 0x5a, 0x6a, 0x7f), so this bit alone makes every block run.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports only this binding's own bits; sIncludes is null, so there are no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes each variable id to its typed setter, and a value of the wrong type throws
        // ClassCastException at the cast. Unknown ids return false, so the caller can tell the
        // variable is not part of this layout.
        if (228 == variableId) {
            setSelectedAreaUnit((AreaUnitInfo) variable);
        } else if (7 == variableId) {
            setAlertDetail((Alerts) variable);
        } else if (51 == variableId) {
            setDefaultAreaUnit((AreaUnitInfo) variable);
        } else if (119 == variableId) {
            setLanguage((LanguageEnum) variable);
        } else if (37 == variableId) {
            setContext((Context) variable);
        } else if (230 == variableId) {
            setSelectedCurrencyUnit((CurrencyInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedAreaUnit(AreaUnitInfo SelectedAreaUnit) {
        this.mSelectedAreaUnit = SelectedAreaUnit;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    public void setAlertDetail(Alerts AlertDetail) {
        this.mAlertDetail = AlertDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setDefaultAreaUnit(AreaUnitInfo DefaultAreaUnit) {
        this.mDefaultAreaUnit = DefaultAreaUnit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLanguage(LanguageEnum Language) {
        this.mLanguage = Language;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setSelectedCurrencyUnit(CurrencyInfo SelectedCurrencyUnit) {
        this.mSelectedCurrencyUnit = SelectedCurrencyUnit;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step. A setter that runs while views are being
        // written then sets fresh bits for the next pass instead of having them wiped by a late
        // clear.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every field once into a local, so all views in this pass are computed from the
        // same values.
        AreaUnitInfo selectedAreaUnit = mSelectedAreaUnit;
        Alerts alertDetail = mAlertDetail;
        AreaUnitInfo defaultAreaUnit = mDefaultAreaUnit;
        LanguageEnum language = mLanguage;
        Context context = mContext;
        CurrencyInfo selectedCurrencyUnit = mSelectedCurrencyUnit;
        String alertDetailGetFormattedArea = null;
        android.graphics.drawable.Drawable tvArrowIconAndroidIDrawableIcRightArrowAlertTvArrowIconAndroidI = null;
        boolean containArea = false;
        String alertDetailGetBaths = null;
        boolean containPrice = false;
        String alertDetailGetPriceFormatted = null;
        String alertDetailGetBedsWithStudio = null;
        android.graphics.drawable.Drawable tvDeleteIconAndroidIDrawableIcEmailAlertsDeleteIconTvDeleteIconAndroidI = null;
        int tvAreaAndroidGravity = 0;
        boolean isRTLTvPrice = false;
        int alertDetailIsContainBedsTvBedsAndroidViewViewGONE = 0;
        String alertDetailGetTitle = null;
        int alertDetailIsContainAreaTvAreaAndroidViewViewGONE = 0;
        int alertDetailIsContainPriceTvPriceAndroidViewViewGONE = 0;
        int alertDetailIsContainBathsTvBathsAndroidViewViewGONE = 0;
        float tvArrowIconAndroidScaleX = 0;
        boolean isRTLTvArrowIcon = false;
        boolean containBeds = false;
        boolean isRTLTvArea = false;
        boolean isRTLTvBaths = false;
        boolean containBaths = false;
        boolean isRTLTvBeds = false;
        int tvPriceAndroidGravity = 0;
        int tvBedsAndroidGravity = 0;
        int tvBathsAndroidGravity = 0;
        Drawable tvArrowIconAndroidIDrawableIcRightArrowAlertTvArrowIconEnd = null;

        // 0x7f covers all six variable bits plus 0x40; this block computes the values that come
        // from the alert.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x42 means the alert changed or a full pass was requested; the four presence flags
            // depend on nothing else. With a null alert every flag stays false, so all four rows
            // become GONE.
            if ((dirtyFlags & 0x42L) != 0) {
                if (alertDetail != null) {
                    // read alertDetail.isContainBeds()
                    containBeds = alertDetail.isContainBeds();
                    // read alertDetail.isContainBaths()
                    containBaths = alertDetail.isContainBaths();
                    // read alertDetail.isContainArea()
                    containArea = alertDetail.isContainArea();
                    // read alertDetail.isContainPrice()
                    containPrice = alertDetail.isContainPrice();
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    if (containBeds) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    if (containBaths) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    if (containArea) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    if (containPrice) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // Each flag drives two views later, because a value and its key label share one
                // visibility.
                alertDetailIsContainBedsTvBedsAndroidViewViewGONE = containBeds ? View.VISIBLE : View.GONE;
                alertDetailIsContainBathsTvBathsAndroidViewViewGONE = containBaths ? View.VISIBLE : View.GONE;
                alertDetailIsContainAreaTvAreaAndroidViewViewGONE = containArea ? View.VISIBLE : View.GONE;
                alertDetailIsContainPriceTvPriceAndroidViewViewGONE = containPrice ? View.VISIBLE : View.GONE;
            }
            // 0x4f means the alert, language, selected area unit, default area unit or a full
            // pass. A change to any of them reformats the area text.
            if ((dirtyFlags & 0x4fL) != 0) {


                if (alertDetail != null) {
                    // read alertDetail.getFormattedArea(language, selectedAreaUnit, defaultAreaUnit)
                    alertDetailGetFormattedArea = alertDetail.getFormattedArea(language, selectedAreaUnit, defaultAreaUnit);
                }
            }
        }
        // Only a full pass rereads the is_right_to_left resource, so setting a variable never
        // changes gravity or icons.
        if ((dirtyFlags & 0x40L) != 0) {


            // read tvBaths.getResources().getBoolean(R.bool.is_right_to_left)
            isRTLTvBaths = tvBaths.getResources().getBoolean(R.bool.is_right_to_left);
            // read tvArrowIcon.getResources().getBoolean(R.bool.is_right_to_left)
            isRTLTvArrowIcon = tvArrowIcon.getResources().getBoolean(R.bool.is_right_to_left);
            // read tvPrice.getResources().getBoolean(R.bool.is_right_to_left)
            isRTLTvPrice = tvPrice.getResources().getBoolean(R.bool.is_right_to_left);
            // read tvArea.getResources().getBoolean(R.bool.is_right_to_left)
            isRTLTvArea = tvArea.getResources().getBoolean(R.bool.is_right_to_left);
            // read tvBeds.getResources().getBoolean(R.bool.is_right_to_left)
            isRTLTvBeds = tvBeds.getResources().getBoolean(R.bool.is_right_to_left);
            if ((dirtyFlags & 0x40L) != 0) {
                if (isRTLTvBaths) {
                    dirtyFlags |= (long) 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (isRTLTvArrowIcon) {
                    dirtyFlags |= 0x100L | 0x4000L;
                    dirtyFlags |= (long) 0x10000000L;
                } else {
                    dirtyFlags |= 0x80L | 0x2000L;
                    dirtyFlags |= (long) 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (isRTLTvPrice) {
                    dirtyFlags |= (long) 0x1000000L;
                } else {
                    dirtyFlags |= (long) 0x800000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (isRTLTvArea) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (isRTLTvBeds) {
                    dirtyFlags |= (long) 0x400000L;
                } else {
                    dirtyFlags |= (long) 0x200000L;
                }
            }

            // is_right_to_left true gives RIGHT gravity and false gives LEFT. The resource is read
            // through each text view's own resources.
            tvAreaAndroidGravity = isRTLTvArea ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT;
            // In RTL the arrow goes into the end slot and is mirrored by scaleX -1; in LTR it goes
            // into the start slot with scaleX 1. The unused slot receives null, so the icon never
            // shows twice.
            tvArrowIconAndroidIDrawableIcRightArrowAlertTvArrowIconAndroidI = isRTLTvArrowIcon ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvArrowIcon.getContext(), R.drawable.ic_right_arrow_alert);
            tvArrowIconAndroidScaleX = isRTLTvArrowIcon ? -1 : 1;
            tvDeleteIconAndroidIDrawableIcEmailAlertsDeleteIconTvDeleteIconAndroidI = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDeleteIcon.getContext(), R.drawable.ic_email_alerts_delete_icon);
            tvPriceAndroidGravity = isRTLTvPrice ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT;
            tvBedsAndroidGravity = isRTLTvBeds ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT;
            tvBathsAndroidGravity = isRTLTvBaths ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT;
            tvArrowIconAndroidIDrawableIcRightArrowAlertTvArrowIconEnd = isRTLTvArrowIcon ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvArrowIcon.getContext(), R.drawable.ic_right_arrow_alert) : null;
        }
        // 0x5a means the alert, context, language or a full pass, which covers the title's inputs.
        // The nested 0x52 test leaves out language, because beds and baths are formatted from the
        // alert and context only.
        if ((dirtyFlags & 0x5aL) != 0) {


            if ((dirtyFlags & 0x52L) != 0) {
                if (alertDetail != null) {
                    // read alertDetail.getBaths(context)
                    alertDetailGetBaths = alertDetail.getBaths(context);
                    // read alertDetail.getBedsWithStudio(context)
                    alertDetailGetBedsWithStudio = alertDetail.getBedsWithStudio(context);
                }
            }
            // Runs on any 0x5a bit, so a language change recomputes the title but not beds or
            // baths.
            if (alertDetail != null) {
                // read alertDetail.getTitle(context, language)
                alertDetailGetTitle = alertDetail.getTitle(context, language);
            }
        }
        // 0x6a means the alert, language, selected currency or a full pass; these are the price's
        // inputs.
        if ((dirtyFlags & 0x6aL) != 0) {


            if (alertDetail != null) {
                // read alertDetail.getPriceFormatted(language, selectedCurrencyUnit)
                alertDetailGetPriceFormatted = alertDetail.getPriceFormatted(language, selectedCurrencyUnit);
            }
        }
        // Applies the direction-dependent values computed in the 0x40 block above, again only on a
        // full pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.tvArea.setGravity(tvAreaAndroidGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvArrowIcon, tvArrowIconAndroidIDrawableIcRightArrowAlertTvArrowIconAndroidI);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvArrowIcon, tvArrowIconAndroidIDrawableIcRightArrowAlertTvArrowIconEnd);
            this.tvBaths.setGravity(tvBathsAndroidGravity);
            this.tvBeds.setGravity(tvBedsAndroidGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvDeleteIcon, tvDeleteIconAndroidIDrawableIcEmailAlertsDeleteIconTvDeleteIconAndroidI);
            this.tvPrice.setGravity(tvPriceAndroidGravity);
            // View.setScaleX exists from API 11, so older builds skip the mirroring.
            if (getBuildSdkInt() >= 11) {
                this.tvArrowIcon.setScaleX(tvArrowIconAndroidScaleX);
            }
        }
        // Written under the same mask it was computed under, so a null alert writes null text
        // instead of leaving the previous alert's area on screen.
        if ((dirtyFlags & 0x4fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, alertDetailGetFormattedArea);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.tvArea.setVisibility(alertDetailIsContainAreaTvAreaAndroidViewViewGONE);
            this.tvAreaKey.setVisibility(alertDetailIsContainAreaTvAreaAndroidViewViewGONE);
            this.tvBaths.setVisibility(alertDetailIsContainBathsTvBathsAndroidViewViewGONE);
            this.tvBathsKey.setVisibility(alertDetailIsContainBathsTvBathsAndroidViewViewGONE);
            this.tvBeds.setVisibility(alertDetailIsContainBedsTvBedsAndroidViewViewGONE);
            this.tvBedsKey.setVisibility(alertDetailIsContainBedsTvBedsAndroidViewViewGONE);
            this.tvPrice.setVisibility(alertDetailIsContainPriceTvPriceAndroidViewViewGONE);
            this.tvPriceKey.setVisibility(alertDetailIsContainPriceTvPriceAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBaths, alertDetailGetBaths);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeds, alertDetailGetBedsWithStudio);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, alertDetailGetPriceFormatted);
        }
        // Each write block repeats the mask of its compute block, so a view is written only when
        // one of its own inputs changed.
        if ((dirtyFlags & 0x5aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, alertDetailGetTitle);
        }

    }
}
