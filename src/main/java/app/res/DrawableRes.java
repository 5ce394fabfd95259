package app.res;

/**
 * Each letter has a pair, X and X0, and the lowercase ones have up to a third, X1. They are
 * separate constants with their own values, and no code here links them.
 */
public abstract class DrawableRes {
    /**
     * The value is inlined wherever it is used, so renumbering it without recompiling every caller
     * leaves them holding the old value.
     */
    public static final int drawableA =
            2131232724;
    public static final int drawableA0 =
            2131233700;
    public static final int drawableB =
            2131232728;
    public static final int drawableB0 =
            2131233701;
    public static final int drawableC =
            2131232729;
    public static final int drawableC0 =
            2131233704;
    public static final int drawableD =
            2131232730;
    public static final int drawableD0 =
            2131233773;
    public static final int drawableE =
            2131232809;
    public static final int drawableE0 =
            2131233804;
    public static final int drawableF =
            2131232869;
    public static final int drawableF0 =
            2131233805;
    public static final int drawableG =
            2131232870;
    public static final int drawableG0 =
            2131233809;
    public static final int drawableH =
            2131232871;
    public static final int drawableH0 =
            2131233810;
    public static final int drawableI =
            2131232873;
    public static final int drawableI0 =
            2131233922;
    public static final int drawableJ =
            2131232874;
    public static final int drawableJ0 =
            2131233931;
    public static final int drawableK =
            2131232875;
    public static final int drawableK0 =
            2131233932;
    public static final int drawableL =
            2131232876;
    public static final int drawableL0 =
            2131234041;
    public static final int drawableM =
            2131232879;
    public static final int drawableM0 =
            2131234047;
    public static final int drawableN =
            2131232911;
    public static final int drawableN0 =
            2131234070;
    public static final int drawableO =
            2131232912;
    public static final int drawableO0 =
            2131234071;
    public static final int drawableP =
            2131233068;
    public static final int drawableP0 =
            2131234073;
    public static final int drawableQ =
            2131233069;
    public static final int drawableQ0 =
            2131234074;
    public static final int drawableR =
            2131233090;
    public static final int drawableR0 =
            2131234085;
    public static final int drawableS =
            2131233091;
    public static final int drawableS0 =
            2131234087;
    public static final int drawableT =
            2131233136;
    public static final int drawableT0 =
            2131234090;
    public static final int drawableU =
            2131233137;
    public static final int drawableU0 =
            2131234092;
    public static final int drawableV =
            2131233251;
    public static final int drawableV0 =
            2131234122;
    public static final int drawableW =
            2131233252;
    public static final int drawableW0 =
            2131234140;
    public static final int drawableX =
            2131233253;
    public static final int drawableX0 =
            2131234189;
    public static final int drawableY =
            2131233254;
    public static final int drawableY0 =
            2131234229;
    public static final int drawableZ =
            2131233256;
    public static final int drawableZ0 =
            2131234338;

