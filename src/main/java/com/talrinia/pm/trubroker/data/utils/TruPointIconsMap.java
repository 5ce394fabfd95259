/*
 * Maps a point-activity slug string to a drawable resource id through a switch on a single shared
 * instance.
 */
package com.talrinia.pm.trubroker.data.utils;

import com.talrinia.pm.R;

public final class TruPointIconsMap {
   public static final int $stable = 0;
   /**
    * The only instance; the private constructor below stops callers from creating others.
    */
   public static final TruPointIconsMap INSTANCE = new TruPointIconsMap();

   private TruPointIconsMap() {
   }

   /**
    * Null and unrecognised slugs fall through to the same icon that trubroker-3-months returns.
    * For example, "unknown", null and "trubroker-6-months" all yield
    * ic_tru_point_trubroker_for_3_months.
    */
   public final int getIconResFromSlug(String slug) {
      if (slug != null) {
         // The String switch compares with equals, so matching is exact and case-sensitive, and
         // "Post-A-Listing" gets the default icon. Several slugs share one icon: both trucheck
         // slugs, and both post-a-listing and active-listings-gt-4.
         switch(slug) {
         case "active-listings-gt-4":
            return R.drawable.ic_tru_point_listing_posted;
         case "avg-listing-health-gt-50":
            return R.drawable.ic_tru_point_listing_helth;
         case "activate-trucheck-rented":
            return R.drawable.ic_tru_points_trucheck;
         case "activate-trucheck-sale":
            return R.drawable.ic_tru_points_trucheck;
         case "post-a-listing":
            return R.drawable.ic_tru_point_listing_posted;
         case "upgrade-to-hot":
            return R.drawable.ic_tru_point_hot_applied;
         case "upgrade-to-signature":
            return R.drawable.ic_tru_point_signature_applied;
         case "trubroker-3-months":
            return R.drawable.ic_tru_point_trubroker_for_3_months;
         case "trubroker-6-months":
            return R.drawable.ic_tru_point_trubroker_for_3_months;
         default:
            break;
         }
      }

      return R.drawable.ic_tru_point_trubroker_for_3_months;
   }
}
