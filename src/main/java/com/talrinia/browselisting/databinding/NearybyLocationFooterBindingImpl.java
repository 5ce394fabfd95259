/*
 * Keeps the start icons of four category labels in step with two variables: a place-type string
 * and a pressed flag. The setters store a value, set a dirty bit under the object lock and
 * schedule a rebind. executeBindings later takes and clears those bits, works out which single
 * label (if any) counts as checked, and assigns a checked or unchecked drawable to all four
 * labels. A third variable, the result count, is stored but never read. Because the place type can
 * equal at most one of the four compared strings, at most one label shows its checked icon.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

/**
 * Concrete binding for the footer layout. It accepts the variables numResult, isPressed and
 * placeType through setVariable or the typed setters.
 */
public class NearybyLocationFooterBindingImpl extends NearybyLocationFooterBinding {

    /**
     * Both tables are null: there are no included layouts and no views found only by id. Every
     * bound view is located through the tags that mapBindings reads.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x2 marks isPressed, 0x4 marks placeType and 0x8 marks invalidateAll. Higher bits only
     * ever appear in the local copy inside executeBindings. The field starts at -1 (every bit set)
     * until the constructor's invalidateAll call replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public NearybyLocationFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots are needed: slot 0 holds the root LinearLayout and slots 1 to 4 hold the four
        // labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NearybyLocationFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. A localFieldCount of
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.placeTypeModeParent.setTag(null);
        this.tvHospital.setTag(null);
        this.tvParks.setTag(null);
        this.tvResturants.setTag(null);
        this.tvSchools.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the four labels get unchecked icons even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every test in executeBindings uses the mask 0xe,
                // which includes it.
                mDirtyFlags = 0x8l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false. A known id with a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.numResult == variableId) {
            setNumResult((java.lang.Integer) variable);
        }
        else if (BR.isPressed == variableId) {
            setIsPressed((java.lang.Boolean) variable);
        }
        else if (BR.placeType == variableId) {
            setPlaceType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumResult(java.lang.Integer NumResult) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mNumResult, so the views do not change.
        this.mNumResult = NumResult;
    }

    @Override
    public void setIsPressed(java.lang.Boolean IsPressed) {
        this.mIsPressed = IsPressed;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so
            // the bit is not lost between the two.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.isPressed);
        // Observers are notified first, then executeBindings is scheduled to apply the new value.
        super.requestRebind();
    }

    @Override
    public void setPlaceType(java.lang.String PlaceType) {
        this.mPlaceType = PlaceType;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.placeType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPressed = mIsPressed;
        java.lang.String placeType = mPlaceType;
        boolean isPlaceTypeEducation = false;
        boolean isPlaceTypeFitness = false;
        boolean isPlaceTypeMedical = false;
        boolean isPlaceTypeFood = false;
        android.graphics.drawable.Drawable tvResturantsAndroidDrawableVRestaurantsUncheckedTvResturantsAndroidDrawableVRestaurantsChecked = null;
        android.graphics.drawable.Drawable tvSchoolsAndroidDrawableVSchoolsUncheckedTvSchoolsAndroidDrawableVSchoolsChecked = null;
        android.graphics.drawable.Drawable tvHospitalAndroidDrawableVHospitalsUncheckedTvHospitalAndroidDrawableVHospitalsChecked = null;
        android.graphics.drawable.Drawable tvParksAndroidDrawableVParksUnchceckedTvParksAndroidDrawableVParksChecked = null;
        boolean isPressedValue = false;

        if ((dirtyFlags & 0xeL) != 0) {



                // A null place type leaves all four flags false, so every label gets its unchecked
                // icon. The comparisons are exact and case-sensitive, so "education" matches
                // nothing.
                if (placeType != null) {
                    // read placeType.equals("EDUCATION")
                    isPlaceTypeEducation = placeType.equals("EDUCATION");
                    // read placeType.equals("FITNESS_RECREATION")
                    isPlaceTypeFitness = placeType.equals("FITNESS_RECREATION");
                    // read placeType.equals("MEDICAL_HEALTH")
                    isPlaceTypeMedical = placeType.equals("MEDICAL_HEALTH");
                    // read placeType.equals("FOOD_BEVERAGE")
                    isPlaceTypeFood = placeType.equals("FOOD_BEVERAGE");
                }
            // These branch bits only change the local copy. They record which side each place-type
            // test took for the mask checks further down.
            if((dirtyFlags & 0xeL) != 0) {
                if(isPlaceTypeEducation) {
                        dirtyFlags |= 0x800l;
                }
                else {
                        dirtyFlags |= 0x400l;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(isPlaceTypeFitness) {
                        dirtyFlags |= 0x80000l;
                }
                else {
                        dirtyFlags |= 0x40000l;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(isPlaceTypeMedical) {
                        dirtyFlags |= 0x8000l;
                }
                else {
                        dirtyFlags |= 0x4000l;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(isPlaceTypeFood) {
                        dirtyFlags |= 0x80l;
                }
                else {
                        dirtyFlags |= 0x40l;
                }
            }
        }

        // 0x88880 is 0x80 | 0x800 | 0x8000 | 0x80000, the true-branch bits of the four type tests,
        // so isPressed is read only when some type matched. safeUnbox turns a null Boolean into
        // false.
        if ((dirtyFlags & 0x88880l) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isPressed)
                isPressedValue = androidx.databinding.ViewDataBinding.safeUnbox(isPressed);
        }

        if ((dirtyFlags & 0xeL) != 0) {

                // read isPlaceTypeFood ? isPressed : false
                boolean isPlaceTypeFoodIsPressedFalse = false;
                // read isPlaceTypeEducation ? isPressed : false
                boolean isPlaceTypeEducationIsPressedFalse = false;
                // read isPlaceTypeMedical ? isPressed : false
                boolean isPlaceTypeMedicalIsPressedFalse = false;
                // read isPlaceTypeFitness ? isPressed : false
                boolean isPlaceTypeFitnessIsPressedFalse = false;

                // A label counts as checked only when its type matches and isPressed is true. For
                // example, MEDICAL_HEALTH with true checks the hospital label only, while
                // FOOD_BEVERAGE with null leaves all four unchecked.
                if (isPlaceTypeFood) {
                    isPlaceTypeFoodIsPressedFalse = isPressedValue;
                } else {
                    isPlaceTypeFoodIsPressedFalse = false;
                }
                if (isPlaceTypeEducation) {
                    isPlaceTypeEducationIsPressedFalse = isPressedValue;
                } else {
                    isPlaceTypeEducationIsPressedFalse = false;
                }
                if (isPlaceTypeMedical) {
                    isPlaceTypeMedicalIsPressedFalse = isPressedValue;
                } else {
                    isPlaceTypeMedicalIsPressedFalse = false;
                }
                if (isPlaceTypeFitness) {
                    isPlaceTypeFitnessIsPressedFalse = isPressedValue;
                } else {
                    isPlaceTypeFitnessIsPressedFalse = false;
                }
            // These bits also stay local and only mirror the four checked results.
            if((dirtyFlags & 0xeL) != 0) {
                if(isPlaceTypeFoodIsPressedFalse) {
                        dirtyFlags |= 0x200l;
                }
                else {
                        dirtyFlags |= 0x100l;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(isPlaceTypeEducationIsPressedFalse) {
                        dirtyFlags |= 0x20l;
                }
                else {
                        dirtyFlags |= 0x10l;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(isPlaceTypeMedicalIsPressedFalse) {
                        dirtyFlags |= 0x2000l;
                }
                else {
                        dirtyFlags |= 0x1000l;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(isPlaceTypeFitnessIsPressedFalse) {
                        dirtyFlags |= 0x20000l;
                }
                else {
                        dirtyFlags |= 0x10000l;
                }
            }


                // read isPlaceTypeFood ? isPressed : false ? @drawable/v_restaurants_checked : @drawable/v_restaurants_unchecked
                tvResturantsAndroidDrawableVRestaurantsUncheckedTvResturantsAndroidDrawableVRestaurantsChecked = isPlaceTypeFoodIsPressedFalse ?
                        AppCompatResources.getDrawable(tvResturants.getContext(), R.drawable.v_restaurants_checked) :
                        AppCompatResources.getDrawable(tvResturants.getContext(), R.drawable.v_restaurants_unchecked);
                // read isPlaceTypeEducation ? isPressed : false ? @drawable/v_schools_checked : @drawable/v_schools_unchecked
                tvSchoolsAndroidDrawableVSchoolsUncheckedTvSchoolsAndroidDrawableVSchoolsChecked = isPlaceTypeEducationIsPressedFalse ?
                        AppCompatResources.getDrawable(tvSchools.getContext(), R.drawable.v_schools_checked) :
                        AppCompatResources.getDrawable(tvSchools.getContext(), R.drawable.v_schools_unchecked);
                // read isPlaceTypeMedical ? isPressed : false ? @drawable/v_hospitals_checked : @drawable/v_hospitals_unchecked
                tvHospitalAndroidDrawableVHospitalsUncheckedTvHospitalAndroidDrawableVHospitalsChecked = isPlaceTypeMedicalIsPressedFalse ?
                        AppCompatResources.getDrawable(tvHospital.getContext(), R.drawable.v_hospitals_checked) :
                        AppCompatResources.getDrawable(tvHospital.getContext(), R.drawable.v_hospitals_unchecked);
                // read isPlaceTypeFitness ? isPressed : false ? @drawable/v_parks_checked : @drawable/v_parks_unchcecked
                tvParksAndroidDrawableVParksUnchceckedTvParksAndroidDrawableVParksChecked = isPlaceTypeFitnessIsPressedFalse ?
                        AppCompatResources.getDrawable(tvParks.getContext(), R.drawable.v_parks_checked) :
                        AppCompatResources.getDrawable(tvParks.getContext(), R.drawable.v_parks_unchcecked);
        }
        // All four drawables are reassigned on every pass where 0x2, 0x4 or 0x8 was dirty. The
        // pairings are FOOD_BEVERAGE to tvResturants, EDUCATION to tvSchools, MEDICAL_HEALTH to
        // tvHospital and FITNESS_RECREATION to tvParks, with icons loaded through
        // AppCompatResources.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.tvHospital, tvHospitalAndroidDrawableVHospitalsUncheckedTvHospitalAndroidDrawableVHospitalsChecked);
            TextViewBindingAdapter.setDrawableStart(this.tvParks, tvParksAndroidDrawableVParksUnchceckedTvParksAndroidDrawableVParksChecked);
            TextViewBindingAdapter.setDrawableStart(this.tvResturants, tvResturantsAndroidDrawableVRestaurantsUncheckedTvResturantsAndroidDrawableVRestaurantsChecked);
            TextViewBindingAdapter.setDrawableStart(this.tvSchools, tvSchoolsAndroidDrawableVSchoolsUncheckedTvSchoolsAndroidDrawableVSchoolsChecked);
        }
    }
}
