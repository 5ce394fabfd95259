// Stands in for com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder (thoughtbot expandablerecyclerview, served only for the old support library).
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
