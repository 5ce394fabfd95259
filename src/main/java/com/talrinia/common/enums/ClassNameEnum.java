/*
 * Names screens by their fully qualified class names, held as plain strings that getClassName
 * returns. The compiler does not check these strings, so moving or renaming a listed class leaves
 * its constant pointing at a name that no longer exists.
 */
package com.talrinia.common.enums;

public enum ClassNameEnum {

        HOME_FRAGMENT_REVISION_2 ("com.ixrotor.main.views.fragments.HomeFragmentRevision2"),
        LIST_YOUR_PROPERTY_ACTIVITY ("com.ixrotor.main.views.activities.ListYourPropertyActivity"),
        ASK_ABOUT_PROPERTY_FRAGMENT("com.ixrotor.main.views.fragments.AskAboutPropertyFragment"),
        /**
         * MY_PROPERTIES_FRAGMENT and its LEGACY twin share the simple name MyPropertiesFragment
         * and differ only by package, so matches must use the full name.
         */
        MY_PROPERTIES_FRAGMENT("com.ixrotor.main.modules.propertymanagement.ui.fragment.MyPropertiesFragment"),
        MY_PROPERTIES_FRAGMENT_LEGACY("com.ixrotor.main.modules.legacypropertymanagement.ui.fragment.MyPropertiesFragment"),

        AD_MANAGEMENT_FRAGMENT("com.talrinia.pm.ui.fragment.AdManagementBaseFragment"),
        HOME_ACTIVITY("com.ixrotor.main.views.activities.home.HomeActivity"),
        HOME_ACTIVITY_REVISION_2("com.ixrotor.main.views.activities.home.HomeActivityRevision2"),
        HOME_FRAGMENT("com.ixrotor.main.views.fragments.HomeFragment"),
        HOME_ACTIVITY_BASE("com.ixrotor.main.views.activities.home.HomeActivityBase"),
        STORY_AD_DETAIL_ACTIVITY("com.ixrotor.main.browselisting.ui.StoryActivityApp"),
        PROPERTY_DETAIL_ACTIVITY_REVISION_2("com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2"),
        DRAFTS_FRAGMENT("com.ixrotor.main.modules.propertymanagement.ui.fragment.DraftsFragment"),
        QUOTA_FRAGMENT("com.ixrotor.main.views.fragments.QuotaFragment"),
        SAVED_SEARCH_FRAGMENT("com.ixrotor.main.views.fragments.SavedSearchFragment"),
        ADV_WEB_ACTIVITY("com.ixrotor.main.views.activities.AdvWebActivity");


        /**
         * This public field holds the same string that getClassName() returns.
         */
        public String className;
        ClassNameEnum(String className) {
            this.className = className;
        }

         public String getClassName() {
                return className;
        }
}
