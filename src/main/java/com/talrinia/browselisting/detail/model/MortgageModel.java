/*
 * Computes a mortgage monthly installment and a principal/interest breakdown from price, down
 * payment, interest rate and loan period, each driven by a seek bar or by typed text. Seek bar
 * values are offsets: down payment is percentage minus downPaymentMin, interest is rate times 100
 * minus the scaled minimum rate, and price is a percent of actualPrice. Each seek bar setter
 * stores its value, calls the matching value setter and notifies dependents such as
 * monthlyInstallment. getMonthlyInstallment recalculates and, as a side effect, updates
 * paymentOverYears and the breakdown fields. The update...AndValidate methods parse text, clamp it
 * to limits and feed the seek bar setters.
 */
package com.talrinia.browselisting.detail.model;

import android.content.Context;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.ConfigurationBL;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.constants.ADCBConstants;
import com.talrinia.browselisting.model.BankModel;
import com.talrinia.browselisting.model.JSBank;
import com.talrinia.common.model.BaseValidationModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class MortgageModel extends BaseValidationModel {
    /**
     * Divisor that turns a percentage into a fraction, for example 25 into 0.25.
     */
    private static final double INTEREST_RATE_FACTOR = 100d;
    /**
     * The text-entry clamps use downPaymentMin + downPaymentMax as the highest percentage, so
     * downPaymentMax works as the width of the range above the minimum.
     */
    public int downPaymentMin;
    public int downPaymentMax;
    Context context;
    private double interestRate;
    private double downpayment;
    private double minPrice;
    /**
     * Whole years; init sets it to 25 through setLoanPeroidSeekBarValue.
     */
    private int loanPeroid = 0;
    private double loanPeroidSeekBarValue = 20;
    private double downPaymentPercentage;
    private double downPaymentSeekbarValue = 20;
    private double interestRateMinValue;
    private double interestRateMaxValue;
    private double interestRateSeekBarValue;
    private String payableOverYears = "";
    private int paymentOverYears = 0;
    private int paymentBreakDownMax = 0;
    private int paymentBreakDownValue = 0;
    /**
     * Price seek bar values are percentages of actualPrice: 100 is the listed price and 130 is the
     * default ceiling.
     */
    private double priceMax = 130;
    private double priceSeekBarValue = 100;
    private double actualPrice;
    private int minLoanPeriod;
    private int maxLoanPeriod;
    private String priceUnit;

    /**
     * Delegates with hasFixedRates false.
     */
    public MortgageModel(Context context, boolean adcbEnabled) {
        this(context, adcbEnabled, false);

    }

    public MortgageModel(Context context, boolean adcbEnabled, boolean hasFixedRates) {

        // Resource strings are parsed as doubles, so a non-numeric resource throws
        // NumberFormatException here.
        double defaultDownPaymentPercentage = Double.valueOf(context.getString(R.string.down_payment_percentage));
        double defaultInterestRate = Double.valueOf(context.getString(R.string.interest_rate));
        double downPaymentPercentage, interestRate;
        double minInterestRate, maxInterestRate;

        if (adcbEnabled) {
            minLoanPeriod = ADCBConstants.MIN_LOAN_PERIOD;
            maxLoanPeriod = ADCBConstants.DEFAULT_LOAD_PERIOD;
            downPaymentMin = ADCBConstants.MIN_DOWN_PAYMENT;
            downPaymentPercentage = ADCBConstants.DEFAULT_DOWN_PAYMENT;
            try {
                // Any failure to parse the remote value, such as a non-numeric string, falls back
                // to the ADCB constant rate.
                interestRate = Double.parseDouble(FirebaseRemoteConfig.getInstance().getString("adcb_mortgage_rate"));
            } catch (Exception e) {
                interestRate = ADCBConstants.DEFAULT_INTEREST_RATE;
            }
        } else {
            minLoanPeriod = 1;
            maxLoanPeriod = 29;
            downPaymentMin = 15;
            downPaymentPercentage = 25;
            interestRate = defaultInterestRate;
            // With fixed rates the non-ADCB rate is 26. In the ADCB branch the remote or constant
            // rate stays, and only the bounds below change, to 1 through 50.
            if (hasFixedRates) {
                interestRate = 26;
            }
        }

        if (hasFixedRates) {
            downPaymentMax = 45;
        } else {
            downPaymentMax = ConfigurationBL.MortgageConfig.DOWNPAYMENT_MAX;
        }


        double minPrice = Double.valueOf(context.getString(R.string.min_price));
        if (hasFixedRates) {
            minInterestRate = 1;
            maxInterestRate = 50;
        } else {
            minInterestRate = Double.valueOf(context.getString(R.string.min_interest_rate));
            maxInterestRate = Double.valueOf(context.getString(R.string.max_interest_rate));
        }


        // minPrice is passed as the starting price, so actualPrice equals the minimum until
        // setActualPrice is called.
        init(context, minPrice, downPaymentPercentage, interestRate, minInterestRate, maxInterestRate, hasFixedRates);

    }

    /**
     * Standard annuity formula M = r·P·(1+r)^n / ((1+r)^n − 1), with r = annual percent / 1200, n
     * = years × 12 and P = price less the down payment percentage. Example: rate 12, price
     * 1,000,000, down payment 20% and 1 year gives r 0.01, P 800,000 and (1.01)^12 ≈ 1.1268, so M
     * ≈ 71,080. A rate of 0 makes both parts 0 and gives NaN. A period of 0 years makes the
     * divisor 0.
     */
    private float calculateMonthlyInstallment() {
        double r = interestRate / (INTEREST_RATE_FACTOR * 12);
        double tp = getPrice();
        double bottom = Math.pow(1 + r, loanPeroid * 12) - 1;
        double top = (r) * (tp - (getDownPaymentPercentage() / INTEREST_RATE_FACTOR * tp)) * Math.pow(1 + r, loanPeroid * 12);
        return (float) (top / bottom);
    }

    public static String getFormattedMortgageAfterNYears(Context context, int nYears) {
        // nYears is passed as a string, for example "25", into the mortgage_after_n_years format.
        return String.format(context.getString(R.string.mortgage_after_n_years), nYears + "");
    }

    private void init(Context context, double price, double dp, double ir, double minir, double maxir, boolean hasFixedRates) {
        this.context = context;
        this.minPrice = price;
        actualPrice = price;
        downPaymentPercentage = dp;
        // The down payment amount is dp percent of the price, as setDownpayment computes it.
        downpayment = price * (dp / INTEREST_RATE_FACTOR);
        interestRate = ir;
        // Interest values are scaled to hundredths of a percent, and the max and seek values are
        // stored as offsets above the minimum. Example: min 1, max 50 and rate 26 give min 100,
        // max 4900 and seek 2500, which setInterestRate maps back to 2500/100 + 100/100 = 26.
        interestRateMinValue = minir * 100;
        interestRateMaxValue = maxir * 100 - interestRateMinValue;
        interestRateSeekBarValue = ir * 100 - interestRateMinValue;
        // Example: 25% with a 15% minimum puts the down payment seek bar at 10.
        downPaymentSeekbarValue = dp - downPaymentMin;
        // The period starts at 25 years whatever minLoanPeriod and maxLoanPeriod are.
        setLoanPeroidSeekBarValue(25);
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public double getDownPaymentPercentage() {
        return downPaymentPercentage;


    }

    public double getDownPaymentSeekbarValue() {
        return downPaymentSeekbarValue;
    }

    public double getDownpayment() {
        return downpayment;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public double getInterestRateMaxValue() {
        return interestRateMaxValue;
    }

    public double getInterestRateSeekBarValue() {
        return interestRateSeekBarValue;
    }

    public String getInterestRateStr() {
        // Concatenates the double directly, so 26 shows as "26.0%".
        return interestRate + "%";
    }

    public int getLoanPeroid() {
        return loanPeroid;
    }

    public double getLoanPeroidSeekBarValue() {
        return loanPeroidSeekBarValue;
    }

    /**
     * paymentOverYears is the total repaid, the installment times the months. breakDownValue is
     * the financed principal at the current price percent. Each is stored only when non-zero, so a
     * zero keeps the previous value. Example: M 71,080 over 12 months totals 852,960 against
     * 800,000 principal, giving a 94% principal share and a 6% interest share.
     */
    public float getMonthlyInstallment() {
        float monthlyIntsllment = calculateMonthlyInstallment();
        paymentOverYears = (int) Math.round(monthlyIntsllment * (((double) getLoanPeroid()) * 12));
        if (paymentOverYears != 0)
            paymentBreakDownMax = paymentOverYears;
        int breakDownValue = (int) (((getPriceSeekBarValue() / INTEREST_RATE_FACTOR) * actualPrice) - ((getPriceSeekBarValue() / INTEREST_RATE_FACTOR) * actualPrice * (getDownPaymentPercentage() / INTEREST_RATE_FACTOR)));
        if (breakDownValue != 0)
            paymentBreakDownValue = breakDownValue;
        notifyPropertyChanged(BR.paymentOverYears);
        if (paymentOverYears != 0) {
            notifyPropertyChanged(BR.paymentBreakDownMax);
            notifyPropertyChanged(BR.paymentBreakDownValue);
            notifyPropertyChanged(BR.paymentBreakDownInterest);
            notifyPropertyChanged(BR.paymentBreakDownPrinciple);
        }
        return monthlyIntsllment;
    }

    public String getPayableOverYears() {
        return payableOverYears;
    }

    public String getPaymentBreakDownInterest() {
        if (getPaymentBreakDownMax() > 0 && getPaymentBreakDownValue() > 0)
            return Math.round(((float) (((float) (getPaymentBreakDownMax() - getPaymentBreakDownValue())) * 100) / (float) getPaymentBreakDownMax())) + "%";
        return 0 + "%";
    }

    public int getPaymentBreakDownMax() {
        return paymentBreakDownMax;
    }

    public String getPaymentBreakDownPrinciple() {
        if (getPaymentBreakDownMax() > 0 && getPaymentBreakDownValue() > 0) {
            return Math.round(((float) (getPaymentBreakDownValue() * 100.0) / (float) getPaymentBreakDownMax())) + "%";
        }
        return 0 + "%";

    }

    public int getPaymentBreakDownValue() {
        return paymentBreakDownValue;
    }

    public int getPaymentOverYears() {
        return paymentOverYears;
    }

    public double getPrice() {
        // The slider price is floored at minPrice. The breakdown and down-payment amounts use
        // percent × actualPrice without this floor.
        return Math.max(minPrice, priceSeekBarValue / 100 * actualPrice);
    }

    public double getPriceMax() {
        return priceMax;
    }


    public double getPriceSeekBarValue() {
        return priceSeekBarValue;
    }


    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String unit) {
        this.priceUnit = unit;
    }

    public BankModel getSelectedBank() {
        // A new JSBank is returned on every call, whatever the model's state.
        return new JSBank();
    }


    public void setActualPrice(double actualPrice) {
        // Floors at minPrice and notifies nothing, so bound views update only after another setter
        // fires.
        this.actualPrice = Math.max(minPrice, actualPrice);
    }

    public void setDownPaymentPercentage(double dpp) {
        this.downPaymentPercentage = dpp;
        this.downPaymentSeekbarValue = dpp - downPaymentMin;
        this.notifyPropertyChanged(BR.downPaymentPercentage);
        this.notifyPropertyChanged(BR.downPaymentSeekbarValue);
        // setDownpayment takes the percentage, not an amount, and recomputes the amount from it.
        setDownpayment(dpp);
    }

    public void setDownPaymentSeekbarValue(double downPaymentSeekbarValue) {
        this.downPaymentSeekbarValue = downPaymentSeekbarValue;
        // Example: seek 10 with a 15 minimum gives 25%.
        setDownPaymentPercentage(downPaymentSeekbarValue + downPaymentMin);

    }

    public void setDownpayment(double dp) {
        // Amount = percent × (price seek percent × actualPrice). Example: 20% of 100% of 1,000,000
        // is 200,000.
        this.downpayment = (dp / INTEREST_RATE_FACTOR) * ((getPriceSeekBarValue() / INTEREST_RATE_FACTOR) * actualPrice);
        notifyPropertyChanged(BR.downpayment);
        notifyPropertyChanged(BR.monthlyInstallment);
        notifyPropertyChanged(BR.paymentOverYears);
    }

    public void setInterestRate(double interestRate) {

        // There are three cases. A variable rate converts the seek offset back to a percent.
        // Otherwise a non-"0" interest_rate resource replaces the input. Otherwise the input is
        // used as given.
        if (context.getResources().getBoolean(R.bool.is_interest_rate_veriable))
            this.interestRate = (interestRate / INTEREST_RATE_FACTOR) + (interestRateMinValue / INTEREST_RATE_FACTOR);
        else if (!context.getString(R.string.interest_rate).equals("0"))
            this.interestRate = Double.parseDouble(context.getString(R.string.interest_rate));
        else
            this.interestRate = interestRate;
        notifyPropertyChanged(BR.interestRate);
        notifyPropertyChanged(BR.monthlyInstallment);

    }

    public void setInterestRateSeekBarValue(double interestRateSeekBarValue) {
        this.interestRateSeekBarValue = interestRateSeekBarValue;
        notifyPropertyChanged(BR.interestRateSeekBarValue);
        setInterestRate(interestRateSeekBarValue);

    }

    public void setLoanPeroid(double loanPeroid) {
        // The fraction is dropped, so 12.7 becomes 12 years.
        this.loanPeroid = (int) loanPeroid;
        notifyPropertyChanged(BR.loanPeroid);
        setPayableOverYears(this.loanPeroid);
        notifyPropertyChanged(BR.monthlyInstallment);

    }

    public void setLoanPeroidSeekBarValue(double loanPeroidSeekBarValue) {
        this.loanPeroidSeekBarValue = loanPeroidSeekBarValue;
        notifyPropertyChanged(BR.loanPeroidSeekBarValue);
        setLoanPeroid(loanPeroidSeekBarValue);

    }

    public void setPayableOverYears(int nYears) {
        this.payableOverYears = getFormattedMortgageAfterNYears(context, nYears);
        notifyPropertyChanged(BR.payableOverYears);


    }

    public void setPriceMax(double priceMax) {
        this.priceMax = priceMax;
        notifyPropertyChanged(BR.priceMax);
    }


    public void setPriceSeekBarValue(double priceSeekBarValue) {
        // A new price percent also recomputes the down payment amount, keeping the current
        // percentage.
        this.priceSeekBarValue = priceSeekBarValue;
        notifyPropertyChanged(BR.priceSeekBarValue);
        setDownpayment(downPaymentPercentage);
        notifyPropertyChanged(BR.monthlyInstallment);
        notifyPropertyChanged(BR.price);
    }

    public void updateDownPaymentAndValidate(String downPaymentAmount) {

        // The typed amount becomes a percent of the slider price and is clamped. Example: 300,000
        // of 1,000,000 is 30%, inside 15 to 60 when the min is 15 and the max is 45. Empty input
        // sets 0% without clamping. Non-numeric text throws NumberFormatException.
        if (!downPaymentAmount.isEmpty()) {
            float amount = Float.parseFloat(downPaymentAmount);
            double priceValue = (getPriceSeekBarValue() / INTEREST_RATE_FACTOR) * actualPrice;
            long percentage = Math.round(amount / priceValue * 100);
            if (percentage > downPaymentMax + downPaymentMin) {
                percentage = downPaymentMax + downPaymentMin;
            } else if (percentage < downPaymentMin) {
                percentage = downPaymentMin;
            }
            setDownPaymentPercentage(percentage);
        } else {
            setDownPaymentPercentage(0d);
        }

    }

    public void updateDownPaymentPercentageAndValidate(String downPaymentPercentage) {

        if (!downPaymentPercentage.isEmpty()) {
            float percentage = Float.parseFloat(downPaymentPercentage);


            // Casting drops the fraction, so "24.9" becomes 24 before clamping.
            long percentageLong = ((long) percentage);


            if (percentageLong > downPaymentMax + downPaymentMin) {
                percentageLong = downPaymentMax + downPaymentMin;
            } else if (percentageLong < downPaymentMin) {
                percentageLong = downPaymentMin;
            }
            setDownPaymentPercentage(percentageLong);
        } else {
            setDownPaymentPercentage(0d);
        }

    }

    public void updateInterestRateAndValidate(String interestRate) {

        if (!interestRate.isEmpty()) {
            // Example: typed 12 gives 1100, which setInterestRate turns back into 12 when
            // interestRateMinValue is 100. The value is clamped to 0 through interestRateMaxValue.
            double precent = (Float.parseFloat(interestRate) * 100d) - 100;

            if (precent > interestRateMaxValue) {
                precent = interestRateMaxValue;
            } else if (precent < 0) {
                precent = 0;
            }
            setInterestRateSeekBarValue(precent);
        } else {
            setInterestRateSeekBarValue(0);
        }
    }

    public void updateLoanPeroidAndValidate(String loapPeriod) {

        // Example: 40 clamps to 29 when maxLoanPeriod is 29.
        if (!loapPeriod.isEmpty()) {
            double actualLoanPeriod = (Double.parseDouble(loapPeriod));

            // The typed years are the seek bar value, which the model reads back as the years.
            // An empty entry gives 0 years.
            if (actualLoanPeriod > maxLoanPeriod) {
                actualLoanPeriod = maxLoanPeriod;
            } else if (actualLoanPeriod < minLoanPeriod) {
                actualLoanPeriod = minLoanPeriod;
            }
            setLoanPeroidSeekBarValue(actualLoanPeriod);
        } else {
            setLoanPeroidSeekBarValue(0);
        }
    }

    public void updatePriceAndValidate(String price) {

        // The typed price becomes a percent of actualPrice. Example: with actualPrice 1,000,000,
        // typing 1,200,000 gives 120, while 1,500,000 is above 130% and caps at priceMax. A
        // negative price gives 0.
        if (!price.isEmpty()) {
            double rPrice = Double.parseDouble(price);
            double precent;
            if (rPrice > (getPriceMax() / INTEREST_RATE_FACTOR) * actualPrice) {
                precent = getPriceMax();
            } else if (rPrice < 0) {
                precent = 0;
            } else {
                precent = (Double.parseDouble(price) / (double) actualPrice) * 100;
            }

            setPriceSeekBarValue(precent);
        } else {
            setPriceSeekBarValue(0);
        }
    }


}