    /**
     * <p>constant value=
     * 2131231233</p>
     */
    public static final int drawableLowerA =
            2131231233;
    /**
     * <p>constant value=
     * 2131233266</p>
     */
    public static final int drawableLowerA0 =
            2131233266;
    /**
     * <p>constant value=
     * 2131234483</p>
     */
    public static final int drawableLowerA1 =
            2131234483;
    /**
     * <p>constant value=
     * 2131231234</p>
     */
    public static final int drawableLowerB =
            2131231234;
    /**
     * <p>constant value=
     * 2131233267</p>
     */
    public static final int drawableLowerB0 =
            2131233267;
    /**
     * <p>constant value=
     * 2131234484</p>
     */
    public static final int drawableLowerB1 =
            2131234484;
    /**
     * <p>constant value=
     * 2131231235</p>
     */
    public static final int drawableLowerC =
            2131231235;
    /**
     * <p>constant value=
     * 2131233270</p>
     */
    public static final int drawableLowerC0 =
            2131233270;
    /**
     * <p>constant value=
     * 2131234485</p>
     */
    public static final int drawableLowerC1 =
            2131234485;
    /**
     * <p>constant value=
     * 2131231237</p>
     */
    public static final int drawableLowerD =
            2131231237;
    /**
     * <p>constant value=
     * 2131233271</p>
     */
    public static final int drawableLowerD0 =
            2131233271;
    /**
     * <p>constant value=
     * 2131234496</p>
     */
    public static final int drawableLowerD1 =
            2131234496;
    /**
     * <p>constant value=
     * 2131231240</p>
     */
    public static final int drawableLowerE =
            2131231240;
    /**
     * <p>constant value=
     * 2131233361</p>
     */
    public static final int drawableLowerE0 =
            2131233361;
    /**
     * <p>constant value=
     * 2131234501</p>
     */
    public static final int drawableLowerE1 =
            2131234501;
    /**
     * <p>constant value=
     * 2131231303</p>
     */
    public static final int drawableLowerF =
            2131231303;
    /**
     * <p>constant value=
     * 2131233362</p>
     */
    public static final int drawableLowerF0 =
            2131233362;
    /**
     * <p>constant value=
     * 2131234514</p>
     */
    public static final int drawableLowerF1 =
            2131234514;
    /**
     * <p>constant value=
     * 2131231305</p>
     */
    public static final int drawableLowerG =
            2131231305;
    /**
     * <p>constant value=
     * 2131233363</p>
     */
    public static final int drawableLowerG0 =
            2131233363;
    /**
     * <p>constant value=
     * 2131234544</p>
     */
    public static final int drawableLowerG1 =
            2131234544;
    /**
     * <p>constant value=
     * 2131231306</p>
     */
    public static final int drawableLowerH =
            2131231306;
    /**
     * <p>constant value=
     * 2131233365</p>
     */
    public static final int drawableLowerH0 =
            2131233365;
    /**
     * <p>constant value=
     * 2131234590</p>
     */
    public static final int drawableLowerH1 =
            2131234590;
    /**
     * <p>constant value=
     * 2131231308</p>
     */
    public static final int drawableLowerI =
            2131231308;
    /**
     * <p>constant value=
     * 2131233366</p>
     */
    public static final int drawableLowerI0 =
            2131233366;
    /**
     * <p>constant value=
     * 2131234593</p>
     */
    public static final int drawableLowerI1 =
            2131234593;
    /**
     * <p>constant value=
     * 2131231397</p>
     */
    public static final int drawableLowerJ =
            2131231397;
    /**
     * <p>constant value=
     * 2131233374</p>
     */
    public static final int drawableLowerJ0 =
            2131233374;
    /**
     * <p>constant value=
     * 2131234708</p>
     */
    public static final int drawableLowerJ1 =
            2131234708;
    /**
     * <p>constant value=
     * 2131231463</p>
     */
    public static final int drawableLowerK =
            2131231463;
    /**
     * <p>constant value=
     * 2131233384</p>
     */
    public static final int drawableLowerK0 =
            2131233384;
    /**
     * <p>constant value=
     * 2131234711</p>
     */
    public static final int drawableLowerK1 =
            2131234711;
    /**
     * <p>constant value=
     * 2131231529</p>
     */
    public static final int drawableLowerL =
            2131231529;
    /**
     * <p>constant value=
     * 2131233385</p>
     */
    public static final int drawableLowerL0 =
            2131233385;
    /**
     * <p>constant value=
     * 2131234712</p>
     */
    public static final int drawableLowerL1 =
            2131234712;
    /**
     * <p>constant value=
     * 2131231998</p>
     */
    public static final int drawableLowerM =
            2131231998;
    /**
     * <p>constant value=
     * 2131233386</p>
     */
    public static final int drawableLowerM0 =
            2131233386;
    /**
     * <p>constant value=
     * 2131234713</p>
     */
    public static final int drawableLowerM1 =
            2131234713;
    /**
     * <p>constant value=
     * 2131232045</p>
     */
    public static final int drawableLowerN =
            2131232045;
    /**
     * <p>constant value=
     * 2131233387</p>
     */
    public static final int drawableLowerN0 =
            2131233387;
    /**
     * <p>constant value=
     * 2131234779</p>
     */
    public static final int drawableLowerN1 =
            2131234779;
    /**
     * <p>constant value=
     * 2131232230</p>
     */
    public static final int drawableLowerO =
            2131232230;
    /**
     * <p>constant value=
     * 2131233389</p>
     */
    public static final int drawableLowerO0 =
            2131233389;
    /**
     * <p>constant value=
     * 2131232370</p>
     */
    public static final int drawableLowerP =
            2131232370;
    /**
     * <p>constant value=
     * 2131233410</p>
     */
    public static final int drawableLowerP0 =
            2131233410;
    /**
     * <p>constant value=
     * 2131232418</p>
     */
    public static final int drawableLowerQ =
            2131232418;
    /**
     * <p>constant value=
     * 2131233411</p>
     */
    public static final int drawableLowerQ0 =
            2131233411;
    /**
     * <p>constant value=
     * 2131232422</p>
     */
    public static final int drawableLowerR =
            2131232422;
    /**
     * <p>constant value=
     * 2131233426</p>
     */
    public static final int drawableLowerR0 =
            2131233426;
    /**
     * <p>constant value=
     * 2131232498</p>
     */
    public static final int drawableLowerS =
            2131232498;
    /**
     * <p>constant value=
     * 2131233427</p>
     */
    public static final int drawableLowerS0 =
            2131233427;
    /**
     * <p>constant value=
     * 2131232589</p>
     */
    public static final int drawableLowerT =
            2131232589;
    /**
     * <p>constant value=
     * 2131233471</p>
     */
    public static final int drawableLowerT0 =
            2131233471;
    /**
     * <p>constant value=
     * 2131232590</p>
     */
    public static final int drawableLowerU =
            2131232590;
    /**
     * <p>constant value=
     * 2131233472</p>
     */
    public static final int drawableLowerU0 =
            2131233472;
    /**
     * <p>constant value=
     * 2131232617</p>
     */
    public static final int drawableLowerV =
            2131232617;
    /**
     * <p>constant value=
     * 2131233485</p>
     */
    public static final int drawableLowerV0 =
            2131233485;
    /**
     * <p>constant value=
     * 2131232714</p>
     */
    public static final int drawableLowerW =
            2131232714;
    /**
     * <p>constant value=
     * 2131233488</p>
     */
    public static final int drawableLowerW0 =
            2131233488;
    /**
     * <p>constant value=
     * 2131232715</p>
     */
    public static final int drawableLowerX =
            2131232715;
    /**
     * <p>constant value=
     * 2131233693</p>
     */
    public static final int drawableLowerX0 =
            2131233693;
    /**
     * <p>constant value=
     * 2131232718</p>
     */
    public static final int drawableLowerY =
            2131232718;
    /**
     * <p>constant value=
     * 2131233694</p>
     */
    public static final int drawableLowerY0 =
            2131233694;
    /**
     * <p>constant value=
     * 2131232721</p>
     */
    public static final int drawableLowerZ =
            2131232721;
    /**
     * <p>constant value=
     * 2131233697</p>
     */
    public static final int drawableLowerZ0 =
            2131233697;
}
