/*
 * Drives a row of purpose radio buttons (sale, rent, off-plan, daily rental) and a title from
 * three inputs: an off-plan flag, a daily-rental flag and an observable PropertySearchQueryModel.
 * Each setter stores its value, sets its own dirty bit (2, 4 or 1), notifies its variable id and
 * requests a rebind. Changes reported by the registered model set bit 1 or 8 through
 * onFieldChange. executeBindings takes and clears the bits under the lock, works out each button's
 * checked state from the model's purpose slug and completion status, and writes only the views
 * whose masks meet the dirty bits. Bit 16, set by invalidateAll, refreshes everything, including
 * the title and backgrounds, which nothing else changes.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.talrinia.common.enums.CompletionStatusEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.PurposeModel;

public class PurposeTabsBinding extends HomeScreenPopularSearchSectionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only views that executeBindings never writes are looked up by id, in slots 7 to 11.
        // Slots 1 to 6 hold the title, the four radio buttons and an inner LinearLayout, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.buy_rent_rg, 7);
        sViewsWithIds.put(R.id.spacer_buy_rent, 8);
        sViewsWithIds.put(R.id.spacer_rent_offplan, 9);
        sViewsWithIds.put(R.id.rvPopularLocations, 10);
        sViewsWithIds.put(R.id.hs_view, 11);
    }

    /**
     * The root ConstraintLayout (slot 0) and the LinearLayout in slot 6 are held here instead of
     * being passed to the superclass, and the constructor clears their tags.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * Starts all ones, but invalidateAll in the constructor replaces it with 16. Bit 1 means the
     * model was set or its field 0 changed, bit 2 is the off-plan flag, bit 4 the daily-rental
     * flag, bit 8 model field 203, and bit 16 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public PurposeTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PurposeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the model is the only observable watched, at index 0.
        // The casts follow the superclass's argument order, not slot order.
        super(bindingComponent, root, 1, (RadioGroup) bindings[7], (TextView) bindings[1], (HorizontalScrollView) bindings[11], (AppCompatRadioButton) bindings[5], (AppCompatRadioButton) bindings[4], (AppCompatRadioButton) bindings[2], (AppCompatRadioButton) bindings[3], (RecyclerView) bindings[10], (View) bindings[8], (View) bindings[9]);
        this.homeScreenRowTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rbDailyRental.setTag(null);
        this.rbForOffplan.setTag(null);
        this.rbForSale.setTag(null);
        this.rbToRent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every view mask used in executeBindings (0x1b, 0x1d, 0x19, 0x14
            // and 0x10), so the next pass rewrites every view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 158, 50 and 199 go to the three setters, and any other id returns false.
        // Each Boolean is unboxed, so a null flag throws NullPointerException, and a value of the
        // wrong type throws ClassCastException.
        if (158 == variableId) {
            setOffPlanPurposeEnabled((Boolean) variable);
        } else if (50 == variableId) {
            setDailyRentalsPurposeEnabled((Boolean) variable);
        } else if (199 != variableId) {
            return false;
        } else {
            setPropertySearchQueryModel((PropertySearchQueryModel) variable);
        }
        return true;
    }

    @Override
    public void setOffPlanPurposeEnabled(boolean OffPlanPurposeEnabled) {
        this.mOffPlanPurposeEnabled = OffPlanPurposeEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifying id 158 tells observers of this binding about the change. The rebind request
        // then queues executeBindings, which picks up bit 2.
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setDailyRentalsPurposeEnabled(boolean DailyRentalsPurposeEnabled) {
        this.mDailyRentalsPurposeEnabled = DailyRentalsPurposeEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setPropertySearchQueryModel(@Nullable PropertySearchQueryModel PropertySearchQueryModel) {
        // Registers the new model under local id 0, so its change notifications come back through
        // onFieldChange as localFieldId 0.
        updateRegistration(0, PropertySearchQueryModel);
        this.mPropertySearchQueryModel = PropertySearchQueryModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePropertySearchQueryModel((PropertySearchQueryModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePropertySearchQueryModel(PropertySearchQueryModel PropertySearchQueryModel, int fieldId) {
        // Field 0 sets bit 1, the same bit as replacing the model. Field 203 sets bit 8. Both bits
        // belong to the checked-state masks of all four tabs, but not to the visibility or title
        // masks. Any other field returns false and leaves the binding clean.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 203) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    // Works out which purpose tab is checked and whether the daily rental tab is shown.
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs meanwhile marks
        // bits for the next pass instead of losing them. After this, the local copy also gains
        // higher bits (0x20 and up) that only record which branch each intermediate value took.
        // These bits never reach mDirtyFlags.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean offPlanPurposeEnabled = this.mOffPlanPurposeEnabled;
        boolean dailyRentalsPurposeEnabled = this.mDailyRentalsPurposeEnabled;
        PropertySearchQueryModel propertySearchQueryModel = this.mPropertySearchQueryModel;
        // Mask 0x1b (bits 1, 2, 8 and 16) covers every input the sale and off-plan tabs depend on.
        long purposeFlags = dirtyFlags & 0x1bL;
        String completionStatus = null;
        PurposeModel purpose;
        int hasPurpose;
        if (purposeFlags != 0L) {
            if (purposeFlags != 0L) {
                if (offPlanPurposeEnabled) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                if (offPlanPurposeEnabled) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // purpose is null when there is no model or the model has no purpose, and hasPurpose
            // is 1 only when a purpose exists.
            if (propertySearchQueryModel != null) {
                purpose = propertySearchQueryModel.getPurpose();
            } else {
                purpose = null;
            }
            if (purpose != null) {
                hasPurpose = 1;
            } else {
                hasPurpose = 0;
            }
            if ((dirtyFlags & 0x1bL) != 0L) {
                if (hasPurpose != 0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                if (hasPurpose != 0) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            purpose = null;
            hasPurpose = 0;
        }
        // Mask 0x1d (bits 1, 4, 8 and 16) covers the daily-rental tab's checked state. It leaves
        // out the off-plan bit 2.
        long dailyFlags = dirtyFlags & 0x1dL;
        int dailyRentalVisibility;
        if (dailyFlags != 0L) {
            if (dailyFlags != 0L) {
                if (dailyRentalsPurposeEnabled) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= dailyRentalsPurposeEnabled ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                // For example, with daily rentals disabled and bit 16 set, the tab becomes GONE.
                // The 0 default is never applied, because setVisibility is guarded by the same
                // 0x14 test.
                dailyRentalVisibility = dailyRentalsPurposeEnabled ? View.VISIBLE : View.GONE;
            } else {
                dailyRentalVisibility = 0;
            }
        } else {
            dailyRentalVisibility = 0;
        }
        // When only bit 4 changed, the block above did not read the model. In that case the
        // purpose is read here once daily rentals are enabled (bit 0x400), so hasPurpose is
        // correct for the daily tab.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (propertySearchQueryModel != null) {
                purpose = propertySearchQueryModel.getPurpose();
            }
            if (purpose != null) {
                hasPurpose = 1;
            } else {
                hasPurpose = 0;
            }
            if ((dirtyFlags & 0x1bL) != 0L) {
                if (hasPurpose != 0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                if (hasPurpose != 0) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        long dailyAvailableFlags = dirtyFlags & 0x1dL;
        int dailyRentalAvailable;
        // dailyRentalAvailable is 1 only when daily rentals are enabled and a purpose exists. It
        // then sets bit 0x4000, which asks for the daily_rent slug.
        if (dailyAvailableFlags != 0L) {
            if (dailyRentalsPurposeEnabled) {
                dailyRentalAvailable = hasPurpose;
            } else {
                dailyRentalAvailable = 0;
            }
            if (dailyAvailableFlags != 0L) {
                if (dailyRentalAvailable != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            dailyRentalAvailable = 0;
        }
        long dailySlugFlags = dirtyFlags & 0x4000L;
        String dailyRentSlug = dailySlugFlags != 0L ? PurposeEnum.daily_rent.getSlug() : null;
        long toRentSlugFlags = dirtyFlags & 0x10000000L;
        String toRentSlug = toRentSlugFlags != 0L ? PurposeEnum.to_rent.getSlug() : null;
        String slug;
        boolean isDailyRent;
        boolean isToRent;
        // Mask 0x10404000 is set when any slug comparison is needed: daily_rent (0x4000), for_sale
        // (0x400000) or to_rent (0x10000000). The purpose slug is read once here, and a null slug
        // leaves every match false.
        if ((dirtyFlags & 0x10404000L) != 0L) {
            if (propertySearchQueryModel != null) {
                purpose = propertySearchQueryModel.getPurpose();
            }
            if (purpose != null) {
                slug = purpose.getSlug();
            } else {
                slug = null;
            }
            if (dailySlugFlags != 0L && slug != null) {
                isDailyRent = slug.equals(dailyRentSlug);
            } else {
                isDailyRent = false;
            }
            if (toRentSlugFlags != 0L && slug != null) {
                isToRent = slug.equals(toRentSlug);
            } else {
                isToRent = false;
            }
        } else {
            slug = null;
            isToRent = false;
            isDailyRent = false;
        }
        boolean isForSale;
        // Bit 0x400000 was set above only when a purpose exists and one of the sale or off-plan
        // inputs changed.
        if ((dirtyFlags & 0x400000L) != 0L) {
            String forSaleSlug = PurposeEnum.for_sale.getSlug();
            if (slug != null) {
                isForSale = slug.equals(forSaleSlug);
            } else {
                isForSale = false;
            }
        } else {
            isForSale = false;
        }
        long dailyCheckedFlags = dirtyFlags & 0x1dL;
        if (dailyCheckedFlags != 0L) {
            // Example: with daily rentals enabled and a purpose slug equal to daily_rent, the tab
            // is checked. If daily rentals are disabled, the tab is forced unchecked even though
            // the slug still matches.
            if (dailyRentalAvailable == 0) {
                isDailyRent = false;
            }
            if (dailyCheckedFlags != 0L) {
                dirtyFlags |= isDailyRent ? 4294967296L : 2147483648L;
            }
        } else {
            isDailyRent = false;
        }
        long saleFlags = dirtyFlags & 0x1bL;
        boolean saleCandidate;
        // saleCandidate is true only when the purpose slug equals the for_sale slug, and it gates
        // both sale branches below.
        if (saleFlags != 0L) {
            if (hasPurpose != 0) {
                saleCandidate = isForSale;
            } else {
                saleCandidate = false;
            }
            if (saleFlags != 0L) {
                if (saleCandidate) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            saleCandidate = false;
        }
        long toRentCheckedFlags = dirtyFlags & 0x19L;
        if (toRentCheckedFlags != 0L) {
            // isToRent stays true only for a non-null purpose whose slug equals to_rent. Neither
            // flag affects it, which matches mask 0x19 leaving out bits 2 and 4.
            if (hasPurpose == 0) {
                isToRent = false;
            }
            if (toRentCheckedFlags != 0L) {
                dirtyFlags |= isToRent ? 17179869184L : 8589934592L;
            }
        } else {
            isToRent = false;
        }
        boolean offPlanDisabled;
        // For a sale purpose, bit 0x40 records that off-plan is disabled and bit 0x20 that it is
        // enabled. Only the enabled case (0x100000) needs the completion status.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if ((dirtyFlags & 0x1bL) != 0L) {
                if (offPlanPurposeEnabled) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            offPlanDisabled = !offPlanPurposeEnabled;
            if ((dirtyFlags & 0x10000L) != 0L) {
                if (offPlanDisabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                if (offPlanPurposeEnabled) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            offPlanDisabled = false;
        }
        long offPlanFlags = dirtyFlags & 0x1bL;
        if (offPlanFlags != 0L) {
            // From here on, hasPurpose also requires off-plan to be enabled, so later tests of it
            // mean a purpose exists and the off-plan tab applies.
            if (!offPlanPurposeEnabled) {
                hasPurpose = 0;
            }
            if (offPlanFlags != 0L) {
                if (hasPurpose != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            hasPurpose = 0;
        }
        boolean isOffPlan;
        boolean saleChecked;
        if ((dirtyFlags & 0x100000L) != 0L) {
            String offPlanValue = CompletionStatusEnum.OFF_PLAN.getValue();
            // Calling updateRegistration with the model already held at index 0 keeps that same
            // model watched. The sale tab can be checked only if the completion status differs
            // from OFF_PLAN.
            updateRegistration(0, propertySearchQueryModel);
            if (propertySearchQueryModel != null) {
                completionStatus = propertySearchQueryModel.getCompletionStatus();
            }
            if (completionStatus != null) {
                isOffPlan = completionStatus.equals(offPlanValue);
            } else {
                isOffPlan = false;
            }
            saleChecked = !isOffPlan;
        } else {
            saleChecked = false;
            isOffPlan = false;
        }
        // Taken together, the steps below give this rule: the sale tab is checked when the purpose
        // is for_sale and either off-plan is disabled or the status is not OFF_PLAN. For example,
        // a for_sale purpose with off-plan enabled and status OFF_PLAN leaves the sale tab
        // unchecked and the off-plan tab checked.
        if ((dirtyFlags & 0x20L) == 0L || !offPlanPurposeEnabled) {
            saleChecked = false;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (offPlanDisabled) {
                saleChecked = true;
            }
        } else {
            saleChecked = false;
        }
        long saleCheckedFlags = dirtyFlags & 0x1bL;
        if (saleCheckedFlags != 0L) {
            if (!saleCandidate) {
                saleChecked = false;
            }
            if (saleCheckedFlags != 0L) {
                dirtyFlags |= saleChecked ? 67108864L : 33554432L;
            }
        } else {
            saleChecked = false;
        }
        // When off-plan is enabled and a purpose exists (0x1000), isForSale is computed again from
        // the slug. Otherwise it is cleared below.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (purpose != null) {
                slug = purpose.getSlug();
            }
            String forSaleSlug = PurposeEnum.for_sale.getSlug();
            if (slug != null) {
                isForSale = slug.equals(forSaleSlug);
            }
        }
        long forSaleFlags = dirtyFlags & 0x1bL;
        if (forSaleFlags != 0L) {
            if (hasPurpose == 0) {
                isForSale = false;
            }
            if (forSaleFlags != 0L) {
                dirtyFlags |= isForSale ? 256L : 128L;
            }
        } else {
            isForSale = false;
        }
        if ((0x100L & dirtyFlags) != 0L) {
            String status = propertySearchQueryModel != null ? propertySearchQueryModel.getCompletionStatus() : completionStatus;
            String offPlanValue = CompletionStatusEnum.OFF_PLAN.getValue();
            if (status != null) {
                isOffPlan = status.equals(offPlanValue);
            }
        }
        long offPlanCheckedFlags = dirtyFlags & 0x1bL;
        if (offPlanCheckedFlags != 0L) {
            // The off-plan tab is checked only when off-plan is enabled, the purpose is for_sale
            // and the completion status equals OFF_PLAN. A null status leaves it unchecked.
            if (!isForSale) {
                isOffPlan = false;
            }
            if (offPlanCheckedFlags != 0L) {
                dirtyFlags |= isOffPlan ? 1073741824L : 536870912L;
            }
        } else {
            isOffPlan = false;
        }
        // Only a full refresh (bit 16) reaches this block. It builds the title from lbl_popular_in
        // with country_name as its argument and gives all four radio buttons the same tab
        // background.
        if ((0x10L & dirtyFlags) != 0L) {
            TextView homeScreenRowTitle = this.homeScreenRowTitle;
            TextViewBindingAdapter.setText(homeScreenRowTitle,
                    homeScreenRowTitle.getResources()
                    .getString(R.string.lbl_popular_in,
                    this.homeScreenRowTitle.getResources().getString(R.string.country_name)));
            View rbDailyRental = this.rbDailyRental;
            ViewBindingAdapter.setBackground(rbDailyRental, AppCompatResources.getDrawable(rbDailyRental.getContext(), com.talrinia.pm.R.drawable.custom_tab_btn_bg));
            View rbForOffplan = this.rbForOffplan;
            ViewBindingAdapter.setBackground(rbForOffplan, AppCompatResources.getDrawable(rbForOffplan.getContext(), com.talrinia.pm.R.drawable.custom_tab_btn_bg));
            View rbForSale = this.rbForSale;
            ViewBindingAdapter.setBackground(rbForSale, AppCompatResources.getDrawable(rbForSale.getContext(), com.talrinia.pm.R.drawable.custom_tab_btn_bg));
            View rbToRent = this.rbToRent;
            ViewBindingAdapter.setBackground(rbToRent, AppCompatResources.getDrawable(rbToRent.getContext(), com.talrinia.pm.R.drawable.custom_tab_btn_bg));
        }
        // Each view is written only when its mask meets the dirty bits: 0x1d for the daily tab's
        // checked state, 0x14 for its visibility, 0x1b for sale and off-plan, and 0x19 for
        // to-rent.
        if ((dirtyFlags & 0x1dL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.rbDailyRental, isDailyRent);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            this.rbDailyRental.setVisibility(dailyRentalVisibility);
        }
        if ((0x1bL & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.rbForOffplan, isOffPlan);
            CompoundButtonBindingAdapter.setChecked(this.rbForSale, saleChecked);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.rbToRent, isToRent);
        }
    }
}
