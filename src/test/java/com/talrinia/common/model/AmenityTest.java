package com.talrinia.common.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmenityTest {

    private static Amenity parcelled(String text, String value) {
        Amenity amenity = new Amenity();
        amenity.setText(text);
        amenity.setValue(value);
        amenity.setSlug("slug");
        amenity.setRank(2);
        Parcel parcel = Parcel.obtain();
        amenity.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Amenity copy = Amenity.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void textSlugFollowsTheValueAfterAParcelRoundTrip() {
        assertEquals("Rooms: 3", parcelled(" Rooms ", "3").getTextSlug(true));
        assertEquals("Parking", parcelled("Parking ", "0").getTextSlug(true, true));
        assertEquals("Parking: 0", parcelled("Parking", "0").getTextSlug(true, false));
        assertEquals("Pool: Yes", parcelled("Pool", "TRUE").getTextSlug(false));
        assertEquals("View: Sea", parcelled("View", " Sea ").getTextSlug(false));
        assertEquals("", parcelled(null, "n/a").getTextSlug(true));
    }
}
