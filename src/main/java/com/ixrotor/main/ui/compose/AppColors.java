package com.ixrotor.main.ui.compose;

import j1.u1_2;

/**
 * Shared holder of colours; each value is computed once at class load and never changes
 * afterwards.
 */
public final class AppColors {
   public static final int $stable = 0;
   public static final AppColors INSTANCE;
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
   private static final long GREY_1;
   private static final long GREY_2;
   private static final long GREY_3;
   private static final long GREY_4;
   private static final long GREY_5;
   private static final long GREY_6;
   private static final long GREY_7;
   private static final long COLOR_1;
   private static final long COLOR_2;

   private AppColors() {
   }

   static {
      // INSTANCE is assigned first; the getters are instance methods, so callers reach every
      // colour through INSTANCE.
      AppColors instance = new AppColors();
      INSTANCE = instance;
      // Each colour is stored as the long returned by u1_2.d for its literal. Editing a literal
      // changes that colour for every caller of its getter. Adding a colour needs a field, an
      // assignment here and a getter.
      GREEN_1 = u1_2.d(4293523440L);
      GREEN_2 = u1_2.d(4290701267L);
      GREEN_5 = u1_2.d(4280856941L);
      BLUE_1 = u1_2.d(4293457403L);
      BLUE_5 = u1_2.d(4280523224L);
      BLUE_6 = u1_2.d(4280256962L);
      PURPLE_1 = u1_2.d(4294240757L);
      PURPLE_5 = u1_2.d(4287703962L);
      TEAL_1 = u1_2.d(4293259248L);
      TEAL_2 = u1_2.d(4289908689L);
      TEAL_4 = u1_2.d(4283207829L);
      TEAL_5 = u1_2.d(4278215017L);
      TURQUOISE_7 = u1_2.d(4279200888L);
      LILAC_1 = u1_2.d(4293652220L);
      YELLOW_1 = u1_2.d(4294834658L);
      YELLOW_6 = u1_2.d(4293250113L);
      GREY_1 = u1_2.d(4294309365L);
      GREY_2 = u1_2.d(4292598747L);
      GREY_3 = u1_2.d(4290887615L);
      GREY_4 = u1_2.d(4288913825L);
      GREY_5 = u1_2.d(4285953654L);
      GREY_6 = u1_2.d(4283189834L);
      GREY_7 = u1_2.d(4280427042L);
      COLOR_1 = u1_2.d(4294310393L);
      COLOR_2 = u1_2.d(4290306278L);
   }

   /**
    * Getter names keep the _0d7_KjU suffix, and callers must use that exact name.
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
