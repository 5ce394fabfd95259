/*
 * Keeps a fixed table of int arrays together with named int positions into them. The arrays are
 * built once, in the static initializer, and the positions are constant values declared beside
 * them. A reader picks an entry as STYLEABLE_n[STYLEABLE_n_k]. A position constant only makes
 * sense with the array whose number it carries, because one value can sit at different positions
 * in different arrays. The class has no methods and no instance state: all members are static, so
 * the shared array objects are its only state, common to every caller in the process.
 */
package app.res2;

/**
 * Arrays of attribute ids together with the positions of their entries.
 * STYLEABLE_n_k holds the position k of an entry in STYLEABLE_n.
 */
public abstract class ResourceIds {
    /**
     * Blank final field: Java requires exactly one assignment, which the static initializer below
     * makes, so readers never see null once class initialization has finished. final fixes only
     * the reference and the elements stay writable. A write such as STYLEABLE_1[0] = 0 would
     * change what every other reader of STYLEABLE_1 sees. The array holds 29 values and no
     * STYLEABLE_1_k constant is declared for it, so any reader must use literal positions.
     */
    public static final int[] STYLEABLE_1;
    /**
     * Holds one value, so 0 is its only valid position. That value, 16842931, is also the first
     * entry of STYLEABLE_44, STYLEABLE_69 and STYLEABLE_102, so position 0 selects it in each of
     * those arrays as well.
     */
    public static final int[] STYLEABLE_2;
    /**
     * Also of length one. Its single value 16843071 appears at position 0 of STYLEABLE_27, at
     * position 3 of STYLEABLE_133 and at position 4 of STYLEABLE_136. This shows that the position
     * of a value depends on the array that holds it.
     */
    public static final int[] STYLEABLE_3;
    /**
     * Assigned an empty array, so its length is 0 and reading any position, even 0, throws
     * ArrayIndexOutOfBoundsException. A loop bounded by length simply runs zero times.
     */
    public static final int[] STYLEABLE_4;
    public static final int[] STYLEABLE_5;
    public static final int[] STYLEABLE_6;
    public static final int[] STYLEABLE_7;
    /**
     * Its six values match STYLEABLE_124 in the same order. The two fields still hold separate
     * array objects, created by separate new expressions. So == between them is false while
     * Arrays.equals is true, and a write to one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_8;
    public static final int[] STYLEABLE_9;
    public static final int[] STYLEABLE_10;
    /**
     * Holds nine values, and STYLEABLE_11_0 through STYLEABLE_11_8 name all nine positions, so
     * every entry of this array can be reached through a constant.
     */
    public static final int[] STYLEABLE_11;
    public static final int[] STYLEABLE_12;
    public static final int[] STYLEABLE_13;
    /**
     * Empty like STYLEABLE_4, but each new int[0] yields its own object. The two fields are
     * therefore different references, although both have length 0 and compare equal with
     * Arrays.equals.
     */
    public static final int[] STYLEABLE_14;
    public static final int[] STYLEABLE_15;
    public static final int[] STYLEABLE_16;
    public static final int[] STYLEABLE_17;
    public static final int[] STYLEABLE_18;
    public static final int[] STYLEABLE_19;
    /**
     * Holds 27 values, and STYLEABLE_20_0 through STYLEABLE_20_26 name all of them; the last
     * constant selects 2130970397. Inserting a value anywhere but the end would move every later
     * entry up by one. Each constant from that point on would then select the value one place
     * before the one it used to select.
     */
    public static final int[] STYLEABLE_20;
    /**
     * Holds ten values. Constants exist for positions 1 through 9 but not for position 0, whose
     * value 16843065 is reachable only through the literal index 0.
     */
    public static final int[] STYLEABLE_21;
    public static final int[] STYLEABLE_22;
    public static final int[] STYLEABLE_23;
    /**
     * Holds 24 values, named by STYLEABLE_24_0 through STYLEABLE_24_21 and by STYLEABLE_24_23;
     * position 22 has no constant. Its first five values match the first five of STYLEABLE_118. So
     * for k from 0 to 4, STYLEABLE_24[k] equals STYLEABLE_118[k].
     */
    public static final int[] STYLEABLE_24;
    public static final int[] STYLEABLE_25;
    public static final int[] STYLEABLE_26;
    public static final int[] STYLEABLE_27;
    public static final int[] STYLEABLE_28;
    public static final int[] STYLEABLE_29;
    /**
     * Holds 42 values. Constants name positions 0, 1, 3 to 37 and 39 to 41, which leaves positions
     * 2 and 38 without a name.
     */
    public static final int[] STYLEABLE_30;
    public static final int[] STYLEABLE_31;
    public static final int[] STYLEABLE_32;
    public static final int[] STYLEABLE_33;
    public static final int[] STYLEABLE_34;
    public static final int[] STYLEABLE_35;
    public static final int[] STYLEABLE_36;
    public static final int[] STYLEABLE_37;
    public static final int[] STYLEABLE_38;
    /**
     * No STYLEABLE_39_k constant is declared, so any reader of this long array has to use literal
     * positions. It must keep the entry order of the initializer for those positions to stay
     * meaningful.
     */
    public static final int[] STYLEABLE_39;
    public static final int[] STYLEABLE_40;
    public static final int[] STYLEABLE_41;
    public static final int[] STYLEABLE_42;
    public static final int[] STYLEABLE_43;
    public static final int[] STYLEABLE_44;
    public static final int[] STYLEABLE_45;
    public static final int[] STYLEABLE_46;
    public static final int[] STYLEABLE_47;
    public static final int[] STYLEABLE_48;
    public static final int[] STYLEABLE_49;
    /**
     * Holds 17 values. Constants name positions 0 to 12, 15 and 16, leaving 13 and 14 unnamed;
     * those two hold 2130969978 and 2130969986.
     */
    public static final int[] STYLEABLE_50;
    public static final int[] STYLEABLE_51;
    public static final int[] STYLEABLE_52;
    public static final int[] STYLEABLE_53;
    public static final int[] STYLEABLE_54;
    public static final int[] STYLEABLE_55;
    public static final int[] STYLEABLE_56;
    public static final int[] STYLEABLE_57;
    public static final int[] STYLEABLE_58;
    public static final int[] STYLEABLE_59;
    public static final int[] STYLEABLE_60;
    public static final int[] STYLEABLE_61;
    public static final int[] STYLEABLE_62;
    public static final int[] STYLEABLE_63;
    public static final int[] STYLEABLE_64;
    public static final int[] STYLEABLE_65;
    public static final int[] STYLEABLE_66;
    public static final int[] STYLEABLE_67;
    public static final int[] STYLEABLE_68;
    public static final int[] STYLEABLE_69;
    public static final int[] STYLEABLE_70;
    public static final int[] STYLEABLE_71;
    public static final int[] STYLEABLE_72;
    public static final int[] STYLEABLE_73;
    public static final int[] STYLEABLE_74;
    public static final int[] STYLEABLE_75;
    /**
     * Holds four values, and STYLEABLE_76_0 to STYLEABLE_76_3 name all four positions.
     */
    public static final int[] STYLEABLE_76;
    public static final int[] STYLEABLE_77;
    public static final int[] STYLEABLE_78;
    public static final int[] STYLEABLE_79;
    public static final int[] STYLEABLE_80;
    public static final int[] STYLEABLE_81;
    public static final int[] STYLEABLE_82;
    public static final int[] STYLEABLE_83;
    /**
     * Holds just the pair 2130969978 and 2130969986. These two values recur inside many larger
     * arrays at other positions, as the worked example at its assignment shows.
     */
    public static final int[] STYLEABLE_84;
    public static final int[] STYLEABLE_85;
    public static final int[] STYLEABLE_86;
    public static final int[] STYLEABLE_87;
    public static final int[] STYLEABLE_88;
    public static final int[] STYLEABLE_89;
    public static final int[] STYLEABLE_90;
    public static final int[] STYLEABLE_91;
    public static final int[] STYLEABLE_92;
    public static final int[] STYLEABLE_93;
    public static final int[] STYLEABLE_94;
    public static final int[] STYLEABLE_95;
    public static final int[] STYLEABLE_96;
    public static final int[] STYLEABLE_97;
    public static final int[] STYLEABLE_98;
    public static final int[] STYLEABLE_99;
    public static final int[] STYLEABLE_100;
    public static final int[] STYLEABLE_101;
    public static final int[] STYLEABLE_102;
    public static final int[] STYLEABLE_103;
    public static final int[] STYLEABLE_104;
    public static final int[] STYLEABLE_105;
    public static final int[] STYLEABLE_106;
    public static final int[] STYLEABLE_107;
    public static final int[] STYLEABLE_108;
    public static final int[] STYLEABLE_109;
    public static final int[] STYLEABLE_110;
    public static final int[] STYLEABLE_111;
    public static final int[] STYLEABLE_112;
    public static final int[] STYLEABLE_113;
    public static final int[] STYLEABLE_114;
    public static final int[] STYLEABLE_115;
    public static final int[] STYLEABLE_116;
    public static final int[] STYLEABLE_117;
    public static final int[] STYLEABLE_118;
    /**
     * Holds 30 values. Constants name position 0 and positions 2 through 29; position 1, holding
     * 16842788, has none.
     */
    public static final int[] STYLEABLE_119;
    public static final int[] STYLEABLE_120;
    public static final int[] STYLEABLE_121;
    public static final int[] STYLEABLE_122;
    public static final int[] STYLEABLE_123;
    public static final int[] STYLEABLE_124;
    public static final int[] STYLEABLE_125;
    public static final int[] STYLEABLE_126;
    public static final int[] STYLEABLE_127;
    public static final int[] STYLEABLE_128;
    public static final int[] STYLEABLE_129;
    public static final int[] STYLEABLE_130;
    public static final int[] STYLEABLE_131;
    public static final int[] STYLEABLE_132;
    /**
     * Holds 74 values. Constants name positions 0 to 61 and 64 to 73. Positions 62 and 63 have no
     * constant and hold 2130969978 and 2130969986, the same pair that makes up STYLEABLE_84.
     */
    public static final int[] STYLEABLE_133;
    public static final int[] STYLEABLE_134;
    public static final int[] STYLEABLE_135;
    public static final int[] STYLEABLE_136;
    public static final int[] STYLEABLE_137;
    public static final int[] STYLEABLE_138;
    public static final int[] STYLEABLE_139;
    public static final int[] STYLEABLE_140;
    public static final int[] STYLEABLE_141;
    public static final int[] STYLEABLE_142;
    /**
     * The last array field. Like all the array fields above, it gets its value in the static
     * initializer, whose final statement assigns it.
     */
    public static final int[] STYLEABLE_143;
    /**
     * Position constants begin here. Each is a static final int set from a literal, which makes it
     * a constant variable, so reading one does not start initialization of this class. Its value
     * is also copied into other classes when they are compiled, so a change here reaches them only
     * once they are rebuilt. Declarations are interleaved across arrays rather than grouped, so
     * search by name. Example: STYLEABLE_24 starts 16843039, 16843040, 16843840, so position 3
     * selects 2130968686.
     */
    public static final int STYLEABLE_24_3 = 3;
    /**
     * Traced through the initializer: STYLEABLE_30 lists nine values on its first line and eight
     * on each later line, so its fourth line starts at 9 + 8 + 8 = 25. The value selected here is
     * therefore 2130968879, the first on that line.
     */
    public static final int STYLEABLE_30_25 = 25;
    public static final int STYLEABLE_35_16 = 16;
    public static final int STYLEABLE_55_2 = 2;
    /**
     * Selects 16842766. The same value sits at position 0 of STYLEABLE_50, STYLEABLE_90,
     * STYLEABLE_119 and STYLEABLE_133, but at position 1 of STYLEABLE_91.
     */
    public static final int STYLEABLE_76_0 = 0;
    public static final int STYLEABLE_119_6 = 6;
    public static final int STYLEABLE_130_3 = 3;
    public static final int STYLEABLE_133_11 = 11;
    /**
     * Selects 2130970097, the value right after position 64's 2130970096 in STYLEABLE_133.
     */
    public static final int STYLEABLE_133_65 = 65;
    public static final int STYLEABLE_24_4 = 4;
    public static final int STYLEABLE_30_26 = 26;
    public static final int STYLEABLE_35_17 = 17;
    public static final int STYLEABLE_76_1 = 1;
    /**
     * Selects 2130969978. That value sits at STYLEABLE_24[21], STYLEABLE_30[37] and
     * STYLEABLE_133[62], so this constant must not be used with those arrays. There, position 0
     * would select 16843039, 16842804 and 16842766 instead.
     */
    public static final int STYLEABLE_84_0 = 0;
    public static final int STYLEABLE_119_7 = 7;
    public static final int STYLEABLE_130_4 = 4;
    public static final int STYLEABLE_133_12 = 12;
    public static final int STYLEABLE_133_66 = 66;
    public static final int STYLEABLE_24_5 = 5;
    public static final int STYLEABLE_30_27 = 27;
    public static final int STYLEABLE_35_18 = 18;
    public static final int STYLEABLE_76_2 = 2;
    public static final int STYLEABLE_84_1 = 1;
    public static final int STYLEABLE_119_8 = 8;
    public static final int STYLEABLE_130_5 = 5;
    public static final int STYLEABLE_133_13 = 13;
    public static final int STYLEABLE_133_67 = 67;
    public static final int STYLEABLE_24_6 = 6;
    public static final int STYLEABLE_30_28 = 28;
    public static final int STYLEABLE_35_19 = 19;
    public static final int STYLEABLE_76_3 = 3;
    public static final int STYLEABLE_119_9 = 9;
    public static final int STYLEABLE_130_6 = 6;
    public static final int STYLEABLE_133_14 = 14;
    /**
     * Selects 2130970100. In this stretch of STYLEABLE_133, from position 65 to 70, the values
     * rise by exactly one per position.
     */
    public static final int STYLEABLE_133_68 = 68;
    public static final int STYLEABLE_24_7 = 7;
    public static final int STYLEABLE_30_29 = 29;
    public static final int STYLEABLE_35_20 = 20;
    public static final int STYLEABLE_119_10 = 10;
    public static final int STYLEABLE_130_7 = 7;
    public static final int STYLEABLE_133_15 = 15;
    public static final int STYLEABLE_133_69 = 69;
    public static final int STYLEABLE_24_8 = 8;
    public static final int STYLEABLE_30_30 = 30;
    public static final int STYLEABLE_35_21 = 21;
    /**
     * The first constant for STYLEABLE_77; positions 0 and 6 of that array have no name. It
     * selects 2130968686, the same value that STYLEABLE_24_3 selects from STYLEABLE_24.
     */
    public static final int STYLEABLE_77_1 = 1;
    public static final int STYLEABLE_86_0 = 0;
    public static final int STYLEABLE_119_11 = 11;
    public static final int STYLEABLE_130_8 = 8;
    public static final int STYLEABLE_133_16 = 16;
    public static final int STYLEABLE_133_70 = 70;
    /**
     * Selects 2130968665, the first and smallest value in STYLEABLE_20.
     */
    public static final int STYLEABLE_20_0 = 0;
    public static final int STYLEABLE_24_9 = 9;
    public static final int STYLEABLE_30_31 = 31;
    public static final int STYLEABLE_35_22 = 22;
    public static final int STYLEABLE_77_2 = 2;
    public static final int STYLEABLE_86_1 = 1;
    public static final int STYLEABLE_119_12 = 12;
    public static final int STYLEABLE_130_9 = 9;
    public static final int STYLEABLE_133_17 = 17;
    public static final int STYLEABLE_133_71 = 71;
    public static final int STYLEABLE_20_1 = 1;
    public static final int STYLEABLE_24_10 = 10;
    public static final int STYLEABLE_30_32 = 32;
    public static final int STYLEABLE_35_23 = 23;
    public static final int STYLEABLE_77_3 = 3;
    public static final int STYLEABLE_86_2 = 2;
    public static final int STYLEABLE_108_0 = 0;
    public static final int STYLEABLE_119_13 = 13;
    public static final int STYLEABLE_130_10 = 10;
    public static final int STYLEABLE_133_18 = 18;
    public static final int STYLEABLE_133_72 = 72;
    public static final int STYLEABLE_20_2 = 2;
    public static final int STYLEABLE_24_11 = 11;
    public static final int STYLEABLE_30_33 = 33;
    public static final int STYLEABLE_77_4 = 4;
    public static final int STYLEABLE_119_14 = 14;
    public static final int STYLEABLE_130_11 = 11;
    public static final int STYLEABLE_133_19 = 19;
    /**
     * Selects 2130970135. That is the last valid position, because STYLEABLE_133 has length 74,
     * and an index of 74 would throw ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_133_73 = 73;
    public static final int STYLEABLE_20_3 = 3;
    public static final int STYLEABLE_24_12 = 12;
    public static final int STYLEABLE_30_34 = 34;
    public static final int STYLEABLE_36_0 = 0;
    public static final int STYLEABLE_77_5 = 5;
    public static final int STYLEABLE_87_0 = 0;
    public static final int STYLEABLE_109_0 = 0;
    public static final int STYLEABLE_119_15 = 15;
    public static final int STYLEABLE_130_12 = 12;
    public static final int STYLEABLE_133_20 = 20;
    public static final int STYLEABLE_20_4 = 4;
    public static final int STYLEABLE_24_13 = 13;
    public static final int STYLEABLE_30_35 = 35;
    public static final int STYLEABLE_36_1 = 1;
    /**
     * Selects 2130969902. The preceding position 6, holding 2130969806, has no constant.
     */
    public static final int STYLEABLE_77_7 = 7;
    public static final int STYLEABLE_87_1 = 1;
    public static final int STYLEABLE_109_1 = 1;
    public static final int STYLEABLE_119_16 = 16;
    public static final int STYLEABLE_130_13 = 13;
    public static final int STYLEABLE_133_21 = 21;
    /**
     * Selects 16842804. The same value is position 0 of STYLEABLE_17, STYLEABLE_18, STYLEABLE_30,
     * STYLEABLE_87, STYLEABLE_114, STYLEABLE_115 and STYLEABLE_136, so 0 picks it from any of
     * them.
     */
    public static final int STYLEABLE_134_0 = 0;
    public static final int STYLEABLE_20_5 = 5;
    public static final int STYLEABLE_24_14 = 14;
    public static final int STYLEABLE_30_36 = 36;
    public static final int STYLEABLE_77_8 = 8;
    public static final int STYLEABLE_87_2 = 2;
    public static final int STYLEABLE_119_17 = 17;
    public static final int STYLEABLE_130_14 = 14;
    public static final int STYLEABLE_133_22 = 22;
    public static final int STYLEABLE_134_1 = 1;
    public static final int STYLEABLE_20_6 = 6;
    public static final int STYLEABLE_24_15 = 15;
    public static final int STYLEABLE_30_37 = 37;
    public static final int STYLEABLE_77_9 = 9;
    public static final int STYLEABLE_119_18 = 18;
    public static final int STYLEABLE_130_15 = 15;
    public static final int STYLEABLE_133_23 = 23;
    public static final int STYLEABLE_134_2 = 2;
    public static final int STYLEABLE_20_7 = 7;
    public static final int STYLEABLE_24_16 = 16;
    /**
     * Selects 2130970020, skipping position 38, which has no constant. The same value is
     * STYLEABLE_50[15], named there by STYLEABLE_50_15.
     */
    public static final int STYLEABLE_30_39 = 39;
    public static final int STYLEABLE_77_10 = 10;
    public static final int STYLEABLE_111_0 = 0;
    public static final int STYLEABLE_119_19 = 19;
    public static final int STYLEABLE_130_16 = 16;
    public static final int STYLEABLE_133_24 = 24;
    public static final int STYLEABLE_20_8 = 8;
    public static final int STYLEABLE_24_17 = 17;
    public static final int STYLEABLE_30_40 = 40;
    public static final int STYLEABLE_89_0 = 0;
    public static final int STYLEABLE_119_20 = 20;
    public static final int STYLEABLE_130_17 = 17;
    public static final int STYLEABLE_133_25 = 25;
    public static final int STYLEABLE_20_9 = 9;
    public static final int STYLEABLE_24_18 = 18;
    public static final int STYLEABLE_30_41 = 41;
    public static final int STYLEABLE_78_0 = 0;
    public static final int STYLEABLE_89_1 = 1;
    public static final int STYLEABLE_119_21 = 21;
    public static final int STYLEABLE_130_18 = 18;
    public static final int STYLEABLE_133_26 = 26;
    public static final int STYLEABLE_136_0 = 0;
    public static final int STYLEABLE_20_10 = 10;
    public static final int STYLEABLE_24_19 = 19;
    public static final int STYLEABLE_70_0 = 0;
    public static final int STYLEABLE_78_1 = 1;
    public static final int STYLEABLE_89_2 = 2;
    public static final int STYLEABLE_113_0 = 0;
    public static final int STYLEABLE_119_22 = 22;
    public static final int STYLEABLE_130_19 = 19;
    public static final int STYLEABLE_133_27 = 27;
    public static final int STYLEABLE_136_1 = 1;
    public static final int STYLEABLE_20_11 = 11;
    public static final int STYLEABLE_24_20 = 20;
    /**
     * The first of STYLEABLE_31_0 through STYLEABLE_31_6, which together name all seven positions
     * of STYLEABLE_31; this one selects 2130968834.
     */
    public static final int STYLEABLE_31_0 = 0;
    public static final int STYLEABLE_70_1 = 1;
    public static final int STYLEABLE_78_2 = 2;
    public static final int STYLEABLE_89_3 = 3;
    public static final int STYLEABLE_119_23 = 23;
    public static final int STYLEABLE_130_20 = 20;
    public static final int STYLEABLE_133_28 = 28;
    public static final int STYLEABLE_136_2 = 2;
    public static final int STYLEABLE_20_12 = 12;
    public static final int STYLEABLE_24_21 = 21;
    public static final int STYLEABLE_31_1 = 1;
    public static final int STYLEABLE_70_2 = 2;
    public static final int STYLEABLE_78_3 = 3;
    public static final int STYLEABLE_89_4 = 4;
    public static final int STYLEABLE_119_24 = 24;
    public static final int STYLEABLE_130_21 = 21;
    public static final int STYLEABLE_133_29 = 29;
    public static final int STYLEABLE_136_3 = 3;
    public static final int STYLEABLE_20_13 = 13;
    /**
     * Selects 2130970010, the last of the 24 values. Position 22, holding 2130969986, has no
     * constant between STYLEABLE_24_21 and this one.
     */
    public static final int STYLEABLE_24_23 = 23;
    public static final int STYLEABLE_31_2 = 2;
    public static final int STYLEABLE_78_4 = 4;
    public static final int STYLEABLE_119_25 = 25;
    public static final int STYLEABLE_130_22 = 22;
    public static final int STYLEABLE_133_30 = 30;
    public static final int STYLEABLE_136_4 = 4;
    public static final int STYLEABLE_20_14 = 14;
    public static final int STYLEABLE_31_3 = 3;
    public static final int STYLEABLE_78_5 = 5;
    public static final int STYLEABLE_116_0 = 0;
    public static final int STYLEABLE_119_26 = 26;
    public static final int STYLEABLE_130_23 = 23;
    public static final int STYLEABLE_133_31 = 31;
    public static final int STYLEABLE_136_5 = 5;
    public static final int STYLEABLE_20_15 = 15;
    public static final int STYLEABLE_31_4 = 4;
    public static final int STYLEABLE_78_6 = 6;
    public static final int STYLEABLE_116_1 = 1;
    public static final int STYLEABLE_119_27 = 27;
    public static final int STYLEABLE_130_24 = 24;
    public static final int STYLEABLE_133_32 = 32;
    public static final int STYLEABLE_136_6 = 6;
    public static final int STYLEABLE_20_16 = 16;
    public static final int STYLEABLE_31_5 = 5;
    public static final int STYLEABLE_78_7 = 7;
    public static final int STYLEABLE_116_2 = 2;
    public static final int STYLEABLE_119_28 = 28;
    public static final int STYLEABLE_130_25 = 25;
    public static final int STYLEABLE_133_33 = 33;
    public static final int STYLEABLE_136_7 = 7;
    public static final int STYLEABLE_20_17 = 17;
    public static final int STYLEABLE_27_3 = 3;
    public static final int STYLEABLE_31_6 = 6;
    public static final int STYLEABLE_74_0 = 0;
    public static final int STYLEABLE_78_8 = 8;
    public static final int STYLEABLE_116_3 = 3;
    public static final int STYLEABLE_119_29 = 29;
    public static final int STYLEABLE_130_26 = 26;
    public static final int STYLEABLE_133_34 = 34;
    public static final int STYLEABLE_136_8 = 8;
    public static final int STYLEABLE_20_18 = 18;
    /**
     * Selects 2130968739. The one-value STYLEABLE_51 holds the same value, so STYLEABLE_51_0 picks
     * it as well.
     */
    public static final int STYLEABLE_49_0 = 0;
    public static final int STYLEABLE_74_1 = 1;
    public static final int STYLEABLE_78_9 = 9;
    public static final int STYLEABLE_116_4 = 4;
    public static final int STYLEABLE_133_35 = 35;
    public static final int STYLEABLE_20_19 = 19;
    public static final int STYLEABLE_28_0 = 0;
    public static final int STYLEABLE_32_0 = 0;
    public static final int STYLEABLE_49_1 = 1;
    public static final int STYLEABLE_74_2 = 2;
    public static final int STYLEABLE_116_5 = 5;
    public static final int STYLEABLE_131_0 = 0;
    public static final int STYLEABLE_133_36 = 36;
    public static final int STYLEABLE_20_20 = 20;
    public static final int STYLEABLE_32_1 = 1;
    public static final int STYLEABLE_74_3 = 3;
    public static final int STYLEABLE_79_0 = 0;
    public static final int STYLEABLE_116_6 = 6;
    public static final int STYLEABLE_121_0 = 0;
    public static final int STYLEABLE_131_1 = 1;
    public static final int STYLEABLE_133_37 = 37;
    public static final int STYLEABLE_20_21 = 21;
    public static final int STYLEABLE_32_2 = 2;
    public static final int STYLEABLE_50_0 = 0;
    public static final int STYLEABLE_74_4 = 4;
    public static final int STYLEABLE_79_1 = 1;
    public static final int STYLEABLE_116_7 = 7;
    public static final int STYLEABLE_121_1 = 1;
    public static final int STYLEABLE_131_2 = 2;
    public static final int STYLEABLE_133_38 = 38;
    public static final int STYLEABLE_20_22 = 22;
    /**
     * Selects 16842804, the smallest value in STYLEABLE_30.
     */
    public static final int STYLEABLE_30_0 = 0;
    public static final int STYLEABLE_50_1 = 1;
    public static final int STYLEABLE_74_5 = 5;
    public static final int STYLEABLE_79_2 = 2;
    public static final int STYLEABLE_116_8 = 8;
    public static final int STYLEABLE_121_2 = 2;
    public static final int STYLEABLE_131_3 = 3;
    public static final int STYLEABLE_133_39 = 39;
    public static final int STYLEABLE_20_23 = 23;
    public static final int STYLEABLE_30_1 = 1;
    public static final int STYLEABLE_33_0 = 0;
    public static final int STYLEABLE_50_2 = 2;
    public static final int STYLEABLE_74_6 = 6;
    public static final int STYLEABLE_79_3 = 3;
    /**
     * The first of STYLEABLE_99_0 to STYLEABLE_99_4, which name all five positions of
     * STYLEABLE_99; this one selects 16843093.
     */
    public static final int STYLEABLE_99_0 = 0;
    public static final int STYLEABLE_116_9 = 9;
    public static final int STYLEABLE_121_3 = 3;
    public static final int STYLEABLE_131_4 = 4;
    public static final int STYLEABLE_133_40 = 40;
    public static final int STYLEABLE_20_24 = 24;
    public static final int STYLEABLE_30_3 = 3;
    public static final int STYLEABLE_33_1 = 1;
    public static final int STYLEABLE_50_3 = 3;
    public static final int STYLEABLE_79_4 = 4;
    public static final int STYLEABLE_99_1 = 1;
    public static final int STYLEABLE_121_4 = 4;
    public static final int STYLEABLE_131_5 = 5;
    public static final int STYLEABLE_133_41 = 41;
    public static final int STYLEABLE_20_25 = 25;
    public static final int STYLEABLE_30_4 = 4;
    public static final int STYLEABLE_50_4 = 4;
    public static final int STYLEABLE_75_0 = 0;
    public static final int STYLEABLE_79_5 = 5;
    public static final int STYLEABLE_99_2 = 2;
    public static final int STYLEABLE_117_0 = 0;
    public static final int STYLEABLE_121_5 = 5;
    public static final int STYLEABLE_131_6 = 6;
    public static final int STYLEABLE_133_42 = 42;
    public static final int STYLEABLE_20_26 = 26;
    public static final int STYLEABLE_30_5 = 5;
    public static final int STYLEABLE_34_0 = 0;
    public static final int STYLEABLE_50_5 = 5;
    public static final int STYLEABLE_75_1 = 1;
    public static final int STYLEABLE_79_6 = 6;
    public static final int STYLEABLE_99_3 = 3;
    public static final int STYLEABLE_117_1 = 1;
    public static final int STYLEABLE_121_6 = 6;
    public static final int STYLEABLE_131_7 = 7;
    public static final int STYLEABLE_133_43 = 43;
    public static final int STYLEABLE_30_6 = 6;
    public static final int STYLEABLE_34_1 = 1;
    public static final int STYLEABLE_50_6 = 6;
    public static final int STYLEABLE_75_2 = 2;
    public static final int STYLEABLE_79_7 = 7;
    public static final int STYLEABLE_99_4 = 4;
    public static final int STYLEABLE_117_2 = 2;
    public static final int STYLEABLE_121_7 = 7;
    public static final int STYLEABLE_131_8 = 8;
    public static final int STYLEABLE_133_44 = 44;
    public static final int STYLEABLE_21_1 = 1;
    public static final int STYLEABLE_30_7 = 7;
    public static final int STYLEABLE_34_2 = 2;
    public static final int STYLEABLE_50_7 = 7;
    public static final int STYLEABLE_75_3 = 3;
    /**
     * Selects 2130970118. That value is also STYLEABLE_75[19] and STYLEABLE_117[9], each named by
     * its own constant. So STYLEABLE_79_11, STYLEABLE_75_19 and STYLEABLE_117_9 hold 11, 19 and 9,
     * yet each picks the same value from its own array.
     */
    public static final int STYLEABLE_79_11 = 11;
    public static final int STYLEABLE_117_3 = 3;
    public static final int STYLEABLE_121_8 = 8;
    public static final int STYLEABLE_131_9 = 9;
    public static final int STYLEABLE_133_45 = 45;
    public static final int STYLEABLE_21_2 = 2;
    public static final int STYLEABLE_30_8 = 8;
    public static final int STYLEABLE_50_8 = 8;
    public static final int STYLEABLE_75_4 = 4;
    public static final int STYLEABLE_79_12 = 12;
    public static final int STYLEABLE_100_0 = 0;
    public static final int STYLEABLE_117_4 = 4;
    public static final int STYLEABLE_121_9 = 9;
    public static final int STYLEABLE_131_10 = 10;
    public static final int STYLEABLE_133_46 = 46;
    public static final int STYLEABLE_21_3 = 3;
    public static final int STYLEABLE_30_9 = 9;
    public static final int STYLEABLE_35_0 = 0;
    public static final int STYLEABLE_50_9 = 9;
    public static final int STYLEABLE_75_5 = 5;
    public static final int STYLEABLE_100_1 = 1;
    public static final int STYLEABLE_117_5 = 5;
    /**
     * Selects 2130969239. Positions 11 and 13 of STYLEABLE_131 have no constant, and
     * STYLEABLE_131_14 selects 2130970199.
     */
    public static final int STYLEABLE_131_12 = 12;
    public static final int STYLEABLE_133_47 = 47;
    public static final int STYLEABLE_11_0 = 0;
    public static final int STYLEABLE_21_4 = 4;
    public static final int STYLEABLE_30_10 = 10;
    public static final int STYLEABLE_35_1 = 1;
    public static final int STYLEABLE_50_10 = 10;
    public static final int STYLEABLE_75_6 = 6;
    public static final int STYLEABLE_80_0 = 0;
    public static final int STYLEABLE_100_2 = 2;
    public static final int STYLEABLE_117_6 = 6;
    public static final int STYLEABLE_131_14 = 14;
    public static final int STYLEABLE_133_48 = 48;
    public static final int STYLEABLE_11_1 = 1;
    public static final int STYLEABLE_21_5 = 5;
    public static final int STYLEABLE_30_11 = 11;
    public static final int STYLEABLE_35_2 = 2;
    public static final int STYLEABLE_50_11 = 11;
    public static final int STYLEABLE_75_7 = 7;
    public static final int STYLEABLE_80_1 = 1;
    public static final int STYLEABLE_100_3 = 3;
    /**
     * Selects 2130970118. Positions 7 and 8 of STYLEABLE_117, holding 2130969978 and 2130969986,
     * are unnamed.
     */
    public static final int STYLEABLE_117_9 = 9;
    public static final int STYLEABLE_133_49 = 49;
    public static final int STYLEABLE_11_2 = 2;
    public static final int STYLEABLE_21_6 = 6;
    public static final int STYLEABLE_30_12 = 12;
    public static final int STYLEABLE_35_3 = 3;
    public static final int STYLEABLE_50_12 = 12;
    public static final int STYLEABLE_75_8 = 8;
    public static final int STYLEABLE_80_2 = 2;
    public static final int STYLEABLE_100_4 = 4;
    public static final int STYLEABLE_117_10 = 10;
    public static final int STYLEABLE_132_0 = 0;
    public static final int STYLEABLE_133_50 = 50;
    public static final int STYLEABLE_11_3 = 3;
    public static final int STYLEABLE_21_7 = 7;
    public static final int STYLEABLE_30_13 = 13;
    public static final int STYLEABLE_35_4 = 4;
    /**
     * Selects 2130970020, the same value that STYLEABLE_30_39 picks from STYLEABLE_30.
     */
    public static final int STYLEABLE_50_15 = 15;
    public static final int STYLEABLE_75_9 = 9;
    public static final int STYLEABLE_80_3 = 3;
    public static final int STYLEABLE_100_5 = 5;
    public static final int STYLEABLE_133_51 = 51;
    public static final int STYLEABLE_11_4 = 4;
    public static final int STYLEABLE_21_8 = 8;
    public static final int STYLEABLE_30_14 = 14;
    public static final int STYLEABLE_35_5 = 5;
    public static final int STYLEABLE_50_16 = 16;
    public static final int STYLEABLE_75_10 = 10;
    public static final int STYLEABLE_80_4 = 4;
    public static final int STYLEABLE_100_6 = 6;
    /**
     * Selects 16843840. STYLEABLE_118 has no constants for positions 0 and 1, while STYLEABLE_24,
     * whose first five values are the same, names them.
     */
    public static final int STYLEABLE_118_2 = 2;
    /**
     * Selects 16842766, the first of the seven smaller values that open STYLEABLE_133.
     */
    public static final int STYLEABLE_133_0 = 0;
    public static final int STYLEABLE_133_52 = 52;
    public static final int STYLEABLE_11_5 = 5;
    public static final int STYLEABLE_21_9 = 9;
    public static final int STYLEABLE_30_15 = 15;
    public static final int STYLEABLE_35_6 = 6;
    public static final int STYLEABLE_75_11 = 11;
    /**
     * Selects 2130968826. Position 5 of STYLEABLE_80 has no constant between STYLEABLE_80_4 and
     * this one.
     */
    public static final int STYLEABLE_80_6 = 6;
    public static final int STYLEABLE_100_7 = 7;
    public static final int STYLEABLE_118_3 = 3;
    public static final int STYLEABLE_133_1 = 1;
    public static final int STYLEABLE_133_53 = 53;
    public static final int STYLEABLE_11_6 = 6;
    public static final int STYLEABLE_30_16 = 16;
    public static final int STYLEABLE_35_7 = 7;
    public static final int STYLEABLE_51_0 = 0;
    public static final int STYLEABLE_75_12 = 12;
    public static final int STYLEABLE_80_7 = 7;
    public static final int STYLEABLE_100_8 = 8;
    public static final int STYLEABLE_118_4 = 4;
    /**
     * Selects 2130970390, the only value in STYLEABLE_128. The same value is STYLEABLE_80[10] and
     * STYLEABLE_83[1], named by STYLEABLE_80_10 and STYLEABLE_83_1.
     */
    public static final int STYLEABLE_128_0 = 0;
    public static final int STYLEABLE_133_2 = 2;
    public static final int STYLEABLE_133_54 = 54;
    public static final int STYLEABLE_11_7 = 7;
    public static final int STYLEABLE_30_17 = 17;
    public static final int STYLEABLE_35_8 = 8;
    public static final int STYLEABLE_75_13 = 13;
    public static final int STYLEABLE_80_8 = 8;
    public static final int STYLEABLE_100_9 = 9;
    public static final int STYLEABLE_118_5 = 5;
    public static final int STYLEABLE_133_3 = 3;
    public static final int STYLEABLE_133_55 = 55;
    public static final int STYLEABLE_11_8 = 8;
    public static final int STYLEABLE_23_0 = 0;
    public static final int STYLEABLE_30_18 = 18;
    public static final int STYLEABLE_35_9 = 9;
    /**
     * Selects 2130969347. STYLEABLE_52 has constants only for positions 9 and 10, so its first
     * nine values have no names.
     */
    public static final int STYLEABLE_52_9 = 9;
    public static final int STYLEABLE_75_14 = 14;
    public static final int STYLEABLE_80_9 = 9;
    public static final int STYLEABLE_100_10 = 10;
    public static final int STYLEABLE_118_6 = 6;
    public static final int STYLEABLE_129_0 = 0;
    public static final int STYLEABLE_133_4 = 4;
    public static final int STYLEABLE_133_56 = 56;
    public static final int STYLEABLE_23_1 = 1;
    public static final int STYLEABLE_30_19 = 19;
    public static final int STYLEABLE_35_10 = 10;
    public static final int STYLEABLE_52_10 = 10;
    public static final int STYLEABLE_75_15 = 15;
    public static final int STYLEABLE_80_10 = 10;
    public static final int STYLEABLE_100_11 = 11;
    public static final int STYLEABLE_129_1 = 1;
    public static final int STYLEABLE_133_5 = 5;
    public static final int STYLEABLE_133_57 = 57;
    public static final int STYLEABLE_23_2 = 2;
    public static final int STYLEABLE_30_20 = 20;
    public static final int STYLEABLE_35_11 = 11;
    public static final int STYLEABLE_75_16 = 16;
    public static final int STYLEABLE_100_12 = 12;
    /**
     * Selects 16842766. Position 1 of STYLEABLE_119, holding 16842788, has no constant.
     */
    public static final int STYLEABLE_119_0 = 0;
    public static final int STYLEABLE_129_2 = 2;
    public static final int STYLEABLE_133_6 = 6;
    public static final int STYLEABLE_133_58 = 58;
    public static final int STYLEABLE_13_0 = 0;
    public static final int STYLEABLE_30_21 = 21;
    public static final int STYLEABLE_35_12 = 12;
    /**
     * Selects 2130970118. Positions 17 and 18 of STYLEABLE_75 hold 2130969978 and 2130969986 and
     * have no constants.
     */
    public static final int STYLEABLE_75_19 = 19;
    public static final int STYLEABLE_100_13 = 13;
    public static final int STYLEABLE_119_2 = 2;
    public static final int STYLEABLE_133_7 = 7;
    public static final int STYLEABLE_133_59 = 59;
    public static final int STYLEABLE_13_1 = 1;
    public static final int STYLEABLE_24_0 = 0;
    public static final int STYLEABLE_30_22 = 22;
    public static final int STYLEABLE_35_13 = 13;
    public static final int STYLEABLE_75_20 = 20;
    public static final int STYLEABLE_100_14 = 14;
    public static final int STYLEABLE_119_3 = 3;
    public static final int STYLEABLE_130_0 = 0;
    public static final int STYLEABLE_133_8 = 8;
    public static final int STYLEABLE_133_60 = 60;
    public static final int STYLEABLE_13_2 = 2;
    public static final int STYLEABLE_24_1 = 1;
    public static final int STYLEABLE_30_23 = 23;
    public static final int STYLEABLE_35_14 = 14;
    public static final int STYLEABLE_55_0 = 0;
    public static final int STYLEABLE_75_21 = 21;
    public static final int STYLEABLE_83_0 = 0;
    public static final int STYLEABLE_100_15 = 15;
    public static final int STYLEABLE_119_4 = 4;
    public static final int STYLEABLE_130_1 = 1;
    public static final int STYLEABLE_133_9 = 9;
    public static final int STYLEABLE_133_61 = 61;
    public static final int STYLEABLE_24_2 = 2;
    public static final int STYLEABLE_30_24 = 24;
    public static final int STYLEABLE_35_15 = 15;
    public static final int STYLEABLE_55_1 = 1;
    public static final int STYLEABLE_83_1 = 1;
    public static final int STYLEABLE_119_5 = 5;
    public static final int STYLEABLE_130_2 = 2;
    public static final int STYLEABLE_133_10 = 10;
    /**
     * Selects 2130970096, the first named position after the unnamed positions 62 and 63 of
     * STYLEABLE_133.
     */
    public static final int STYLEABLE_133_64 = 64;

