/*
 * Shows a mortgage calculator screen for a property. The screen loads the property and currency
 * from launch extras, seeds a MortgageViewModel's mortgage model with a price, and binds seek
 * bars, text fields and scheme selectors to that model. Every input writes into the shared
 * mortgage model and then calls updateData, which redraws all outputs from it. The apply button
 * either opens a URL for custom mortgages or packs the model's figures into a bundle for the loan
 * application screen. The custom flag must be read before creation because it picks the layout.
 */
package com.talrinia.browselisting.detail.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.ConfigurationBL;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.viewmodel.MortgageViewModel;
import com.talrinia.browselisting.model.BankModel;
import com.talrinia.browselisting.ui.MortgageDisclaimerBottomSheet;
import com.talrinia.browselisting.ui.SimpleEditText;
import com.talrinia.common.adapter.SchemeTypeAdapter;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.SchemeItemModel;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;

import java.util.List;

public class MortgageActivity<VM extends MortgageViewModel> extends BaseActivity<VM, ViewDataBinding> {

    /**
     * Intent extra key for the boolean that picks the custom layout and custom view-model
     * behaviour.
     */
    private static final String IS_CUSTOM_MORTGAGE_CALCULATOR = "is_custom_mortgage";

    /**
     * Set from the launch intent in onCreate; getLayoutRes and the view model both read it.
     */
    boolean isCustomMortgageCalculator = false;
    /**
     * Makes sure the opening slide animation is applied only once per activity instance, even
     * across repeated resumes.
     */
    boolean isOverrideTransition = false;


    private static final String MORTGAGE_PROPERTY_INFO_INTENT_KEY = "mortgage_property_info";
    public static final String MORTGAGE_PRICE_UNIT_INFO_INTENT_KEY = "mortgage_price_unit";
    private Toolbar toolbar;
    private ProgressBar pPrincipleInterestProgress;
    private TextView tvIndextrendUae, tvPriceUnitView, tvDownPaymentUnitView, textView2, tvInterestRateValue;
    private SeekBar spSeekBar, sbDownPayment, sbLoadPeriod, sbInterestRate;
    private RecyclerView schemeTypeRecyclerView;
    private TextView tvMonthlyPriceUnit, tvMonthlyValue, tvPayableAfterNYears, tvFullPriceUnit,
            tvPayableAfterNYearsValue;
    private SimpleEditText etPriceTextview, etLoanPeroid, etDownPayment;
    private EditText etPercentageDownPayment, etInterestRate;
    private SchemeTypeAdapter schemeTypeAdapter;
    private Context context;
    private RadioGroup schemeGroup;
    private MortgageDisclaimerBottomSheet disclaimerBottomSheet;
    private ImageView disclaimerIcon;
    private PropertyInfo propertyInfo;

    /**
     * Unchecked cast: MortgageViewModel.class is returned as the class of the generic VM type, so
     * a subclass with a narrower VM still gets the base view-model class unless it overrides this.
     */
    @Override
    public Class<? extends VM> getViewModel() {
        return (Class<? extends VM>) MortgageViewModel.class;
    }

    /**
     * Depends on isCustomMortgageCalculator, so it gives the right layout only after onCreate has
     * read the intent extra.
     */
    @Override
    public int getLayoutRes() {
        if (isCustomMortgageCalculator) {
            return R.layout.activity_custom_mortgage;
        }
        return R.layout.activity_mortagage_default;
    }

    /**
     * View-click entry point that goes through the same path as toolbar up-navigation.
     */
    public void onBackButtonPressed(View view) {
        onSupportNavigateUp();
    }

