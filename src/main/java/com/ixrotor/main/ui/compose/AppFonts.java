package com.ixrotor.main.ui.compose;

import com.bayut.bayuteg.R;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

public final class AppFonts {
   public static final int $stable = 0;
   public static final AppFonts INSTANCE = new AppFonts();
   /**
    * One family built once from nine font resources. Regular comes from this app's R, semibold
    * from com.talrinia.login.R and the rest from com.talrinia.pm.R, so all three must provide them.
    * Entries marked italic are the italic files.
    */
   public static final FontFamily APP_FONT = FontFamilyKt.FontFamily(new Font[]{font(R.font.empg_regular, FontWeight.Companion.getNormal(), false), font(com.talrinia.pm.R.font.empg_bold, FontWeight.Companion.getBold(), false), font(com.talrinia.login.R.font.empg_semibold, FontWeight.Companion.getSemiBold(), false), font(com.talrinia.pm.R.font.empg_italic, FontWeight.Companion.getNormal(), true), font(com.talrinia.pm.R.font.empg_thin_italic, FontWeight.Companion.getThin(), true), font(com.talrinia.pm.R.font.empg_light_italic, FontWeight.Companion.getLight(), true), font(com.talrinia.pm.R.font.empg_bold_italic, FontWeight.Companion.getBold(), true), font(com.talrinia.pm.R.font.empg_light, FontWeight.Companion.getLight(), false), font(com.talrinia.pm.R.font.empg_thin, FontWeight.Companion.getThin(), false)});

   /** A resource font of the family; italic picks the italic style, otherwise normal. */
   private static Font font(int resId, FontWeight weight, boolean italic) {
      return AppFontResourcesKt.resourceFont(resId, weight, italic);
   }

   private AppFonts() {
   }

   public final FontFamily getAPP_FONT() {
      return APP_FONT;
   }
}
