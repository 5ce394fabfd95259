/*
 * Turns the data array, where each entry pairs a type_id with groups of features, into a list of
 * feature groups in which each feature carries the types that list it. A first pass walks every
 * type, group and feature. It collects distinct groups in allFeatures and records in
 * typeWithFeature, keyed by the feature id as text, the type-feature pairs that contain each
 * feature. A second pass wraps every collected group and its features with those pairs. Errors are
 * logged, and the result holds only what the second pass had added.
 */
package com.talrinia.networking.api8.deserializers

import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.FeaturesWithType
import com.talrinia.common.model.TypeFeatures
import com.talrinia.common.util.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

class FeaturesAdapter : JsonDeserializer<List<FeaturesWithGroup>> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): List<FeaturesWithGroup> {

        // Maps a feature id, as text, to every type-feature pair naming it; the second pass reads
        // it to attach types to each feature.
        val typeWithFeature = HashMap<String, ArrayList<TypeFeatures>>()
        val featureWithType = HashMap<String, ArrayList<TypeFeatures>>()
        val jsonObject = json.asJsonObject

        // lets prepare features groups, features
        val allFeatures : MutableList<FeaturesGroup> = ArrayList()
        val featureGroupsWithFeatures : MutableList<FeaturesWithGroup> = ArrayList()

        val allTypeFeatures : MutableList<TypeFeatures> = ArrayList()

        try {
            val array  = jsonObject["data"].asJsonArray
            for (element in array) {

                // creating type features
                val typeFeature = TypeFeatures()
                val typeId  = element.asJsonObject["type_id"].asInt
                val groups = element.asJsonObject["groups"].asJsonArray

                groups.forEach {
                    // creating group features
                    var group = FeaturesGroup()
                    var feature : Features
                    // A fresh list for each group occurrence, so a group's features come only from
                    // the type entry being read.
                    val features: ArrayList<Features> = ArrayList()
                    val featureGroupId  = it.asJsonObject["id"].asInt
                    val featureGroupTitle = it.asJsonObject["title"].asString
                    group.groupId = featureGroupId
                    group.groupTitle1 = featureGroupTitle; group.groupTitle2 = featureGroupTitle


                    // Deduplication relies on FeaturesGroup equality; when an equal group is
                    // already stored, this occurrence and its own features list are not added.
                    if (!allFeatures.contains(group)){
                        allFeatures.add(group)
                    }

                    val featureGroupWithFeatures = FeaturesWithGroup()
                    featureGroupWithFeatures.featuresGroup = group

                    // creating features from json array
                    val featuresArray = it.asJsonObject["features"].asJsonArray
                    typeFeature.typeId = typeId

                    featuresArray.forEach {
                        // creating features
                        feature = Features()
                        val typeFeatures = TypeFeatures()
                        val featureId = it.asJsonObject["id"].asInt
                        val featureTitle = it.asJsonObject["title"].asString
                        val featureFormat = it.asJsonObject["format"].asString
                        var featureOptions : String? = null
                        // Both the options and value keys must be present: a missing key gives
                        // null here and the call throws, while an explicit JSON null leaves the
                        // field null.
                        val option = it.asJsonObject["options"].isJsonNull
                        val value = it.asJsonObject["value"].isJsonNull
                        if (!option) featureOptions = it.asJsonObject["options"]?.asString
                        var featureValue : String? = null
                        if (!value) featureValue = it.asJsonObject["value"]?.asString

                        feature.featureGroupFk = featureGroupId
                        feature.featureId = featureId
                        feature.featureTitle1 = featureTitle; feature.featureTitle2 = featureTitle
                        feature.featureIcon = featureTitle
                        feature.featureOption1 = featureOptions; feature.featureOption2 = featureOptions
                        feature.featureFormat = featureFormat
                        feature.featureValue = featureValue

                        typeFeatures.typeId = typeId
                        typeFeatures.featureId = feature.featureId

                        allTypeFeatures.add(typeFeatures)

                        // Skipped when an equal Features is already listed, as judged by Features
                        // equality.
                        if (!features.contains(feature)){
                            features.add(feature)
                        }

                        if (typeWithFeature.get("${feature.featureId}") == null){
                            val features  = ArrayList<TypeFeatures>()
                            typeWithFeature.put("${feature.featureId}", features)
                        }

                        // Keeps each type-feature pair once per feature by TypeFeatures equality;
                        // for example, feature 5 listed under types 1 and 2 ends with two pairs,
                        // for types 1 and 2.
                        if (!typeWithFeature.get("${feature.featureId}")!!.contains(typeFeatures))
                            typeWithFeature.get("${feature.featureId}")!!.add(typeFeatures)

                        if (featureWithType.get("${typeFeatures.typeId}") == null){
                            val types = ArrayList<TypeFeatures>()
                            featureWithType.put("${typeFeatures.typeId}", types)
                        }


                        if(!featureWithType["${typeFeatures.typeId}"]!!.contains(typeFeatures)) {
                            featureWithType["${typeFeatures.typeId}"]!!.add(typeFeatures)
                        }

                        // Reassigned after every feature, so after the loop it holds all features
                        // of this occurrence; an empty features array leaves featuresList as it
                        // was.
                        group.featuresList = features

                    }
                }

            }

            // Second pass: the returned list is filled only here, so any error in the first pass
            // yields an empty result.
            allFeatures.forEach {
                val groupWithFeature = FeaturesWithGroup()
                val featureGroupFeaturesWithTypes : MutableList<FeaturesWithType> = ArrayList()

                // adding features group here
                groupWithFeature.featuresGroup = it
                // adding features here
                it.featuresList.forEach {feature ->
                    val featureWithTypes = FeaturesWithType()
                    featureWithTypes.feature = feature
                    featureWithTypes.types = typeWithFeature["${feature.featureId}"]
                    if (! featureGroupFeaturesWithTypes.contains(featureWithTypes))
                        featureGroupFeaturesWithTypes.add(featureWithTypes)

                }

                // adding types here
                groupWithFeature.featuresWithType = featureGroupFeaturesWithTypes

                // FeaturesWithGroup equality decides whether a group is added again; the result
                // keeps the order of allFeatures.
                if (!featureGroupsWithFeatures.contains(groupWithFeature))
                    featureGroupsWithFeatures.add(groupWithFeature)

            }

        }catch (ex : Exception){
            // A failure in the second pass returns the groups added before it.
            ex.printStackTrace()
            Logger.e("features sync issue ", ex.message)
        }

        return featureGroupsWithFeatures
    }
}