    /**
     * Launches the given activity class with the property, currency unit and custom flag as
     * extras; onCreate and initViews read these same three keys back.
     */
    public static void open(Activity activity, PropertyInfo propertyInfo, String currencyUnit, boolean isCustomMortgage, Class<? extends MortgageActivity> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(MORTGAGE_PROPERTY_INFO_INTENT_KEY, propertyInfo);
        intent.putExtra(MORTGAGE_PRICE_UNIT_INFO_INTENT_KEY, currencyUnit);
        intent.putExtra(IS_CUSTOM_MORTGAGE_CALCULATOR, isCustomMortgage);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that anything in base-class creation that asks
        // getLayoutRes already sees the right layout choice.
        isCustomMortgageCalculator = getIntent().getBooleanExtra(IS_CUSTOM_MORTGAGE_CALCULATOR, false);
        super.onCreate(savedInstanceState);
        context = this;
        // Runs after super.onCreate because it looks up views and uses viewModel, both of which
        // rely on what the base class has set up.
        initViews();
        Logger.d("LOCALE", "current selected locale " + getResources().getConfiguration().locale.getLanguage());

    }

    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_MORTGAGE.getValue();
    }

    /**
     * Does nothing here; attemptApplyForLoan calls it with the property's external ID on the
     * custom path, so a subclass can override it to record the click.
     */
    protected void logAdcbPreApprovalClickEvent(String id) {

    }

    /**
     * Builds the extras for the loan application screen from the current mortgage model and the
     * property passed at launch.
     */
    private void applyForLoan() {
        PropertyInfo propertyInfo = getIntent().getParcelableExtra(MORTGAGE_PROPERTY_INFO_INTENT_KEY);

        // The field holds years, and the loan period is passed on in months, so 25 becomes 300.
        // The typed value is committed first so the model's validated period is used.
        updateLoanPeroid();
        int loanPeroid = viewModel.getMortgageModel(this).getLoanPeroid() * 12;
        // The payment breakdown value is turned into a string here and parsed back to a Double for
        // the currency conversion below.
        String monthlyInstallment = String.valueOf(viewModel.getMortgageModel(this).getPaymentBreakDownValue());

        // Converts from the default currency unit to the selected one; the result is sent as the
        // loan amount extra.
        String actualMonthlyInstallment = ConversionUtils.getConvertedPrice(viewModel.getCurrencyRepository().getDefaultCurrencyUnit(),
                viewModel.getCurrencyRepository().getSelectedCurrencyUnit(), Double.valueOf(monthlyInstallment), 0);
        BankModel bankModel = viewModel.getMortgageModel(this).getSelectedBank();
        Bundle bundle = new Bundle();
        // The bank index and bank id both come from the model's currently selected bank.
        bundle.putInt(ApplyForLoanActivity.PUT_EXTRA_SELECTED_BANK_INDEX, bankModel.getSelectedBank());
        bundle.putString(ApplyForLoanActivity.PUT_EXTRA_BANK_ID, String.valueOf(bankModel.getBankId()));
        bundle.putString(ApplyForLoanActivity.PUT_EXTRA_MONTHLY_PAYMENT, String.valueOf(viewModel.getMortgageModel(this).getMonthlyInstallment()));
        bundle.putString(ApplyForLoanActivity.PUT_EXTRA_LOAN_PERIOD, String.valueOf(loanPeroid));
        bundle.putString(ApplyForLoanActivity.PUT_EXTRA_LOAN_AMOUNT, actualMonthlyInstallment);
        // The property id is added only when the launch intent carried a property.
        if (propertyInfo != null) {
            bundle.putString(ApplyForLoanActivity.PUT_EXTRA_PROPERTY_ID, propertyInfo.getId());
        }
        // The third location entry (index 2) is sent only when the array has more than three
        // entries; with exactly three it is skipped.
        if (propertyInfo != null && propertyInfo.getLocation().length > 3) {
            Location location = propertyInfo.getLocation()[2];
            bundle.putString(ApplyForLoanActivity.PUT_EXTRA_SELECTED_ID, location.getExternalID());
        }
        openApplyForLoanActivity(bundle);
    }

    /**
     * Override point so a subclass can launch its own loan application activity class.
     */
    protected Class<? extends ApplyForLoanActivity> getApplyForLoanClass() {
        return ApplyForLoanActivity.class;
    }

    protected void openApplyForLoanActivity(Bundle bundle) {
        ApplyForLoanActivity.open(this, bundle, getApplyForLoanClass());

    }

    /**
     * Seeds the mortgage model with a starting price, binds every view, fills the scheme list and
     * attaches listeners; the order matters because later steps read values the earlier ones set.
     */
    private void initViews() {
        viewModel.setCustomMortgageCalculator(isCustomMortgageCalculator);
        PropertyInfo propertyInfo = getIntent().getParcelableExtra(MORTGAGE_PROPERTY_INFO_INTENT_KEY);
        this.propertyInfo = propertyInfo;
        // Stays 0 when no property was passed, or when reading its price throws.
        double propertyPrice = 0;
        if (propertyInfo != null) {
            try {
                if (propertyInfo.getHidePrice()) {
                    // hidden prices are rounded up to a coarser step
                    if ((this.propertyInfo.getPrice() < 100000)) {
                        // For example, a hidden price of 45,000 gives ceil(4.5) * 10,000 = 50,000.
                        propertyPrice = (Math.ceil(this.propertyInfo.getPrice() / 10000) * 10000);
                    } else if ((this.propertyInfo.getPrice() >= 100000 && this.propertyInfo.getPrice() <= 1000000)) {
                        // The band includes both ends, so 250,000 becomes 300,000 and exactly
                        // 1,000,000 stays 1,000,000.
                        propertyPrice = (Math.ceil(this.propertyInfo.getPrice() / 100000) * 100000);
                    } else if (this.propertyInfo.getPrice() > 1000000) {
                        // For example, 2,300,000 gives ceil(2.3) * 1,000,000 = 3,000,000.
                        propertyPrice = (Math.ceil(this.propertyInfo.getPrice() / 1000000) * 1000000);
                    }

                } else if (this.propertyInfo.getPrice() != null) {
                    propertyPrice = this.propertyInfo.getPrice();
                }
            } catch (Exception e) {
                // A null price on a hidden-price property fails when it is unboxed for the
                // comparison above; it lands here and the price stays 0.
                Logger.logCrashlyticsException(e);
            }
        }
        String currencyUnit = getIntent().getStringExtra(MORTGAGE_PRICE_UNIT_INFO_INTENT_KEY);
        // The converted price comes back as a string, so it must be a plain number that
        // Double.parseDouble accepts; it is converted from the default to the selected currency.
        viewModel.getMortgageModel(this).setActualPrice(Double.parseDouble(ConversionUtils.getConvertedPrice(viewModel.getCurrencyRepository().getDefaultCurrencyUnit(),
                viewModel.getCurrencyRepository().getSelectedCurrencyUnit(), Double.valueOf(propertyPrice), 0)));
        // The unit comes straight from the launch extra and is only shown as a label next to
        // amounts.
        viewModel.getMortgageModel(this).setPriceUnit(currencyUnit);
        toolbar = findViewById(R.id.toolbar);
        etPriceTextview = findViewById(R.id.et_price_textview);
        etLoanPeroid = findViewById(R.id.et_loan_peroid);
        etDownPayment = findViewById(R.id.et_down_payment);
        etPercentageDownPayment = findViewById(R.id.et_percentage_down_payment);
        etInterestRate = findViewById(R.id.et_interest_rate);
        tvMonthlyPriceUnit = findViewById(R.id.tv_montly_price_unit);
        tvMonthlyValue = findViewById(R.id.tv_monthly_value);
        tvPayableAfterNYears = findViewById(R.id.tv_payableAfterNYears);
        tvFullPriceUnit = findViewById(R.id.tv_full_price_unit);
        tvPayableAfterNYearsValue = findViewById(R.id.tv_payable_after_n_years_value);
        pPrincipleInterestProgress = findViewById(R.id.p_principle_interest_progress);
        tvIndextrendUae = findViewById(R.id.tv_index_trend_uae);
        textView2 = findViewById(R.id.textView2);
        tvInterestRateValue = findViewById(R.id.tv_interest_rate_value);
        spSeekBar = findViewById(R.id.sb_price_seekbar);
        tvPriceUnitView = findViewById(R.id.tv_price_unit_view);
        tvDownPaymentUnitView = findViewById(R.id.tv_down_payment_unit_view);
        sbDownPayment = findViewById(R.id.sb_down_payment);
        sbLoadPeriod = findViewById(R.id.sb_loan_peroid);
        sbInterestRate = findViewById(R.id.sb_interest_rate);
        schemeTypeRecyclerView = findViewById(R.id.scheme_type_recycler);
        // The scheme group, scheme list and interest-rate label may be absent from the inflated
        // layout, so they are null-checked before use.
        schemeGroup = findViewById(R.id.group_schemes);


        // The toolbar's home and up affordances are hidden; back navigation goes through
        // onBackButtonPressed instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setTitle(getString(R.string.title_mortgage_str));

        // Focus listeners are attached before the first render, and the seek bar listeners further
        // down are attached after it.
        setListeners();
        updateData();
        if (schemeGroup != null) {
            if (schemeTypeRecyclerView != null) {
                // Scheme id 1 supplies the list shown first, and its first item sets the starting
                // interest rate.
                List<SchemeItemModel> listItems = viewModel.getItemsAgainstId(viewModel.getSchemeSubItems(context), Integer.parseInt("1"));
                if (listItems != null && listItems.size() > 0) {
                    // Picking a scheme item replaces the model's interest rate with that item's
                    // rate and redraws.
                    schemeTypeAdapter = new SchemeTypeAdapter(listItems, new SchemeTypeAdapter.SubItemSelection() {
                        @Override
                        public void onItemSelected(double interest) {
                            viewModel.getMortgageModel(MortgageActivity.this).setInterestRate(interest);
                            updateData();
                        }
                    }, viewModel.getPreferenceHandler());
                    // Scheme items scroll horizontally.
                    schemeTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
                    schemeTypeRecyclerView.setAdapter(schemeTypeAdapter);
                    viewModel.getMortgageModel(this).setInterestRate(listItems.get(0).getInterestRate());
                    updateData();

                }
            }
            // Switching the scheme radio group reloads the list for the chosen scheme, resets its
            // selection and applies its first item's rate.
            schemeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (schemeTypeRecyclerView != null) {
                        RadioButton button = group.findViewById(checkedId);
                        // Each scheme radio button's tag must hold an integer id. When the list
                        // for that id is empty or no adapter exists, the current rate is kept.
                        List<SchemeItemModel> listItems = viewModel.getItemsAgainstId(viewModel.getSchemeSubItems(context), Integer.parseInt(button.getTag().toString()));
                        if (schemeTypeAdapter == null || listItems == null || listItems.isEmpty()) {
                            return;
                        }
                        schemeTypeAdapter.setData(listItems);
                        schemeTypeAdapter.setDefaultPosition();
                        viewModel.getMortgageModel(MortgageActivity.this).setInterestRate(listItems.get(0).getInterestRate());
                        updateData();
                    }

                }
            });

        }


        // Seek bar listeners ignore the fromUser flag, so a progress change made by code counts
        // the same as a drag. When updateData calls setProgress with a new value, this listener
        // writes it back into the model and redraws again; Android only calls onProgressChanged
        // when the progress actually changes.
        spSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                viewModel.getMortgageModel(MortgageActivity.this).setPriceSeekBarValue(progress);
                updateData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same pattern as the price bar: the position is stored in the model, which derives the
        // rate from it, and then all views are redrawn.
        sbInterestRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                viewModel.getMortgageModel(MortgageActivity.this).setInterestRateSeekBarValue(progress);
                updateData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // The model keeps the down payment amount, percentage and bar position in step; updateData
        // copies all three back to the screen.
        sbDownPayment.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                viewModel.getMortgageModel(MortgageActivity.this).setDownPaymentSeekbarValue(progress);
                updateData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The bar's maximum is set at the end of initViews, so the progress it reports lies within
        // that range.
        sbLoadPeriod.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                viewModel.getMortgageModel(MortgageActivity.this).setLoanPeroidSeekBarValue(progress);
                updateData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Custom mortgages take their loan-period and down-payment limits from the view model and
        // may lock the interest controls. Other mortgages use only the fixed loan-period maximum
        // from configuration.
        if (viewModel.isCustomMortgage()) {
            if (viewModel.shouldDisableInterestOnCustomMortgage()) {
                sbInterestRate.setEnabled(false);
                // Dimmed as well as disabled so the locked state is visible; the scheme list can
                // still change the rate.
                sbInterestRate.setAlpha(0.45f);
                etInterestRate.setEnabled(false);
            }
            sbLoadPeriod.setMax(viewModel.getCustomMaxLoanPeriod());
            sbDownPayment.setMax(viewModel.getMaxDownPayment());
        } else {
            sbLoadPeriod.setMax(ConfigurationBL.MortgageConfig.LOAN_PEROID_MAX);
        }
    }

    /**
     * Each field commits its typed value in two ways. While it has focus, an editor-action
     * listener commits on the keyboard action. When it loses focus, that listener is removed and
     * the value is committed again.
     */
    private void setListeners() {
        etPriceTextview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    etPriceTextview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            updatePriceAndDownPayment();
                            // Returning false leaves the action unconsumed, so the keyboard's
                            // default handling still runs after the value is committed.
                            return false;
                        }
                    });

                } else {
                    // When the editor action clears focus, this branch also runs and commits the
                    // same value a second time.
                    etPriceTextview.setOnEditorActionListener(null);
                    updatePriceAndDownPayment();
                }
            }
        });

        etLoanPeroid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    etLoanPeroid.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            updateLoanPeroid();
                            return false;
                        }
                    });

                } else {
                    etLoanPeroid.setOnEditorActionListener(null);
                    updateLoanPeroid();
                    // updateLoanPeroid does not clear focus itself, unlike the other field
                    // commits.
                    etLoanPeroid.clearFocus();
                }
            }
        });

        etDownPayment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    etDownPayment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            updateDownPaymentAndPercentage();
                            return false;
                        }
                    });

                } else {
                    etDownPayment.setOnEditorActionListener(null);
                    updateDownPaymentAndPercentage();
                }
            }
        });

        etPercentageDownPayment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    etPercentageDownPayment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            updateDownPaymentPercentage();
                            return false;
                        }
                    });

                } else {
                    etPercentageDownPayment.setOnEditorActionListener(null);
                    updateDownPaymentPercentage();
                }
            }
        });

        etInterestRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    etInterestRate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            updateInterestRate();
                            return false;
                        }
                    });

                } else {
                    etInterestRate.setOnEditorActionListener(null);
                    updateInterestRate();
                }
            }
        });

        // A resource flag gates the disclaimer icon; each tap builds and shows a new bottom sheet.
        if (getResources().getBoolean(R.bool.should_open_mortgage_displaimer_bottom_sheet)) {
            disclaimerIcon = findViewById(R.id.disclaimer_button);
            if (disclaimerIcon != null) {
                disclaimerIcon.setVisibility(View.VISIBLE);
                disclaimerIcon.setOnClickListener(source -> {
                    disclaimerBottomSheet = new MortgageDisclaimerBottomSheet(context);
                    disclaimerBottomSheet.show();
                });
            }

        }
    }

    /**
     * Commas are stripped because updateData writes the price back with delimiters, for example
     * "1,250,000" goes in as "1250000". The model validates the number and adjusts the down
     * payment to match.
     */
    private void updatePriceAndDownPayment() {
        viewModel.getMortgageModel(MortgageActivity.this).updatePriceAndValidate(etPriceTextview.getText().toString().replace(",", ""));
        updateData();
        // Clearing focus here runs the focus-loss branch, which detaches the editor listener.
        etPriceTextview.clearFocus();
    }

    /**
     * Also called from applyForLoan so that a typed but uncommitted period is used.
     */
    private void updateLoanPeroid() {
        viewModel.getMortgageModel(MortgageActivity.this).updateLoanPeroidAndValidate(etLoanPeroid.getText().toString().replace(",", ""));
        updateData();
    }

    private void updateDownPaymentAndPercentage() {
        viewModel.getMortgageModel(MortgageActivity.this).updateDownPaymentAndValidate(etDownPayment.getText().toString().replace(",", ""));
        updateData();
        etDownPayment.clearFocus();
    }

    /**
     * Unlike the amount fields, the percentage and interest-rate text is passed without removing
     * commas.
     */
    private void updateDownPaymentPercentage() {
        viewModel.getMortgageModel(MortgageActivity.this).updateDownPaymentPercentageAndValidate(etPercentageDownPayment.getText().toString());
        updateData();
        etPercentageDownPayment.clearFocus();
    }

    private void updateInterestRate() {
        viewModel.getMortgageModel(MortgageActivity.this).updateInterestRateAndValidate(etInterestRate.getText().toString());
        updateData();
        etInterestRate.clearFocus();
    }

    /**
     * Redraws every output and input from the mortgage model. Nothing is read from the views here,
     * so the model is the only source of truth. Setting text on the edit fields does not trigger
     * their focus listeners, but setting seek bar progress can trigger their change listeners.
     */
    private void updateData() {
        tvMonthlyPriceUnit.setText(viewModel.getMortgageModel(MortgageActivity.this).getPriceUnit());
        // When the conversion flag is on, amounts are shown in the currency repository's name
        // form; otherwise they are shown as comma-delimited whole numbers. The monthly installment
        // is rounded first, so 4,321.6 shows as 4,322.
        tvMonthlyValue.setText(getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled) ?
                viewModel.getCurrencyRepository().convertPriceDigitToNameWithoutUnit(this, Math.round(viewModel.getMortgageModel(this).getMonthlyInstallment())) :
                StringUtils.getDelimeterString(Integer.toString(Math.round(viewModel.getMortgageModel(this).getMonthlyInstallment()))));
        tvPayableAfterNYears.setText(viewModel.getMortgageModel(MortgageActivity.this).getPayableOverYears());
        tvFullPriceUnit.setText(viewModel.getMortgageModel(MortgageActivity.this).getPriceUnit());
        tvPayableAfterNYearsValue.setText(getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled) ?
                viewModel.getCurrencyRepository().convertPriceDigitToNameWithoutUnit(this, viewModel.getMortgageModel(MortgageActivity.this).getPaymentBreakDownValue()) :
                StringUtils.getDelimeterString(Integer.toString(viewModel.getMortgageModel(MortgageActivity.this).getPaymentOverYears())));
        // The maximum is set before the progress so that the new value is not clamped to the
        // previous maximum.
        pPrincipleInterestProgress.setMax(viewModel.getMortgageModel(MortgageActivity.this).getPaymentBreakDownMax());
        pPrincipleInterestProgress.setProgress(viewModel.getMortgageModel(MortgageActivity.this).getPaymentBreakDownValue());
        // The principal and interest breakdown labels are filled only when the conversion flag is
        // on, and cleared otherwise.
        tvIndextrendUae.setText(getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled) ?
                viewModel.getMortgageModel(MortgageActivity.this).getPaymentBreakDownPrinciple() : "");
        textView2.setText(getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled) ?
                viewModel.getMortgageModel(MortgageActivity.this).getPaymentBreakDownInterest() : "");
        if (tvInterestRateValue != null) {
            tvInterestRateValue.setText(viewModel.getMortgageModel(MortgageActivity.this).getInterestRateStr());
        }
        // The maximum is set before the progress, for the same reason as the breakdown bar above.
        spSeekBar.setMax((int) viewModel.getMortgageModel(MortgageActivity.this).getPriceMax());
        spSeekBar.setProgress((int) viewModel.getMortgageModel(MortgageActivity.this).getPriceSeekBarValue());


        etPriceTextview.setText(StringUtils.getDelimeterString(Integer.toString((int) Math.round(viewModel.getMortgageModel(MortgageActivity.this).getPrice()))));
        tvPriceUnitView.setText(viewModel.getMortgageModel(MortgageActivity.this).getPriceUnit());


        etLoanPeroid.setText(StringUtils.getDelimeterString(Integer.toString(viewModel.getMortgageModel(MortgageActivity.this).getLoanPeroid())));

        // The percentage is truncated while the amount below is rounded, so 20.9% shows as 20 but
        // an amount of 99,999.6 shows as 100,000.
        etPercentageDownPayment.setText(StringUtils.getDelimeterString(Integer.toString((int) viewModel.getMortgageModel(MortgageActivity.this).getDownPaymentPercentage())));
        etDownPayment.setText(StringUtils.getDelimeterString(Integer.toString((int) Math.round(viewModel.getMortgageModel(MortgageActivity.this).getDownpayment()))));
        tvDownPaymentUnitView.setText(viewModel.getMortgageModel(MortgageActivity.this).getPriceUnit());

        sbDownPayment.setProgress((int) viewModel.getMortgageModel(MortgageActivity.this).getDownPaymentSeekbarValue());
        sbLoadPeriod.setProgress((int) viewModel.getMortgageModel(MortgageActivity.this).getLoanPeroidSeekBarValue());

        // The interest bar's range comes from the model on every redraw, unlike the loan-period
        // and down-payment bars, whose range is set once in initViews.
        sbInterestRate.setMax((int) viewModel.getMortgageModel(MortgageActivity.this).getInterestRateMaxValue());
        sbInterestRate.setProgress((int) viewModel.getMortgageModel(MortgageActivity.this).getInterestRateSeekBarValue());
        // The rate is always shown with two decimal places, which is the format updateInterestRate
        // later parses back.
        etInterestRate.setText(StringUtils.formatDoubleToTwoDecimalPlace(viewModel.getMortgageModel(MortgageActivity.this).getInterestRate()));
    }


    /**
     * Custom mortgages go to the view model's application URL and log the property's external ID
     * when it has one. All others go through the in-app loan application screen.
     */
    public void attemptApplyForLoan(View view) {
        if (viewModel.isCustomMortgage()) {
            openWebView(viewModel.getApplyLoanURL(), getString(R.string.title_mortgage_str));
            if (this.propertyInfo != null && this.propertyInfo.getExternalID() != null) {
                logAdcbPreApprovalClickEvent(this.propertyInfo.getExternalID());
            }
        } else {
            applyForLoan();
        }
    }


    /**
     * Does nothing here; on the custom path nothing opens unless a subclass overrides this.
     */
    protected void openWebView(String url, String title) {
    }


    /*
   Activity Transition
     */
    public void openingTransition() {
        // onResume calls this every time, but the flag limits the slide-in to the first resume.
        if (!isOverrideTransition) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            isOverrideTransition = true;
        }
    }

    /**
     * Runs on every pause, so the slide-out animation is applied whenever the screen leaves the
     * foreground.
     */
    public void exitTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Adds nothing to the base class handling of view-model events.
     */
    @Override
    public void onObserve(ViewModelEventsEnum actionKey, Object data) {
        super.onObserve(actionKey, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        exitTransition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openingTransition();
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }
}
