/*
 * Base view model for the add-property features screen. It holds feature groups in LiveData and
 * list fields, and its open hooks return defaults (false, a new drawable map, an empty LiveData,
 * no-op events) until a subclass overrides them.
 */
package com.talrinia.pm.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.TypeFeatures
import com.talrinia.pm.repository.FeaturesRepository
import com.talrinia.pm.utils.AmenityGroupsDrawableMap

open class AddPropertyFeaturesBaseViewModel(application: Application) : BaseViewModel(application) {
    var featuresWithGroupData = MutableLiveData<ArrayList<FeaturesWithGroup>>()
    var typeFeaturesMap = arrayListOf<TypeFeatures>()
    var featuresWithGroups: ArrayList<FeaturesWithGroup>? = null

    /**
     * Both lateinit; reading either before a subclass or caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var propertyTypesDao: PropertyTypesDao
    lateinit var featuresRepository: FeaturesRepository

    open fun isDefaultFeatureExpanded(): Boolean? = false
    /**
     * The base LiveData never emits, so observers receive nothing.
     */
    open fun getFeaturesList(name: String?, selectedId: Int): LiveData<*> {
        return MutableLiveData<Any>()
    }

    open fun getAmenityGroupsDrawableMap(): AmenityGroupsDrawableMap {
        return AmenityGroupsDrawableMap()
    }

    open fun logFeatureSelectedEvent(featureName: String?) {
    }
    open fun publishOnBoardingEvent(message: String?) {
    }
}
