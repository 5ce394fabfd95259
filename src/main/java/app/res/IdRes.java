package app.res;

/**
 * Identifier constants grouped by letter with suffixes 0 and 1. Every value here differs from the
 * others, and that should hold for any value added.
 */
public abstract class IdRes {
    /**
     * Being static final ints, these can serve as switch case labels; two equal values in one
     * switch would not compile.
     */
    public static final int idA =
            2131362851;
    public static final int idA0 =
            2131364799;
    public static final int idA1 =
            2131367137;
    public static final int idB =
            2131362855;
    public static final int idB0 =
            2131364800;
    public static final int idB1 =
            2131367143;
    public static final int idC =
            2131362863;
    public static final int idC0 =
            2131364810;
    public static final int idC1 =
            2131367187;
    public static final int idD =
            2131362973;
    public static final int idD0 =
            2131364881;
    public static final int idD1 =
            2131367326;
    public static final int idE =
            2131362986;
    public static final int idE0 =
            2131364902;
    public static final int idE1 =
            2131367366;
    public static final int idF =
            2131363207;
    public static final int idF0 =
            2131364909;
    public static final int idF1 =
            2131367393;
    public static final int idG =
            2131363228;
    public static final int idG0 =
            2131365015;
    public static final int idG1 =
            2131367395;
    public static final int idH =
            2131363247;
    public static final int idH0 =
            2131365017;
    public static final int idH1 =
            2131367397;
    public static final int idI =
            2131363273;
    public static final int idI0 =
            2131365249;
    public static final int idI1 =
            2131367398;
    public static final int idJ =
            2131363301;
    public static final int idJ0 =
            2131365331;
    public static final int idJ1 =
            2131367421;
    public static final int idK =
            2131363334;
    public static final int idK0 =
            2131365333;
    public static final int idK1 =
            2131367444;
    public static final int idL =
            2131363335;
    public static final int idL0 =
            2131365350;
    public static final int idL1 =
            2131367445;
    public static final int idM =
            2131363336;
    public static final int idM0 =
            2131365351;
    public static final int idN =
            2131363337;
    public static final int idN0 =
            2131365352;
    public static final int idO =
            2131363340;
    public static final int idO0 =
            2131365376;
    public static final int idP =
            2131363357;
    public static final int idP0 =
            2131365398;
    public static final int idQ =
            2131363365;
    public static final int idQ0 =
            2131365465;
    public static final int idR =
            2131363377;
    public static final int idR0 =
            2131365467;
    public static final int idS =
            2131363417;
    public static final int idS0 =
            2131365473;
    public static final int idT =
            2131363441;
    public static final int idT0 =
            2131365497;
    public static final int idU =
            2131363454;
    public static final int idU0 =
            2131365636;
    public static final int idV =
            2131363526;
    public static final int idV0 =
            2131365689;
    public static final int idW =
            2131363527;
    public static final int idW0 =
            2131365707;
    public static final int idX =
            2131363534;
    public static final int idX0 =
            2131365736;
    public static final int idY =
            2131363551;
    public static final int idY0 =
            2131365746;
    public static final int idZ =
            2131363610;
    public static final int idZ0 =
            2131365764;
    public static final int idLowerA =
            2131361899;
    public static final int idLowerA0 =
            2131363622;
    public static final int idLowerA1 =
            2131365774;
    public static final int idLowerB =
            2131362013;
    public static final int idLowerB0 =
            2131363623;
    public static final int idLowerB1 =
            2131365874;
    public static final int idLowerC =
            2131362044;
    public static final int idLowerC0 =
            2131363632;
    public static final int idLowerC1 =
            2131365911;
    public static final int idLowerD =
            2131362074;
    public static final int idLowerD0 =
            2131363737;
    public static final int idLowerD1 =
            2131365923;
    public static final int idLowerE =
            2131362140;
    public static final int idLowerE0 =
            2131363779;
    public static final int idLowerE1 =
            2131365927;
    public static final int idLowerF =
            2131362161;
    public static final int idLowerF0 =
            2131363797;
    public static final int idLowerF1 =
            2131365936;
    public static final int idLowerG =
            2131362167;
    public static final int idLowerG0 =
            2131363801;
    public static final int idLowerG1 =
            2131365986;
    public static final int idLowerH =
            2131362169;
    public static final int idLowerH0 =
            2131363824;
    public static final int idLowerH1 =
            2131366016;
    public static final int idLowerI =
            2131362188;
    public static final int idLowerI0 =
            2131363832;
    public static final int idLowerI1 =
            2131366170;
    public static final int idLowerJ =
            2131362201;
    public static final int idLowerJ0 =
            2131363966;
    public static final int idLowerJ1 =
            2131366177;
    public static final int idLowerK =
            2131362209;
    public static final int idLowerK0 =
            2131363973;
    public static final int idLowerK1 =
            2131366205;
    public static final int idLowerL =
            2131362240;
    public static final int idLowerL0 =
            2131363974;
    public static final int idLowerL1 =
            2131366217;
    public static final int idLowerM =
            2131362242;
    public static final int idLowerM0 =
            2131364166;
    public static final int idLowerM1 =
            2131366233;
    public static final int idLowerN =
            2131362243;
    public static final int idLowerN0 =
            2131364300;
    public static final int idLowerN1 =
            2131366285;
    public static final int idLowerO =
            2131362244;
    public static final int idLowerO0 =
            2131364305;
    public static final int idLowerO1 =
            2131366428;
    public static final int idLowerP =
            2131362273;
    public static final int idLowerP0 =
            2131364406;
    public static final int idLowerP1 =
            2131366437;
    public static final int idLowerQ =
            2131362284;
    public static final int idLowerQ0 =
            2131364450;
    public static final int idLowerQ1 =
            2131366438;
    public static final int idLowerR =
            2131362439;
    public static final int idLowerR0 =
            2131364453;
    public static final int idLowerR1 =
            2131366472;
    public static final int idLowerS =
            2131362464;
    public static final int idLowerS0 =
            2131364469;
    public static final int idLowerS1 =
            2131366552;
    public static final int idLowerT =
            2131362543;
    public static final int idLowerT0 =
            2131364471;
    public static final int idLowerT1 =
            2131366556;
    public static final int idLowerU =
            2131362596;
    public static final int idLowerU0 =
            2131364537;
    public static final int idLowerU1 =
            2131366685;
    public static final int idLowerV =
            2131362725;
    public static final int idLowerV0 =
            2131364595;
    public static final int idLowerV1 =
            2131366961;
    public static final int idLowerW =
            2131362734;
    public static final int idLowerW0 =
            2131364601;
    public static final int idLowerW1 =
            2131367071;
    public static final int idLowerX =
            2131362772;
    public static final int idLowerX0 =
            2131364602;
    public static final int idLowerX1 =
            2131367072;
    public static final int idLowerY =
            2131362775;
    public static final int idLowerY0 =
            2131364660;
    public static final int idLowerY1 =
            2131367115;
    public static final int idLowerZ =
            2131362838;
    public static final int idLowerZ0 =
            2131364684;
    public static final int idLowerZ1 =
            2131367133;
}