    static {
        // Runs once, when the class is first initialized, for example on the first read of any
        // STYLEABLE_n array field. Statements run from top to bottom, but none reads another
        // field, so their order changes no value. Each array field must be assigned here exactly
        // once or the class will not compile. Values such as 2130970430 stay below
        // Integer.MAX_VALUE, 2147483647; a literal above that would not compile as an int.
        STYLEABLE_1 = new int[]{2130968677, 2130968684, 2130968685, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997,
                2130968998, 2130969058, 2130969083, 2130969084, 2130969123, 2130969265, 2130969273, 2130969283,
                2130969284, 2130969288, 2130969308, 2130969336, 2130969494, 2130969801, 2130969877, 2130969889,
                2130969890, 2130970126, 2130970130, 2130970313, 2130970327};
        // Same single value as the first entry of STYLEABLE_44, STYLEABLE_69 and STYLEABLE_102.
        STYLEABLE_2 = new int[]{16842931};
        STYLEABLE_3 = new int[]{16843071};
        // Length 0 rather than null, so reading its length gives 0 instead of throwing
        // NullPointerException.
        STYLEABLE_4 = new int[0];
        STYLEABLE_5 = new int[]{2130968677, 2130968684, 2130968886, 2130969265, 2130970130, 2130970327};
        STYLEABLE_6 = new int[]{2130969154, 2130969316};
        STYLEABLE_7 = new int[]{16842994, 2130968789, 2130968792, 2130969481, 2130969482, 2130969796, 2130970024, 2130970060};
        // Same six values, in the same order, as the separate array assigned to STYLEABLE_124.
        STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_9 = new int[]{16842960, 16843161};
        STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // Traced: the first line holds positions 0 to 7, and the wrapped line holds position 8,
        // 2130970114, which STYLEABLE_11_8 selects.
        STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130969123, 2130969155, 2130969470, 2130969471, 2130969472,
                2130970114};
        STYLEABLE_12 = new int[]{2130970105, 2130970106, 2130970110, 2130970111};
        STYLEABLE_13 = new int[]{2130969459, 2130969460, 2130969461};
        STYLEABLE_14 = new int[0];
        STYLEABLE_15 = new int[]{16843033, 2130970091, 2130970310, 2130970311};
        STYLEABLE_16 = new int[]{16843074, 2130970303, 2130970304, 2130970305};
        STYLEABLE_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        STYLEABLE_18 = new int[]{16842804, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130969103, 2130969104,
                2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111, 2130969127, 2130969192,
                2130969239, 2130969248, 2130969366, 2130969474, 2130970199, 2130970260};
        STYLEABLE_19 = new int[]{16842839, 16842926, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594,
                2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968603,
                2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
                2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619,
                2130968620, 2130968621, 2130968628, 2130968638, 2130968639, 2130968640, 2130968641, 2130968667,
                2130968756, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968794, 2130968795,
                2130968832, 2130968843, 2130968899, 2130968900, 2130968901, 2130968904, 2130968905, 2130968906,
                2130968909, 2130968936, 2130968938, 2130968961, 2130969008, 2130969080, 2130969081, 2130969082,
                2130969089, 2130969094, 2130969116, 2130969117, 2130969120, 2130969121, 2130969122, 2130969283,
                2130969301, 2130969477, 2130969478, 2130969479, 2130969480, 2130969483, 2130969484, 2130969485,
                2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969839, 2130969840,
                2130969841, 2130969876, 2130969878, 2130969900, 2130969903, 2130969904, 2130969905, 2130969966,
                2130969969, 2130969971, 2130969972, 2130970079, 2130970080, 2130970163, 2130970222, 2130970224,
                2130970225, 2130970226, 2130970228, 2130970229, 2130970230, 2130970231, 2130970243, 2130970246,
                2130970331, 2130970332, 2130970334, 2130970335, 2130970399, 2130970418, 2130970419, 2130970420,
                2130970421, 2130970422, 2130970423, 2130970424, 2130970425, 2130970426, 2130970427};
        // Traced: the first three lines hold eight values each, so positions 24 to 26 are on the
        // last line. STYLEABLE_20_24 therefore selects 2130969812.
        STYLEABLE_20 = new int[]{2130968665, 2130968678, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968694,
                2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702,
                2130968703, 2130968704, 2130969285, 2130969286, 2130969365, 2130969670, 2130969676, 2130969810,
                2130969812, 2130970396, 2130970397};
        STYLEABLE_21 = new int[]{16843065, 2130969270, 2130969309, 2130969314, 2130969707, 2130970012, 2130970014, 2130970346,
                2130970349, 2130970356};
        STYLEABLE_22 = new int[]{2130968636, 2130968686, 2130969123, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
                2130969178, 2130969179, 2130969274, 2130969702, 2130969800, 2130969831, 2130969833, 2130969834,
                2130969916};
        STYLEABLE_23 = new int[]{16843072, 2130968983, 2130969330, 2130969978, 2130969986};
        // Traced: the first two lines hold 16 values, so the third line starts at position 16 and
        // its sixth value, 2130969978, is position 21. The constant STYLEABLE_24_21 selects
        // exactly that value.
        STYLEABLE_24 = new int[]{16843039, 16843040, 16843840, 2130968686, 2130968741, 2130968742, 2130968743, 2130968744,
                2130968745, 2130968747, 2130968748, 2130968749, 2130968750, 2130969258, 2130969616, 2130969617,
                2130969618, 2130969831, 2130969833, 2130969834, 2130969838, 2130969978, 2130969986, 2130970010};
        STYLEABLE_25 = new int[]{2130968645};
        STYLEABLE_26 = new int[]{2130969899, 2130970009};
        STYLEABLE_27 = new int[]{16843071, 16843072, 2130968806, 2130968807, 2130968808, 2130968810, 2130968811, 2130968812,
                2130968999, 2130969000, 2130969002, 2130969003, 2130969005};
        STYLEABLE_28 = new int[]{2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821,
                2130968822, 2130968823, 2130968824};
        STYLEABLE_29 = new int[]{16843016, 2130968829, 2130968830, 2130968831};
        // Traced: the first line holds nine values, so later lines start at positions 9, 17, 25,
        // 33 and 41. The fifth value on the line starting at 33, 2130969978, is position 37, which
        // STYLEABLE_30_37 names.
        STYLEABLE_30 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968835, 2130968836,
                2130968840, 2130968841, 2130968844, 2130968845, 2130968846, 2130968848, 2130968849, 2130968850,
                2130968851, 2130968852, 2130968853, 2130968854, 2130968859, 2130968860, 2130968861, 2130968863,
                2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130969141,
                2130969271, 2130969289, 2130969293, 2130969930, 2130969978, 2130969986, 2130970020, 2130970249,
                2130970266};
        STYLEABLE_31 = new int[]{2130968834, 2130968855, 2130968856, 2130968857, 2130969975, 2130970061, 2130970062};
        STYLEABLE_32 = new int[]{2130969310, 2130969312, 2130969313};
        STYLEABLE_33 = new int[]{2130968875, 2130968878};
        STYLEABLE_34 = new int[]{2130968876, 2130969647, 2130969976};
        STYLEABLE_35 = new int[]{2130968890, 2130968891, 2130968892, 2130969006, 2130969157, 2130969158, 2130969159, 2130969160,
                2130969161, 2130969162, 2130969163, 2130969164, 2130969172, 2130969250, 2130969675, 2130969941,
                2130969943, 2130970115, 2130970313, 2130970315, 2130970316, 2130970323, 2130970326, 2130970330};
        STYLEABLE_36 = new int[]{2130969382, 2130969383};
        STYLEABLE_37 = new int[]{16843173, 16843551, 16844359, 2130968646, 2130969361};
        STYLEABLE_38 = new int[]{16843015, 2130968786, 2130968796, 2130968797};
        // Agrees with STYLEABLE_42 on the first 13 values and then diverges. So 16843551 is
        // position 13 here but position 15 in STYLEABLE_42, which inserts 16843189 and 16843190
        // first.
        STYLEABLE_39 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968651, 2130968654,
                2130968736, 2130968737, 2130968738, 2130968828, 2130968988, 2130968989, 2130969102, 2130969219,
                2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
                2130969228, 2130969229, 2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236,
                2130969237, 2130969261, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392,
                2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
                2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
                2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416,
                2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424,
                2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432,
                2130969434, 2130969435, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444,
                2130969445, 2130969449, 2130969463, 2130969762, 2130969763, 2130969847, 2130969856, 2130969869,
                2130969894, 2130969895, 2130969896, 2130970359, 2130970362, 2130970364, 2130970404};
        // Shares many of its larger values with STYLEABLE_39, but its opening run of smaller
        // values differs, so shared values fall at different positions in the two arrays.
        STYLEABLE_40 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968736, 2130968737, 2130968738,
                2130968828, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968985, 2130968988,
                2130968989, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
                2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969233, 2130969234,
                2130969235, 2130969236, 2130969237, 2130969261, 2130969374, 2130969387, 2130969388, 2130969389,
                2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
                2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
                2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
                2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421,
                2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429,
                2130969430, 2130969431, 2130969432, 2130969434, 2130969435, 2130969439, 2130969440, 2130969441,
                2130969442, 2130969443, 2130969444, 2130969445, 2130969449, 2130969454, 2130969463};
        STYLEABLE_41 = new int[]{2130968991, 2130969861};
        STYLEABLE_42 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968651, 2130968654, 2130968736, 2130968737, 2130968738, 2130968828, 2130968984, 2130968988,
                2130968989, 2130969078, 2130969102, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
                2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
                2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969261, 2130969387, 2130969388,
                2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396,
                2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404,
                2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
                2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421,
                2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969429, 2130969430,
                2130969431, 2130969432, 2130969434, 2130969435, 2130969439, 2130969440, 2130969441, 2130969442,
                2130969443, 2130969444, 2130969445, 2130969449, 2130969463, 2130969762, 2130969763, 2130969847,
                2130969856, 2130969869, 2130969896, 2130970362, 2130970364};
        STYLEABLE_43 = new int[]{2130969360, 2130970113};
        STYLEABLE_44 = new int[]{16842931, 2130969379, 2130969380, 2130969381, 2130969433, 2130969447, 2130969448};
        STYLEABLE_45 = new int[]{2130968664, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969059,
                2130969060, 2130969061, 2130969704};
        STYLEABLE_46 = new int[]{2130968661, 2130968662, 2130968715, 2130968898, 2130969107, 2130969257, 2130970078, 2130970275};
        // Single value 2130969123, also found at STYLEABLE_22[2], STYLEABLE_48[1] and
        // STYLEABLE_50[4].
        STYLEABLE_47 = new int[]{2130969123};
        STYLEABLE_48 = new int[]{2130968889, 2130969123, 2130969165, 2130969166, 2130969271, 2130970020, 2130970036};
        STYLEABLE_49 = new int[]{2130968739, 2130968740};
        STYLEABLE_50 = new int[]{16842766, 2130968686, 2130968687, 2130968755, 2130969123, 2130969141, 2130969180, 2130969181,
                2130969271, 2130969287, 2130969673, 2130969884, 2130969930, 2130969978, 2130969986, 2130970020,
                2130970387};
        // Same value as the first entry of STYLEABLE_49, so STYLEABLE_49_0 and STYLEABLE_51_0 pick
        // one value from two arrays.
        STYLEABLE_51 = new int[]{2130968739};
        STYLEABLE_52 = new int[]{16842927, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
                2130969201, 2130969347, 2130969475};
        STYLEABLE_53 = new int[]{2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246};
        STYLEABLE_54 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969238, 2130969247, 2130969248, 2130969249,
                2130970374};
        STYLEABLE_55 = new int[]{16843017, 16843264, 2130969252};
        STYLEABLE_56 = new int[]{16842755, 16842960, 16842961};
        STYLEABLE_57 = new int[]{16842755, 16842961};
        STYLEABLE_58 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        STYLEABLE_59 = new int[]{16843173, 16844052};
        STYLEABLE_60 = new int[]{2130968648, 2130968751, 2130968779, 2130969007, 2130969046, 2130969302, 2130969303, 2130969304,
                2130969305, 2130969829, 2130969932, 2130969933, 2130969938, 2130970407};
        STYLEABLE_61 = new int[]{2130969616, 2130969617, 2130969618, 2130969831, 2130969833, 2130969834, 2130969836, 2130969838};
        STYLEABLE_62 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130969051, 2130969253, 2130969762, 2130969764, 2130970359, 2130970362,
                2130970364};
        STYLEABLE_63 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130969051, 2130969253, 2130969762, 2130969764, 2130970362, 2130970364, 2130970409,
                2130970410, 2130970411, 2130970412, 2130970413};
        STYLEABLE_64 = new int[]{2130969051, 2130969102, 2130969253, 2130969358, 2130969764, 2130969847, 2130969850, 2130969851,
                2130969852, 2130969853, 2130970063, 2130970362};
        STYLEABLE_65 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130969051, 2130969253, 2130969762, 2130969764, 2130970362, 2130970364, 2130970408,
                2130970409, 2130970410, 2130970411, 2130970412};
        STYLEABLE_66 = new int[]{2130969253, 2130969764, 2130969765, 2130969766, 2130969813, 2130969815, 2130969816, 2130970366,
                2130970367, 2130970368, 2130970401, 2130970402, 2130970403};
        STYLEABLE_67 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968736, 2130968737, 2130968738, 2130968828, 2130968988, 2130968989, 2130969261, 2130969387,
                2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395,
                2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
                2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
                2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419,
                2130969420, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428,
                2130969429, 2130969430, 2130969431, 2130969432, 2130969434, 2130969435, 2130969439, 2130969440,
                2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969449, 2130969463, 2130969671,
                2130969679, 2130969706, 2130969711};
        STYLEABLE_68 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969084, 2130969092, 2130969700, 2130970018};
        STYLEABLE_69 = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_70 = new int[]{2130969307, 2130969311, 2130970355};
        STYLEABLE_71 = new int[]{16843436, 16843437};
        STYLEABLE_72 = new int[]{2130968679, 2130968680, 2130968681, 2130968682, 2130968686};
        STYLEABLE_73 = new int[]{2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624};
        STYLEABLE_74 = new int[]{16843296, 16843916, 2130969115, 2130970056, 2130970057, 2130970058, 2130970059};
        STYLEABLE_75 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968686, 2130968687, 2130969017,
                2130969123, 2130969288, 2130969290, 2130969291, 2130969292, 2130969294, 2130969295, 2130969930,
                2130969978, 2130969986, 2130970118, 2130970119, 2130970328};
        // Four values, all named. Position 0 holds 16842766, which many larger arrays also contain
        // at positions of their own.
        STYLEABLE_76 = new int[]{16842766, 2130968833, 2130969975, 2130970062};
        STYLEABLE_77 = new int[]{16843277, 2130968686, 2130969065, 2130969066, 2130969067, 2130969068, 2130969806, 2130969902,
                2130970428, 2130970429, 2130970430};
        STYLEABLE_78 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969328, 2130969340, 2130969341, 2130969348,
                2130969349, 2130969354};
        STYLEABLE_79 = new int[]{16843237, 2130968809, 2130968835, 2130968837, 2130968838, 2130968839, 2130968840, 2130969930,
                2130969978, 2130969986, 2130970107, 2130970118, 2130970119};
        STYLEABLE_80 = new int[]{16843015, 2130968786, 2130968788, 2130968790, 2130968791, 2130968796, 2130968826, 2130968842,
                2130969143, 2130969150, 2130970390};
        STYLEABLE_81 = new int[]{2130970108, 2130970109};
        STYLEABLE_82 = new int[]{2130969085, 2130969090, 2130969091, 2130969093, 2130969367};
        STYLEABLE_83 = new int[]{2130968796, 2130970390};
        // Worked example of a value whose position depends on the array: 2130969978 is position 0
        // here, 21 in STYLEABLE_24, 37 in STYLEABLE_30 and 62 in STYLEABLE_133.
        STYLEABLE_84 = new int[]{2130969978, 2130969986};
        STYLEABLE_85 = new int[]{2130970279, 2130970280, 2130970281, 2130970282, 2130970350, 2130970351, 2130970352};
        STYLEABLE_86 = new int[]{16843958, 16844159, 2130969474};
        STYLEABLE_87 = new int[]{16842804, 16844159, 2130969474};
        STYLEABLE_88 = new int[]{2130968686, 2130968877, 2130969359};
        STYLEABLE_89 = new int[]{2130969495, 2130969497, 2130969800, 2130970127, 2130970314};
        STYLEABLE_90 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        STYLEABLE_91 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968602, 2130968622, 2130968624, 2130968647, 2130968992,
                2130969294, 2130969295, 2130969811, 2130970013, 2130970337};
        STYLEABLE_92 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969883, 2130970120};
        STYLEABLE_93 = new int[]{2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721};
        STYLEABLE_94 = new int[]{2130968651, 2130968654, 2130969102, 2130969761, 2130969763, 2130969847, 2130969894, 2130969895,
                2130969896, 2130970362};
        STYLEABLE_95 = new int[]{2130969814, 2130969817};
        STYLEABLE_96 = new int[]{2130968658, 2130969048, 2130969374, 2130969722, 2130969762, 2130970021};
        STYLEABLE_97 = new int[]{2130969069, 2130969375};
        STYLEABLE_98 = new int[]{2130970196, 2130970197, 2130970198};
        // All five positions are named. Its last value 2130969978 sits at position 4, while
        // 2130969986 is absent from this array.
        STYLEABLE_99 = new int[]{16843093, 16843097, 16843173, 2130969615, 2130969978};
        STYLEABLE_100 = new int[]{2130968626, 2130968686, 2130969123, 2130969326, 2130969327, 2130969332, 2130969333, 2130969337,
                2130969338, 2130969339, 2130969351, 2130969352, 2130969353, 2130969354, 2130969364, 2130969701};
        STYLEABLE_101 = new int[]{2130969264, 2130969335, 2130969703, 2130969831, 2130969836, 2130969838, 2130969978, 2130969986};
        STYLEABLE_102 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968758, 2130969090, 2130969091, 2130969113,
                2130969123, 2130969264, 2130969327, 2130969329, 2130969331, 2130969332, 2130969333, 2130969334,
                2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
                2130969350, 2130969352, 2130969354, 2130969355, 2130969701, 2130969978, 2130969986, 2130970121,
                2130970122, 2130970123, 2130970124, 2130970340};
        STYLEABLE_103 = new int[]{2130968874, 2130970194};
        STYLEABLE_104 = new int[]{2130968666, 2130969099, 2130969100, 2130969101, 2130969473, 2130969667, 2130969678, 2130969767,
                2130969804, 2130969819, 2130969931, 2130970086, 2130970087, 2130970088, 2130970089, 2130970090,
                2130970341, 2130970342, 2130970343};
        STYLEABLE_105 = new int[]{16843126, 16843465, 2130969828};
        // One value and no position constant, so only the literal index 0 reaches it.
        STYLEABLE_106 = new int[]{2130970104};
        STYLEABLE_107 = new int[]{16842972, 16843551, 2130969421, 2130969762, 2130970404};
        STYLEABLE_108 = new int[]{2130969647};
        STYLEABLE_109 = new int[]{2130969708, 2130970395};
        STYLEABLE_110 = new int[]{2130969830, 2130969837};
        STYLEABLE_111 = new int[]{16842948, 16842987, 16842993, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
                2130969376, 2130969923, 2130970069, 2130970092};
        STYLEABLE_112 = new int[]{2130969317};
        STYLEABLE_113 = new int[]{2130968746};
        STYLEABLE_114 = new int[]{16842804, 16843087, 16843088, 2130968686, 2130969070, 2130969073, 2130969123, 2130969251,
                2130969272, 2130969800, 2130970118, 2130970119, 2130970312};
        STYLEABLE_115 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968652, 2130968653,
                2130968668, 2130968676, 2130968686, 2130968879, 2130968982, 2130969072, 2130969259, 2130969264,
                2130969272, 2130969296, 2130969373, 2130969897, 2130969898, 2130969963, 2130969964, 2130969965,
                2130970125, 2130970136, 2130970389, 2130970405};
        STYLEABLE_116 = new int[]{2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969018, 2130969019, 2130969020,
                2130969021, 2130969022};
        STYLEABLE_117 = new int[]{2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969978,
                2130969986, 2130970118, 2130970119};
        STYLEABLE_118 = new int[]{16843039, 16843040, 16843840, 2130968686, 2130968741, 2130969011, 2130969978, 2130969986};
        STYLEABLE_119 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969262, 2130969263, 2130969362, 2130969363,
                2130969709, 2130970276, 2130970277, 2130970278, 2130970283, 2130970284, 2130970285, 2130970289,
                2130970290, 2130970300, 2130970301, 2130970302, 2130970306, 2130970307, 2130970308, 2130970346,
                2130970347, 2130970348, 2130970353, 2130970354, 2130970355};
        STYLEABLE_120 = new int[]{2130970066, 2130970067, 2130970068};
        STYLEABLE_121 = new int[]{16843039, 2130968623, 2130968655, 2130968683, 2130968686, 2130968687, 2130969123, 2130969668,
                2130969978, 2130969986};
        STYLEABLE_122 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969877};
        STYLEABLE_123 = new int[]{16842960, 2130968990};
        // Equal in content to STYLEABLE_8 but a distinct object, so writing to one does not alter
        // the other.
        STYLEABLE_124 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_125 = new int[]{16843161};
        STYLEABLE_126 = new int[]{2130969074};
        STYLEABLE_127 = new int[]{16843044, 16843045, 16843074, 2130970022, 2130970085, 2130970161, 2130970162, 2130970164,
                2130970286, 2130970287, 2130970288, 2130970345, 2130970357, 2130970358};
        // Its only value, 2130970390, is also the last entry of STYLEABLE_80 and of STYLEABLE_83.
        STYLEABLE_128 = new int[]{2130970390};
        STYLEABLE_129 = new int[]{16842754, 16842994, 16843087};
        // Positions cannot be worked out from the values. From 0 to 21 each value is 2130970165
        // plus its position, but the list skips 2130970187 and 2130970190. Position 22 therefore
        // holds 2130970188, and position 26, named by STYLEABLE_130_26, holds 2130970193.
        STYLEABLE_130 = new int[]{2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172,
                2130970173, 2130970174, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180,
                2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970188, 2130970189,
                2130970191, 2130970192, 2130970193};
        STYLEABLE_131 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969239, 2130969248, 2130970199, 2130970260};
        STYLEABLE_132 = new int[]{2130970255};
        // The 74 values run across ten lines of uneven length, so count positions entry by entry.
        // Positions 62 and 63 hold 2130969978 and 2130969986 and are the only ones without a
        // constant.
        STYLEABLE_133 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968763, 2130968764,
                2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772,
                2130968773, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969049,
                2130969050, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
                2130969137, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969151,
                2130969152, 2130969156, 2130969266, 2130969267, 2130969268, 2130969269, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969858,
                2130969859, 2130969860, 2130969880, 2130969881, 2130969882, 2130969978, 2130969986, 2130970096,
                2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970133, 2130970134,
                2130970135};
        // Three values, each named by STYLEABLE_134_0 to STYLEABLE_134_2.
        STYLEABLE_134 = new int[]{16842804, 2130969139, 2130969140};
        STYLEABLE_135 = new int[]{16842927, 16843072, 2130968787, 2130968887, 2130968888, 2130968993, 2130968994, 2130968995,
                2130968996, 2130968997, 2130968998, 2130969494, 2130969496, 2130969669, 2130969701, 2130969798,
                2130969799, 2130969877, 2130970126, 2130970128, 2130970129, 2130970313, 2130970317, 2130970318,
                2130970319, 2130970320, 2130970321, 2130970322, 2130970324, 2130970325};
        // Nine values, each named by STYLEABLE_136_0 to STYLEABLE_136_8. Its smaller values come
        // first, starting with 16842804.
        STYLEABLE_136 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968686, 2130970019};
        STYLEABLE_137 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130970359};
        STYLEABLE_138 = new int[]{16842960, 2130968674, 2130968986, 2130968987, 2130969118, 2130969375, 2130969759, 2130969847,
                2130970093, 2130970361, 2130970363};
        STYLEABLE_139 = new int[]{2130968990, 2130969911, 2130969912, 2130969913, 2130969914};
        STYLEABLE_140 = new int[]{16842752, 16842970, 2130969832, 2130969835, 2130970274};
        STYLEABLE_141 = new int[]{16842964, 2130968686, 2130968687};
        STYLEABLE_142 = new int[]{16842948};
        // The last statement of the initializer. Once it completes, class initialization is done
        // and every array field holds its array; these three values have no position constants.
        STYLEABLE_143 = new int[]{16842960, 16842994, 16842995};
    }
}
