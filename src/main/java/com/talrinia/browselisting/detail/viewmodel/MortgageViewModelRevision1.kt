/*
 * Backs a mortgage calculator: slider positions and typed inputs are written into one shared
 * MortgageConfig, and each update method then recomputes the monthly payment and total payable
 * amount into that same object. The applied amount is totalAmount percent of propertyInfo.price,
 * the down payment is a percentage of that, and the loan is what remains. Down payment and loan
 * period sliders work in offsets from the config's minimums, so their update methods add the
 * minimum back before storing. propertyInfo must be set before any calculation runs, and the
 * interest rate is read from Firebase Remote Config at construction and again on every loan period
 * change.
 */
package com.talrinia.browselisting.detail.viewmodel

import android.app.Application
import com.talrinia.browselisting.detail.model.MortgageConfig
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt

open class MortgageViewModelRevision1(application: Application) : BaseViewModel(application) {

    lateinit var propertyInfo: PropertyInfo
    lateinit var currencyUnit: String

    /**
     * Carries the config's toString as its message, so a failed calculation is reported together
     * with the inputs that produced it.
     */
    class MortgageException(mortgageConfig: MortgageConfig) : Exception(mortgageConfig.toString())

    /**
     * Caps the loan in getMaxAllowedDownPayment; it is open so subclasses can change the cap.
     */
    protected open var maxLoanAmount: Int = 6000000

    val mortgageConfig = MortgageConfig(
        0,
        1,
        10,
        7,
        20,
        99,
        20,
        0.0,
        52.0,
        (FirebaseRemoteConfig.getInstance().getDouble("custom_interest_rate"))
    )

    /**
     * Only raises downPayment to minDownPayment after the total amount changes; there is no upper
     * clamp here. It then recomputes the payment.
     */
    private fun adjustDownPayment() {
        // Values are read but not used; the reads themselves are kept
        getAppliedAmount()
        maxLoanAmount
        if (mortgageConfig.downPayment < mortgageConfig.minDownPayment) {
            mortgageConfig.downPayment = mortgageConfig.minDownPayment
        }

        adjustLoanAmount()
    }

    fun adjustLoanAmount() {
        val calLoanAmt = calculateLoanAmount()
        calculateInterest(calLoanAmt)
    }

    /**
     * Worked example: with a price of 1,000,000, totalAmount 100 and downPayment 20, this gives
     * 1,000,000 × 20 × 0.01 = 200,000.
     */
    private fun calculateDownPaymentAmount(): Double = (getAppliedAmount() * mortgageConfig.downPayment * 0.01)

    fun calculateLoanAmount(): Double = (getAppliedAmount() - calculateDownPaymentAmount())

    private fun calculateInterest(loanAmt: Double) {
        // Converts the annual percentage to a monthly fraction, so a rate of 12 gives 12 / 100 /
        // 12 = 0.01.
        val interestRate = mortgageConfig.interestRate / 100 / 12
        val firstTermPlusInterestRate =
            (1 + interestRate).pow((mortgageConfig.loanPeriod * 12).toDouble())

        // Standard annuity payment P·r·(1+r)^n / ((1+r)^n − 1); with a zero rate the loan is
        // simply spread evenly over the months.
        var interest = if (interestRate == 0.0) loanAmt / (mortgageConfig.loanPeriod * 12)
        else (loanAmt * firstTermPlusInterestRate
                * (interestRate / (firstTermPlusInterestRate - 1)))

        // A zero loan amount spread over a zero-month period at a zero rate gives 0 / 0. A NaN
        // result is logged with the config and replaced by 0 so the stored payment stays numeric.
        if (interest.isNaN()) {
            Logger.logCrashlyticsException(MortgageException(mortgageConfig))
            interest = 0.0
        }

        mortgageConfig.monthlyInterest = interest
        // The total is the monthly payment times the number of months, e.g. 5,000 × 20 × 12 =
        // 1,200,000.
        mortgageConfig.totalPayableInterest =
            mortgageConfig.monthlyInterest * mortgageConfig.loanPeriod * 12
    }

    /**
     * The typed amount goes through ConversionUtils.getConvertedPrice between the selected and
     * default currency. It then becomes a whole percentage of the applied amount minus
     * minDownPayment, and an unparseable result counts as 0. E.g. 250,000 of 1,000,000 is 25, so
     * with a minimum of 10 the slider offset is 15.
     */
    fun convertUserDownPaymentInputToSliderValue(downPayment: Double): Int {
        val convertedDownPaymentInput = ConversionUtils.getConvertedPrice(
            getCurrency(),
            currencyRepository.getDefaultCurrencyUnit(), downPayment,
            2
        ).toDoubleOrNull()
        return ((convertedDownPaymentInput ?: 0.0) * 100f / getAppliedAmount()).roundToInt()
            .minus(mortgageConfig.minDownPayment)
    }

    /**
     * Here the percentage is taken of the raw property price rather than the applied amount, and
     * no minimum is subtracted. This matches getPropertyPriceSliderValue, which returns
     * totalAmount unchanged.
     */
    fun convertUserPriceInputToSliderValue(price: Double): Int {
        val convertedDownPaymentInput = ConversionUtils.getConvertedPrice(
            getCurrency(),
            currencyRepository.getDefaultCurrencyUnit(), price,
            2
        ).toDoubleOrNull()
        return ((convertedDownPaymentInput ?: 0.0) * 100f / propertyInfo.price.toDouble()).roundToInt()
    }

