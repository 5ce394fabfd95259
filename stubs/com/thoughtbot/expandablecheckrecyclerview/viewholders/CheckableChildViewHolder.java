// Stands in for com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder (thoughtbot expandablecheckrecyclerview, not served): a child row whose Checkable toggles on click.
package com.thoughtbot.expandablecheckrecyclerview.viewholders;

import android.view.View;
import android.widget.Checkable;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public abstract class CheckableChildViewHolder extends ChildViewHolder implements View.OnClickListener {
    private OnChildCheckChangedListener listener;
    private Checkable checkable;

    public CheckableChildViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void onBindViewHolder(int flatPos, boolean checked) {
        checkable = getCheckable();
        if (checkable != null) {
            checkable.setChecked(checked);
        }
    }

    @Override
    public void onClick(View v) {
        if (checkable != null) {
            checkable.toggle();
        }
        if (listener != null) {
            listener.onChildCheckChanged(v, checkable != null && checkable.isChecked(), getAdapterPosition());
        }
    }

    public void setOnChildCheckedListener(OnChildCheckChangedListener listener) {
        this.listener = listener;
    }

    public abstract Checkable getCheckable();
}
