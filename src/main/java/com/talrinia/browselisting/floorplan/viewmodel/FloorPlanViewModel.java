/*
 * Holds floor-plan screen state and fetches floor plan lists and single floor plan details through
 * FloorPlanRepository, passing itself and the language read from the inherited preference handler.
 * Property type lookups go to PropertyTypesRepository by numeric id or by slug. Both repository
 * fields are assigned after construction by the members injector, so they must be set before any
 * fetch or lookup method runs.
 */
package com.talrinia.browselisting.floorplan.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.talrinia.browselisting.floorplan.FloorPlanRepository;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.repositories.PropertyTypesRepository;

public class FloorPlanViewModel extends BaseViewModel {

    /**
     * Screen flags start false and only change through their setters; nothing in this class reads
     * them itself.
     */
    private boolean floorPlan2DOnly = false;
    private boolean isFromRail = false;

    /**
     * Stays null until setFloorPlanViewType is called.
     */
    private String mFloorPlanViewType;

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    FloorPlanRepository floorPlanRepository;
    PropertyTypesRepository propertyTypesRepository;

    public FloorPlanViewModel(Application application) {
        super(application);
    }

    public LiveData getFloorPlans(String listingId) {
        // The language is read on every call, so a changed preference applies to the next request.
        return floorPlanRepository.getFloorPlans(this, listingId, getPreferenceHandler().getLanguage());
    }

    public LiveData getFloorPlanDetail(String floorPlanId) {
        return floorPlanRepository.getFloorPlanDetail(this, floorPlanId, getPreferenceHandler().getLanguage());
    }

    public PropertyTypeInfo getPropertyTypeByTypeId(int typeId) {
        return propertyTypesRepository.getPropertyTypeByTypeId(typeId);
    }

    public PropertyTypeInfo getPropertyTypeBySlug(String slug) {
        return propertyTypesRepository.getPropertyTypeBySlug(slug);
    }

    public boolean isFloorPlan2DOnly() {
        return floorPlan2DOnly;
    }

    public void setFloorPlan2DOnly(boolean floorPlan2DOnly) {
        this.floorPlan2DOnly = floorPlan2DOnly;
    }

    public boolean isFromRail() {
        return isFromRail;
    }

    public void setFromRail(boolean fromRail) {
        isFromRail = fromRail;
    }

    public String getFloorPlanViewType() {
        return mFloorPlanViewType;
    }

    public void setFloorPlanViewType(String floorPlanViewType) {
        this.mFloorPlanViewType = floorPlanViewType;
    }
}
