/*
 * Builds one ProjectInformationModel from a search response by mapping the first hit's _source
 * with a plain Gson. It then overwrites projectName and developerName with the fields suffixed by
 * the fallback language code, when those fields are present. Missing hits or a JsonParseException
 * both yield an empty ProjectInformationModel instead of null.
 */
package com.talrinia.browselisting.detail.network

import com.talrinia.browselisting.detail.model.ProjectInformationModel
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.Logger
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ProjectInformationDeserializer(val languageConfigurationUtils: LanguageConfigurationUtils) : JsonDeserializer<ProjectInformationModel> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ProjectInformationModel {
        return try {
            val languageCode = languageConfigurationUtils.fallBackLanguage()
            var projectInformationModel: ProjectInformationModel? = null
            val hitsJsonArray = json?.asJsonObject?.getAsJsonObject("hits")?.getAsJsonArray("hits")
            // Only the first hit is used. An empty or absent hits array leaves sourceObject null.
            val firstJsonElement = hitsJsonArray?.firstOrNull()
            val sourceObject = firstJsonElement?.asJsonObject
                ?.getAsJsonObject("_source")
            if (sourceObject != null) {
                // A fresh Gson carries no registered adapters, so the model's own field mapping is
                // applied. Going through context for this same type could route back into this
                // deserializer.
                projectInformationModel = Gson().fromJson(sourceObject, ProjectInformationModel::class.java)

                // A missing localized name keeps whatever value came from the plain mapping. A
                // JSON null is treated the same way.
                val projectName = sourceObject.get("project_name_$languageCode")?.takeUnless { it.isJsonNull }?.asString
                if (projectName != null) {
                    projectInformationModel.projectName = projectName
                }

                val developerName = sourceObject.get("developer_name_$languageCode")?.takeUnless { it.isJsonNull }?.asString
                if (developerName != null) {
                    projectInformationModel.developerName = developerName
                }

            }

            projectInformationModel ?: ProjectInformationModel()
        } catch (e: JsonParseException) {
            // Only JsonParseException is caught. It is logged, and an empty model is returned so
            // that callers still get a non-null result.
            Logger.logCrashlyticsException(e)
            ProjectInformationModel()
        }
    }
}
