/*
 * Decides whether a profile may post an ad. Its phone number must hold a non-empty mobile or,
 * failing that, a non-empty phone, and the profile's mobile-verified flag must be set.
 */
package com.talrinia.pm.core.extensions;

import com.talrinia.common.model.useraccounts.PhoneNumber;
import com.talrinia.common.model.useraccounts.Profile;

public final class ProfileExtensionsKt {
   /**
    * A null profile, or one with no phone number object, leaves both candidates null, so the
    * method returns false at the fallback check.
    */
   public static final boolean isMobileValidForPostAd(Profile profile) {
      PhoneNumber phoneNumber;
      CharSequence number;
      if (profile != null) {
         phoneNumber = profile.getPhoneNumber();
         if (phoneNumber != null) {
            number = phoneNumber.getMobile();
         } else {
            number = null;
         }
      } else {
         number = null;
      }

      boolean failed;
      if (number != null && number.length() != 0) {
         failed = false;
      } else {
         failed = true;
      }

      // Without a mobile number, a phone number is accepted instead
      if (failed) {
         if (profile != null) {
            phoneNumber = profile.getPhoneNumber();
            if (phoneNumber != null) {
               number = phoneNumber.getPhone();
            } else {
               number = null;
            }
         } else {
            number = null;
         }

         if (number != null && number.length() != 0) {
            failed = false;
         } else {
            failed = true;
         }

         if (failed) {
            return false;
         }
      }

      // Only a non-null profile reaches this line. The verification flag is required even when
      // only the fallback phone was present.
      if (profile != null && !profile.getMobileVerified()) {
         failed = true;
      } else {
         failed = false;
      }

      if (failed) {
         return false;
      } else {
         return true;
      }
   }
}
