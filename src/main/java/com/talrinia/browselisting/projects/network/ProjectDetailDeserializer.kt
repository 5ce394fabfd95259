/*
 * Converts a project-detail JSON payload into a ProjectDetailResponseWrapper holding one
 * ProjectDetailResponse per off-plan entry of its "results" array. For each result, deserialize
 * hands a copy to ProjectParser for the core project fields. It then reads payment plans, units,
 * amenities and floor plans from the same object. Payment plans are sent by their "type" to one
 * builder per plan kind, all sharing toIntOr and convertToMonthYear. Only payment-plan errors are
 * caught, logged and skipped per plan; failures in the other sections propagate out of
 * deserialize.
 */
package com.talrinia.browselisting.projects.network

import com.talrinia.browselisting.model.Installment
import com.talrinia.browselisting.model.PaymentPlan
import com.talrinia.browselisting.model.ProjectDetailResponse
import com.talrinia.browselisting.model.ProjectDetailResponseWrapper
import com.talrinia.browselisting.model.ProjectUnit
import com.talrinia.browselisting.model.ProjectUnitPhoto
import com.talrinia.browselisting.parser.ProjectParser
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.Amenity
import com.talrinia.common.model.Category
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.projects.data.ProjectModel
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class ProjectDetailDeserializer(val preferenceHandler: PreferenceHandler, val propertyTypesRepository: PropertyTypesRepository) : JsonDeserializer<ProjectDetailResponseWrapper> {

    /**
     * Default-configured Gson used to map floor plans, units, amenities and categories directly.
     * It bypasses the deserialization context, so adapters registered on the calling Gson do not
     * apply to those objects.
     */
    val gson = Gson()

    override fun deserialize(
            json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): ProjectDetailResponseWrapper {
        val data = json?.asJsonObject

        // A null input or an object with no members gives an empty wrapper rather than an error,
        // as does a missing or empty "results" array below.
        if (data == null || data.isJsonNull || data.entrySet()?.isEmpty() == true) {
            return ProjectDetailResponseWrapper()
        }

        val results = data.getAsJsonArray("results")

        if (results == null || results.isEmpty) {
            return ProjectDetailResponseWrapper()
        }

        val projectDetailResponses = ArrayList<ProjectDetailResponse>()

        results.forEach {

            val resultsObject = it.asJsonObject

            // ProjectParser takes org.json types, so the Gson object is serialized to text,
            // reparsed and wrapped in a one-element JSONArray. first() needs the parser to return
            // at least one item, and the cast needs that item to be a ProjectModel.
            val projectInfo = ProjectParser(propertyTypesRepository).parseProjects(
                    JSONArray().put(JSONObject(resultsObject.toString()))
            ).first() as ProjectModel

            val paymentPlans = getPaymentPlans(resultsObject)
            val availableUnits = parseAvailableUnits(resultsObject)
            val amenities = parseAmenities(resultsObject)
            val masterPlans = parseMasterPlans(resultsObject)

            val projectDetailResponse = ProjectDetailResponse(projectInfo, paymentPlans, availableUnits, amenities, masterPlans)
            // Every section is parsed before this filter, but only off-plan projects are kept. For
            // two results where only the second is off-plan, the wrapper holds one response, in
            // the original order.
            if (projectDetailResponse.projectInfo.completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
                projectDetailResponses.add(projectDetailResponse)
            }


        }
        return ProjectDetailResponseWrapper(projectDetailResponses)
    }

    /**
     * Collects the recognised plans from "paymentPlans"; a missing or empty array gives an empty
     * list.
     */
    private fun getPaymentPlans(jsonObject: JsonObject): List<PaymentPlan> {
        val paymentPlans = mutableListOf<PaymentPlan>()
        val paymentPlansArray = jsonObject.getAsJsonArray("paymentPlans")
        if (paymentPlansArray == null || paymentPlansArray.isJsonNull || paymentPlansArray.isEmpty) {
            return paymentPlans
        }
        for (paymentPlanJsonObject in paymentPlansArray) {
            // Each plan is parsed in its own try, so a malformed plan is logged and skipped while
            // the rest are still added. A missing key or an unparseable date are examples of
            // malformed plans.
            try {
                val paymentPlan = paymentPlanJsonObject.asJsonObject
                addPaymentPlan(paymentPlan, paymentPlans)
            } catch (e: Exception) {
                Logger.logCrashlyticsException(e)
            }
        }
        return paymentPlans
    }


    /**
     * Reads the type and the down payment percentage shared by every plan kind, then appends the
     * matching builder's result. A type other than the three listed adds nothing. A plan without
     * "type" or "downPayment" throws here, and getPaymentPlans catches it.
     */
    private fun addPaymentPlan(paymentPlanObject: JsonObject, paymentPlans: MutableList<PaymentPlan>) {
        val type = paymentPlanObject.get("type").asString
        val downPaymentPercentage = toIntOr(paymentPlanObject.get("downPayment").asJsonObject.get("valuePercentage"), 0)
        when (type) {
            "percentage" -> paymentPlans.add(percentagePlan(paymentPlanObject, type, downPaymentPercentage))
            "monthly" -> paymentPlans.add(monthlyPlan(paymentPlanObject, type, downPaymentPercentage))
            "milestones" -> paymentPlans.add(milestonePlan(paymentPlanObject, type, downPaymentPercentage))
        }
    }

    /**
     * Each installment keeps its valuePercentage and completionPercentage. The handover payment
     * supplies the plan's final percentage and completion values.
     */
    private fun percentagePlan(plan: JsonObject, type: String, downPaymentPercentage: Int): PaymentPlan.PercentagePaymentPlan {
        val installments = arrayListOf<Installment.PercentageInstallment>()
        plan.get("installments").asJsonArray.forEach { installment ->
            val percentageInstallment = installment.asJsonObject
            val percentage = toIntOr(percentageInstallment.get("valuePercentage"), 0)
            val completionPercentage = toIntOr(percentageInstallment.get("completionPercentage"), 0)
            installments.add(Installment.PercentageInstallment(percentage, completionPercentage))
        }
        val handoverPayment = plan.get("handoverPayment").asJsonObject
        val valuePercentage = toIntOr(handoverPayment.get("valuePercentage"), 0)
        val completionPercentage = toIntOr(handoverPayment.get("completionPercentage"), 0)
        // The down payment's completionPercentage is optional: when absent or JSON null it becomes
        // 0. The "installments" and "handoverPayment" entries, by contrast, must exist.
        val downPaymentCompletionPercentageJson = plan.get("downPayment").asJsonObject.get("completionPercentage")
        val downPaymentCompletionPercentage = if (downPaymentCompletionPercentageJson != null && !downPaymentCompletionPercentageJson.isJsonNull) toIntOr(downPaymentCompletionPercentageJson, 0) else 0
        return PaymentPlan.PercentagePaymentPlan(type, downPaymentPercentage, downPaymentCompletionPercentage, installments, valuePercentage, completionPercentage)
    }

    /**
     * Every date here comes from a "paymentMonth" string: installment, handover and down payment
     * alike. A missing string makes the plan fail and be dropped by getPaymentPlans.
     */
    private fun monthlyPlan(plan: JsonObject, type: String, downPaymentPercentage: Int): PaymentPlan.MonthlyPaymentPlan {
        val installments = arrayListOf<Installment.MonthlyInstallment>()
        plan.get("installments").asJsonArray.forEach { installment ->
            val monthlyInstalment = installment.asJsonObject
            val percentage = toIntOr(monthlyInstalment.get("valuePercentage"), 0)
            val paymentMonth = convertToMonthYear(monthlyInstalment.get("paymentMonth").asString)
            installments.add(Installment.MonthlyInstallment(percentage, paymentMonth))
        }
        val handoverPayment = plan.get("handoverPayment").asJsonObject
        val valuePercentage = toIntOr(handoverPayment.get("valuePercentage"), 0)
        val completionMonth = convertToMonthYear(handoverPayment.get("paymentMonth").asString)

        val downPaymentMonth = convertToMonthYear(plan.get("downPayment").asJsonObject.get("paymentMonth").asString)

        return PaymentPlan.MonthlyPaymentPlan(type, downPaymentPercentage, downPaymentMonth, installments, valuePercentage, completionMonth)
    }

    private fun milestonePlan(plan: JsonObject, type: String, downPaymentPercentage: Int): PaymentPlan.MilestonePaymentPlan {
        // The stored pre-handover sum excludes the down payment. A preHandoverSum of 40 with a
        // down payment of 10 gives 30.
        val preHandoverSum = toIntOr(plan.get("preHandoverSum"), 0) - downPaymentPercentage
        val preHandoverInstallments = parseMilestones(plan.get("preHandoverInstallments").asJsonArray)
        val handoverPayment = plan.get("handoverPayment").asJsonObject
        val valuePercentage = toIntOr(handoverPayment.get("valuePercentage"), 0)
        // The handover value is subtracted in the same way: a postHandoverSum of 60 with a
        // handover valuePercentage of 20 gives 40.
        val postHandoverSum = toIntOr(plan.get("postHandoverSum"), 0) - valuePercentage
        val postHandoverInstallments = parseMilestones(plan.get("postHandoverInstallments").asJsonArray)
        return PaymentPlan.MilestonePaymentPlan(type, downPaymentPercentage, preHandoverSum, preHandoverInstallments, valuePercentage, postHandoverSum, postHandoverInstallments)
    }

    /**
     * Each milestone's valuePercentage defaults to 0, but a missing "description" throws, and the
     * whole plan is then skipped upstream.
     */
    private fun parseMilestones(jsonArray: JsonArray): List<Installment.MilestoneInstallment> {
        val installments = arrayListOf<Installment.MilestoneInstallment>()
        jsonArray.forEach { milestone ->
            val milestoneJsonObject = milestone.asJsonObject
            val percentage = toIntOr(milestoneJsonObject.get("valuePercentage"), 0)
            val description = milestoneJsonObject.get("description").asString
            installments.add(Installment.MilestoneInstallment(percentage, description))
        }
        return installments
    }

    /**
     * Reads "floorPlans" into ProjectUnitPhoto objects with a single Gson call; an absent or empty
     * array gives an empty list.
     */
    private fun parseMasterPlans(jsonObject: JsonObject): List<ProjectUnitPhoto> {
        val unitPhotosArray = jsonObject.getAsJsonArray("floorPlans")
        if (unitPhotosArray == null || unitPhotosArray.isJsonNull || unitPhotosArray.isEmpty) {
            return listOf()
        }
        // The anonymous TypeToken subclass keeps the generic element type that erasure would lose.
        // This lets Gson build ProjectUnitPhoto elements instead of generic maps.
        val masterPlanType = object : TypeToken<List<ProjectUnitPhoto>>() {}.type
        return gson.fromJson<List<ProjectUnitPhoto>>(unitPhotosArray, masterPlanType)
    }

    /**
     * The top-level "amenities" array holds groups, each with its own nested "amenities" array of
     * items. Every group yields one Amenities in order. A group with a missing or empty nested
     * array is still added, without setAmenity being called.
     */
    private fun parseAmenities(jsonObject: JsonObject): List<Amenities> {
        val amenitiesArray = jsonObject.getAsJsonArray("amenities")
        if (amenitiesArray == null || amenitiesArray.isJsonNull || amenitiesArray.isEmpty) {
            return listOf()
        }
        val amenities = mutableListOf<Amenities>()
        for (amenitiesJsonObject in amenitiesArray) {
            val amenitiesJson = amenitiesJsonObject.asJsonObject
            val amenity = Amenities()
            val items = mutableListOf<Amenity>()
            val amentiesArray = amenitiesJson.getAsJsonArray("amenities")
            if (amentiesArray != null && !amentiesArray.isEmpty) {
                for (itemJsonObject in amentiesArray) {
                    val amenityJsonObject = itemJsonObject.asJsonObject
                    val item = gson.fromJson(amenityJsonObject, Amenity::class.java)
                    // With no language configured the item uses "text". With, say, "fr" configured
                    // it uses "text_fr" when that key holds a non-null value, and "text"
                    // otherwise. The chosen text replaces whatever Gson mapped.
                    if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
                        item.setText(amenityJsonObject.get("text").asString)
                    } else {
                        val language = "text_" + Configuration.LANGUAGE_CONFIGURATION
                        if (amenityJsonObject.has(language) && !amenityJsonObject.get(language).isJsonNull) {
                            item.setText(amenityJsonObject.get(language).asString)
                        } else {
                            item.setText(amenityJsonObject.get("text").asString)
                        }
                    }
                    items.add(item)
                }
                amenity.setAmenity(items)
            }
            amenities.add(amenity)
        }
        return amenities
    }

    private fun parseAvailableUnits(jsonObject: JsonObject): List<ProjectUnit> {
        val units = jsonObject.getAsJsonArray("units")
        if (units == null || units.isJsonNull || units.isEmpty) {
            return listOf()
        }
        val projectUnits = mutableListOf<ProjectUnit>()
        for (unitJsonObject in units) {
            val unitJson = unitJsonObject.asJsonObject
            // Gson maps the unit's fields first. Its categories are then always set from
            // parseCategories, overwriting any value Gson produced.
            val projectUnit = gson.fromJson(unitJson, ProjectUnit::class.java)
            // A unit without a "category" array gets an empty category list.
            val categories = unitJson.getAsJsonArray("category")?.let { parseCategories(it) } ?: listOf()
            projectUnit.categories = categories
            projectUnits.add(projectUnit)
        }
        return projectUnits
    }

    private fun parseCategories(categoryArray: JsonArray): List<Category> {
        if (categoryArray.isEmpty) return listOf()

        // Names come from "name" or "name_<language>"; a missing localized key falls back to
        // "name".
        val language = if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
            ""
        } else {
            "_" + Configuration.LANGUAGE_CONFIGURATION
        }
        // With "fr" configured the key is "name_fr". With no language it is plain "name", so the
        // primary lookup and the fallback read the same key.
        val categoryPropertyName = "name$language"
        val items = mutableListOf<Category>()
        for (itemJsonObject in categoryArray) {
            val json = itemJsonObject.asJsonObject
            val itemObject = gson.fromJson(json, Category::class.java)
            itemObject.setName((json.get(categoryPropertyName) ?: json.get("name")).asString)
            items.add(itemObject)
        }
        return items
    }

    /**
     * Reformats a "yyyy-MM-dd" string as an abbreviated month name followed by a four-digit year.
     * An empty input returns an empty string without parsing.
     */
    private fun convertToMonthYear(dateString: String): String {
        if (dateString.isEmpty()) {
            return ""
        }
        // Locale.US keeps month abbreviations in English whatever the device locale. Creating new
        // formatters on each call means no SimpleDateFormat instance is shared between calls.
        val outputFormatter = SimpleDateFormat("MMM yyyy", Locale.US)
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // parse throws ParseException when the start of the text doesn't match the pattern. That
        // exception reaches getPaymentPlans, which skips the plan.
        val date = inputFormatter.parse(dateString)!!
        return outputFormatter.format(date)
    }

    /**
     * Returns the fallback for JSON null or for anything Gson cannot read as an int. For example,
     * the string "12" gives 12, while "abc" or an object gives the fallback.
     */
    private fun toIntOr(jsonElement: JsonElement, or: Int): Int {
        return try {
            if (jsonElement !is JsonNull) {
                jsonElement.asInt
            } else {
                or
            }
        } catch (_: Exception) {
            or
        }
    }
}
