package com.talrinia.browselisting.listing.viewmodel

import android.app.Application
import android.content.Context

import com.talrinia.browselisting.utils.PropertyTypeManager
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase

/**
 * Base ViewModel for the property type bottom sheet.
 * Contains shared logic for Daily Rental state, quick filters and property type lookup.
 * Platform-specific implementations should extend this and add platform-specific property type loading logic.
 */
open class PropertyTypeBottomSheetViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Must be assigned before any property type lookup, since the lateinit throws on first read
     * otherwise.
     */
    lateinit var propertyTypeManager: PropertyTypeManager
    /**
     * Read by both lookup methods, so a subclass has to set it before either is called.
     */
    protected lateinit var propertyTypesRepository: PropertyTypesRepository
    var isDailyRentalOptionSelected: Boolean = false

    /**
     * Provides the default parent property type ID to use when none is specified.
     * Subclasses can override to customize (e.g., to return commercial type).
     */
    open fun getDefaultParentPropertyTypeId(context: Context): Int {
        // Resolved through a context, so the ID comes from the enum's lookup rather than a fixed
        // number.
        return PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
    }

    /**
     * Get drawable utils for this app.
     * Subclasses should override to provide app-specific resources.
     */
    open fun getPropertyTypeDrawableUtils() : PropertyTypeDrawableUtilsBase {
        return PropertyTypeDrawableUtilsBase()
    }

    open fun getPropertyTypesByParentId(parentId: Int): List<PropertyTypeInfo> {
        return propertyTypesRepository.getPropertyTypeByParentTypeId(parentId)
    }

    /**
     * Get property types by parent id excluding certain type IDs.
     * Subclasses can override if different logic is needed.
     */
    open fun getPropertyTypesByParentIdWithExcludedId(
        parentId: Int,
        excludedIds: List<Int>
    ): List<PropertyTypeInfo> {
        return propertyTypesRepository.getPropertyTypesByParentIdExcludingIds(parentId, excludedIds)
    }

    /**
     * Check if quick filters remote config is enabled.
     * Base implementation checks Firebase remote config.
     * Subclasses can override if different logic is needed.
     */
    open fun isQuickFiltersEnabled(): Boolean {
        // Reads the "quick_filters" key from remote config through the base view model's accessor.
        return firebaseRemoteConfig().getBoolean("quick_filters")
    }
}
