/*
 * Typed holder for the views of the activity_add_property layout, letting code reach each widget
 * through a field instead of looking it up by id. Instances come from the static inflate and bind
 * factories, which all route through ViewDataBinding with R.layout.activity_add_property. The
 * non-deprecated overloads fetch the default component and then call the deprecated ones with a
 * null component. The protected constructor receives every reference in one fixed order and copies
 * each into a public final field, so the references never change once built. viewContainer stands
 * apart as the binding of an included layout rather than a view.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.talrinia.common.phonefield.PhoneEditText;
import com.talrinia.common.ui.CustomTextInputLayout;
import com.talrinia.common.ui.InputText;
import com.talrinia.pm.databinding.ViewProgressbarWithMessageBinding;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Abstract, so code gets instances only from the static inflate and bind factories at the end of
 * the class, which return whatever ViewDataBinding the library produces for
 * R.layout.activity_add_property.
 */
public abstract class ActivityAddPropertyBinding extends ViewDataBinding {
  /**
   * Fields appear in name order, and the constructor takes its view parameters in exactly this
   * order, so each position in the parameter list must receive the view of the same name.
   */
  @NonNull
  public final LinearLayout addImagesFeaturesConstraint;

  @NonNull
  public final AppCompatEditText addLocEt;

  @NonNull
  public final ConstraintLayout areaConstraint;

  @NonNull
  public final InputText areaEt;

  @NonNull
  public final TextView areaTitleTv;

  @NonNull
  public final LinearLayout bathConstraint;

  @NonNull
  public final TextView bathTitleTv;

  @NonNull
  public final Spinner bathroomsSpinner;

  @NonNull
  public final LinearLayout bedConstraint;

  @NonNull
  public final Spinner bedSpinner;

  @NonNull
  public final TextView bedTitleTv;

  @NonNull
  public final LinearLayout bedsBathsConstraint;

  @NonNull
  public final LinearLayout bottomConstraint;

  @NonNull
  public final RadioButton buyRb;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked, and
   * getCheckedRadioButtonId returns -1 while none is, so code reading the choice has to handle
   * that case.
   */
  @NonNull
  public final RadioGroup buyRentRg;

  @NonNull
  public final AppCompatTextView changeCityTv;

  @NonNull
  public final RadioButton commercialRb;

  @NonNull
  public final View completeView;

  @NonNull
  public final ConstraintLayout conditionConstraint;

  @NonNull
  public final RadioButton conditionNewRb;

  @NonNull
  public final RadioGroup conditionRg;

  @NonNull
  public final TextView conditionTitleTv;

  @NonNull
  public final RadioButton conditionUsedRb;

  @NonNull
  public final LinearLayout contactConstraint;

  @NonNull
  public final TextView contactTitleTv;

  /**
   * The Lang1 and Lang2 fields come in matching sets for the description and, further down, the
   * title: one EditText, RadioButton and CustomTextInputLayout per language, plus one RadioGroup
   * and one ViewFlipper per set.
   */
  @NonNull
  public final EditText descriptionEtLang1;

  @NonNull
  public final EditText descriptionEtLang2;

  @NonNull
  public final RadioButton descriptionRbLang1;

  @NonNull
  public final RadioButton descriptionRbLang2;

  @NonNull
  public final RadioGroup descriptionRg;

  @NonNull
  public final CustomTextInputLayout descriptionTextInputLang1;

  @NonNull
  public final CustomTextInputLayout descriptionTextInputLang2;

  /**
   * A ViewFlipper displays one child at a time, and setDisplayedChild takes that child's
   * zero-based index.
   */
  @NonNull
  public final ViewFlipper descriptionViewFlipper;

  @NonNull
  public final AppCompatEditText emailEt;

  @NonNull
  public final AppCompatEditText etNeighbourhood;

  @NonNull
  public final FrameLayout flAddImages;

  /**
   * FlowLayout comes from the nex3z library and lays its children out in rows, wrapping to a new
   * row when the current one is full.
   */
  @NonNull
  public final FlowLayout flFeatures;

