/*
 * Converts an array of search hits into ProjectModel objects, reading each hit field by field with
 * org.json. Each location array runs from the top level at index 0 to the most specific level at
 * its end. Property types are resolved through the injected repository by id or by slug, and
 * localized keys carry the suffix from getLanguageConfiguration. An exception while reading one
 * hit is logged and that hit is dropped, so the result can be shorter than the input.
 */
package com.talrinia.browselisting.parser

import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.projects.data.ProjectModel
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import org.json.JSONArray
import org.json.JSONObject

class ProjectParser(val propertyTypesRepository: PropertyTypesRepository) {

    /**
     * Identity, slug and level come from the last, most specific location entry, and coordinates
     * come from the separate geography object; optDouble gives NaN for a missing lat or lng, which
     * becomes the string "NaN".
     */
    private fun getProjectLocation(locationArray: JSONArray, geographyObject: JSONObject): LocationInfo {
        val jsonObject = locationArray.getJSONObject(locationArray.length() - 1)
        return LocationInfo().apply {
            originalId = jsonObject.optString("id")
            locationId = jsonObject.optString("externalID")
            titleLang1 = jsonObject.optString("name${getLanguageConfiguration()}")
            latitude = geographyObject.optDouble("lat").toString()
            longitude = geographyObject.optDouble("lng").toString()
            locationSlug = jsonObject.optString("slug")
            locationKey = jsonObject.optString("slug")
            level = jsonObject.optString("level")
            // Index 1 is read as the city; with fewer than two entries optJSONObject returns null
            // and cityId stays null.
            cityId = locationArray.optJSONObject(1)?.optString("externalID")
            locationBreadCrumbMapLang1 = generateLocationBreadCrumbLang1(locationArray)
            if (getLanguageConfiguration().isNotEmpty()) {
                locationBreadCrumbMapLang2 = generateLocationBreadCrumbLang2(locationArray)
            }
            breadCrumb = generateLocationIdsBreadCrumb(locationArray)
            cityTitleLang1 = locationArray.optJSONObject(1)?.optString("name${getLanguageConfiguration()}")
        }
    }

    // Breadcrumbs list the locations from the most specific level up to the top one
    private fun generateLocationBreadCrumbLang1(locationArray: JSONArray): String {
        // For entries [UAE, Dubai, Marina] with no language this yields "Marina,Dubai,UAE," with a
        // trailing comma; a missing name key throws, and parseProjects then skips the project.
        return (locationArray.length() - 1 downTo 0).joinToString(",", postfix = ",") {
            locationArray.getJSONObject(it).getString("name${getLanguageConfiguration()}")
        }
    }

    private fun generateLocationBreadCrumbLang2(locationArray: JSONArray): String {
        return (locationArray.length() - 1 downTo 0).joinToString(",", postfix = ",") {
            locationArray.getJSONObject(it).getString("name")
        }
    }

    private fun generateLocationIdsBreadCrumb(locationArray: JSONArray): String {
        // Ids get ";" as separator, prefix and postfix, so ids 1, 2, 3 from top to bottom become
        // ";3;2;1;".
        return (locationArray.length() - 1 downTo 0).joinToString(";", ";", ";") {
            locationArray.getJSONObject(it).getString("externalID")
        }
    }

    private fun getProjectPropertyTypes(propertyTypesArray: JSONArray): List<PropertyTypeInfo> {
        // Each unit category is itself an array whose second object holds a numeric externalID; a
        // non-numeric id, or one the repository does not know (the !! then throws), skips the
        // whole project.
        return (0 until propertyTypesArray.length()).map { index ->
            val typeId = propertyTypesArray.getJSONArray(index).getJSONObject(1).getString("externalID").toInt()
            propertyTypesRepository.getPropertyTypeByTypeId(typeId)!!
        }
    }

    private fun getProjectPropertyType(propertyTypeArray: JSONArray): PropertyTypeInfo {
        // The slug of the last, most specific category entry must exist in the repository, or the
        // !! throws.
        val slug = propertyTypeArray.getJSONObject(propertyTypeArray.length() - 1).getString("slug")
        return propertyTypesRepository.getPropertyTypeBySlug(slug)!!
    }

    private fun getProjectDeveloperName(agencyObject: JSONObject) = agencyObject.getString("name${getLanguageConfiguration()}")

    private fun getProjectCoverPhotoID(coverPhotoJsonObject: JSONObject?) = coverPhotoJsonObject?.optString("id") ?: ""

    private fun getProjectCompletionDate(completionDetailsObject: JSONObject?) = completionDetailsObject?.optLong("completionDate") ?: 0

