/*
 * Shows a flat RecyclerView list built from groups of roles. Each group contributes one row per
 * entry in its objectsList. getObjectFromPosition maps a flat position back to its group and
 * entry, and getItemViewType and onBindViewHolder both rely on that lookup. Selection lives in two
 * ObservableInts shared by every bound item row. A tap updates them and reports the selected role
 * through OnClickListener.
 */
package com.talrinia.login.auth

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.GroupUserRolesInfo
import com.talrinia.common.model.UserRoles
import com.talrinia.common.util.StringUtils
import com.talrinia.login.R
import com.talrinia.login.databinding.RoleHeadingV1Binding
import com.talrinia.login.databinding.RoleItemV1Binding

class UserRolesAdapterV1(
    private val context: Context,
    private val items: List<GroupUserRolesInfo>,
    private val language: LanguageEnum,
    selectedRole: Int,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays at -1 until the first tap, so the first tap on any row always registers as a change.
     */
    private val selectedPosition: ObservableInt = ObservableInt(DEFAULT_POSITION)
    /**
     * One instance is handed to every item binding, so a set() here can be seen by all bound rows,
     * not just the tapped one.
     */
    private val selectedRoleId: ObservableInt = ObservableInt(DEFAULT_ROLE)

    init {
        // The caller's preselected id replaces the default, so a role chosen earlier shows as
        // selected before any tap.
        selectedRoleId.set(selectedRole)
    }


    /**
     * Counts entries, not groups: groups of sizes 2 and 3 give 5 rows.
     */
    override fun getItemCount(): Int {
        var size = 0
        for (i in items.indices) {
            size = items[i].objectsList.size + size
        }
        return size
    }

    /**
     * Decided by the type of the single entry the lookup returns: a UserRoles entry gives an item
     * row, a String entry gives a header row, and anything else gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        val info = getObjectFromPosition(position)
        if (info.objectsList[0] is UserRoles) {
            return TYPE_ITEM
        } else if (info.objectsList[0] is String) {
            return TYPE_HEADER
        }
        return -1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val groupUserRolesInfo = getObjectFromPosition(position)
        when (viewHolder.itemViewType) {
            TYPE_HEADER -> {
                val headerViewHolder = viewHolder as RoleHeaderViewHolderV1
                // The heading is cast to UserRoles here, even though this branch is reached when
                // the entry is a String.
                val heading = (groupUserRolesInfo.heading as UserRoles).getUserRoleTypeTitle(language)
                val headerCap = StringUtils.getFirstLetterCapital(heading)
                // Individual groups get the individual icon and no border. Other groups get the
                // company icon, a border and a small top margin.
                if ((groupUserRolesInfo.heading as UserRoles).userRoleTypeLang1 == "individual") {
                    headerViewHolder.binding?.groupIcon?.setImageResource(R.drawable.individual)
                    headerViewHolder.binding?.boarder?.visibility = View.GONE
                    headerViewHolder.itemView.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    headerViewHolder.binding?.groupIcon?.setImageResource(R.drawable.company)
                    headerViewHolder.binding?.boarder?.visibility = View.VISIBLE
                    // New layout params replace the inflated ones on each bind. Both branches set
                    // the margin and border, so a recycled holder shows its current group.
                    headerViewHolder.itemView.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = context.resources.getDimensionPixelSize(R.dimen._3sdp)
                    }
                }
                headerViewHolder.binding?.heading = headerCap
            }

            TYPE_ITEM -> {
                val itemViewHolder = viewHolder as RoleItemViewHolder
                // The lookup wraps exactly one entry, so index 0 is the row's own role.
                val role: UserRoles = groupUserRolesInfo.objectsList[0] as UserRoles
                val roleTitle = role.getUserRoleTitle(language)
                // Only the role with this id loses its border and gains a bottom margin; other
                // roles get the border and plain layout params back.
                if (role.userRoleId == DECORATOR_AGAINST_USER_ROLE_ID) {
                    itemViewHolder.binding?.boarder?.visibility = View.GONE
                    itemViewHolder.itemView.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    }
                } else {
                    itemViewHolder.binding?.boarder?.visibility = View.VISIBLE
                    itemViewHolder.itemView.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                itemViewHolder.binding?.roleTitle = roleTitle
                itemViewHolder.binding?.roleId = role.userRoleId
                itemViewHolder.binding?.selectedRoleId = selectedRoleId
                // The listener captures the bind-time position. A repeat tap on the already
                // selected row skips the updates but still notifies the callback.
                itemViewHolder.binding?.itemText?.setOnClickListener {
                    if (selectedPosition.get() != position) {
                        selectedPosition.set(position)
                        selectedRoleId.set(role.userRoleId)
                    }
                    // The reported role is looked up again from selectedPosition, which after the
                    // check above equals the tapped position.
                    onClickListener.onClick(
                        position,
                        getObjectFromPosition(selectedPosition.get()).objectsList[0] as UserRoles
                    )
                }
            }
        }
    }

    /**
     * Walks the groups, keeping a running end offset, and converts the flat position to an index
     * inside the matching group. Example with sizes [2, 3] and position 3: the first group ends at
     * 2, the second at 5, so index = 3 - (5 - 3) = 1. The result is a new wrapper holding that
     * group's heading and a one-element list. A position past the end returns a wrapper with
     * nothing set here.
     */
    private fun getObjectFromPosition(position: Int): GroupUserRolesInfo {
        var end = 0
        val groupUserRolesInfo = GroupUserRolesInfo()
        for (i in items.indices) {
            end += items[i].objectsList.size
            if (position < end) {
                var index: Int = position
                if (i != 0) {
                    index = position - (end - items[i].objectsList.size)
                }
                groupUserRolesInfo.heading = items[i].heading
                groupUserRolesInfo.setUserRoles(arrayListOf(items[i].objectsList[index]))
                return groupUserRolesInfo
            }
        }
        return groupUserRolesInfo
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only the two known view types assign the holder.
        lateinit var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_HEADER -> {
                // attachToParent is false because RecyclerView attaches the row itself.
                val binding: RoleHeadingV1Binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.role_heading_v1,
                    parent,
                    false
                )
                viewHolder = RoleHeaderViewHolderV1(binding.root)
            }

            TYPE_ITEM -> {
                val binding: RoleItemV1Binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.role_item_v1,
                    parent,
                    false
                )
                viewHolder = RoleItemViewHolder(binding.root)
            }
        }
        return viewHolder
    }

    private class RoleHeaderViewHolderV1(
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView) {
        var binding: RoleHeadingV1Binding? = null

        init {
            // Recovers the binding that DataBindingUtil.inflate associated with this root view.
            binding = DataBindingUtil.getBinding(itemView)
        }
    }

    private class RoleItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var binding: RoleItemV1Binding? = null

        init {
            binding = DataBindingUtil.getBinding(itemView)
        }

    }

    interface OnClickListener {
        fun onClick(position: Int, role: UserRoles)
    }

    /**
     * Pairs each font name with its font resource for the font extension below.
     */
    enum class FontsTypes(val fontRes: Int) {
        EMPG_REGULAR(R.font.empg_regular),
        EMPG_BOLD(R.font.empg_bold);
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val DEFAULT_POSITION = -1
        private const val DEFAULT_ROLE = 0

        private const val DECORATOR_AGAINST_USER_ROLE_ID = 15

        @JvmStatic
        fun CheckedTextView.font(type: FontsTypes) {
            // Any exception from loading the font is caught and printed, and the current typeface
            // is kept.
            try {
                typeface = ResourcesCompat.getFont(context, type.fontRes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
