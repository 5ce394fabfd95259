/*
 * Turns an inflated layout's root view into its data-binding object for nine layouts, and maps a
 * layout tag string back to its resource id. getDataBinder uses two lookups. The resource id is
 * first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, and then a switch on
 * that index checks the view's tag and builds the paired binding class. getLayoutId runs the
 * reverse direction through InnerLayoutIdLookup.sKeys, keyed by the same tag strings. Layouts not
 * listed here yield null or 0, and collectDependencies names three other mappers that can cover
 * them.
 */
package com.talrinia.purchases;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CheckoutActivityBindingImpl;
import app.binding.CheckoutFragmentBindingImpl;
import app.binding.ConstraintTextBindingImpl;
import app.binding.LinearRecyclerBindingImpl;
import app.binding.ListingBindingImpl;
import app.binding.LottieTitleBindingImpl;
import app.binding.RecyclerListBindingImpl;
import app.binding.ShimmerProfileBindingImpl;
import app.binding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import res.LayoutRes;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to mean
   * "not one of this mapper's layouts".
   */
  private static final int LAYOUT_ACTIVITYQUOTAORDERCHECKOUT = 1;

  private static final int LAYOUT_ACTIVITYQUOTAORDERCHECKOUTRV1 = 2;

  private static final int LAYOUT_ACTIVITYQUOTAORDERING = 3;

  private static final int LAYOUT_FRAGMENTOTPVERIFICATION = 4;

  private static final int LAYOUT_LAYOUTBOTTOMQUOTAORDERING = 5;

  private static final int LAYOUT_LAYOUTORDERSUMMARYCARD = 6;

  private static final int LAYOUT_LAYOUTORDERSUMMARYCARDRV1 = 7;

  private static final int LAYOUT_ROWITEMPRODUCTORDERING = 8;

  private static final int LAYOUT_ROWITEMPRODUCTSCHECKOUT = 9;

  // Maps layout resource ids to the local binding indices above
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // A layout added here also needs its own index constant, a switch case in getDataBinder and an
    // entry in InnerLayoutIdLookup, or lookups in one direction will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_quota_order_checkout, LAYOUT_ACTIVITYQUOTAORDERCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_quota_order_checkout_rv1, LAYOUT_ACTIVITYQUOTAORDERCHECKOUTRV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_quota_ordering, LAYOUT_ACTIVITYQUOTAORDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_o_t_p_verification, LAYOUT_FRAGMENTOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_bottom_quota_ordering, LAYOUT_LAYOUTBOTTOMQUOTAORDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_order_summary_card, LAYOUT_LAYOUTORDERSUMMARYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_order_summary_card_rv1, LAYOUT_LAYOUTORDERSUMMARYCARDRV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.row_item_product_ordering, LAYOUT_ROWITEMPRODUCTORDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.row_item_products_checkout, LAYOUT_ROWITEMPRODUCTSCHECKOUT);
  }

  /**
   * Returns null for any layoutId this mapper does not list, so the caller can try other mappers.
   * For a listed layout it either returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId gives 0, which skips the whole block and reaches the final return
    // of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view really came from the expected layout, so a listed
      // layout whose root has no tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag, for example layoutId LayoutRes.activity_quota_ordering
      // gives index 3, which needs tag "layout/activity_quota_ordering_0" and yields a
      // ListingBindingImpl. Any other tag, including one for a different layout, throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQUOTAORDERCHECKOUT: {
          if ("layout/activity_quota_order_checkout_0".equals(tag)) {
            return new CheckoutActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quota_order_checkout is invalid. Received: " + tag);
        }
        // The binding class paired with each layout is fixed only by this switch: this layout gets
        // a CheckoutFragmentBindingImpl even though the layout name begins with "activity".
        case  LAYOUT_ACTIVITYQUOTAORDERCHECKOUTRV1: {
          if ("layout/activity_quota_order_checkout_rv1_0".equals(tag)) {
            return new CheckoutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quota_order_checkout_rv1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTAORDERING: {
          if ("layout/activity_quota_ordering_0".equals(tag)) {
            return new ListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quota_ordering is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPVERIFICATION: {
          if ("layout/fragment_o_t_p_verification_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_o_t_p_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMQUOTAORDERING: {
          if ("layout/layout_bottom_quota_ordering_0".equals(tag)) {
            return new LottieTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_quota_ordering is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERSUMMARYCARD: {
          if ("layout/layout_order_summary_card_0".equals(tag)) {
            return new RecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_summary_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERSUMMARYCARDRV1: {
          if ("layout/layout_order_summary_card_rv1_0".equals(tag)) {
            return new LinearRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_summary_card_rv1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMPRODUCTORDERING: {
          if ("layout/row_item_product_ordering_0".equals(tag)) {
            return new ShimmerProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_product_ordering is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMPRODUCTSCHECKOUT: {
          if ("layout/row_item_products_checkout_0".equals(tag)) {
            return new ConstraintTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_products_checkout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every listed
    // index returns or throws inside its case.
    return null;
  }

  /**
   * A null or empty array gives null at once. For a listed layout, only the first view's tag is
   * checked, and a missing tag still throws before the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module binds to multiple root views
    return null;
  }

  /**
   * Reverse lookup from tag to resource id, for example "layout/row_item_products_checkout_0"
   * gives LayoutRes.row_item_products_checkout. A null tag or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing keeps an unknown tag from causing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This module keeps no binding-variable table of its own; null lets the merged mapper take the
   * name from the app mapper's table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Each call builds a new list of three mappers, so the list can be changed without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.common.DataBinderMapperImpl());
    result.add(new com.talrinia.networking.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested class keeps sKeys out of DataBinderMapperImpl's own static initializer, so the map
   * is filled only when getLayoutId first reads it.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * Its keys are exactly the tag strings the switch in getDataBinder accepts, and a tag must
     * match in both places for a layout to work in both directions.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_quota_order_checkout_0", LayoutRes.activity_quota_order_checkout);
      sKeys.put("layout/activity_quota_order_checkout_rv1_0", LayoutRes.activity_quota_order_checkout_rv1);
      sKeys.put("layout/activity_quota_ordering_0", LayoutRes.activity_quota_ordering);
      sKeys.put("layout/fragment_o_t_p_verification_0", LayoutRes.fragment_o_t_p_verification);
      sKeys.put("layout/layout_bottom_quota_ordering_0", LayoutRes.layout_bottom_quota_ordering);
      sKeys.put("layout/layout_order_summary_card_0", LayoutRes.layout_order_summary_card);
      sKeys.put("layout/layout_order_summary_card_rv1_0", LayoutRes.layout_order_summary_card_rv1);
      sKeys.put("layout/row_item_product_ordering_0", LayoutRes.row_item_product_ordering);
      sKeys.put("layout/row_item_products_checkout_0", LayoutRes.row_item_products_checkout);
    }
  }
}
