/*
 * Declares, for Dagger's Android support, which activities get a member injector: each abstract
 * method marked @ContributesAndroidInjector names one activity class, ten in all. Each method is
 * matched by a PMActivityBuilderModule_ class named after it. That class defines a subcomponent
 * for the activity and adds the subcomponent's factory to a map keyed by the activity class, which
 * is how a listed activity finds its injector.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.adstories.ui.activity.PostStoryAdActivity;
import com.talrinia.pm.adstories.ui.activity.StoryAdPostedActivity;
import com.talrinia.pm.agency.AgencyInfoActivity;
import com.talrinia.pm.agency.AgencyStaffActivity;
import com.talrinia.pm.agency.EditAgencyStaffActivity;
import com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision1;
import com.talrinia.pm.mylistings.MyListingsActivityApp;
import com.talrinia.pm.purchase.QuotaPurchaseCheckoutActivity;
import com.talrinia.pm.trubroker.presentation.activity.TruBrokerActivity;
import com.talrinia.pm.upsell.activities.UpSellActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PMActivityBuilderModule {

  /**
   * The empty parentheses add no modules, the same as the bare annotation on the other methods.
   */
  @ContributesAndroidInjector()
  public abstract MyListingsActivityApp myListingsActivityApp();

  @ContributesAndroidInjector
  public abstract AgencyStaffActivity contributeAgencyStaffActivity();

  @ContributesAndroidInjector
  public abstract EditAgencyStaffActivity contributeEditAgencyStaffActivity();

  @ContributesAndroidInjector
  public abstract AddPropertyFeaturesActivityRevision1 addPropertyFeaturesActivityRev1();

  @ContributesAndroidInjector
  public abstract QuotaPurchaseCheckoutActivity contributeQuotaPurchaseCheckoutActivity();

  @ContributesAndroidInjector
  public abstract AgencyInfoActivity contributeAgencyInfoActivity();

  @ContributesAndroidInjector
  public abstract PostStoryAdActivity contributePostStoryActivity();

  /**
   * The method name speaks of post-ad success, but the activity it contributes is UpSellActivity.
   * Its matching module is PMActivityBuilderModule_ContributePostAdSuccessActivity.
   */
  @ContributesAndroidInjector
  public abstract UpSellActivity contributePostAdSuccessActivity();

  @ContributesAndroidInjector
  public abstract StoryAdPostedActivity contributeStoryPostedActivity();

  @ContributesAndroidInjector
  public abstract TruBrokerActivity contributeTruBrokerActivity();

}