  @NonNull
  public final FlowLayout flNeighbourhood;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Several entries are typed as plain View: this one, completeView, randomView, randomView3 and
   * recyclerHoverView. Without a cast, only base View methods such as setVisibility or
   * setOnClickListener are reachable on them.
   */
  @NonNull
  public final View fragmentHoverView;

  /**
   * Guidelines are invisible ConstraintLayout anchors; code can move one at run time with
   * setGuidelinePercent or setGuidelineBegin, and every view constrained to it follows.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout linearLocation;

  @NonNull
  public final LinearLayout llCompletionStatus;

  @NonNull
  public final LinearLayout llFeatureMain;

  @NonNull
  public final LinearLayout llNeighbourhood;

  @NonNull
  public final ConstraintLayout locationConstraint;

  @NonNull
  public final TextView locationMarkedTv;

  @NonNull
  public final TextView locationMatchTv;

  @NonNull
  public final AppCompatTextView locationTitleTv;

  @NonNull
  public final RelativeLayout mainRelative;

  @NonNull
  public final LinearLayout markLocationLinear;

  @NonNull
  public final PhoneEditText mobileEt;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LinearLayout permitConstraint;

  @NonNull
  public final EditText permitEt;

  @NonNull
  public final TextView permitTitleTv;

  @NonNull
  public final PhoneEditText phoneEt;

  @NonNull
  public final LinearLayout priceAreaConstraint;

  @NonNull
  public final ConstraintLayout priceConstraint;

  @NonNull
  public final InputText priceEt;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final ProgressBar progressBarTitle;

  @NonNull
  public final TextView propFeatureTitleTv;

  @NonNull
  public final ConstraintLayout propFeaturesConstraint;

  @NonNull
  public final ConstraintLayout propImagesConstraint;

  @NonNull
  public final ConstraintLayout propertyDetailConstraint;

  @NonNull
  public final TextView propertyDetailTitleTv;

  @NonNull
  public final ConstraintLayout propertyTypeConstraint;

  @NonNull
  public final RadioGroup propertyTypeRg;

  @NonNull
  public final TextView propertyTypeTitleTv;

  @NonNull
  public final RelativeLayout purposeConstraint;

  @NonNull
  public final View randomView;

  @NonNull
  public final View randomView3;

  @NonNull
  public final RadioButton rbOffPlan;

  @NonNull
  public final RadioButton rbReady;

  @NonNull
  public final View recyclerHoverView;

  /**
   * A RecyclerView shows nothing until it has both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerPropertyType;

  @NonNull
  public final LinearLayout rentFrequencyConstraint;

  @NonNull
  public final TextView rentFrequencyTitleTv;

  @NonNull
  public final RadioButton rentRb;

  @NonNull
  public final RadioButton residentialRb;

  @NonNull
  public final RadioGroup rgCompletionStatus;

  /**
   * A ScrollView may hold only one direct child, so any new section must go inside that child, not
   * beside it.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AppCompatTextView selectedCityTv;

  /**
   * AppCompatSpinner extends Spinner, so this field can be handled by the same code as the plain
   * Spinner fields.
   */
  @NonNull
  public final AppCompatSpinner spinnerAreaUnit;

  @NonNull
  public final Spinner spinnerCurrency;

  @NonNull
  public final Spinner spinnerFrequency;

  @NonNull
  public final TextView tapHereTv;

  @NonNull
  public final EditText titleEtLang1;

  @NonNull
  public final EditText titleEtLang2;

  @NonNull
  public final RadioButton titleRbLang1;

  @NonNull
  public final RadioButton titleRbLang2;

  @NonNull
  public final RadioGroup titleRg;

  @NonNull
  public final CustomTextInputLayout titleTextInputLang1;

  @NonNull
  public final CustomTextInputLayout titleTextInputLang2;

  @NonNull
  public final ViewFlipper titleViewFlipper;

  /**
   * This androidx Toolbar can be passed to AppCompatActivity.setSupportActionBar to act as the
   * activity's action bar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAddMoreFeatures;

  @NonNull
  public final TextView tvLblCompletionStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView uploadLaterTv;

  @NonNull
  public final TextView uploadNowTv;

  /**
   * Unlike the other fields this is a binding, not a view: the included layout's views are reached
   * through its own fields, and its getRoot() returns that layout's root.
   */
  @NonNull
  public final ViewProgressbarWithMessageBinding viewContainer;

