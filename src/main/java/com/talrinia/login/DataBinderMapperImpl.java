/*
 * Resolves the layout resources of this module into data-binding objects and back again. A layout
 * resource id is first turned into a small local number through a lookup table. That number
 * chooses which binding class to build, but only after the root view's tag matches the string the
 * layout expects. Separate holder classes map view tags back to layout ids and binding-property
 * ids to property names. The binding framework calls these methods, and collectDependencies names
 * the other modules' mappers to consult for layouts not handled here. All of the tables are
 * static, filled once and only read afterwards.
 */
package com.talrinia.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.databinding.ActivityForgotPasswordBindingImpl;
import com.talrinia.login.databinding.ActivityForgotPasswordRevisionOneBindingImpl;
import com.talrinia.login.databinding.ActivityLoginBindingImpl;
import com.talrinia.login.databinding.ActivityLoginRevisionOneBindingImpl;
import com.talrinia.login.databinding.ActivityProfileSettingsBindingImpl;
import com.talrinia.login.databinding.ActivityProfileSettingsRevisionOneBindingImpl;
import com.talrinia.login.databinding.ActivityRegisterBindingImpl;
import com.talrinia.login.databinding.ActivityRegisterRevisionOneBindingImpl;
import com.talrinia.login.databinding.ActivitySocialLoginBindingImpl;
import com.talrinia.login.databinding.BottomSheetEnableNotificationBindingImpl;
import com.talrinia.login.databinding.BottomSheetProfileUpdatedBindingImpl;
import com.talrinia.login.databinding.BottomsheetDeleteAccountConfirmationBindingImpl;
import com.talrinia.login.databinding.BottomsheetPasswordVerificationBindingImpl;
import com.talrinia.login.databinding.BottomsheetTopBindingImpl;
import com.talrinia.login.databinding.FragmentUserRoleBindingImpl;
import com.talrinia.login.databinding.PhoneEditTextComponentBindingImpl;
import com.talrinia.login.databinding.RoleHeadingBindingImpl;
import com.talrinia.login.databinding.RoleHeadingV1BindingImpl;
import com.talrinia.login.databinding.RoleItemBindingImpl;
import com.talrinia.login.databinding.RoleItemV1BindingImpl;
import com.talrinia.login.databinding.ToolbarWithBackRev1BindingImpl;
import com.talrinia.login.databinding.ToolbarWithCrossBtnBindingImpl;
import com.talrinia.login.databinding.ToolbarWithTitleAndBackBtnLowerCaseBindingImpl;
import com.talrinia.login.databinding.ToolbarWithTitleBindingImpl;
import com.talrinia.login.databinding.UserRolesDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts, subclassing the data-binding library's DataBinderMapper so the
 * framework can ask it for bindings, layout ids and property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 25 and only need to be unique and positive, because zero is
   * the "not found" value that SparseIntArray.get returns and getDataBinder relies on it.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDREVISIONONE = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYLOGINREVISIONONE = 4;

  private static final int LAYOUT_ACTIVITYPROFILESETTINGS = 5;

  private static final int LAYOUT_ACTIVITYPROFILESETTINGSREVISIONONE = 6;

  private static final int LAYOUT_ACTIVITYREGISTER = 7;

  private static final int LAYOUT_ACTIVITYREGISTERREVISIONONE = 8;

  private static final int LAYOUT_ACTIVITYSOCIALLOGIN = 9;

  /**
   * The numbers follow the order of registration in the static block below rather than the
   * alphabetical order of the constant names, so this constant is 12 while the enable-notification
   * one is 10.
   */
  private static final int LAYOUT_BOTTOMSHEETDELETEACCOUNTCONFIRMATION = 12;

  private static final int LAYOUT_BOTTOMSHEETENABLENOTIFICATION = 10;

  private static final int LAYOUT_BOTTOMSHEETPASSWORDVERIFICATION = 13;

  private static final int LAYOUT_BOTTOMSHEETPROFILEUPDATED = 11;

  private static final int LAYOUT_BOTTOMSHEETTOP = 14;

  private static final int LAYOUT_FRAGMENTUSERROLE = 15;

  private static final int LAYOUT_PHONEEDITTEXTCOMPONENT = 16;

  private static final int LAYOUT_ROLEHEADING = 17;

  private static final int LAYOUT_ROLEHEADINGV1 = 18;

  private static final int LAYOUT_ROLEITEM = 19;

  private static final int LAYOUT_ROLEITEMV1 = 20;

  private static final int LAYOUT_TOOLBARWITHBACKREV1 = 21;

  private static final int LAYOUT_TOOLBARWITHCROSSBTN = 22;

  private static final int LAYOUT_TOOLBARWITHTITLE = 23;

  private static final int LAYOUT_TOOLBARWITHTITLEANDBACKBTNLOWERCASE = 24;

  private static final int LAYOUT_USERROLESDIALOG = 25;

  /**
   * Translates app-wide R.layout ids, which are large and sparse, into the dense numbers 1 to 25
   * that the switch in getDataBinder can branch on; the initial capacity of 25 matches the number
   * of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Every layout handled by the switch must be registered here, or its id looks up as 0 and
    // getDataBinder returns null instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_revision_one, LAYOUT_ACTIVITYFORGOTPASSWORDREVISIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_revision_one, LAYOUT_ACTIVITYLOGINREVISIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_settings, LAYOUT_ACTIVITYPROFILESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_settings_revision_one, LAYOUT_ACTIVITYPROFILESETTINGSREVISIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_revision_one, LAYOUT_ACTIVITYREGISTERREVISIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_login, LAYOUT_ACTIVITYSOCIALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_enable_notification, LAYOUT_BOTTOMSHEETENABLENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_profile_updated, LAYOUT_BOTTOMSHEETPROFILEUPDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_delete_account_confirmation, LAYOUT_BOTTOMSHEETDELETEACCOUNTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_password_verification, LAYOUT_BOTTOMSHEETPASSWORDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_top, LAYOUT_BOTTOMSHEETTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_role, LAYOUT_FRAGMENTUSERROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_edit_text_component, LAYOUT_PHONEEDITTEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_heading, LAYOUT_ROLEHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_heading_v1, LAYOUT_ROLEHEADINGV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_item, LAYOUT_ROLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_item_v1, LAYOUT_ROLEITEMV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_with_back__rev_1, LAYOUT_TOOLBARWITHBACKREV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_with_cross_btn, LAYOUT_TOOLBARWITHCROSSBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_with_title, LAYOUT_TOOLBARWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_with_title_and_back_btn_lower_case, LAYOUT_TOOLBARWITHTITLEANDBACKBTNLOWERCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_roles_dialog, LAYOUT_USERROLESDIALOG);
  }

  /**
   * Lists the mappers of the libraries and modules this one depends on, so that a layout id this
   * class does not know can still be resolved by one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added, and a new list of new mapper instances is built
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.common.DataBinderMapperImpl());
    result.add(new com.talrinia.networking.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout by turning the resource id into a local number,
   * checking the root view's tag and then calling the matching binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that was never put in the table yields 0, so layouts from other modules skip the whole
    // block and fall through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view says which variant of the layout was inflated, so it is read
      // before choosing a binding class.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this fails hard instead of
      // returning null as it does for unknown layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 25 cases has the same shape: compare the tag with one fixed string, build that
      // layout's binding on a match and throw otherwise.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          // For example, inflating activity_forgot_password gives a root tagged
          // "layout/activity_forgot_password_0", which equals this string, so an
          // ActivityForgotPasswordBindingImpl is returned; comparing with the literal first also
          // avoids calling equals on the tag.
          if("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(bindingComponent, view);
          }
          // A tag that is present but different, for instance one naming another layout, is
          // reported with the received value so the wrong inflation can be traced.
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORDREVISIONONE: {
          if("layout/activity_forgot_password_revision_one_0".equals(tag)) {
            return new ActivityForgotPasswordRevisionOneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password_revision_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINREVISIONONE: {
          if("layout/activity_login_revision_one_0".equals(tag)) {
            return new ActivityLoginRevisionOneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_revision_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESETTINGS: {
          if("layout/activity_profile_settings_0".equals(tag)) {
            return new ActivityProfileSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESETTINGSREVISIONONE: {
          if("layout/activity_profile_settings_revision_one_0".equals(tag)) {
            return new ActivityProfileSettingsRevisionOneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_settings_revision_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERREVISIONONE: {
          if("layout/activity_register_revision_one_0".equals(tag)) {
            return new ActivityRegisterRevisionOneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_revision_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOCIALLOGIN: {
          if("layout/activity_social_login_0".equals(tag)) {
            return new ActivitySocialLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_social_login is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETENABLENOTIFICATION: {
          if("layout/bottom_sheet_enable_notification_0".equals(tag)) {
            return new BottomSheetEnableNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_enable_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPROFILEUPDATED: {
          if("layout/bottom_sheet_profile_updated_0".equals(tag)) {
            return new BottomSheetProfileUpdatedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_profile_updated is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDELETEACCOUNTCONFIRMATION: {
          if("layout/bottomsheet_delete_account_confirmation_0".equals(tag)) {
            return new BottomsheetDeleteAccountConfirmationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_delete_account_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPASSWORDVERIFICATION: {
          if("layout/bottomsheet_password_verification_0".equals(tag)) {
            return new BottomsheetPasswordVerificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_password_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTOP: {
          if("layout/bottomsheet_top_0".equals(tag)) {
            return new BottomsheetTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERROLE: {
          if("layout/fragment_user_role_0".equals(tag)) {
            return new FragmentUserRoleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_role is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEEDITTEXTCOMPONENT: {
          if("layout/phone_edit_text_component_0".equals(tag)) {
            return new PhoneEditTextComponentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for phone_edit_text_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEHEADING: {
          if("layout/role_heading_0".equals(tag)) {
            return new RoleHeadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for role_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEHEADINGV1: {
          if("layout/role_heading_v1_0".equals(tag)) {
            return new RoleHeadingV1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for role_heading_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEITEM: {
          if("layout/role_item_0".equals(tag)) {
            return new RoleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for role_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEITEMV1: {
          if("layout/role_item_v1_0".equals(tag)) {
            return new RoleItemV1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for role_item_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARWITHBACKREV1: {
          if("layout/toolbar_with_back__rev_1_0".equals(tag)) {
            return new ToolbarWithBackRev1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_with_back__rev_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARWITHCROSSBTN: {
          if("layout/toolbar_with_cross_btn_0".equals(tag)) {
            return new ToolbarWithCrossBtnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_with_cross_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARWITHTITLE: {
          if("layout/toolbar_with_title_0".equals(tag)) {
            return new ToolbarWithTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_with_title is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARWITHTITLEANDBACKBTNLOWERCASE: {
          if("layout/toolbar_with_title_and_back_btn_lower_case_0".equals(tag)) {
            return new ToolbarWithTitleAndBackBtnLowerCaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_with_title_and_back_btn_lower_case is invalid. Received: " + tag);
        }
        case  LAYOUT_USERROLESDIALOG: {
          if("layout/user_roles_dialog_0".equals(tag)) {
            return new UserRolesDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_roles_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table, which tells the caller that this
    // mapper has no binding for it.
    return null;
  }

  /**
   * Inverse of the tag check above: turns a root view's tag string back into the R.layout id,
   * using the holder table below.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null tags give 0, the same "unknown" value returned for tags that are not in the table.
    if (tag == null) {
      return 0;
    }
    // For example "layout/role_item_0" maps to R.layout.role_item, while a tag from another module
    // is absent and the null result becomes 0 on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose binding spans several root views, with the tag taken from the first
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null at once, so views[0] below is never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: ids not registered here look up as 0 and
    // give null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first root view must carry a tag, otherwise the RuntimeException
      // below is thrown just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag falls through, and
      // every successful path through this overload returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a binding-property id into its name through InnerBrLookup, for example 94 gives "vm" and
   * 93 gives "viewModel"; an id with no entry returns null from SparseArray.get.
   */
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Holder for the id-to-name table of binding properties. As a nested static class it is only
   * initialised when convertBrIdToString first reads sKeys, so the table costs nothing until a
   * name is asked for.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 95 covers the ids 0 to 94 that the static block fills, one name per id with no
     * gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(95);

    static {
      // Id 0 is the entry "_all", kept at the front, and the other names follow in alphabetical
      // order so that each one's position gives its id.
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
      sKeys.put(17, "fNameErrorString");
      sKeys.put(18, "favourite");
      sKeys.put(19, "featureValue");
      sKeys.put(20, "featuresCount");
      sKeys.put(21, "featuresList");
      sKeys.put(22, "fieldType");
      sKeys.put(23, "firstName");
      sKeys.put(24, "firstNameErrorString");
      sKeys.put(25, "floorPlans");
      sKeys.put(26, "heading");
      sKeys.put(27, "icon");
      sKeys.put(28, "imagesCount");
      sKeys.put(29, "inDraft");
      sKeys.put(30, "isChecked");
      sKeys.put(31, "isError");
      sKeys.put(32, "isFavourite");
      sKeys.put(33, "isLoggedIn");
      sKeys.put(34, "isRecommenderEnabled");
      sKeys.put(35, "isShowNegativeButton");
      sKeys.put(36, "lNameErrorString");
      sKeys.put(37, "languageEnum");
      sKeys.put(38, "lastNameErrorString");
      sKeys.put(39, "location");
      sKeys.put(40, "locationList");
      sKeys.put(41, "locationTextLang1");
      sKeys.put(42, "locationTextLang2");
      sKeys.put(43, "message");
      sKeys.put(44, "mobile");
      sKeys.put(45, "mobileErrorString");
      sKeys.put(46, "model");
      sKeys.put(47, "name");
      sKeys.put(48, "nameErrorString");
      sKeys.put(49, "needAnAccountString");
      sKeys.put(50, "negativeButtonTitle");
      sKeys.put(51, "neighbourhoodList");
      sKeys.put(52, "option");
      sKeys.put(53, "parentId");
      sKeys.put(54, "password");
      sKeys.put(55, "passwordErrorString");
      sKeys.put(56, "permitNumber");
      sKeys.put(57, "phone");
      sKeys.put(58, "phoneErrorString");
      sKeys.put(59, "phoneNumber");
      sKeys.put(60, "phoneNumberErrorString");
      sKeys.put(61, "positiveButtonTitle");
      sKeys.put(62, "price");
      sKeys.put(63, "priceMax");
      sKeys.put(64, "priceMin");
      sKeys.put(65, "product");
      sKeys.put(66, "propertyVisibility");
      sKeys.put(67, "purpose");
      sKeys.put(68, "purposeId");
      sKeys.put(69, "retryListener");
      sKeys.put(70, "role");
      sKeys.put(71, "roleErrorString");
      sKeys.put(72, "roleId");
      sKeys.put(73, "roleTitle");
      sKeys.put(74, "searchName");
      sKeys.put(75, "selectedCity");
      sKeys.put(76, "selectedLanguage");
      sKeys.put(77, "selectedRoleId");
      sKeys.put(78, "shouldShowSearchByIdOnCurrentFragment");
      sKeys.put(79, "spinAdapterArea");
      sKeys.put(80, "spinAdapterCurrency");
      sKeys.put(81, "spinAdapterLanguage");
      sKeys.put(82, "text");
      sKeys.put(83, "title");
      sKeys.put(84, "titleText");
      sKeys.put(85, "titlebs");
      sKeys.put(86, "trucheckEnabled");
      sKeys.put(87, "typeId");
      sKeys.put(88, "typeParentId");
      sKeys.put(89, "userDataInfo");
      sKeys.put(90, "userRoleAdapter");
      sKeys.put(91, "value");
      sKeys.put(92, "videoUrl");
      sKeys.put(93, "viewModel");
      sKeys.put(94, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads. It is initialised lazily on first
   * access, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings; its initial capacity of 25 matches the 25
     * entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Every key here is exactly the string that the matching switch case in getDataBinder
      // accepts, so a tag that getLayoutId resolves also passes the tag check when the binding is
      // built.
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_forgot_password_revision_one_0", R.layout.activity_forgot_password_revision_one);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_revision_one_0", R.layout.activity_login_revision_one);
      sKeys.put("layout/activity_profile_settings_0", R.layout.activity_profile_settings);
      sKeys.put("layout/activity_profile_settings_revision_one_0", R.layout.activity_profile_settings_revision_one);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_revision_one_0", R.layout.activity_register_revision_one);
      sKeys.put("layout/activity_social_login_0", R.layout.activity_social_login);
      sKeys.put("layout/bottom_sheet_enable_notification_0", R.layout.bottom_sheet_enable_notification);
      sKeys.put("layout/bottom_sheet_profile_updated_0", R.layout.bottom_sheet_profile_updated);
      sKeys.put("layout/bottomsheet_delete_account_confirmation_0", R.layout.bottomsheet_delete_account_confirmation);
      sKeys.put("layout/bottomsheet_password_verification_0", R.layout.bottomsheet_password_verification);
      sKeys.put("layout/bottomsheet_top_0", R.layout.bottomsheet_top);
      sKeys.put("layout/fragment_user_role_0", R.layout.fragment_user_role);
      sKeys.put("layout/phone_edit_text_component_0", R.layout.phone_edit_text_component);
      sKeys.put("layout/role_heading_0", R.layout.role_heading);
      sKeys.put("layout/role_heading_v1_0", R.layout.role_heading_v1);
      sKeys.put("layout/role_item_0", R.layout.role_item);
      sKeys.put("layout/role_item_v1_0", R.layout.role_item_v1);
      sKeys.put("layout/toolbar_with_back__rev_1_0", R.layout.toolbar_with_back__rev_1);
      sKeys.put("layout/toolbar_with_cross_btn_0", R.layout.toolbar_with_cross_btn);
      sKeys.put("layout/toolbar_with_title_0", R.layout.toolbar_with_title);
      sKeys.put("layout/toolbar_with_title_and_back_btn_lower_case_0", R.layout.toolbar_with_title_and_back_btn_lower_case);
      sKeys.put("layout/user_roles_dialog_0", R.layout.user_roles_dialog);
    }
  }
}
