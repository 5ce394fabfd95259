/*
 * Contract for storing and looking up property types. It offers synchronous lookups by id, name,
 * slug, htAccess, title, type id or parent id, LiveData forms that update, and two suspend-style
 * reads. It also has bulk save and delete by id list, plus a full wipe.
 */
package com.talrinia.common.dao;

import androidx.lifecycle.LiveData;

import com.talrinia.common.model.api6.PropertyTypeInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PropertyTypesDao {

    void nukeTable();

    LiveData<List<PropertyTypeInfo>> getPropertyTypes();

    /**
     * Kotlin suspend function as seen from Java. It returns the slug or a suspension marker and
     * delivers the result through the continuation.
     */
    Object getSlugById(int propertyTypeId, Continuation<? super String> continuation);

    /**
     * Suspend form of reading every property type, delivered through the continuation.
     */
    Object propertyTypesOnSuspend(Continuation<? super List<? extends PropertyTypeInfo>> continuation);

    /**
     * Returns only the types whose ids appear in the given list.
     */
    List<PropertyTypeInfo> getPropertiesWithMatchingIds(List<Integer> ids);

    List<PropertyTypeInfo> getPropertyTypesSync();

    PropertyTypeInfo getPropertyTypeSync(int id);

    PropertyTypeInfo getPropertyTypeByNameSync(String name);

    PropertyTypeInfo getPropertyTypeBySlug(String privateCode);

    LiveData<PropertyTypeInfo> getPropertyTypeBySlugLiveData(String privateCode);

    PropertyTypeInfo getPropertyTypeByhtAccess(String htAccess);

    PropertyTypeInfo getPropertyTypeByTitleSync(String title);

    LiveData<PropertyTypeInfo> getPropertyType(int typeId);

    PropertyTypeInfo getPropertyTypeByTypeId(int typeId);

    LiveData<PropertyTypeInfo> getPropertyTypeByTypeIdLiveData(int typeId);

    void deletePropertyTypeByIds(List<Integer> ids);

    void saveOrEditPropertyTypes(List<? extends PropertyTypeInfo> propertyTypeInfos);

    List<PropertyTypeInfo> getPropertyTypeByParentIdSync(int parentId);

    /**
     * Children of parentId, leaving out any whose ids are in the given list.
     */
    List<PropertyTypeInfo> getPropertyTypeByParentIdSyncExcludingTypeIdsSync(int parentId, List<Integer> ids);
}
