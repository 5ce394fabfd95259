/*
 * Maps a Transaction into two presentation models: a ClosedDealCard and a TransactionItemModel.
 * Both build the same address string. It picks English or Arabic location names for levels L6 down
 * to L3, depending on whether language equals the primary language value. It then appends
 * titleLang1 of the first emirate location, drops null and empty entries, and joins them with a
 * language-dependent separator. The item mapper also parses numeric strings with 0.0 fallbacks,
 * parses two dates from their leading yyyy-MM-dd part, and takes claim fields from an optional
 * ClosedDeal.
 */
package agent

import com.ixrotor.main.trubroker.presentation.models.ClosedDealCard
import com.talrinia.browselisting.transactions.model.TransactionItemModel
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.repositories.PropertyTypesRepository
import com.ixrotor.main.utils.constants.AppConstants
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds a card whose status comes from the caller, and whose category comes from passing the raw
 * property type id string to propertyTypeCategory.
 */
fun Transaction.toClosedDealCard(
    language: String,
    status: String,
    propertyTypeCategory: (String) -> (String)
): ClosedDealCard {
    val dealId = this.transactionHashId
    val price = this.transactionAmount
    val purpose = this.transactionCategoryL1Name
    // With only L5 and L3 names present and a non-Arabic language, the result is "L5, L3,
    // Emirate". emirateLocations must be non-empty and hold a LocationInfo first, otherwise the
    // index or the cast throws.
    val address = listOfNotNull(
        if (language == LanguageEnum.PRIMARY_LANGUAGE.value) this.bayutLocationL6NameEn else this.bayutLocationL6NameAr,
        if (language == LanguageEnum.PRIMARY_LANGUAGE.value) this.bayutLocationL5NameEn else this.bayutLocationL5NameAr,
        if (language == LanguageEnum.PRIMARY_LANGUAGE.value) this.bayutLocationL4NameEn else this.bayutLocationL4NameAr,
        if (language == LanguageEnum.PRIMARY_LANGUAGE.value) this.bayutLocationL3NameEn else this.bayutLocationL3NameAr,
        (AppConstants.emirateLocations[0] as LocationInfo).titleLang1
    ).filter { it.isNotEmpty() }
        .joinToString(if (language == "ar") " \u060c" else ", ")
    val bedrooms = this.beds
    val areaSqm = this.builtupAreaSqm
    val type = propertyTypeCategory(this.bayutPropertyTypeId)
    val date = this.dateTransactionNk
    val transactionId = ""
    return ClosedDealCard(
        id = dealId,
        dealAmount = price,
        dealPurpose = purpose,
        dealStatus = status,
        dealLocation = address,
        category = type,
        beds = bedrooms,
        area = areaSqm,
        dealDate = date,
        areaUnit = transactionId
    )
}



/**
 * A null closedDeal leaves every claim field as an empty string, while agentId is still stored as
 * claimedAgentId.
 */
fun Transaction.toTransactionItemModel(
    language: String,
    propertyTypeRepo: PropertyTypesRepository,
    closedDeal: ClosedDeal?,
    agentId: String,
): TransactionItemModel {
    val bayutLeafLocationId = this.bayutLeafLocationId
    val transactionAddress = listOfNotNull(
        if (language == LanguageEnum.PRIMARY_LANGUAGE.value) this.bayutLocationL6NameEn else this.bayutLocationL6NameAr,
        if (language == LanguageEnum.PRIMARY_LANGUAGE.value) this.bayutLocationL5NameEn else this.bayutLocationL5NameAr,
        if (language == LanguageEnum.PRIMARY_LANGUAGE.value) this.bayutLocationL4NameEn else this.bayutLocationL4NameAr,
        if (language == LanguageEnum.PRIMARY_LANGUAGE.value) this.bayutLocationL3NameEn else this.bayutLocationL3NameAr,
        (AppConstants.emirateLocations[0] as LocationInfo).titleLang1
    ).filter { it.isNotEmpty() }.joinToString(if (language == "ar") " \u060c" else ", ")

    val rentPeriod: String = this.rentContractDurationMonths ?: ""
    val rentalCategoryName: String = this.rentContractRenewalStatusName
    val locationTitle: String =
        if (language == LanguageEnum.PRIMARY_LANGUAGE.value) this.bayutLeafLocationNameEn else this.bayutLeafLocationNameAr
    // Unparseable or empty numeric strings become 0.0 rather than failing the mapping.
    val amount: Double = this.transactionAmount.toDoubleOrNull() ?: 0.0
    // Coordinates prefer the transaction's own value, then the bayut value, then 0.0. For example,
    // longitude "" with bayutLongitude "55.2" gives 55.2.
    val longitude: Double = this.longitude.toDoubleOrNull()
        ?: this.bayutLongitude.toDoubleOrNull() ?: 0.0
    val latitude: Double = this.latitude.toDoubleOrNull()
        ?: this.bayutLatitude.toDoubleOrNull() ?: 0.0
    val area: Double = this.builtupAreaSqm.toDoubleOrNull() ?: 0.0
    val lotSize: Double = this.plotAreaSqm?.toDoubleOrNull() ?: 0.0
    val rooms: String = this.beds
    val level = this.floor
    // Only the text before the first space is parsed, so a trailing time part is dropped. Text not
    // matching yyyy-MM-dd makes LocalDate.parse throw DateTimeParseException.
    val listingDate: LocalDate =
        LocalDate.parse(
            this.dateTransactionNk.split(" ").first(),
            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
        )
    val startDate: LocalDate = LocalDate.parse(
        this.dateStartNk.split(" ").first(),
        DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
    )

    // toInt throws NumberFormatException on a non-numeric id before the toIntOrNull fallback below
    // is reached. A missing type leaves contractType empty.
    val propertyTypeInfo: PropertyTypeInfo? =
        propertyTypeRepo.getPropertyTypeByTypeId(this.bayutPropertyTypeId.toInt())
    val contractType: String = propertyTypeInfo?.titleLang1 ?: ""
    // The English leaf name is used here whatever the language.
    val generalLocationTitle: String = this.bayutLeafLocationNameEn
    val livingType: Int? = this.bayutPropertyTypeId.toIntOrNull() ?: -1
    val contractAmount: Double = this.contractMonthlyAmount?.toDoubleOrNull()
        ?: 0.0
    val furnishingStatus = this.occupancyStatusName
    // Status and transaction id come only from the claimed deal, not from this transaction's own
    // hash id.
    val dealStatus: String = closedDeal?.status ?: ""
    val transactionId: String = closedDeal?.transactionId ?: ""

    return TransactionItemModel(
        leafLocationId = bayutLeafLocationId,
        contractStatus = rentalCategoryName,
        contractDuration = rentPeriod,
        locationName = transactionAddress,
        leafLocationName = locationTitle,
        amount = amount,
        longitude = longitude,
        latitude = latitude,
        isLocationFallback = false,
        bed = rooms,
        floor = level,
        areaSqm = area,
        plotAreaSqm = lotSize,
        dateTransaction = listingDate,
        dateContract = startDate,
        propertyTypeNameEN = contractType,
        locationNameEN = generalLocationTitle,
        propertyTypeId = livingType,
        monthlyRentAmount = contractAmount,
        occupancyStatus = furnishingStatus,
        transactionHashId = transactionId,
        claimStatus = dealStatus,
        claimedAgentId = agentId,
        rejectionReason = closedDeal?.rejectionReason ?: "",
        transactionUpdatedAt = closedDeal?.updatedAt ?: "",
    )
}