    /**
     * Picks the page by comparing the stored language with PRIMARY_LANGUAGE, then appends tracking
     * parameters whose utm_content repeats the same language choice.
     */
    fun getApplyLoanURL(): String {
        var url = if (preferenceHandler.getLanguage() == LanguageEnum.PRIMARY_LANGUAGE.value) {
            "https://campaigns.example/eg/mortgage/index.html"
        } else {
            "https://campaigns.example/eg/mortgage/index-ar.html"
        }

        url += "?utm_source=3580973277&utm_medium=1&utm_campaign=1&utm_term=portal-eg_android/property-for-sale_dpv&utm_content=${
            if (preferenceHandler.getLanguage() == LanguageEnum.PRIMARY_LANGUAGE.value) "en" else "ar"
        }"

        return url
    }

    /**
     * Falls back to the default currency when no currency has been selected.
     */
    fun getCurrency(): CurrencyInfo =
        currencyRepository.getSelectedCurrencyUnit() ?: currencyRepository.getDefaultCurrencyUnit()

    /**
     * totalAmount is a percentage of the listed price: 90 on a price of 2,000,000 gives 1,800,000.
     */
    private fun getAppliedAmount() =
        (mortgageConfig.totalAmount * 0.01) * propertyInfo.price.toDouble()

    fun getDownPaymentPercentageDisplayText(): String = mortgageConfig.downPayment.toString()

    fun getDownPaymentPriceText(): String =
        ConversionUtils.convertPrice(getCurrency(), calculateDownPaymentAmount()).toString()

    fun getDownPaymentSliderMaxValue(): Int =
        mortgageConfig.maxDownPayment - mortgageConfig.minDownPayment

    fun getDownPaymentSliderValue(): Int =
        mortgageConfig.downPayment - mortgageConfig.minDownPayment

    fun getInterestRateDisplayText(): String = mortgageConfig.interestRate.toString()

    fun getInterestRateSliderMaxValue(): Double = (mortgageConfig.maxInterestRate - mortgageConfig.minInterestRate)

    fun getInterestRateSliderValue(): Double = (mortgageConfig.interestRate - mortgageConfig.minInterestRate)

    fun getLoanPeriodDisplayText(): String = mortgageConfig.loanPeriod.toString()

    fun getLoanPeriodSliderMaxValue(): Int = mortgageConfig.maxLoanPeriod - mortgageConfig.minLoanPeriod

    fun getLoanPeriodSliderValue(): Int = mortgageConfig.loanPeriod - mortgageConfig.minLoanPeriod

    /**
     * Takes the larger of two amounts: what keeps the loan within maxLoanAmount, and 99% of the
     * applied amount. The result is then passed through convertPrice for the current currency.
     * E.g. an applied amount of 10,000,000 gives max(4,000,000, 9,900,000) = 9,900,000.
     */
    fun getMaxAllowedDownPayment(): Double = ConversionUtils.convertPrice(
        getCurrency(),
        max(
            getAppliedAmount() - maxLoanAmount,
            getAppliedAmount() * 0.99
        )
    )

    /**
     * Lets the price input go up to 130% of the listed price.
     */
    fun getMaxAllowedPriceInput(): Double = ConversionUtils.convertPrice(
        getCurrency(),
        propertyInfo.price.toDouble() * 1.3
    )

    fun getMinAllowedDownPayment(): Double = ConversionUtils.convertPrice(
        getCurrency(),
        getAppliedAmount() * mortgageConfig.minDownPayment * 0.01
    )

    fun getPropertyPriceSliderDisplayText(): String =
        ConversionUtils.convertPrice(getCurrency(), getAppliedAmount()).toString()

    fun getPropertyPriceSliderValue(): Int = mortgageConfig.totalAmount

    /**
     * Adds minDownPayment to the slider offset: position 5 with a minimum of 10 stores 15.
     */
    fun updateDownPayment(downPayment: Int) {
        mortgageConfig.downPayment = downPayment + mortgageConfig.minDownPayment
        adjustLoanAmount()
    }

    fun updateLoanPeriod(loanPeriod: Int) {
        // The test uses the new period before it is stored. Terms of ten years or less read
        // custom_interest_rate_year1, and longer ones read custom_interest_rate, so the rate is
        // replaced on every call.
        if (loanPeriod + mortgageConfig.minLoanPeriod <= 10) {
            mortgageConfig.interestRate =
                FirebaseRemoteConfig.getInstance().getDouble("custom_interest_rate_year1")
        } else {
            mortgageConfig.interestRate =
                FirebaseRemoteConfig.getInstance().getDouble("custom_interest_rate")
        }
        mortgageConfig.loanPeriod = loanPeriod + mortgageConfig.minLoanPeriod
        adjustLoanAmount()
    }

    /**
     * Stores totalAmount unchanged, without an offset. It then goes through the minimum down
     * payment clamp before the payment is recomputed.
     */
    fun updateTotalAmount(totalAmount: Int) {
        mortgageConfig.totalAmount = totalAmount
        adjustDownPayment()
    }

}
