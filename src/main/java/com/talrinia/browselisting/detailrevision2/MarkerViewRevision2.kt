/*
 * Renders the popup shown over a highlighted point of an MPAndroidChart chart: a value line, a
 * month-and-year date line and a bank code text that steers formatting. The chart calls
 * refreshContent with the highlighted entry, and that method picks a value format, writes the
 * date, then measures and lays the view out so the new text fits. Callers set the bank code and
 * the currency repository beforehand through setBankCode and setCurrencyRepo, because both are
 * read on every refresh.
 */
package com.talrinia.browselisting.detailrevision2

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talrinia.browselisting.R
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.talrinia.common.model.graphdata.graph.MyMarkerView
import com.github.mikephil.charting.utils.Utils
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MarkerViewRevision2(context: Context, layoutResource: Int) :
    MyMarkerView(context, layoutResource) {
    private var tvContent: TextView
    private var dateView: TextView
    private var tvBankCode: TextView
    private var showDecimal = false
    private var currencyRepository: CurrencyRepository? = null
    private var isSecondaryLang = false
    private var additionalText: String? = null

    /**
     * Delegates to the primary constructor, so init has already found all three views before this
     * body runs.
     */
    constructor(context: Context, layoutResource: Int, isSecondaryLang: Boolean) : this(
        context,
        layoutResource
    ) {
        this.isSecondaryLang = isSecondaryLang
        tvContent = findViewById<View>(R.id.tvContent) as TextView
    }

    init {

        tvContent = findViewById(R.id.tvContent)
        dateView = findViewById(R.id.tvDate)
        tvBankCode = findViewById(R.id.bankCode)
    }

    override fun refreshContent(`val`: String?) {
        dateView.text = `val`
        super.refreshContent(`val`)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Candle entries show their high with no decimals. Otherwise, if a currency repository is
        // set, a bank code other than the default currency gets the k/M abbreviation and the
        // default one gets the repository's wording. With no repository, the raw y goes through
        // getDelimiterString.
        if (e is CandleEntry) {
            tvContent.text = Utils.formatNumber(e.high, 0, true)
        } else {
            tvContent.text  =
                if (currencyRepository != null) {
                    if(tvBankCode.text != Configuration.DEFAULT_CURRENCY_CODE){
                        e?.let { trendsFormatValue(it.y) }
                    } else {
                        e?.let {
                            currencyRepository?.convertPriceDigitToNameWithoutUnit(
                                it.y
                            )
                        }
                    }
                } else getDelimiterString(e?.y.toString(), showDecimal)
        }

        // x is read as epoch milliseconds and printed in US English in the device zone; x = 0
        // prints Jan, 1970 where the zone is UTC.
        val simpleDateFormat = SimpleDateFormat("MMM, yyyy", Locale.US)
        e?.run {
            simpleDateFormat.timeZone = TimeZone.getDefault()
            Calendar.getInstance().apply {
                timeInMillis = e.x.toLong()
            }
            simpleDateFormat.format(Date(e.x.toLong()))?.let {
                dateView.text = it
            }
        }
        // Unspecified specs let the view take its natural size for the new text, and layout then
        // fixes that size before the chart draws the marker.
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    fun setBankCode(bankCode: String) {
        tvBankCode.text = bankCode
    }

    fun setCurrencyRepo(currencyRepo: CurrencyRepository) {
        currencyRepository = currencyRepo
    }

    // Abbreviates values of 1000 and above with a unit suffix (k, M, B, ...)
    fun trendsFormatValue(value: Number): String {

        // Fractions are cut off first. For example, 2,300,000 has floor(log10) = 6, so intUnit =
        // 2, and 2,300,000 / 10^6 = 2.3 formats as 2, giving 2M. Below 1000, such as 950, the
        // group count is 2 and the value prints with grouping as 950. Zero and negative values
        // also take that branch and print in full.
        val numberLong = value.toLong()
        val units = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
        val digitGroups =
            Math.floor(Math.log10(numberLong.toDouble())).toInt()
        val intUnit = digitGroups / 3
        return if (digitGroups >= 3 && intUnit < units.size) DecimalFormat("#0").format(
            numberLong / Math.pow(
                10.toDouble(),
                (intUnit * 3).toDouble()
            )
        ) + units[intUnit] else DecimalFormat("#,##0").format(
            numberLong
        )
    }
}
