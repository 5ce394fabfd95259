/*
 * Contract for a bank's loan inputs: a fixed bank ID, interest rate and down-payment and
 * loan-period limits, plus current price, down payment, loan period and selected bank, which are
 * set as longs but read back as doubles.
 */
package com.talrinia.browselisting.model;

public interface BankModel {
  double getDownpaymentValue();

  double getLoanperiodValue();

  double getPriceInitial();

  double getPriceMax();

  double getPriceValue();

  int getSelectedBank();

  void setDownpaymentValue(long value);

  void setLoanperiodValue(long value);

  void setPriceValue(long value);

  void setSelectedBank(int bank);

  int getBankId();

  int getDownpaymentInitial();

  int getDownpaymentMax();

  double getInterestRate();

  int getLoanPeriodInitial();

  int getLoanPeriodMax();
}
