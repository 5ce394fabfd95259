/*
 * Implements BankModel with constants shared by the whole class for bank ID, interest rate and the
 * down-payment and loan-period limits, plus per-instance values for price, down payment, loan
 * period and selected bank. Setters accept longs and store them as doubles, so any value set
 * through this class has no fractional part.
 */
package com.talrinia.browselisting.model;

public class JSBank implements BankModel{

    /**
     * Shared by every instance; getInterestRate returns it unchanged.
     */
    private final static double interestRate = 15.01;
    private final static int loanPeriodMax = 19;
    private final static int loanPeriodInitial = 20;
    private final static int downpaymentMax = 30;
    private final static int downpaymentInitial = 10;
    private final static int bankId = 10;

    /**
     * Per-instance state that is 0 until setSelectedBank is called; the double values below start
     * at 0.0.
     */
    private int selectedBank;
    private double downpaymentValue;
    private double loanperoidValue;
    private double priceValue;

    @Override
    public double getDownpaymentValue() {
        return downpaymentValue;
    }

    @Override
    public double getLoanperiodValue() {
        return loanperoidValue;
    }

    @Override
    public double getPriceInitial() {
        return priceValue;
    }

    @Override
    public double getPriceMax() {
        return priceValue;
    }

    @Override
    public double getPriceValue() {
        return priceValue;
    }

    @Override
    public int getSelectedBank() {
        return selectedBank;
    }

    @Override
    public void setDownpaymentValue(long downpaymentValue) {
        this.downpaymentValue = downpaymentValue;
    }

    @Override
    public void setLoanperiodValue(long loanperoidValue) {
        this.loanperoidValue = loanperoidValue;
    }

    @Override
    public void setPriceValue(long priceValue) {
        this.priceValue = priceValue;
    }

    @Override
    public void setSelectedBank(int selectedBank) {
        this.selectedBank = selectedBank;
    }

    @Override
    public int getBankId() {
        return bankId;
    }

    @Override
    public int getDownpaymentInitial() {
        return downpaymentInitial;
    }

    @Override
    public int getDownpaymentMax() {
        return downpaymentMax;
    }

    @Override
    public double getInterestRate() {
        return interestRate;
    }

    @Override
    public int getLoanPeriodInitial() {
        return loanPeriodInitial;
    }

    @Override
    public int getLoanPeriodMax() {
        return loanPeriodMax;
    }
}
