/*
 * Lets the user choose extra room types and their counts for a property, then hands the choice
 * back to the screen that opened it. The open helper packs the caller's current rooms and a
 * property type into the launching intent. onCreate copies the incoming counts onto the matching
 * catalogue entries. It then keeps only the room types allowed for residential or for commercial
 * properties, and passes that list and the already checked ids to the adapter. The counts must be
 * copied before the adapter is built, because the adapter receives those same entry objects.
 * Tapping Done checks every selected room's count and returns the list under NEW_ADDED_ROOMS.
 */
package com.talrinia.pm.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.RoomTypeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.model.AdditionalRoom
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.pm.R
import com.talrinia.pm.ui.adapters.AdditionalRoomAdapter

class AddAdditionalRoomsActivity : BaseActivity<BaseViewModel, ViewDataBinding>() {
    /**
     * Catalogue of every offered room type, each count starting at 0; filtering keeps this order,
     * so it is also the display order, and onCreate overwrites counts on these objects in place.
     */
    private val ADDITIONAL_ROOMS = arrayListOf(
        AdditionalRoom(0, RoomTypeEnum.LIVING_ROOM),
        AdditionalRoom(0, RoomTypeEnum.GUEST_ROOM),
        AdditionalRoom(0, RoomTypeEnum.STUDY_ROOM),
        AdditionalRoom(0, RoomTypeEnum.STORAGE_ROOM),
        AdditionalRoom(0, RoomTypeEnum.KITCHEN),
        AdditionalRoom(0, RoomTypeEnum.MAID_ROOM),
        AdditionalRoom(0, RoomTypeEnum.LAUNDRY_ROOM),
        AdditionalRoom(0, RoomTypeEnum.DRIVER_ROOM),
        AdditionalRoom(0, RoomTypeEnum.GUARD_ROOM),
        AdditionalRoom(0, RoomTypeEnum.DRESSING_ROOM),
        AdditionalRoom(0, RoomTypeEnum.PLAY_ROOM),
        AdditionalRoom(0, RoomTypeEnum.STEAM_ROOM),
        AdditionalRoom(0, RoomTypeEnum.PRAYER_ROOM),
        AdditionalRoom(0, RoomTypeEnum.HALL_ROOM),
        AdditionalRoom(0, RoomTypeEnum.UTILITY_ROOM),
        AdditionalRoom(0, RoomTypeEnum.DINING_ROOM),
        AdditionalRoom(0, RoomTypeEnum.NURSERY_ROOM),
        AdditionalRoom(0, RoomTypeEnum.OFFICE_ROOM),
        AdditionalRoom(0, RoomTypeEnum.MEETING_ROOM),
        AdditionalRoom(0, RoomTypeEnum.CONFERENCE_ROOM),
        AdditionalRoom(0, RoomTypeEnum.BREAK_ROOM),
        AdditionalRoom(0, RoomTypeEnum.WAITING_ROOM),
        AdditionalRoom(0, RoomTypeEnum.JANITOR_ROOM),
        AdditionalRoom(0, RoomTypeEnum.GYM),
        AdditionalRoom(0, RoomTypeEnum.HOME_OFFICE_ROOM),
    )

    /**
     * Ids allowed for residential properties: 19 entries, including ones such as DRIVER_ROOM that
     * the commercial list lacks.
     */
    private val RESIDENTIAL_ADDITIONAL_ROOMS = arrayOf(
        RoomTypeEnum.LIVING_ROOM.id,
        RoomTypeEnum.GUEST_ROOM.id,
        RoomTypeEnum.STUDY_ROOM.id,
        RoomTypeEnum.STORAGE_ROOM.id,
        RoomTypeEnum.KITCHEN.id,
        RoomTypeEnum.MAID_ROOM.id,
        RoomTypeEnum.LAUNDRY_ROOM.id,
        RoomTypeEnum.DRIVER_ROOM.id,
        RoomTypeEnum.GUARD_ROOM.id,
        RoomTypeEnum.DRESSING_ROOM.id,
        RoomTypeEnum.PLAY_ROOM.id,
        RoomTypeEnum.STEAM_ROOM.id,
        RoomTypeEnum.PRAYER_ROOM.id,
        RoomTypeEnum.HALL_ROOM.id,
        RoomTypeEnum.UTILITY_ROOM.id,
        RoomTypeEnum.DINING_ROOM.id,
        RoomTypeEnum.NURSERY_ROOM.id,
        RoomTypeEnum.GYM.id,
        RoomTypeEnum.HOME_OFFICE_ROOM.id,
    )

    /**
     * Ids allowed for any non-residential type: 13 entries; GYM, KITCHEN and several others appear
     * in both lists.
     */
    private val COMMERCIAL_ADDITIONAL_ROOMS = arrayOf(
        RoomTypeEnum.STORAGE_ROOM.id,
        RoomTypeEnum.KITCHEN.id,
        RoomTypeEnum.GUARD_ROOM.id,
        RoomTypeEnum.PRAYER_ROOM.id,
        RoomTypeEnum.HALL_ROOM.id,
        RoomTypeEnum.UTILITY_ROOM.id,
        RoomTypeEnum.OFFICE_ROOM.id,
        RoomTypeEnum.MEETING_ROOM.id,
        RoomTypeEnum.CONFERENCE_ROOM.id,
        RoomTypeEnum.BREAK_ROOM.id,
        RoomTypeEnum.WAITING_ROOM.id,
        RoomTypeEnum.JANITOR_ROOM.id,
        RoomTypeEnum.GYM.id,
    )

