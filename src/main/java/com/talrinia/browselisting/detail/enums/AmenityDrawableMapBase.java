/*
 * Resolves amenities to Android drawable resource ids, using either a numeric id or a hyphenated
 * slug. The constructor calls createHashmap, which fills the numeric-id map from AmenityEnum
 * values and the slug map from string literals. Both lookups return 0 on a miss. A third,
 * protected map is left empty here and its lookup falls back to a generic icon. Many keys share
 * one drawable, so icons are not unique per amenity.
 */
package com.talrinia.browselisting.detail.enums;

import com.talrinia.browselisting.R;
import com.talrinia.common.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class AmenityDrawableMapBase {

    /**
     * Log tag used by the lookup methods for every hit and miss.
     */
    private static String TAG = "DEBUG_AME";
    /**
     * Maps an amenity's numeric value from AmenityEnum.getValue() to a drawable id.
     */
    protected HashMap<Integer, Integer> amenityDrawable = new HashMap<>();
    /**
     * Maps an exact, case-sensitive slug such as "private-pool" to a drawable id.
     */
    protected HashMap<String, Integer> amenityIconDrawable = new HashMap<>();

    /**
     * createHashmap never fills this map, so until entries are added from elsewhere,
     * getDrawableMapByExternalSlug always returns its fallback icon.
     */
    protected Map<String, Integer> amenityIconDrawableMap = new HashMap<>();

    /**
     * Because createHashmap is public and non-final, an override in a subclass runs before that
     * subclass's own field initialisers.
     */
    public AmenityDrawableMapBase() {
        createHashmap();
    }

    /**
     * Each call uses put, so calling it again overwrites the same keys instead of duplicating
     * them. Later puts for an existing key win.
     */
    public void createHashmap() {

        amenityDrawable.put(AmenityEnum.ic_2.getValue(), R.drawable.ic_2_view_icon);
        amenityDrawable.put(AmenityEnum.ic_4.getValue(),
                R.drawable.ic_4_barbeque_area);
        amenityDrawable.put(AmenityEnum.ic_6.getValue(), R.drawable.ic_double_glazed_window);
        amenityDrawable.put(AmenityEnum.ic_7.getValue(),
                R.drawable.ic_7_centrally_air_conditioned);
        amenityDrawable.put(AmenityEnum.ic_8.getValue(), R.drawable.ic_8_central_heating);
        amenityDrawable.put(AmenityEnum.ic__10.getValue(),
                R.drawable.ic_10_electricity_backup);

        amenityDrawable.put(AmenityEnum.ic_11.getValue(),
                R.drawable.ic_11_waste_disposal);
        amenityDrawable.put(AmenityEnum.ic_12.getValue(), R.drawable.ic_12_first_aid_medical_center);
        amenityDrawable.put(AmenityEnum.ic_13.getValue(), R.drawable.ic_13_floor);
        amenityDrawable.put(AmenityEnum.ic_19.getValue(), R.drawable.ic_19_freehold);
        amenityDrawable.put(AmenityEnum.ic_20.getValue(),
                R.drawable.ic_20_furnished);
        amenityDrawable.put(AmenityEnum.ic_21.getValue(), R.drawable.ic_21_pet_policy);
        amenityDrawable.put(AmenityEnum.ic_24.getValue(), R.drawable.ic_24_laundry_room);
        amenityDrawable.put(AmenityEnum.ic_26.getValue(), R.drawable.ic_26_broadband_internet);
        amenityDrawable.put(AmenityEnum.ic_27.getValue(),
                R.drawable.ic_27_satellitecable_tv);

        amenityDrawable.put(AmenityEnum.ic_28.getValue(), R.drawable.ic_28_business_center);
        amenityDrawable.put(AmenityEnum.ic_29.getValue(),
                R.drawable.ic_29_conference_room);
        amenityDrawable.put(AmenityEnum.ic_30.getValue(), R.drawable.ic_30_intercom);
        amenityDrawable.put(AmenityEnum.ic_31.getValue(), R.drawable.ic_31_atm_facility);
        amenityDrawable.put(AmenityEnum.ic_33.getValue(), R.drawable.ic_33_jacuzzi);
        // Id 48 reuses the jacuzzi drawable of id 33, so the two render identically.
        amenityDrawable.put(AmenityEnum.ic_48.getValue(),
                R.drawable.ic_33_jacuzzi);
        // Id 74 shares the swimming pool drawable with id 45.
        amenityDrawable.put(AmenityEnum.ic_74.getValue(), R.drawable.ic_45_swimming_pool);

        amenityDrawable.put(AmenityEnum.ic_34.getValue(),
                R.drawable.ic_34_kids_play_area);

        // Id 52 shares the kids play area icon with id 34, and id 53 below shares the barbeque
        // icon with id 4.
        amenityDrawable.put(AmenityEnum.ic_52.getValue(), R.drawable.ic_34_kids_play_area);

        amenityDrawable.put(AmenityEnum.ic_53.getValue(), R.drawable.ic_4_barbeque_area);
        amenityDrawable.put(AmenityEnum.ic_36.getValue(), R.drawable.ic_36_lawn_or_garden);
        amenityDrawable.put(AmenityEnum.ic_37.getValue(),
                R.drawable.ic_37_maids_room);
        amenityDrawable.put(AmenityEnum.ic_42.getValue(), R.drawable.ic_42_sauna);
        // Ids 42 and 47 share the sauna icon. Ids 43 and 46 share the steam room icon, and id 44
        // reuses the lawn icon of id 36.
        amenityDrawable.put(AmenityEnum.ic_47.getValue(),
                R.drawable.ic_42_sauna);

        amenityDrawable.put(AmenityEnum.ic_43.getValue(), R.drawable.ic_43_steam_room);
        amenityDrawable.put(AmenityEnum.ic_46.getValue(),
                R.drawable.ic_43_steam_room);
        amenityDrawable.put(AmenityEnum.ic_44.getValue(),
                R.drawable.ic_36_lawn_or_garden);
        amenityDrawable.put(AmenityEnum.ic_45.getValue(), R.drawable.ic_45_swimming_pool);
        amenityDrawable.put(AmenityEnum.ic_61.getValue(), R.drawable.ic_61_maintenance_staff);
        amenityDrawable.put(AmenityEnum.ic_62.getValue(),
                R.drawable.ic_62_security_staff);
        amenityDrawable.put(AmenityEnum.ic_63.getValue(), R.drawable.ic_63_cctv_security);
        amenityDrawable.put(AmenityEnum.ic_64.getValue(), R.drawable.ic_64_cafeteria_or_canteen);
        amenityDrawable.put(AmenityEnum.ic_65.getValue(), R.drawable.ic_65_laundry_facility);
        amenityDrawable.put(AmenityEnum.ic_66.getValue(),
                R.drawable.ic_66_shared_kitchen);

        amenityDrawable.put(AmenityEnum.ic_67.getValue(), R.drawable.ic_67_facilities_for_disabled);
        amenityDrawable.put(AmenityEnum.ic_68.getValue(), R.drawable.ic_68_covered_parking);
        amenityDrawable.put(AmenityEnum.ic_70.getValue(), R.drawable.ic_70_storage_areas);
        amenityDrawable.put(AmenityEnum.ic_71.getValue(), R.drawable.ic_71_study_room);
        amenityDrawable.put(AmenityEnum.ic_72.getValue(), R.drawable.ic_72_conceirge_service);
        amenityDrawable.put(AmenityEnum.ic_73.getValue(), R.drawable.ic_73_cleaning_services);
        amenityDrawable.put(AmenityEnum.ic_3.getValue(),
                R.drawable.ic_3_balcony_or_terrace);
        amenityDrawable.put(AmenityEnum.ic_5.getValue(), R.drawable.ic_5_lobby_in_building);
        amenityDrawable.put(AmenityEnum.ic_17.getValue(), R.drawable.ic_17_service_elevators);
        amenityDrawable.put(AmenityEnum.ic_18.getValue(),
                R.drawable.ic_18_other_main_features);

        amenityDrawable.put(AmenityEnum.ic_23.getValue(), R.drawable.ic_23_prayer_room);
        amenityDrawable.put(AmenityEnum.ic_41.getValue(), R.drawable.ic_41_reception_waiting_room);
        amenityDrawable.put(AmenityEnum.ic_49.getValue(), R.drawable.ic_49_private_gym);
        amenityDrawable.put(AmenityEnum.ic_51.getValue(), R.drawable.ic_51_day_care_center);

        amenityDrawable.put(
                AmenityEnum.ic_54.getValue(),
                R.drawable.ic_54_other_facilities);
        // The drawables for ids 1, 75, 9 and 16 are also used by the slugs "completion-year",
        // "total-floors", "day-care-center" and "elevators-in-building".
        amenityDrawable.put(AmenityEnum.ic_1.getValue(), R.drawable.ic_built_in_year);
        amenityDrawable.put(AmenityEnum.ic_9.getValue(), R.drawable.ic_51_day_care_center);
        amenityDrawable.put(AmenityEnum.ic_75.getValue(), R.drawable.ic_total_number_of_floors);
        amenityDrawable.put(AmenityEnum.ic_16.getValue(), R.drawable.ic_17_service_elevators);

        // Slug keys must match character for character; "Private-Pool" or "private_pool" would
        // miss and yield 0.
        amenityIconDrawable.put("building-icon", R.drawable.ic_1_building_icon);
        amenityIconDrawable.put("walk-in-closet", R.drawable.ic_2_walk_in_closet);
        amenityIconDrawable.put("marble-floors", R.drawable.ic_3_marble_floors);
        amenityIconDrawable.put("room", R.drawable.ic_4_room);
        amenityIconDrawable.put("solid-wood-floors", R.drawable.ic_5_solid_wood_floors);
        amenityIconDrawable.put("basement-parking", R.drawable.ic_6_basement_parking);
        amenityIconDrawable.put("private-garage", R.drawable.ic_7_private_garage);
        amenityIconDrawable.put("public-parking", R.drawable.ic_8_public_parking);
        amenityIconDrawable.put("valet-parking", R.drawable.ic_9_valet_parking);
        amenityIconDrawable.put("balcony-or-terrace", R.drawable.ic_3_balcony_or_terrace);
        amenityIconDrawable.put("beach-access", R.drawable.ic_10_beach_access);
        amenityIconDrawable.put("cycling-tracks", R.drawable.ic_11_cycling_tracks);
        amenityIconDrawable.put("gazebo-and-outer-entertainment-area",
                R.drawable.ic_12_gazebo_and_outer_entertainment_area);
        amenityIconDrawable.put("shared-spa", R.drawable.ic_13_shared_spa);
        amenityIconDrawable.put("driver-room", R.drawable.ic_14_driver_room);
        amenityIconDrawable.put("maid-service", R.drawable.ic_15_maid_service);
        amenityIconDrawable.put("network", R.drawable.ic_16_network);
        amenityIconDrawable.put("retail-in-building", R.drawable.ic_17_retail_in_building);
        amenityIconDrawable.put("built-in-kitchen-appliances", R.drawable.ic_19_built_in_kitchen_appliances);
        amenityIconDrawable.put("private-pool", R.drawable.ic_20_private_pool);
        amenityIconDrawable.put("shared-pool",
                R.drawable.ic_21_shared_pool);

        amenityIconDrawable.put(
                "built-in-wardrobes",
                R.drawable.ic_22_built_in_wardrobes);
        amenityIconDrawable.put("carpets", R.drawable.ic_23_carpets);
        amenityIconDrawable.put("gym-or-health-club", R.drawable.ic_49_private_gym);
        amenityIconDrawable.put("completion-year", R.drawable.ic_built_in_year);
        amenityIconDrawable.put("total-floors", R.drawable.ic_total_number_of_floors);
        amenityIconDrawable.put("day-care-center", R.drawable.ic_51_day_care_center);
        amenityIconDrawable.put("elevators-in-building", R.drawable.ic_17_service_elevators);
        amenityIconDrawable.put("nearby-mosque", R.drawable.ic_community_mosque);
    }

    /**
     * Checks containsKey before get, so a missing id returns 0 rather than null. Android never
     * assigns 0 as a resource id, so callers can test for it. For example, 48 returns
     * ic_33_jacuzzi, while 22 (declared in AmenityEnum but never put) returns 0.
     */
    public Integer getDrawableByExternalId(int id) {
        if (amenityDrawable.containsKey(id)) {
            Logger.d(TAG,
                    "get amenity icon by enum id  " + id + " found value " + amenityDrawable.get(id));
            return amenityDrawable.get(id);
        } else {
            Logger.d(TAG, "get amenity icon by enum id  " + id + " found value " + 0);
            return 0;
        }
    }

    /**
     * HashMap accepts null keys, but none is stored, so a null slug takes the else branch and
     * returns 0.
     */
    public Integer getDrawableByExternalSlug(String slug) {
        if (amenityIconDrawable.containsKey(slug)) {
            Logger.d(TAG, "get amenity icon by slug   " + slug + " found value " + amenityIconDrawable.get(slug));
            return amenityIconDrawable.get(slug);
        } else {
            Logger.d(TAG, "get amenity icon by slug id  " + slug + " found value " + 0);
            return 0;
        }
    }

    /**
     * Uses a single get with a null check, so a miss (including a null argument) returns
     * ic_18_other_main_features instead of 0, unlike the two lookups above.
     */
    public Integer getDrawableMapByExternalSlug(String amenityValue) {
        Integer iconDrawable = amenityIconDrawableMap.get(amenityValue);
        return iconDrawable != null ? iconDrawable : R.drawable.ic_18_other_main_features;
    }

    /**
     * This codes in enum is used to mapping icon to amenity
     */

    enum AmenityEnum {
        /**
         * Each constant wraps the integer used as a key in amenityDrawable. Only getValue() is
         * read, so declaration order has no effect.
         */
        ic_1(1),
        ic_2(2),
        ic_4(4),
        ic_6(6),
        ic_7(7),
        ic_8(8),
        ic__10(10),
        ic_11(11),
        ic_12(12),
        ic_13(13),
        ic_16(16),
        ic_19(19),
        ic_20(20),
        ic_21(21),
        ic_22(22),
        ic_24(24),
        ic_26(26),
        ic_27(27),
        ic_28(28),
        ic_29(29),
        ic_30(30),
        ic_31(31),
        ic_33(33),
        ic_34(34),
        ic_52(52),
        ic_53(53),
        ic_36(36),
        ic_37(37),
        ic_42(42),
        ic_47(47),
        ic_48(48),
        ic_43(43),
        ic_44(44),
        ic_46(46),
        ic_45(45),
        ic_61(61),
        ic_62(62),
        ic_63(63),
        ic_64(64),
        ic_65(65),
        ic_66(66),
        ic_67(67),
        ic_68(68),
        ic_70(70),
        ic_71(71),
        ic_72(72),
        ic_73(73),
        ic_3(3),
        ic_5(5),
        ic_17(17),
        ic_18(18),
        ic_23(23),
        ic_41(41),
        ic_49(49),
        ic_51(51),
        ic_54(54),
        ic_74(74),
        ic_75(75),
        ic_9(9);

        /**
         * Package-private and non-final, so code in this package could change a constant's key
         * after createHashmap has already used it.
         */
        int value;

        AmenityEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
