/*
 * Provides the typed handle for the property_detail_sections_view layout. Seven public fields each
 * hold the binding of one included section-button layout, and a concrete subclass fills them once
 * through the protected constructor. The static inflate and bind methods are the entry points. The
 * shorter overloads fetch the default binding component and then delegate with a null component to
 * the component-taking versions. Those pass this layout's id to the ViewDataBinding
 * inflateInternal or bind helpers and cast the result to this type.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyDetailSectionsViewBinding extends ViewDataBinding {
  /**
   * Every field is final, so a subclass must supply all seven in its super call. Callers reach
   * each section's views and variables through these fields.
   */
  public final PropertyDetailsSectionButtonLayoutBinding layoutCommuteSection;

  public final PropertyDetailsSectionButtonLayoutBinding layoutFloorPlanSection;

  public final PropertyDetailsSectionButtonLayoutBinding layoutHomeLoanSection;

  public final PropertyDetailsSectionButtonLayoutBinding layoutLocationNearbySection;

  public final PropertyDetailsSectionButtonLayoutBinding layoutMapsSection;

  public final PropertyDetailsSectionButtonLayoutBinding layoutMortgageSection;

  public final PropertyDetailsSectionButtonLayoutBinding layoutTrendIndicesSection;

  protected PropertyDetailSectionsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PropertyDetailsSectionButtonLayoutBinding layoutCommuteSection,
      PropertyDetailsSectionButtonLayoutBinding layoutFloorPlanSection,
      PropertyDetailsSectionButtonLayoutBinding layoutHomeLoanSection,
      PropertyDetailsSectionButtonLayoutBinding layoutLocationNearbySection,
      PropertyDetailsSectionButtonLayoutBinding layoutMapsSection,
      PropertyDetailsSectionButtonLayoutBinding layoutMortgageSection,
      PropertyDetailsSectionButtonLayoutBinding layoutTrendIndicesSection) {
    // The local field count tells the base class how many observed slots to track; the concrete
    // subclass passes 7, one per included section.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCommuteSection = layoutCommuteSection;
    this.layoutFloorPlanSection = layoutFloorPlanSection;
    this.layoutHomeLoanSection = layoutHomeLoanSection;
    this.layoutLocationNearbySection = layoutLocationNearbySection;
    this.layoutMapsSection = layoutMapsSection;
    this.layoutMortgageSection = layoutMortgageSection;
    this.layoutTrendIndicesSection = layoutTrendIndicesSection;
  }

  public static PropertyDetailSectionsViewBinding inflate(LayoutInflater inflater) {
    // The returned default component is discarded, and null is passed as the component instead.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static PropertyDetailSectionsViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view stays detached
    // until the caller adds it somewhere.
    return (PropertyDetailSectionsViewBinding) ViewDataBinding.inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_detail_sections_view, null, false, component);
  }

  public static PropertyDetailSectionsViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PropertyDetailSectionsViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent and attach flag are passed through unchanged, so a non-null parent can supply
    // layout params for the inflated root.
    return (PropertyDetailSectionsViewBinding) ViewDataBinding.inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_detail_sections_view, root, attachToRoot, component);
  }

  public static PropertyDetailSectionsViewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PropertyDetailSectionsViewBinding bind(View view,
      Object component) {
    // Wraps a view that is already inflated; the cast assumes the view's binding belongs to this
    // layout id.
    return (PropertyDetailSectionsViewBinding)bind(component, view, com.talrinia.browselisting.R.layout.property_detail_sections_view);
  }
}
