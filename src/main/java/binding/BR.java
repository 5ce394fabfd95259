package binding;

/**
 * Names for the app's data-binding property ids, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class BR {
    public static final int areaMax = com.talrinia.browselisting.BR.areaMax;
    public static final int areaMin = com.talrinia.browselisting.BR.areaMin;
    public static final int featureTitle1 = com.talrinia.browselisting.BR.featureTitle1;
    public static final int locationList = com.talrinia.browselisting.BR.locationList;
    public static final int parentId = com.talrinia.browselisting.BR.parentId;
    public static final int priceMax = com.talrinia.browselisting.BR.priceMax;
    public static final int priceMin = com.talrinia.browselisting.BR.priceMin;
    public static final int purpose = com.talrinia.browselisting.BR.purpose;
    public static final int selectedCity = com.talrinia.browselisting.BR.selectedCity;
    public static final int trucheckEnabled = com.talrinia.browselisting.BR.trucheckEnabled;
    public static final int typeId = com.talrinia.browselisting.BR.typeId;
    public static final int typeParentId = com.talrinia.browselisting.BR.typeParentId;
}
