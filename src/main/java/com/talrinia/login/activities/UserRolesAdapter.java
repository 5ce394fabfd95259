/*
 * Flattens groups of role data into one RecyclerView list. Each group contributes one row per
 * entry in its objects list. A row whose entry is a String renders as a header, and a UserRoles
 * entry renders as a selectable item. getObjectFromPosition maps a flat position to its group and
 * entry, and getItemViewType and onBindViewHolder both rely on it. The selection lives in two
 * ObservableInt fields bound into every item row, so a tap updates all bound rows through data
 * binding and reports the role to the listener.
 */
package com.talrinia.login.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.GroupUserRolesInfo;
import com.talrinia.common.model.UserRoles;
import com.talrinia.common.util.StringUtils;
import com.talrinia.login.R;
import com.talrinia.login.databinding.RoleHeadingBinding;
import com.talrinia.login.databinding.RoleItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserRolesAdapter extends RecyclerView.Adapter {
    /**
     * View type constants; getItemViewType returns -1 when the first entry is neither a UserRoles
     * nor a String.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;

    private List<GroupUserRolesInfo> items;
    private Context context;
    private LanguageEnum language;
    private OnClickListener onClickListener;

    /**
     * selectedPosition starts at -1, meaning no row has been tapped yet; selectedRoleId starts at
     * 0 until the constructor sets the preselected id.
     */
    private static final int DEFAULT_POSITION = -1;
    private static final int DEFAULT_ROLE = 0;
    /**
     * The same instances are handed to every item binding, so a change is seen by all bound rows
     * at once.
     */
    private ObservableInt selectedPosition = new ObservableInt(DEFAULT_POSITION);
    private ObservableInt selectedRoleId = new ObservableInt(DEFAULT_ROLE);

    public interface OnClickListener {
        void onClick(int position, UserRoles userRole);
    }

    public UserRolesAdapter(Context context,
                            List<GroupUserRolesInfo> items,
                            LanguageEnum language,
                            OnClickListener onClickListener, int selectedRole) {
        this.items = items;
        this.context = context;
        this.language = language;
        this.onClickListener = onClickListener;
        this.selectedRoleId.set(selectedRole);
    }

    @Override
    public int getItemCount() {
        // The count is the sum of all objects list sizes; groups of sizes 3 and 2 give 5 rows. A
        // heading row counts only if its group's objects list contains it.
        int totalSize = 0;
        for (int i = 0; i < items.size(); i++) {
            int size = items.get(i).getObjectsList().size();
            totalSize = totalSize + size;
        }
        return totalSize;
    }

    public int getItemViewType(int position) {
        int viewType = -1;
        // The type is read from the single entry that getObjectFromPosition wraps.
        GroupUserRolesInfo groupUserRolesInfo = getObjectFromPosition(position);

        if (groupUserRolesInfo.getObjectsList().get(0) instanceof UserRoles) {
            viewType = TYPE_ITEM;
        } else if (groupUserRolesInfo.getObjectsList().get(0) instanceof String) {
            viewType = TYPE_HEADER;
        }
        return viewType;
    }

    /**
     * Walks the groups, keeping a running end index. With sizes [3, 2] and rank 4, the first group
     * ends at 3 and is skipped; the second ends at 5, so firstIndex is 3 and fromIndex is 1. A
     * rank past the total returns the empty GroupUserRolesInfo.
     */
    public GroupUserRolesInfo getObjectFromPosition(int rank) {
        int lastIndexForAllArrays = 0;
        GroupUserRolesInfo groupUserRolesInfo = new GroupUserRolesInfo();
        for (int i = 0; i < items.size(); i++) {
            lastIndexForAllArrays += items.get(i).getObjectsList().size();

            if (rank < lastIndexForAllArrays) {
                int firstIndex = lastIndexForAllArrays - items.get(i).getObjectsList().size();
                // For the first group firstIndex is 0, so both branches give the same index.
                int fromIndex = i == 0 ? rank : rank - firstIndex;

                groupUserRolesInfo.setHeading(items.get(i).getHeading());
                // The one entry is wrapped in a new single-element list, so callers always read
                // index 0.
                groupUserRolesInfo.setUserRoles(new ArrayList<Object>
                        (Arrays.asList(items.get(i).getObjectsList().get(fromIndex))));
                break;
            }
        }

        return groupUserRolesInfo;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupUserRolesInfo groupUserRolesInfo = getObjectFromPosition(position);
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                RoleHeaderViewHolder roleHeaderViewHolder = (RoleHeaderViewHolder) holder;
                // The header text comes from the group's heading cast to UserRoles, not from the
                // String entry, localised and then given a capital first letter.
                String roleHeader = ((UserRoles) groupUserRolesInfo.getHeading()).getUserRoleTypeTitle(language);
                roleHeader = StringUtils.getFirstLetterCapital(roleHeader);
                roleHeaderViewHolder.binding.setHeading(roleHeader);
                break;
            case TYPE_ITEM:
                RoleItemViewHolder itemViewHolder = (RoleItemViewHolder) holder;

                UserRoles userRoles = (UserRoles) groupUserRolesInfo.getObjectsList().get(0);
                String title = userRoles.getUserRoleTitle(language);
                itemViewHolder.binding.setRoleTitle(title);
                itemViewHolder.binding.setRoleId(userRoles.getUserRoleId());
                // Binding expressions that read this shared ObservableInt are re-evaluated
                // whenever it changes, which updates the selection state across the rows.
                itemViewHolder.binding.setSelectedRoleId(selectedRoleId);
                itemViewHolder.binding.itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured at bind time. Tapping the already
                        // selected row skips the updates but still notifies the listener.
                        if (selectedPosition.get() != position) {
                            selectedPosition.set(position);
                            selectedRoleId.set(userRoles.getUserRoleId());
                        }
                        // The role is looked up again from selectedPosition rather than reused
                        // from this row's userRoles.
                        onClickListener.onClick(selectedPosition.get(),
                                (UserRoles) getObjectFromPosition(selectedPosition.get()).getObjectsList().get(0));
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_HEADER:
                // Inflating through DataBindingUtil attaches the binding to the root view, which
                // the holder constructors then retrieve with getBinding.
                RoleHeadingBinding headerBinding = DataBindingUtil.inflate
                        (LayoutInflater.from(context), R.layout.role_heading, parent, false);
                viewHolder = new RoleHeaderViewHolder(headerBinding.getRoot());
                break;
            case TYPE_ITEM:
                RoleItemBinding itemBinding = DataBindingUtil.inflate
                        (LayoutInflater.from(context), R.layout.role_item, parent, false);
                viewHolder = new RoleItemViewHolder(itemBinding.getRoot());
                break;
        }
        return viewHolder;
    }

    private static class RoleItemViewHolder extends RecyclerView.ViewHolder {
        RoleItemBinding binding;

        RoleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Returns the binding attached when onCreateViewHolder inflated this view.
            binding = DataBindingUtil.getBinding(itemView);
        }
    }

    private static class RoleHeaderViewHolder extends RecyclerView.ViewHolder {
        RoleHeadingBinding binding;

        RoleHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.getBinding(itemView);
        }
    }

}
