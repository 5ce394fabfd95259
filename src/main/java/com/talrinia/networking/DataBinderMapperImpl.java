/*
 * Supplies the androidx data binding library with its lookups for this package and names two more
 * mappers it can consult. INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup start empty and
 * nothing in this class fills them. Both getDataBinder overloads therefore return null, and
 * getLayoutId returns 0 for every input. convertBrIdToString answers from its own 72-entry table,
 * which covers ids 0 to 71.
 */
package com.talrinia.networking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unlisted layoutId fails the > 0 test
    // and the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // For a listed layout, a view without a tag is rejected before a binding is looked up.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup, and 0 also serves as the "not found" value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null, which avoids a NullPointerException on a
    // missing tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 71 give null. For example, 3 gives "apiStatus".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, and they are returned in that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The static block runs on first use of this nested class, so the 72 names are loaded only
     * when convertBrIdToString is first called.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(72);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adLatitude");
      sKeys.put(2, "adLongitude");
      sKeys.put(3, "apiStatus");
      sKeys.put(4, "area");
      sKeys.put(5, "areaMax");
      sKeys.put(6, "areaMin");
      sKeys.put(7, "baths");
      sKeys.put(8, "checked");
      sKeys.put(9, "confirmPassword");
      sKeys.put(10, "confirmPasswordErrorString");
      sKeys.put(11, "deposit");
      sKeys.put(12, "detailAvailable");
      sKeys.put(13, "email");
      sKeys.put(14, "emailErrorString");
      sKeys.put(15, "errorResponse");
      sKeys.put(16, "errorViewVisibility");
      sKeys.put(17, "favourite");
      sKeys.put(18, "featureValue");
      sKeys.put(19, "featuresCount");
      sKeys.put(20, "featuresList");
      sKeys.put(21, "firstName");
      sKeys.put(22, "firstNameErrorString");
      sKeys.put(23, "floorPlans");
      sKeys.put(24, "imagesCount");
      sKeys.put(25, "inDraft");
      sKeys.put(26, "isChecked");
      sKeys.put(27, "isError");
      sKeys.put(28, "isFavourite");
      sKeys.put(29, "isShowNegativeButton");
      sKeys.put(30, "lastNameErrorString");
      sKeys.put(31, "location");
      sKeys.put(32, "locationList");
      sKeys.put(33, "locationTextLang1");
      sKeys.put(34, "locationTextLang2");
      sKeys.put(35, "message");
      sKeys.put(36, "mobile");
      sKeys.put(37, "mobileErrorString");
      sKeys.put(38, "name");
      sKeys.put(39, "nameErrorString");
      sKeys.put(40, "negativeButtonTitle");
      sKeys.put(41, "neighbourhoodList");
      sKeys.put(42, "option");
      sKeys.put(43, "parentId");
      sKeys.put(44, "password");
      sKeys.put(45, "passwordErrorString");
      sKeys.put(46, "permitNumber");
      sKeys.put(47, "phone");
      sKeys.put(48, "phoneErrorString");
      sKeys.put(49, "phoneNumber");
      sKeys.put(50, "phoneNumberErrorString");
      sKeys.put(51, "positiveButtonTitle");
      sKeys.put(52, "price");
      sKeys.put(53, "priceMax");
      sKeys.put(54, "priceMin");
      sKeys.put(55, "product");
      sKeys.put(56, "propertyVisibility");
      sKeys.put(57, "purpose");
      sKeys.put(58, "purposeId");
      sKeys.put(59, "retryListener");
      sKeys.put(60, "role");
      sKeys.put(61, "roleErrorString");
      sKeys.put(62, "searchName");
      sKeys.put(63, "selectedCity");
      sKeys.put(64, "shouldShowSearchByIdOnCurrentFragment");
      sKeys.put(65, "title");
      sKeys.put(66, "trucheckEnabled");
      sKeys.put(67, "typeId");
      sKeys.put(68, "typeParentId");
      sKeys.put(69, "value");
      sKeys.put(70, "videoUrl");
      sKeys.put(71, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * With no entries, every getLayoutId lookup misses and the method returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