    companion object {
        private const val PROPERTY_TYPE_KEY = "PROPERTY_TYPE"
        private const val ADDITIONAL_ROOMS_KEY = "ADDITIONAL_ROOMS"
        // Public key under which the caller reads the chosen rooms from the result intent.
        const val NEW_ADDED_ROOMS = "NEW_ADDED_ROOMS"
        // Only this id is compared in onCreate; any other value, -1 included, selects the
        // commercial list.
        private const val RESIDENTIAL_ID = 1
        private const val COMMERCIAL_ID = 2

        @JvmStatic
        fun open(
            activity: Activity,
            currentRooms: ArrayList<AdditionalRoom>?,
            propertyType: Int,
            requestCode: Int
        ) {
            // The caller gets the result through its activity-result callback, matched by
            // requestCode.
            activity.startActivityForResult(
                Intent(activity, AddAdditionalRoomsActivity::class.java).apply {
                    // A null list is sent as an empty one, so the receiving side always finds the
                    // key.
                    putParcelableArrayListExtra(
                        ADDITIONAL_ROOMS_KEY,
                        currentRooms ?: arrayListOf()
                    )
                    putExtra(
                        PROPERTY_TYPE_KEY,
                        propertyType
                    )
                },
                requestCode,
            )
        }
    }

    override fun getFirebaseScreenName(): String =
        PageNamesEnum.PAGE_ADDITIONAL_ROOMS.value

    override fun getLayoutRes(): Int =
        R.layout.activity_add_additional_rooms

    override fun getViewModel(): Class<BaseViewModel> =
        BaseViewModel::class.java

    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    private var parentLayout: View? = null
    private var ibBack: ImageView? = null
    private var tvDone: TextView? = null

    private var rvAdditionalRooms: RecyclerView? = null

    /**
     * Stays -1 when the intent carries no extras, which leads to the commercial list.
     */
    private var propertyTypeParentId = -1

    private var additionalRoomsAdapter: AdditionalRoomAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        customErrorSnackHelper = CustomErrorSnackHelper(findViewById(R.id.ll_error_container), false, 3000, false)

        // Bundle.getInt gives 0 when extras exist but the key is missing; 0 also falls to the
        // commercial list.
        propertyTypeParentId = intent.extras?.getInt(PROPERTY_TYPE_KEY) ?: -1

        val currentRooms =
            intent.extras?.getParcelableArrayList<AdditionalRoom>(ADDITIONAL_ROOMS_KEY)
                ?: arrayListOf()
        // Rooms are matched by room type id. An incoming KITCHEN with count 2 sets the catalogue
        // KITCHEN to 2, ids absent from the catalogue are skipped, and with duplicate ids the last
        // count wins.
        currentRooms.forEach { model ->
            ADDITIONAL_ROOMS.firstOrNull { it.roomType.id == model.roomType.id }?.count =
                model.count
        }

        parentLayout = findViewById(R.id.parent_layout)

        ibBack = findViewById(R.id.iv_back)
        ibBack?.setOnClickListener {
            onBackPressed()
        }
        tvDone = findViewById(R.id.tv_done)
        tvDone?.setOnClickListener {
            val additionalRooms = additionalRoomsAdapter?.getSelectedRooms()
            // When nothing is selected, the screen exits through the back action without calling
            // setResult.
            if(additionalRooms.isNullOrEmpty()) {
                onBackPressed()
            }

            else {
                // A selected room with a count of 0 or less blocks the return: the error snackbar
                // shows and the screen stays open.
                if(additionalRooms.any {it.count <= 0})
                    showSnackbar(customErrorSnackHelper, getString(R.string.please_enter_number_of_rooms), true)
                else {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putParcelableArrayListExtra(
                                NEW_ADDED_ROOMS,
                                additionalRooms
                            )
                        }
                    )
                    finish()
                }
            }
        }

        rvAdditionalRooms = findViewById(R.id.rv_additional_rooms)
        // Sets the off-screen view cache to the number of visible rows (19 residential, 13
        // commercial), so up to that many rows are kept before views are recycled.
        rvAdditionalRooms?.setItemViewCacheSize(ADDITIONAL_ROOMS.filter {
            (if (propertyTypeParentId == RESIDENTIAL_ID) RESIDENTIAL_ADDITIONAL_ROOMS
            else COMMERCIAL_ADDITIONAL_ROOMS).contains(it.roomType.id)
        }.size)

        // Same filter as above; the cast holds because the standard filter builds an ArrayList.
        val adapterData = ADDITIONAL_ROOMS.filter {
            (if (propertyTypeParentId == RESIDENTIAL_ID) RESIDENTIAL_ADDITIONAL_ROOMS
            else COMMERCIAL_ADDITIONAL_ROOMS).contains(it.roomType.id)
        } as ArrayList<AdditionalRoom>
        // Checked ids come from every incoming room, even types that this property type's list
        // does not show.
        val selectedIds = currentRooms.map {
            it.roomType.id
        } as ArrayList<Int>
        // The adapter holds the catalogue objects seeded above, so their counts appear as the
        // starting values.
        additionalRoomsAdapter = AdditionalRoomAdapter(
            additionalRooms = adapterData,
            checkedRooms = selectedIds
        )
        rvAdditionalRooms?.apply {
            layoutManager = LinearLayoutManager(this@AddAdditionalRoomsActivity, LinearLayoutManager.VERTICAL, false)
            adapter = additionalRoomsAdapter
        }
    }

}
