/*
 * Defines the room types a listing can have, each pairing a numeric id, a string resource for its
 * display title and a slug string. The companion lookup turns a slug back into a constant with a
 * fixed when chain, so adding a constant means adding a branch there too. Any string that matches
 * no branch resolves to HOME_OFFICE_ROOM, which is also the result for HOME_OFFICE_ROOM's own
 * slug. The enum implements Serializable, so Java serialization writes a constant by its name, not
 * its id.
 */
package com.talrinia.common.enums

import com.talrinia.common.R
import java.io.Serializable

/**
 * The ids run from 0 to 24 in declaration order, so each id equals the constant's ordinal; keep
 * new entries in step if code relies on that.
 */
enum class RoomTypeEnum(var id:Int, var titleRes:Int, var slug:String): Serializable {
    LIVING_ROOM ( 0, R.string.living_room, "living_room"),
    GUEST_ROOM ( 1, R.string.guest_room, "guest_room"),
    STUDY_ROOM ( 2, R.string.study_room, "study_room"),
    STORAGE_ROOM ( 3, R.string.storage_room, "storage_room"),
    KITCHEN ( 4, R.string.kitchen, "kitchen"),
    MAID_ROOM ( 5, R.string.maid_room, "maid_room"),
    LAUNDRY_ROOM ( 6, R.string.laundry_room, "laundry_room"),
    DRIVER_ROOM ( 7, R.string.driver_room, "driver_room"),
    GUARD_ROOM ( 8, R.string.guard_room, "guard_room"),
    DRESSING_ROOM ( 9, R.string.dressing_room, "dressing_room"),
    PLAY_ROOM ( 10, R.string.play_room, "play_room"),
    STEAM_ROOM ( 11, R.string.steam_room, "steam_room"),
    PRAYER_ROOM ( 12, R.string.prayer_room, "prayer_room"),
    HALL_ROOM ( 13, R.string.hall_room, "hall_room"),
    UTILITY_ROOM ( 14, R.string.utility_room, "utility_room"),
    DINING_ROOM ( 15, R.string.dining_room, "dining_room"),
    NURSERY_ROOM ( 16, R.string.nursery_room, "nursery_room"),
    OFFICE_ROOM ( 17, R.string.office_room, "office_room"),
    MEETING_ROOM ( 18, R.string.meeting_room, "meeting_room"),
    CONFERENCE_ROOM ( 19, R.string.conference_room, "conference_room"),
    BREAK_ROOM ( 20, R.string.break_room, "break_room"),
    WAITING_ROOM ( 21, R.string.waiting_room, "waiting_room"),
    /**
     * The slug is "janitor_cleaner_room", not "janitor_room", so lookups must pass that exact
     * string.
     */
    JANITOR_ROOM ( 22, R.string.janitor_cleaner_room, "janitor_cleaner_room"),
    /**
     * The slug is "gym_exercise_room" rather than "gym".
     */
    GYM ( 23, R.string.gym_exercise_room, "gym_exercise_room"),
    HOME_OFFICE_ROOM ( 24, R.string.home_office_room, "home_office_room");

    companion object{
        @JvmStatic
        fun getRoomTypeForName(name:String): RoomTypeEnum {
            // Each branch compares name with a slug using equals, case-sensitively, and the first
            // match wins. For example, "kitchen" gives KITCHEN, while "Kitchen" or an unknown slug
            // falls through to HOME_OFFICE_ROOM.
            var roomType = when (name) {
                LIVING_ROOM.slug -> LIVING_ROOM
                GUEST_ROOM.slug -> GUEST_ROOM
                STUDY_ROOM.slug -> STUDY_ROOM
                STORAGE_ROOM.slug -> STORAGE_ROOM
                KITCHEN.slug -> KITCHEN
                MAID_ROOM.slug -> MAID_ROOM
                LAUNDRY_ROOM.slug -> LAUNDRY_ROOM
                DRIVER_ROOM.slug -> DRIVER_ROOM
                GUARD_ROOM.slug -> GUARD_ROOM
                DRESSING_ROOM.slug -> DRESSING_ROOM
                PLAY_ROOM.slug -> PLAY_ROOM
                STEAM_ROOM.slug -> STEAM_ROOM
                PRAYER_ROOM.slug -> PRAYER_ROOM
                HALL_ROOM.slug -> HALL_ROOM
                UTILITY_ROOM.slug -> UTILITY_ROOM
                DINING_ROOM.slug -> DINING_ROOM
                NURSERY_ROOM.slug -> NURSERY_ROOM
                OFFICE_ROOM.slug -> OFFICE_ROOM
                MEETING_ROOM.slug -> MEETING_ROOM
                CONFERENCE_ROOM.slug -> CONFERENCE_ROOM
                BREAK_ROOM.slug -> BREAK_ROOM
                WAITING_ROOM.slug -> WAITING_ROOM
                JANITOR_ROOM.slug -> JANITOR_ROOM
                GYM.slug -> GYM
                else -> HOME_OFFICE_ROOM
            }
            return roomType
        }
    }
}
