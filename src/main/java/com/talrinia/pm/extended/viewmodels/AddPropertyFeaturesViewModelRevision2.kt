/*
 * Holds the state of a feature-picking screen. Amenities for a purpose id are fetched into
 * LiveData, and the group catalogue is kept in featuresGroupList through saveData. The user's
 * picks live in a StateFlow of Features that is changed one item at a time by
 * updateSelectedFeaturesList, or replaced as a whole by setPreSelectedFeatures and
 * clearSelectedFeatures. createListForResult regroups the current picks following the catalogue
 * order, so saveData must run first or the result is empty.
 */
package com.talrinia.pm.extended.viewmodels

import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.Resource
import com.talrinia.common.util.Event
import com.talrinia.common.util.helpers.PropertyStatusHelperRevision2
import com.talrinia.pm.repository.FeaturesRepository
import com.talrinia.pm.repository.PropertyUploadRepositoryLegion
import com.talrinia.pm.viewmodel.AddPropertyFeaturesBaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class AddPropertyFeaturesViewModelRevision2(application: Application) : AddPropertyFeaturesBaseViewModel(application) {
    override lateinit var propertyTypesDao: PropertyTypesDao
    lateinit var featuresRepositoryRevision2: FeaturesRepository
    lateinit var propertyUploadRepositoryLegion: PropertyUploadRepositoryLegion
    var propertyStatusHelper: PropertyStatusHelperRevision2 = PropertyStatusHelperRevision2()
    /**
     * Only appended to by saveData and never cleared here, so a group saved twice yields two
     * entries in createListForResult.
     */
    var featuresGroupList = arrayListOf<FeaturesWithGroup>()
    /**
     * Every update assigns a fresh list instead of mutating the current one, so collectors of
     * selectedFeatures receive a new value.
     */
    private val _selectedFeatures = MutableStateFlow<List<Features>>(emptyList())
    val selectedFeatures: StateFlow<List<Features>> = _selectedFeatures.asStateFlow()

    override fun getFeaturesList(propertyType: String?, propertyPurposeId: Int): LiveData<Event<Resource<List<FeaturesWithGroup>>>> {
        // Starts with a loading event so observers see loading before the repository result
        // replaces it.
        val response = MutableLiveData<Event<Resource<List<FeaturesWithGroup>>>>(Event(Resource.loading()))
        viewModelScope.launch {
            // Needs propertyUploadRepositoryLegion assigned beforehand; otherwise the lateinit
            // access throws inside the coroutine.
            val result = propertyUploadRepositoryLegion.getAmenities(propertyPurposeId)
            response.value = result
        }
        return response
    }

    fun clearSelectedFeatures() {
        viewModelScope.launch {
            _selectedFeatures.value = arrayListOf()
        }
    }

    override fun isDefaultFeatureExpanded(): Boolean? {
        return true
    }

    override fun logFeatureSelectedEvent(featureIds: String?) {

    }

    override fun publishOnBoardingEvent(category: String?) {

    }

    // Groups the selected features under their feature groups, in the order of featuresGroupList.
    fun createListForResult(): ArrayList<FeaturesGroup> {
        // Buckets picks by featureGroupFk. For picks in groups 3, 1, 3 this gives {3: [a, c], 1:
        // [b]}.
        val featuresMap: MutableMap<Int, ArrayList<Features>> = LinkedHashMap()
        for (selectedFeature in selectedFeatures.value) {
            if (featuresMap.containsKey(selectedFeature.featureGroupFk)) {
                val featuresList = featuresMap[selectedFeature.featureGroupFk]
                featuresList?.add(selectedFeature)
            } else {
                val featuresList: ArrayList<Features> = ArrayList()
                featuresList.add(selectedFeature)
                featuresMap[selectedFeature.featureGroupFk] = featuresList
            }
        }

        val preSelectedFeatures: ArrayList<FeaturesGroup> = ArrayList()
        // Output order follows the catalogue, not the pick order. With catalogue groups 1, 2, 3
        // the map above yields group 1 and then group 3, while group 2 is skipped. Picks whose
        // group is not in the catalogue are dropped.
        for (group in featuresGroupList) {
            val list: ArrayList<Features>? = featuresMap[group.featuresGroup.groupId]
            if (list != null && list.isNotEmpty()) {
                // A new group copies only the id and the two titles, and carries just the picked
                // features.
                val linkedGroup = FeaturesGroup()
                linkedGroup.groupId = group.featuresGroup.groupId
                linkedGroup.groupTitle1 = group.featuresGroup.groupTitle1
                linkedGroup.groupTitle2 = group.featuresGroup.groupTitle2
                linkedGroup.setFeaturesList(list)
                preSelectedFeatures.add(linkedGroup)
            }
        }
        return preSelectedFeatures
    }

    fun saveData(value: List<FeaturesWithGroup>) {
        featuresGroupList.addAll(value)
    }

    fun setPreSelectedFeatures(value: ArrayList<Features>) {
        _selectedFeatures.value = value
    }

    fun shouldShowWarningDialog(preselectedFeatures: ArrayList<Features>): Boolean {
        // Sorting by featureId makes the comparison ignore order, so picks [5, 2] match [2, 5].
        // Element equality is whatever Features.equals defines.
        val preFeaturesSorted = preselectedFeatures.sortedBy { it.featureId }
        val supportedFeaturesSorted = selectedFeatures.value.sortedBy { it.featureId }
        return preFeaturesSorted != supportedFeaturesSorted
    }

    fun updateSelectedFeaturesList(itemAdd: Boolean, feature: Features) {
        viewModelScope.launch {

            // Works on a copy so that the assignment at the end publishes a distinct list object.
            val list = ArrayList(_selectedFeatures.value)

            if (itemAdd) {

                // Matches by featureId only, so a pick with a new featureValue finds its old
                // entry.
                val index = list.indexOfFirst { it.featureId == feature.featureId }
                if (index != -1) {

                    // An already-selected feature only has its entry replaced when the value differs,
                    // so the list never holds two entries with the same featureId.
                    if (list[index].featureValue != feature.featureValue) {
                        list[index] = feature
                    }
                } else {
                    list.add(feature)
                }

            } else {
                // removeIf exists only from API 24. Older devices use the iterator loop, and both
                // remove every entry with that featureId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    list.removeIf { it.featureId == feature.featureId }
                else {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.featureId == feature.featureId) {
                            iterator.remove()
                        }
                    }
                }
            }
            _selectedFeatures.value = list
        }
    }
}
