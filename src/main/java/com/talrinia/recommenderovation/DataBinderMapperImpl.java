/*
 * Resolves data binding lookups for this module: it hands three other modules' mappers back
 * through collectDependencies and answers the rest from its own tables. The layout table is empty
 * and this class adds nothing to it, so both getDataBinder overloads skip the tag check and return
 * null, and getLayoutId returns 0 for every tag. convertBrIdToString reads a separate 72-entry
 * table of property names keyed 0 to 71.
 */
package com.talrinia.recommenderovation;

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
  /**
   * SparseIntArray.get returns 0 for a missing key and nothing is put here, so localizedLayoutId
   * is 0 for any layoutId; layoutId 5, say, gives 0, the > 0 branch is skipped and null comes
   * back.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list names the other modules' mappers so that layouts and ids owned by those modules are
    // resolved by them rather than here; the capacity of 3 matches the three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.common.DataBinderMapperImpl());
    result.add(new com.talrinia.networking.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The null-or-empty test runs first so view[0] is never read from a missing array; both cases
    // return null.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key: 71 gives "vm", while 72 or any negative id
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Keys 0 to 71 follow this table's own alphabetical numbering and are filled once when the
     * nested class is first loaded; the capacity of 72 equals the number of puts.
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
     * No entries are ever added, so every non-null tag looks up null and getLayoutId turns that
     * into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
