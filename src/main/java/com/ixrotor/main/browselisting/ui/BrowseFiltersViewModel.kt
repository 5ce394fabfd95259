/*
 * Turns a PropertySearchQueryModel into short, localized labels for the active search filters, and
 * starts implicit user registration by email. addFilters only appends to the public filters list,
 * in a fixed order: purpose, rent frequency, property type, beds, baths, area, price, locations
 * and keywords. It formats area and price with the area unit and currency held by the area and
 * currency repositories, and uses the stored language for the locale. Registration goes one of two
 * ways: implicitRegisterUser hands a fresh LiveData to UserRepository, and
 * implicitRegisterUserKeyCloak publishes its result through implicitRegisterFlow.
 * isKeyCloakEnabled lets callers choose between them.
 */
package com.ixrotor.main.browselisting.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.UserRepository
import com.talrinia.browselisting.listing.viewmodel.EmailAlertDialogViewModelBase
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.ConversionUtils
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.pm.R
import com.talrinia.common.model.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import java.util.Locale

class BrowseFiltersViewModel(application: Application,
                             val appUserManager: UserSessionManager,
                             private val keyCloakRepository: KeyCloakLoginRepository,
                             private val keyCloakHelper: KeyCloakHelper,
                             private val propertyTypesRepository: PropertyTypesRepository
) : EmailAlertDialogViewModelBase(application) {

    /**
     * Must be assigned before implicitRegisterUser is called, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userRepository: UserRepository

    /**
     * Replaced on each implicitRegisterUser call, so every caller observes its own LiveData and
     * not a result from an earlier request.
     */
    private var implicitRegister = MutableLiveData<UserDataInfo>()
    private var fetchImplicitRegisterApiCall: Call<UserDataInfo>? = null

    /**
     * Holds the email from the most recent implicitRegisterUser call.
     */
    private var alertEmail: String? = null
    /**
     * Labels collect here in the order addFilters adds them, and nothing in this class clears
     * them, so a second call adds to the labels already there.
     */
    val filters = mutableListOf<String>()
    /**
     * Starts as ApiLoading and holds only the latest result, so collectors see loading until
     * reserveWithEmail returns.
     */
    private val _implicitRegisterFlow = MutableStateFlow<ApiResult<UserDataInfo>>(ApiLoading)
    val implicitRegisterFlow = _implicitRegisterFlow.asStateFlow()

    /**
     * A query counts as commercial if either its parent type id or its selected type id matches
     * the commercial id; addFilters uses this to drop bed and bath labels.
     */
    private fun PropertySearchQueryModel.isCommercialProperty(): Boolean {
        return this.typeParentId == PropertyTypeEnum.COMMERCIAL.typeId ||
                this.propertyType?.typeId == PropertyTypeEnum.COMMERCIAL.typeId
    }

    /**
     * selectedFrequency is a string resource id, and 0 means no frequency. With a null context
     * nothing is added. Each block below adds at most one label.
     */
    fun addFilters(
        propertySearchQueryModel: PropertySearchQueryModel,
        context: android.content.Context?,
        selectedFrequency: Int) {

        val languageEnum = this@BrowseFiltersViewModel.languageConfigurationUtils.getLanguageEnum()
        val locale = Locale(preferenceHandler.language)
        context?.let {
            propertySearchQueryModel.purpose?.let {
                filters.add(PurposeEnum.getTitleFromSingleRefernce(it.slug, context))
            }

            // The rent frequency is shown only for to_rent queries, and only when a real resource
            // id was given.
            if (propertySearchQueryModel.purpose?.id == PurposeEnum.to_rent.id && selectedFrequency != 0) {
                filters.add(it.getString(selectedFrequency))
            }

            // With no specific type, the parent category label is used instead; any other parent
            // id adds no type label.
            if (propertySearchQueryModel.propertyType == null) {
                if (propertySearchQueryModel.typeParentId == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
                    filters.add(it.getString(R.string.STR_RESIDENTIAL))
                } else if (propertySearchQueryModel.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(context)) {
                    filters.add(it.getString(R.string.STR_COMMERCIAL))
                }
            } else {
                // Adds nothing if the repository has no title for the type id.
                getPropertyType(propertySearchQueryModel)?.let { filters.add(it) }
            }

            // Examples: ["0"] gives the studio label, ["2"] gives "2" plus the plural bed word,
            // and ["0","1","3"] gives "Studio, 1, 3" plus the plural word. With several entries
            // the singular or plural word depends only on the last entry.
            propertySearchQueryModel.beds?.let { beds ->
                if (!propertySearchQueryModel.isCommercialProperty() && beds.isNotEmpty()) {
                    val filterName: String = if (beds.size == 1) {
                        if (beds.first() == "0")
                            context.getString(com.talrinia.login.R.string.STR_STUDIO)
                        else
                            String.format(
                                locale, "%s %s", beds.first(),
                                if (beds.first() == "1")
                                    context.getString(R.string.STR_TXT_BED)
                                else
                                    context.getString(com.bayut.bayuteg.R.string.STR_TXT_BEDS)
                            )

                    } else {
                        String.format(
                            locale, "%s %s",
                            beds.joinToString(", ") {
                                if (it == "0")
                                    context.getString(com.talrinia.login.R.string.STR_STUDIO)
                                else
                                    it
                            },
                            if (beds.last() == "1")
                                context.getString(R.string.STR_TXT_BED)
                            else
                                context.getString(com.bayut.bayuteg.R.string.STR_TXT_BEDS)
                        )
                    }
                    filters.add(filterName)
                }
            }

            // The singular word is used only for exactly one entry equal to "1", so ["1","2"]
            // gives "1, 2" plus the plural word.
            propertySearchQueryModel.baths?.let { baths ->
                if (!propertySearchQueryModel.isCommercialProperty() && baths.isNotEmpty()) {
                    val filterName: String = String.format(
                        locale, "%s %s",
                        baths.joinToString(", "),
                        if (baths.size == 1 && baths.first() == "1")
                            context.getString(com.bayut.bayuteg.R.string.STR_BATH)
                        else
                            context.getString(R.string.STR_BATHS)
                    )
                    filters.add(filterName)
                }
            }

            // Skipped when both bounds are 0.0. Equal bounds give one value. A max of 0.0 gives
            // "min unit - Any". Otherwise the result is "min - max unit", so the unit appears
            // once.
            if (propertySearchQueryModel.areaMin != 0.0 ||
                propertySearchQueryModel.areaMax != 0.0
            ) {
                val areaMinConvertedValue = ConversionUtils.convertArea(
                    areaRepository.defaultSelectedAreaUnit,
                    propertySearchQueryModel.areaMin
                )
                val areaMaxConvertedValue = ConversionUtils.convertArea(
                    areaRepository.defaultSelectedAreaUnit,
                    propertySearchQueryModel.areaMax
                )
                val areaUnitStr = areaRepository.defaultSelectedAreaUnit.getAreaUnitTitle(false, languageEnum)
                // The converted values go into %s as convertArea returns them, with no extra
                // rounding here.
                val areaMinStr = areaMinConvertedValue
                val areaMaxStr = areaMaxConvertedValue
                if (propertySearchQueryModel.areaMin == propertySearchQueryModel.areaMax) {
                    filters.add(
                        String.format(
                            locale, "%s %s",
                            areaMinStr,
                            areaUnitStr
                        )
                    )
                } else {
                    filters.add(
                        String.format(
                            locale, "%s - %s",
                            if (propertySearchQueryModel.areaMax == 0.0) {
                                String.format(locale, "%s %s", areaMinStr, areaUnitStr)
                            } else {
                                areaMinStr
                            },
                            if (propertySearchQueryModel.areaMax == 0.0) {
                                context.getString(R.string.STR_ANY)
                            } else {
                                String.format(locale, "%s %s", areaMaxStr, areaUnitStr)
                            }
                        )
                    )
                }
            }

            val priceMin = propertySearchQueryModel.priceMin
            val priceMax = propertySearchQueryModel.priceMax
            // A null bound is not 0L, so it counts as set and is treated as 0 below.
            if (priceMin != 0L || priceMax != 0L) {
                var priceMinStr = ConversionUtils.getConvertedPriceLabel(priceMin, currencyRepository)
                // If the price, scaled below 1000 and rounded to one decimal, is a whole number,
                // the label is rebuilt as that integer plus the amount symbol. For example,
                // 2,000,000 gives 2.0, which becomes "2" plus the symbol, while 1,500,000 gives
                // 1.5 and keeps the getConvertedPriceLabel text.
                if (String.format(Locale.ENGLISH, "%.1f", getConvertedPrice(priceMin ?: 0)).toDouble() % 1.0 == 0.0) {
                    priceMinStr = "${String.format(Locale.ENGLISH, "%.1f", getConvertedPrice(priceMin ?: 0)).toDouble().toInt()}${
                        currencyRepository.getAmountSymbolByAmount(
                            priceMin ?: 0
                        ) ?: ""
                    }"
                }

                var priceMaxStr = ConversionUtils.getConvertedPriceLabel(priceMax, currencyRepository)
                if (String.format(Locale.ENGLISH, "%.1f", getConvertedPrice(priceMax ?: 0)).toDouble() % 1.0 == 0.0) {
                    priceMaxStr = "${String.format(Locale.ENGLISH, "%.1f", getConvertedPrice(priceMax ?: 0)).toDouble().toInt()}${
                        currencyRepository.getAmountSymbolByAmount(
                            priceMax ?: 0
                        ) ?: ""
                    }"
                }

                val currLabel: String = currencyRepository.selectedCurrencyUnit.getCurrencyTitle(languageEnum)
                // In right-to-left layouts the amount comes before the currency title; otherwise
                // the title comes first.
                val isRtl: Boolean = context.resources.getBoolean(com.bayut.bayuteg.R.bool.is_right_to_left)
                // Equal bounds show one amount with the currency title.
                if (priceMin == priceMax) {
                    filters.add(String.format(
                        locale, "%s %s",
                        if (isRtl) priceMinStr else currLabel,
                        if (isRtl) currLabel else priceMinStr
                    ))
                } else {
                    filters.add(
                        String.format(
                            locale, "%s - %s",
                            if (priceMin != null && priceMin == 0L) {
                                priceMinStr
                            } else {
                                String.format(
                                    locale, "%s %s",
                                    if (isRtl) priceMinStr else currLabel,
                                    if (isRtl) currLabel else priceMinStr
                                )
                            },
                            if (priceMax != null && priceMax == 0L) {
                                context.getString(R.string.STR_ANY)
                            } else {
                                String.format(
                                    locale, "%s %s",
                                    if (isRtl) priceMaxStr else currLabel,
                                    if (isRtl) currLabel else priceMaxStr
                                )
                            }
                        )
                    )
                }
            }

            // With more than two locations, only the first two titles are shown plus a count of
            // the rest, so five locations give "A, B +3".
            propertySearchQueryModel.locationList?.let { locationList ->
                if (locationList.isNotEmpty()) {
                    val locationFilterStr: String =
                            if (locationList.size > 2) {
                                String.format(
                                    locale, "%s, %s +%s", locationList[0].getTitle(languageEnum.value),
                                    locationList[1].getTitle(languageEnum.value),
                                    locationList.size - 2
                                )
                            } else {
                                locationList.joinToString(", ") {
                                    it.getTitle(languageEnum.value)
                                }
                            }
                    filters.add(locationFilterStr)
                }
            }

            // Keywords are shortened the same way as locations: ["a","b","c","d"] gives "a, b +2".
            propertySearchQueryModel.keywords?.let { keywords ->
                if (keywords.isNotEmpty()) {
                    val keywordFilterStr: String =
                        if (keywords.size > 2) {
                            String.format(
                                locale, "%s, %s +%s", keywords.first(),
                                keywords[1],
                                keywords.size - 2
                            )
                        } else {
                            keywords.joinToString(", ")
                        }
                    filters.add(keywordFilterStr)
                }
            }
        }
    }

    /**
     * Looks up the display title by the selected type's integer id. addFilters calls this only
     * when propertyType is non-null.
     */
    fun getPropertyType(propertySearchQueryModel: PropertySearchQueryModel): String? {
        val typeId = propertySearchQueryModel.propertyType.typeId.toInt()
        return propertyTypesRepository.getPropertyTypeByTypeId(typeId)?.title

    }

    /**
     * Stores the email, swaps in a new LiveData and lets the repository fill it. The repository's
     * return value is cast back to MutableLiveData for the caller.
     */
    fun implicitRegisterUser(alertEmail: String?): MutableLiveData<UserDataInfo> {
        this.alertEmail = alertEmail
        implicitRegister = MutableLiveData()
        return userRepository.implicitRegisterUser(this, fetchImplicitRegisterApiCall, implicitRegister, alertEmail) as MutableLiveData<UserDataInfo>
    }

    fun implicitRegisterUserKeyCloak(email: String) {
        // Runs off the main thread. Assigning to a MutableStateFlow is safe from any thread, and
        // the result replaces the initial ApiLoading.
        viewModelScope.launch(Dispatchers.Default) {
            _implicitRegisterFlow.value  = keyCloakRepository.reserveWithEmail(email)
        }
    }

    /**
     * Callers can check this to choose between implicitRegisterUserKeyCloak and
     * implicitRegisterUser.
     */
    fun isKeyCloakEnabled() = keyCloakHelper.isKeyCloakEnabled()

    // Divides the price by 1000 until it drops below 1000.
    private fun getConvertedPrice(price: Long): Double {
        var convPrice = price.toDouble()
        // Example: 2,500,000 becomes 2500.0 and then 2.5. Values already below 1000, including
        // zero and negative prices, come back unchanged.
        while (convPrice >= 1000) {
            convPrice /= 1000
        }
        return convPrice
    }

}
