/*
 * Holds a fixed palette of 25 Compose colours as packed long values, read through one shared
 * instance. Every value is computed once in the static initializer from an integer literal. Each
 * colour has a matching getter that returns the stored value unchanged, so reads never recompute
 * anything.
 */
package com.ixrotor.main.ui.compose;

import androidx.compose.ui.graphics.ColorKt;

public final class AppColors {
   public static final int $stable = 0;
   /**
    * Assigned in the static block before the colours. The colour fields are static, so getter
    * results do not depend on that order once class initialisation has finished.
    */
   public static final AppColors INSTANCE;
   /**
    * Each colour field is written only in the static block and read only by its getter. Numbers
    * within a family are not contiguous, so GREEN has only 1, 2 and 5.
    */
   private static final long GREEN_1;
   private static final long GREEN_2;
   private static final long GREEN_5;
   private static final long BLUE_1;
   private static final long BLUE_5;
   private static final long BLUE_6;
   private static final long PURPLE_1;
   private static final long PURPLE_5;
   private static final long TEAL_1;
   private static final long TEAL_2;
   private static final long TEAL_4;
   private static final long TEAL_5;
   private static final long TURQUOISE_7;
   private static final long LILAC_1;
   private static final long YELLOW_1;
   private static final long YELLOW_6;
   /**
    * The seven greys are numbered consecutively, unlike the other families.
    */
   private static final long GREY_1;
   private static final long GREY_2;
   private static final long GREY_3;
   private static final long GREY_4;
   private static final long GREY_5;
   private static final long GREY_6;
   private static final long GREY_7;
   private static final long COLOR_1;
   private static final long COLOR_2;

   /**
    * Private, so INSTANCE is the only object. The getters are instance methods and must be called
    * on it.
    */
   private AppColors() {
   }

   static {
      AppColors instance = new AppColors();
      INSTANCE = instance;
      // Each colour is stored as the long returned by ColorKt.Color for its literal. Editing a literal
      // changes that colour for every caller of its getter. Adding a colour needs a field, an
      // assignment here and a getter.
      GREEN_1 = ColorKt.Color(4293523440L);
      GREEN_2 = ColorKt.Color(4290701267L);
      GREEN_5 = ColorKt.Color(4280856941L);
      BLUE_1 = ColorKt.Color(4293457403L);
      BLUE_5 = ColorKt.Color(4280523224L);
      BLUE_6 = ColorKt.Color(4280256962L);
      PURPLE_1 = ColorKt.Color(4294240757L);
      PURPLE_5 = ColorKt.Color(4287703962L);
      TEAL_1 = ColorKt.Color(4293259248L);
      TEAL_2 = ColorKt.Color(4289908689L);
      TEAL_4 = ColorKt.Color(4283207829L);
      TEAL_5 = ColorKt.Color(4278215017L);
      TURQUOISE_7 = ColorKt.Color(4279200888L);
      LILAC_1 = ColorKt.Color(4293652220L);
      YELLOW_1 = ColorKt.Color(4294834658L);
      YELLOW_6 = ColorKt.Color(4293250113L);
      GREY_1 = ColorKt.Color(4294309365L);
      GREY_2 = ColorKt.Color(4292598747L);
      GREY_3 = ColorKt.Color(4290887615L);
      GREY_4 = ColorKt.Color(4288913825L);
      GREY_5 = ColorKt.Color(4285953654L);
      GREY_6 = ColorKt.Color(4283189834L);
      GREY_7 = ColorKt.Color(4280427042L);
      COLOR_1 = ColorKt.Color(4294310393L);
      // This is the last assignment, and class initialisation completes after it. Code outside
      // this class therefore never sees a colour field still at zero.
      COLOR_2 = ColorKt.Color(4290306278L);
   }

   /**
    * Getters run in alphabetical order of field name, not declaration order. Each returns the raw
    * long that ColorKt.Color produced, with no conversion.
    */
   public final long getBLUE_1_0d7_KjU() {
      return BLUE_1;
   }

   public final long getBLUE_5_0d7_KjU() {
      return BLUE_5;
   }

   public final long getBLUE_6_0d7_KjU() {
      return BLUE_6;
   }

   public final long getCOLOR_1_0d7_KjU() {
      return COLOR_1;
   }

   public final long getCOLOR_2_0d7_KjU() {
      return COLOR_2;
   }

   public final long getGREEN_1_0d7_KjU() {
      return GREEN_1;
   }

   public final long getGREEN_2_0d7_KjU() {
      return GREEN_2;
   }

   public final long getGREEN_5_0d7_KjU() {
      return GREEN_5;
   }

   public final long getGREY_1_0d7_KjU() {
      return GREY_1;
   }

   public final long getGREY_2_0d7_KjU() {
      return GREY_2;
   }

   public final long getGREY_3_0d7_KjU() {
      return GREY_3;
   }

   public final long getGREY_4_0d7_KjU() {
      return GREY_4;
   }

   public final long getGREY_5_0d7_KjU() {
      return GREY_5;
   }

   public final long getGREY_6_0d7_KjU() {
      return GREY_6;
   }

   public final long getGREY_7_0d7_KjU() {
      return GREY_7;
   }

   public final long getLILAC_1_0d7_KjU() {
      return LILAC_1;
   }

   public final long getPURPLE_1_0d7_KjU() {
      return PURPLE_1;
   }

   public final long getPURPLE_5_0d7_KjU() {
      return PURPLE_5;
   }

   public final long getTEAL_1_0d7_KjU() {
      return TEAL_1;
   }

   public final long getTEAL_2_0d7_KjU() {
      return TEAL_2;
   }

   public final long getTEAL_4_0d7_KjU() {
      return TEAL_4;
   }

   public final long getTEAL_5_0d7_KjU() {
      return TEAL_5;
   }

   public final long getTURQUOISE_7_0d7_KjU() {
      return TURQUOISE_7;
   }

   public final long getYELLOW_1_0d7_KjU() {
      return YELLOW_1;
   }

   public final long getYELLOW_6_0d7_KjU() {
      return YELLOW_6;
   }
}