    /**
     * Only the first payment plan summary counts; isNull is true for a missing key as well as JSON
     * null, so both give 0, as does a missing array or first element, while a stored 60 yields 60.
     */
    private fun getProjectPreHandoverSum(paymentPlansArray: JSONArray?) = if (paymentPlansArray?.optJSONObject(0)?.isNull("preHandoverPercentageSum") == true) 0 else paymentPlansArray?.optJSONObject(0)?.getInt("preHandoverPercentageSum") ?: 0

    private fun getProjectPostHandoverSum(paymentPlansArray: JSONArray?) = if (paymentPlansArray?.optJSONObject(0)?.isNull("postHandoverPercentageSum") == true) 0 else paymentPlansArray?.optJSONObject(0)?.getInt("postHandoverPercentageSum") ?: 0

    private fun getProjectCompletionPercentage(completionDetailsObject: JSONObject?) = if (completionDetailsObject == null || completionDetailsObject.isNull("completionPercentage")) 0 else completionDetailsObject.getInt("completionPercentage")

    private fun getPhotoIds(photoIDsArray: JSONArray?) = if (photoIDsArray != null) (0 until photoIDsArray.length()).map { photoIDsArray.getString(it) } else listOf()

    /**
     * Yields "" when no language is configured, otherwise an underscore plus the language, for
     * example "_ar" for "ar", to append to key names.
     */
    internal fun getLanguageConfiguration() = if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) "" else "_${Configuration.LANGUAGE_CONFIGURATION}"

    fun parseProjects(hits: JSONArray): List<ProjectModel> {
        // Only failures inside the try are caught; a hit that is not a JSON object throws from
        // getJSONObject and ends the whole call.
        return (0 until hits.length()).mapNotNull { index ->
            val jsonObject = hits.getJSONObject(index)
            try {
                val projectID = jsonObject.getString("id")
                val projectReferenceNumber = jsonObject.getString("externalID")
                val projectTitle = jsonObject.optString("title${getLanguageConfiguration()}") ?: ""
                val projectDescription = jsonObject.optString("description${getLanguageConfiguration()}") ?: ""
                // location, geography, category, agency, id, externalID and price are read with
                // get methods that throw when absent, so a hit lacking any of them is skipped.
                val projectLocation = getProjectLocation(jsonObject.getJSONArray("location"), jsonObject.getJSONObject("geography"))
                val projectPropertyTypes = getProjectPropertyTypes(jsonObject.optJSONArray("unitCategories") ?: JSONArray())
                val projectPropertyType = getProjectPropertyType(jsonObject.getJSONArray("category"))
                val projectDeveloperName = getProjectDeveloperName(jsonObject.getJSONObject("agency"))
                val projectPrice = jsonObject.getDouble("price")
                val projectCoverPhotoID = getProjectCoverPhotoID(jsonObject.optJSONObject("coverPhoto"))
                val projectCompletionDate = getProjectCompletionDate(jsonObject.optJSONObject("completionDetails"))
                val projectPreHandoverSum = getProjectPreHandoverSum(jsonObject.optJSONArray("paymentPlanSummaries"))
                val projectPostHandoverSum = getProjectPostHandoverSum(jsonObject.optJSONArray("paymentPlanSummaries"))
                val projectStatus = jsonObject.optString("completionStatus") ?: ""
                val projectCompletionPercentage = getProjectCompletionPercentage(jsonObject.optJSONObject("completionDetails"))
                val projectDeveloperId = jsonObject.getJSONObject("agency").getString("id")
                // The property type id and name come from the third location entry; with fewer
                // than three entries optJSONObject returns null, the chained call throws and the
                // project is skipped.
                val projectPropertyTypeId = jsonObject.getJSONArray("location").optJSONObject(2).optString("externalID")
                val projectPropertyTypeName = jsonObject.getJSONArray("location").optJSONObject(2).optString("name")
                val photos = getPhotoIds(jsonObject.optJSONArray("photoIDs"))
                // Missing rooms and baths give 0, and a missing area gives NaN; these are the
                // org.json defaults.
                val beds = jsonObject.optInt("rooms")
                val baths = jsonObject.optInt("baths")
                val area = jsonObject.optDouble("area")

                // Arguments are positional, so their order must follow ProjectModel's constructor,
                // where price comes before the developer name.
                ProjectModel(projectID, projectReferenceNumber, projectTitle, projectDescription, projectLocation, projectPropertyTypes, projectPropertyType, projectPrice,
                        projectDeveloperName, projectCoverPhotoID, projectCompletionDate,
                        projectPreHandoverSum, projectPostHandoverSum, projectStatus, projectCompletionPercentage, projectDeveloperId, projectPropertyTypeId, projectPropertyTypeName, photos,
                        beds, baths, area)

            } catch (e: Exception) {
                // A malformed project is logged and skipped
                Logger.logCrashlyticsException(e)
                null
            }
        }
    }

}