  @NonNull
  public final RadioButton wantedBuyRb;

  /**
   * wantedBuyRentRg is a RadioGroup separate from buyRentRg, so each group tracks its own checked
   * button independently of the other.
   */
  @NonNull
  public final RadioGroup wantedBuyRentRg;

  @NonNull
  public final AppCompatTextView wantedPurposeTv;

  @NonNull
  public final RelativeLayout wantedPurposeView;

  @NonNull
  public final RadioButton wantedRb;

  @NonNull
  public final RadioButton wantedRentRb;

  /**
   * Receives references already looked up from the inflated tree. _bindingComponent and
   * _localFieldCount go straight to ViewDataBinding, and each remaining parameter is stored in the
   * field of the same name.
   */
  protected ActivityAddPropertyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addImagesFeaturesConstraint, AppCompatEditText addLocEt,
      ConstraintLayout areaConstraint, InputText areaEt, TextView areaTitleTv,
      LinearLayout bathConstraint, TextView bathTitleTv, Spinner bathroomsSpinner,
      LinearLayout bedConstraint, Spinner bedSpinner, TextView bedTitleTv,
      LinearLayout bedsBathsConstraint, LinearLayout bottomConstraint, RadioButton buyRb,
      RadioGroup buyRentRg, AppCompatTextView changeCityTv, RadioButton commercialRb,
      View completeView, ConstraintLayout conditionConstraint, RadioButton conditionNewRb,
      RadioGroup conditionRg, TextView conditionTitleTv, RadioButton conditionUsedRb,
      LinearLayout contactConstraint, TextView contactTitleTv, EditText descriptionEtLang1,
      EditText descriptionEtLang2, RadioButton descriptionRbLang1, RadioButton descriptionRbLang2,
      RadioGroup descriptionRg, CustomTextInputLayout descriptionTextInputLang1,
      CustomTextInputLayout descriptionTextInputLang2, ViewFlipper descriptionViewFlipper,
      AppCompatEditText emailEt, AppCompatEditText etNeighbourhood, FrameLayout flAddImages,
      FlowLayout flFeatures, FlowLayout flNeighbourhood, FlowLayout flowLayout,
      View fragmentHoverView, Guideline guideline4, Guideline guideline7, Guideline guideline8,
      ImageButton ibBack, LinearLayout linearLocation, LinearLayout llCompletionStatus,
      LinearLayout llFeatureMain, LinearLayout llNeighbourhood,
      ConstraintLayout locationConstraint, TextView locationMarkedTv, TextView locationMatchTv,
      AppCompatTextView locationTitleTv, RelativeLayout mainRelative,
      LinearLayout markLocationLinear, PhoneEditText mobileEt, ConstraintLayout parentLayout,
      LinearLayout permitConstraint, EditText permitEt, TextView permitTitleTv,
      PhoneEditText phoneEt, LinearLayout priceAreaConstraint, ConstraintLayout priceConstraint,
      InputText priceEt, TextView priceTitleTv, ProgressBar progressBarTitle,
      TextView propFeatureTitleTv, ConstraintLayout propFeaturesConstraint,
      ConstraintLayout propImagesConstraint, ConstraintLayout propertyDetailConstraint,
      TextView propertyDetailTitleTv, ConstraintLayout propertyTypeConstraint,
      RadioGroup propertyTypeRg, TextView propertyTypeTitleTv,
      RelativeLayout purposeConstraint, View randomView, View randomView3, RadioButton rbOffPlan,
      RadioButton rbReady, View recyclerHoverView, RecyclerView recyclerPropertyType,
      LinearLayout rentFrequencyConstraint, TextView rentFrequencyTitleTv, RadioButton rentRb,
      RadioButton residentialRb, RadioGroup rgCompletionStatus, ScrollView scrollview,
      AppCompatTextView selectedCityTv, AppCompatSpinner spinnerAreaUnit,
      Spinner spinnerCurrency, Spinner spinnerFrequency, TextView tapHereTv,
      EditText titleEtLang1, EditText titleEtLang2, RadioButton titleRbLang1,
      RadioButton titleRbLang2, RadioGroup titleRg, CustomTextInputLayout titleTextInputLang1,
      CustomTextInputLayout titleTextInputLang2, ViewFlipper titleViewFlipper, Toolbar toolbar,
      AppCompatTextView tvAddMoreFeatures, TextView tvLblCompletionStatus, AppCompatTextView tvTitle,
      TextView uploadLaterTv, TextView uploadNowTv, ViewProgressbarWithMessageBinding viewContainer,
      RadioButton wantedBuyRb, RadioGroup wantedBuyRentRg, AppCompatTextView wantedPurposeTv,
      RelativeLayout wantedPurposeView, RadioButton wantedRb, RadioButton wantedRentRb) {
    // Java requires the super call first; ViewDataBinding keeps the root and component and sizes
    // its listener storage for observable fields from _localFieldCount, which is why the count
    // travels through this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference copies: a field and the view it came from are the same object, so changes
    // made through the field show on screen directly.
    this.addImagesFeaturesConstraint = addImagesFeaturesConstraint;
    this.addLocEt = addLocEt;
    this.areaConstraint = areaConstraint;
    this.areaEt = areaEt;
    this.areaTitleTv = areaTitleTv;
    this.bathConstraint = bathConstraint;
    this.bathTitleTv = bathTitleTv;
    this.bathroomsSpinner = bathroomsSpinner;
    this.bedConstraint = bedConstraint;
    this.bedSpinner = bedSpinner;
    this.bedTitleTv = bedTitleTv;
    this.bedsBathsConstraint = bedsBathsConstraint;
    this.bottomConstraint = bottomConstraint;
    this.buyRb = buyRb;
    this.buyRentRg = buyRentRg;
    this.changeCityTv = changeCityTv;
    this.commercialRb = commercialRb;
    this.completeView = completeView;
    this.conditionConstraint = conditionConstraint;
    this.conditionNewRb = conditionNewRb;
    this.conditionRg = conditionRg;
    this.conditionTitleTv = conditionTitleTv;
    this.conditionUsedRb = conditionUsedRb;
    this.contactConstraint = contactConstraint;
    this.contactTitleTv = contactTitleTv;
    this.descriptionEtLang1 = descriptionEtLang1;
    this.descriptionEtLang2 = descriptionEtLang2;
    this.descriptionRbLang1 = descriptionRbLang1;
    this.descriptionRbLang2 = descriptionRbLang2;
    this.descriptionRg = descriptionRg;
    this.descriptionTextInputLang1 = descriptionTextInputLang1;
    this.descriptionTextInputLang2 = descriptionTextInputLang2;
    this.descriptionViewFlipper = descriptionViewFlipper;
    this.emailEt = emailEt;
    this.etNeighbourhood = etNeighbourhood;
    this.flAddImages = flAddImages;
    this.flFeatures = flFeatures;
    this.flNeighbourhood = flNeighbourhood;
    this.flowLayout = flowLayout;
    this.fragmentHoverView = fragmentHoverView;
    this.guideline4 = guideline4;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ibBack = ibBack;
    this.linearLocation = linearLocation;
    this.llCompletionStatus = llCompletionStatus;
    this.llFeatureMain = llFeatureMain;
    this.llNeighbourhood = llNeighbourhood;
    this.locationConstraint = locationConstraint;
    this.locationMarkedTv = locationMarkedTv;
    this.locationMatchTv = locationMatchTv;
    this.locationTitleTv = locationTitleTv;
    this.mainRelative = mainRelative;
    this.markLocationLinear = markLocationLinear;
    this.mobileEt = mobileEt;
    this.parentLayout = parentLayout;
    this.permitConstraint = permitConstraint;
    this.permitEt = permitEt;
    this.permitTitleTv = permitTitleTv;
    this.phoneEt = phoneEt;
    this.priceAreaConstraint = priceAreaConstraint;
    this.priceConstraint = priceConstraint;
    this.priceEt = priceEt;
    this.priceTitleTv = priceTitleTv;
    this.progressBarTitle = progressBarTitle;
    this.propFeatureTitleTv = propFeatureTitleTv;
    this.propFeaturesConstraint = propFeaturesConstraint;
    this.propImagesConstraint = propImagesConstraint;
    this.propertyDetailConstraint = propertyDetailConstraint;
    this.propertyDetailTitleTv = propertyDetailTitleTv;
    this.propertyTypeConstraint = propertyTypeConstraint;
    this.propertyTypeRg = propertyTypeRg;
    this.propertyTypeTitleTv = propertyTypeTitleTv;
    this.purposeConstraint = purposeConstraint;
    this.randomView = randomView;
    this.randomView3 = randomView3;
    this.rbOffPlan = rbOffPlan;
    this.rbReady = rbReady;
    this.recyclerHoverView = recyclerHoverView;
    this.recyclerPropertyType = recyclerPropertyType;
    this.rentFrequencyConstraint = rentFrequencyConstraint;
    this.rentFrequencyTitleTv = rentFrequencyTitleTv;
    this.rentRb = rentRb;
    this.residentialRb = residentialRb;
    this.rgCompletionStatus = rgCompletionStatus;
    this.scrollview = scrollview;
    this.selectedCityTv = selectedCityTv;
    this.spinnerAreaUnit = spinnerAreaUnit;
    this.spinnerCurrency = spinnerCurrency;
    this.spinnerFrequency = spinnerFrequency;
    this.tapHereTv = tapHereTv;
    this.titleEtLang1 = titleEtLang1;
    this.titleEtLang2 = titleEtLang2;
    this.titleRbLang1 = titleRbLang1;
    this.titleRbLang2 = titleRbLang2;
    this.titleRg = titleRg;
    this.titleTextInputLang1 = titleTextInputLang1;
    this.titleTextInputLang2 = titleTextInputLang2;
    this.titleViewFlipper = titleViewFlipper;
    this.toolbar = toolbar;
    this.tvAddMoreFeatures = tvAddMoreFeatures;
    this.tvLblCompletionStatus = tvLblCompletionStatus;
    this.tvTitle = tvTitle;
    this.uploadLaterTv = uploadLaterTv;
    this.uploadNowTv = uploadNowTv;
    this.viewContainer = viewContainer;
    this.wantedBuyRb = wantedBuyRb;
    this.wantedBuyRentRg = wantedBuyRentRg;
    this.wantedPurposeTv = wantedPurposeTv;
    this.wantedPurposeView = wantedPurposeView;
    this.wantedRb = wantedRb;
    this.wantedRentRb = wantedRentRb;
  }

  /**
   * For inflating into a known parent: root must not be null here, and attachToRoot decides
   * whether the new tree is added to it or only uses it to build layout params, as LayoutInflater
   * does.
   */
  @NonNull
  public static ActivityAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and its value dropped; the call that follows still passes
    // null as the component to the deprecated overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * With no parent, the inflated tree is not attached and its root layout_ attributes are not
   * turned into layout params; the caller must add it to a window or hierarchy itself, for example
   * through getRoot().
   */
  @NonNull
  public static ActivityAddPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same discarded default-component fetch as in the three-argument overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * For a view tree already inflated from activity_add_property, such as one set by
   * setContentView(int); nothing new is inflated.
   */
  public static ActivityAddPropertyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument tells inflateInternal which binding class to return, and
    // R.layout.activity_add_property ties every factory in this class to that one layout.
    return ViewDataBinding.<ActivityAddPropertyBinding>inflateInternal(inflater, R.layout.activity_add_property, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityAddPropertyBinding>inflateInternal(inflater, R.layout.activity_add_property, null, false, component);
  }

  @Deprecated
  public static ActivityAddPropertyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding; the cast narrows it and throws
    // ClassCastException if the library produced a binding of some other class.
    return (ActivityAddPropertyBinding)bind(component, view, R.layout.activity_add_property);
  }
}
