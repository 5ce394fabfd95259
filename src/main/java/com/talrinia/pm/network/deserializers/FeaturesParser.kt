/*
 * Flattens a nested type, group and feature response into a list of FeaturesWithGroup, in which
 * each group carries its features and each feature carries the type links that include it. A first
 * pass walks every type, group and feature. It collects groups in dataGroup and builds, for each
 * feature id, a list of TypeFeatures linking that feature to types. A second pass over the
 * collected groups pairs each feature with its list. Any exception stops parsing and is logged.
 * The groups finished before the failure are then returned, which is an empty list if the failure
 * happens in the first pass.
 */
package com.talrinia.pm.network.deserializers

import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.FeaturesWithType
import com.talrinia.common.model.TypeFeatures
import com.talrinia.common.util.Logger

object FeaturesParser {

    fun parse(featuresWithGroup: FeatureResponseLegion): List<FeaturesWithGroup> {

        var allFeatures = HashMap<String, ArrayList<TypeFeatures>>()
        // Maps a feature id, as a string, to every distinct TypeFeatures link for that feature
        // across all types; the second pass reads it back.
        var allFeaturesType: HashMap<String, ArrayList<TypeFeatures>> = HashMap()
        // Groups are kept in first-seen order, and this order becomes the order of the returned
        // list.
        var dataGroup = ArrayList<FeaturesGroup>()
        var dataFinal: ArrayList<FeaturesWithGroup> = ArrayList()
        var featureTypesAll = ArrayList<TypeFeatures>()

        try {
            val types = featuresWithGroup.amenities
            if (null != types) {
                for (type in types) {
                    val featureType = TypeFeatures()
                    val typeId = type.typeId
                    val groups = type.amenities
                    var dataFeatures = ArrayList<Features>()
                    if (null != groups) {
                        // WE GOT OUR GROUPS
                        for (group in groups) {
                            val featuresGroup = FeaturesGroup()
                            // Reset for each group, so a group's featuresList holds only the
                            // features listed under that group for the current type.
                            dataFeatures = ArrayList()
                            val groupId = group.id
                            //set groups details
                            featuresGroup.groupId = groupId
                            featuresGroup.groupTitle1 = group.title
                            featuresGroup.groupTitle2 = group.titleL1
                            // contains compares with equals against a freshly built FeaturesGroup,
                            // so repeats are skipped only if FeaturesGroup defines value equality.
                            if (!dataGroup.contains(featuresGroup)) {
                                dataGroup.add(featuresGroup)
                            }
                            val featuresWithGroup = FeaturesWithGroup()
                            featuresWithGroup.featuresGroup = featuresGroup
                            val features = group.features
                            featureType.typeId = typeId
                            if (null != features) {
                                for (feature in features) {
                                    val features1 = Features()
                                    val typesFeatures = TypeFeatures()
                                    val featureId = feature.id
                                    val featureFormat = feature.format
                                    // Both null and empty values end up as null, so an empty
                                    // string never reaches featureValue.
                                    val value = if (feature.value.isNullOrEmpty()) null else feature.value
                                    features1.featureGroupFk = groupId
                                    features1.featureId = featureId
                                    features1.slug = feature.slug
                                    features1.featureTitle1 = feature.title
                                    features1.featureTitle2 = feature.titleL1
                                    features1.featureIcon = feature.title
                                    features1.featureOption1 = feature.options
                                    features1.featureOption2= feature.optionsL1
                                    features1.featureFormat = featureFormat
                                    features1.featureValue = value
                                    typesFeatures.typeId = typeId
                                    typesFeatures.featureId = features1.featureId
                                    featureTypesAll.add(typesFeatures)
                                    if (!dataFeatures.contains(features1)) {
                                        dataFeatures.add(features1)
                                    }
                                    // Looks up or creates this feature's list of type links; a
                                    // link that is already present by equals is not added again.
                                    var typesOfFeature = allFeaturesType["" + features1.getFeatureId()]
                                    if (null == typesOfFeature) {
                                        typesOfFeature = ArrayList()
                                        allFeaturesType["" + features1.getFeatureId()] = typesOfFeature
                                    }
                                    if (!typesOfFeature.contains(typesFeatures)) {
                                        typesOfFeature.add(typesFeatures)
                                    }
                                    //list group all types of feature
                                    var featuresOfType = allFeatures["" + typeId]

                                    // Same find-or-create pattern as above, keyed by the type id
                                    // instead of the feature id.
                                    if (null == featuresOfType) {
                                        featuresOfType = ArrayList()
                                        allFeatures["" + typeId] = featuresOfType
                                    }
                                    if (!featuresOfType.contains(typesFeatures)) {
                                        featuresOfType.add(typesFeatures)
                                    }
                                    // Assigned inside the feature loop, so a group whose features
                                    // list is null or empty never has featuresList set here and
                                    // keeps its initial value for the second pass.
                                    featuresGroup.featuresList = dataFeatures
                                }
                            }
                        }
                    }
                }
            }

            // THATS ME DONE LOADING ALL
            for (featuresGroup in dataGroup) {
                // Second pass: wrap each collected group together with its features, attaching the
                // type links gathered for each feature id.
                val features = FeaturesWithGroup()
                features.featuresGroup = featuresGroup
                val dataFeaturesWithType = ArrayList<FeaturesWithType>()
                val fWithGroups = featuresGroup.featuresList
                for (feature in fWithGroups) {
                    val featuresModel = FeaturesWithType()
                    featuresModel.feature = feature
                    // This is the same list object held in allFeaturesType, so every
                    // FeaturesWithType for one feature id shares it; for example, feature 7 seen
                    // under types 1 and 2 gets one list of two links.
                    val typesFeatures = allFeaturesType["" + feature.featureId]
                    featuresModel.types = typesFeatures
                    if (!dataFeaturesWithType.contains(featuresModel)) {
                        dataFeaturesWithType.add(featuresModel)
                    }
                }
                features.featuresWithType = dataFeaturesWithType
                if (!dataFinal.contains(features)) {
                    dataFinal.add(features)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("features sync issue ", e.message)
        }

        return dataFinal
    }
}
