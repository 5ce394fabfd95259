/*
 * Fills a saved-alert form from an Alerts object and its rendering inputs: the active switch, the
 * title, and the price, area, beds and baths rows, whose labels share their value's visibility.
 * Each of the seven setters stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and recomputes only the views whose
 * inputs changed. Changes made inside the alert are not observed, because nothing is registered
 * and onFieldChange returns false, so the alert must be set again to refresh the form.
 */
package com.ixrotor.main.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api7.Alerts;

import java.util.List;

public class ManageAlertFormBinding extends ManageAlertBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no expression, namely the three guidelines and the divider, are placed
     * in slots 12 to 15 of the 16 slots that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark the alert, selected area unit, default area unit,
     * language, context, currency and spinner adapter as changed, and bit 128 marks a full
     * invalidation. Higher bits are set only inside executeBindings, to record which branch each
     * condition took.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 12);
        sViewsWithIds.put(R.id.guideline_right, 13);
        sViewsWithIds.put(R.id.guideline_values, 14);
        sViewsWithIds.put(R.id.divider1, 15);
    }

    public ManageAlertFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    
    private ManageAlertFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root, slots 1 to 11 are the bound text views, switch and spinner, and
        // slots 12 to 15 are the id-only views. The 0 means no observable fields are tracked.
        super(dataBindingComponent, view, 0, (View) objArr[15], (Guideline) objArr[12], (Guideline) objArr[13], (Guideline) objArr[14], (AppCompatSpinner) objArr[11], (SwitchCompat) objArr[2], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.spinnerFrequency.setTag(null);
        this.switchAlert.setTag(null);
        this.tvArea.setTag(null);
        this.tvBaths.setTag(null);
        this.tvBeds.setTag(null);
        this.tvLblArea.setTag(null);
        this.tvLblBaths.setTag(null);
        this.tvLblBeds.setTag(null);
        this.tvLblPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    
    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    
    @Override 
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    
    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override 
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Alerts emailAlert = this.mEmailAlert;
        AreaUnitInfo selectedAreaUnit = this.mSelectedAreaUnit;
        AreaUnitInfo defaultAreaUnit = this.mDefaultAreaUnit;
        LanguageEnum language = this.mLanguage;
        Context context = this.mContext;
        CurrencyInfo currencyInfo = this.mSelectedCurrencyUnit;
        ArrayAdapter spinAdapter = this.mSpinAdapter;
        List<String> bathsList;
        List<String> beds;
        boolean active;
        boolean bathsListMissing;
        boolean bedsMissing;
        String title;
        String alertBedsDesc;
        String alertBathsDesc;
        int areaVisibility;
        int priceVisibility;
        // Mask 191 covers every input bit except the spinner adapter, which no text or visibility
        // here depends on.
        if ((dirtyFlags & 191) != 0) {
            // Mask 129, a new alert or a full invalidation, gates the values read straight from
            // the alert. A null alert leaves both lists null and both presence flags false, so the
            // switch is off and the price, area, beds and baths rows are hidden.
            if ((dirtyFlags & 129) != 0) {
                Boolean emailAlertActive;
                boolean containPrice;
                boolean containArea;
                if (emailAlert != null) {
                    emailAlertActive = emailAlert.getActive();
                    bathsList = emailAlert.getBathsList();
                    containPrice = emailAlert.isContainPrice();
                    containArea = emailAlert.isContainArea();
                    beds = emailAlert.getBeds();
                } else {
                    emailAlertActive = null;
                    bathsList = null;
                    beds = null;
                    containPrice = false;
                    containArea = false;
                }
                if ((dirtyFlags & 129) != 0) {
                    dirtyFlags |= containPrice ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 129) != 0) {
                    dirtyFlags |= containArea ? 134217728L : 67108864L;
                }
                // safeUnbox turns a null active value into false, so the switch shows as off.
                active = ViewDataBinding.safeUnbox(emailAlertActive);
                bathsListMissing = bathsList == null;
                priceVisibility = containPrice ? View.VISIBLE : View.GONE;
                areaVisibility = containArea ? View.VISIBLE : View.GONE;
                bedsMissing = beds == null;
                if ((dirtyFlags & 129) != 0) {
                    dirtyFlags |= active ? 524288L : 262144L;
                }
                if ((dirtyFlags & 129) != 0) {
                    dirtyFlags |= bathsListMissing ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 129) != 0) {
                    dirtyFlags |= bedsMissing ? 2147483648L : 1073741824L;
                }
            } else {
                bathsList = null;
                beds = null;
                active = false;
                bathsListMissing = false;
                priceVisibility = 0;
                areaVisibility = 0;
                bedsMissing = false;
            }
            // Each text has its own mask of the inputs it reads. Mask 153 is the alert, language,
            // context and full invalidation, used for the title. Mask 145 drops language and is
            // used for the beds and baths descriptions.
            if ((dirtyFlags & 153) != 0 && emailAlert != null) {
                title = emailAlert.getTitle(context, language);
            } else {
                title = null;
            }
            if ((dirtyFlags & 145) != 0 && emailAlert != null) {
                alertBedsDesc = emailAlert.getAlertBedsDesc(context);
                alertBathsDesc = emailAlert.getAlertBathsDesc(context);
            } else {
                alertBedsDesc = null;
                alertBathsDesc = null;
            }
        } else {
            bathsList = null;
            beds = null;
            title = null;
            alertBedsDesc = null;
            alertBathsDesc = null;
            active = false;
            bathsListMissing = false;
            bedsMissing = false;
            priceVisibility = 0;
            areaVisibility = 0;
        }
        // Mask 159 adds both area units to the alert, language and context. With a null alert, or
        // with none of those bits set, the text value is null.
        String alertAreaRange = (dirtyFlags & 159) == 0 ? null : emailAlert != null ? emailAlert.getAlertAreaRange(context, language, selectedAreaUnit, defaultAreaUnit) : null;
        // Only a full invalidation sets bit 128, since no setter does. Each is_right_to_left read
        // below sets one of a pair of bits from 256 upward to record its branch.
        if ((dirtyFlags & 128) != 0) {
            boolean booleanResource = this.tvBaths.getResources().getBoolean(R.bool.is_right_to_left);
            boolean booleanResource2 = this.spinnerFrequency.getResources().getBoolean(R.bool.is_right_to_left);
            boolean booleanResource3 = this.tvPrice.getResources().getBoolean(R.bool.is_right_to_left);
            boolean booleanResource4 = this.tvArea.getResources().getBoolean(R.bool.is_right_to_left);
            boolean booleanResource5 = this.tvBeds.getResources().getBoolean(R.bool.is_right_to_left);
            if ((dirtyFlags & 128) != 0) {
                dirtyFlags |= booleanResource ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 128) != 0) {
                dirtyFlags |= booleanResource2 ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 128) != 0) {
                dirtyFlags |= booleanResource3 ? 8192L : 4096;
            }
            if ((dirtyFlags & 128) != 0) {
                dirtyFlags |= booleanResource4 ? 512L : 256;
            }
            if ((dirtyFlags & 128) != 0) {
                dirtyFlags |= booleanResource5 ? 2048L : 1024;
            }
        }
        // Mask 185 is the alert, language, context, selected currency and full invalidation.
        String alertPriceRange = (dirtyFlags & 185) != 0 && emailAlert != null
                ? emailAlert.getAlertPriceRange(context, language, currencyInfo) : null;
        int bathsVisibility;
        // Bit 1048576 is set only when the baths list is non-null, so its size is read only then.
        // A list of two entries sets bit 65536 and gives VISIBLE; an empty list sets bit 131072
        // and gives GONE.
        if ((dirtyFlags & 1048576) != 0) {
            boolean bathsListEmpty = (bathsList != null ? bathsList.size() : 0) == 0;
            if ((dirtyFlags & 1048576) != 0) {
                dirtyFlags |= bathsListEmpty ? 131072L : 65536L;
            }
            bathsVisibility = bathsListEmpty ? View.GONE : View.VISIBLE;
        } else {
            bathsVisibility = 0;
        }
        int bedsVisibility;
        // The same rule applies to beds behind bit 1073741824, which is set only for a non-null
        // list. An empty list sets bit 32768 and gives GONE.
        if ((dirtyFlags & 1073741824) != 0) {
            boolean bedsEmpty = (beds != null ? beds.size() : 0) == 0;
            if ((dirtyFlags & 1073741824) != 0) {
                dirtyFlags |= bedsEmpty ? 32768L : 16384L;
            }
            bedsVisibility = bedsEmpty ? View.GONE : View.VISIBLE;
        } else {
            bedsVisibility = 0;
        }
        // A missing list hides the row; an empty one hides it too.
        int bedsRowVisibility;
        int bathsRowVisibility;
        // Example: null beds give GONE without using bedsVisibility, while beds with entries give
        // VISIBLE. When mask 129 is clear the zeros set below are never applied, because the
        // setVisibility calls further down use the same mask.
        if ((dirtyFlags & 129) != 0) {
            bedsRowVisibility = !bedsMissing ? bedsVisibility : View.GONE;
            bathsRowVisibility = bathsListMissing ? View.GONE : bathsVisibility;
        } else {
            bedsRowVisibility = 0;
            bathsRowVisibility = 0;
        }
        if ((dirtyFlags & 128) != 0) {
            AppCompatSpinner appCompatSpinner = this.spinnerFrequency;
            // The spinner background is the right-to-left or the left-to-right drawable, chosen by
            // the spinner's own is_right_to_left resource.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(appCompatSpinner, appCompatSpinner.getResources().getBoolean(R.bool.is_right_to_left) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.spinnerFrequency.getContext(), R.drawable.manage_alert_spinner_bg_rtl) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.spinnerFrequency.getContext(), R.drawable.manage_alert_spinner_bg_ltr));
            // RIGHT or LEFT, chosen from the is_right_to_left boolean resource.
            this.tvArea.setGravity(this.tvArea.getResources().getBoolean(R.bool.is_right_to_left) ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
            this.tvBaths.setGravity(this.tvBaths.getResources().getBoolean(R.bool.is_right_to_left) ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
            this.tvBeds.setGravity(this.tvBeds.getResources().getBoolean(R.bool.is_right_to_left) ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
            this.tvPrice.setGravity(this.tvPrice.getResources().getBoolean(R.bool.is_right_to_left) ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
        }
        // Mask 192 is a full invalidation or setSpinAdapter. The adapter is passed through even
        // when it is null.
        if ((dirtyFlags & 192) != 0) {
            this.spinnerFrequency.setAdapter(spinAdapter);
        }
        // Each label takes its value's visibility, so a label and its value show or hide together.
        // The beds and baths pairs use the row values, which also check for a null list.
        if ((dirtyFlags & 129) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAlert, active);
            this.tvArea.setVisibility(areaVisibility);
            this.tvBaths.setVisibility(bathsRowVisibility);
            this.tvBeds.setVisibility(bedsRowVisibility);
            this.tvLblArea.setVisibility(areaVisibility);
            this.tvLblBaths.setVisibility(bathsRowVisibility);
            this.tvLblBeds.setVisibility(bedsRowVisibility);
            this.tvLblPrice.setVisibility(priceVisibility);
            this.tvPrice.setVisibility(priceVisibility);
        }
        // The area text is refreshed whenever any bit in 159 is set, even while its row is hidden.
        if ((dirtyFlags & 159) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, alertAreaRange);
        }
        if ((dirtyFlags & 145) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBaths, alertBathsDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeds, alertBedsDesc);
        }
        if ((dirtyFlags & 185) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, alertPriceRange);
        }
        if ((dirtyFlags & 153) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    
    @Override 
    public boolean setVariable(int index, Object value) {
        // Dispatches by variable id to the seven setters. Any other id returns false.
        if (64 == index) {
            setEmailAlert((Alerts) value);
            return true;
        } else if (228 == index) {
            setSelectedAreaUnit((AreaUnitInfo) value);
            return true;
        } else if (51 == index) {
            setDefaultAreaUnit((AreaUnitInfo) value);
            return true;
        } else if (119 == index) {
            setLanguage((LanguageEnum) value);
            return true;
        } else if (37 == index) {
            setContext((Context) value);
            return true;
        } else if (230 == index) {
            setSelectedCurrencyUnit((CurrencyInfo) value);
            return true;
        } else if (239 != index) {
            return false;
        } else {
            setSpinAdapter((ArrayAdapter) value);
            return true;
        }
    }

    
    /**
     * Like every setter below, this marks only its own bit and asks for a rebind. Several setters
     * called in a row are normally applied together in the next executeBindings pass, which reads
     * all current values.
     */
    @Override // com.ixrotor.main.databinding.ManageAlertBindingBase
    public void setEmailAlert(Alerts alerts) {
        this.mEmailAlert = alerts;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override // com.ixrotor.main.databinding.ManageAlertBindingBase
    public void setSelectedAreaUnit(AreaUnitInfo areaUnitInfo) {
        this.mSelectedAreaUnit = areaUnitInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override // com.ixrotor.main.databinding.ManageAlertBindingBase
    public void setDefaultAreaUnit(AreaUnitInfo areaUnitInfo) {
        this.mDefaultAreaUnit = areaUnitInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override // com.ixrotor.main.databinding.ManageAlertBindingBase
    public void setLanguage(LanguageEnum languageEnum) {
        this.mLanguage = languageEnum;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override // com.ixrotor.main.databinding.ManageAlertBindingBase
    public void setContext(Context context) {
        this.mContext = context;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // com.ixrotor.main.databinding.ManageAlertBindingBase
    public void setSelectedCurrencyUnit(CurrencyInfo currencyInfo) {
        this.mSelectedCurrencyUnit = currencyInfo;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override // com.ixrotor.main.databinding.ManageAlertBindingBase
    public void setSpinAdapter(ArrayAdapter arrayAdapter) {
        this.mSpinAdapter = arrayAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
}
