package com.ixrotor.main.ui.compose;

import com.bayut.bayuteg.R;

import j2.b0_2;
import j2.j_2;
import j2.k_2;
import j2.m_2;
import j2.q_2;
import j2.w_2;

public final class AppFonts {
   public static final int $stable = 0;
   public static final AppFonts INSTANCE = new AppFonts();
   /**
    * One family built once from nine font resources. Regular comes from this app's R, semibold
    * from com.talrinia.login.R and the rest from com.talrinia.pm.R, so all three must provide them.
    * Entries passing w_2.b.a() are the italic files.
    */
   private static final k_2 APP_FONT = m_2.a(new j_2[]{q_2.b(R.font.empg_regular, b0_2.b.d(), 0, 0, 12, (Object)null), q_2.b(com.talrinia.pm.R.font.empg_bold, b0_2.b.a(), 0, 0, 12, (Object)null), q_2.b(com.talrinia.login.R.font.empg_semibold, b0_2.b.e(), 0, 0, 12, (Object)null), q_2.b(com.talrinia.pm.R.font.empg_italic, b0_2.b.d(), w_2.b.a(), 0, 8, (Object)null), q_2.b(com.talrinia.pm.R.font.empg_thin_italic, b0_2.b.f(), w_2.b.a(), 0, 8, (Object)null), q_2.b(com.talrinia.pm.R.font.empg_light_italic, b0_2.b.b(), w_2.b.a(), 0, 8, (Object)null), q_2.b(com.talrinia.pm.R.font.empg_bold_italic, b0_2.b.a(), w_2.b.a(), 0, 8, (Object)null), q_2.b(com.talrinia.pm.R.font.empg_light, b0_2.b.b(), 0, 0, 12, (Object)null), q_2.b(com.talrinia.pm.R.font.empg_thin, b0_2.b.f(), 0, 0, 12, (Object)null)});

   private AppFonts() {
   }

   public final k_2 getAPP_FONT() {
      return APP_FONT;
   }
}
