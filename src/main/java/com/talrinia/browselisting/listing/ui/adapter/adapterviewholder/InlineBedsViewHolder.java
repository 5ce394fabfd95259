/*
 * Binds an inline beds filter row: a horizontal list of checkbox chips built from the filter
 * model, plus an update button that applies the selection to the search query. Each bind creates a
 * fresh multi-selection adapter, preselected from the query's beds. Selecting items expands or
 * collapses the button depending on whether the selection differs from the query. Tapping update
 * writes the selected values into the query and asks the listener to refresh the listing. A "beds"
 * event goes to the listener on the first bind only, until resetEventStatus clears the flag.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.InlineBedsFiltersModel;
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter;
import com.talrinia.common.adapter.SelectionAdapter;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.AnimationUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.MultiLangMarginItemDecoration;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.Utils;

import java.util.List;

public class InlineBedsViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
    public RecyclerView recyclerBeds;
    public TextView btnUpdate;

    /**
     * Lives on the holder, so it survives rebinds; bindData sets it after reporting the event, and
     * only resetEventStatus clears it.
     */
    private boolean isEventConsumed;


    public InlineBedsViewHolder(@NonNull View itemView, LanguageEnum languageEnum) {
        super(itemView);

        // Added here, once per holder, because each addItemDecoration call adds another decoration
        // and bindData runs on every rebind.
        MultiLangMarginItemDecoration itemDecorator = new MultiLangMarginItemDecoration((int) itemView.getResources().getDimension(R.dimen._12sdp),(int) itemView.getResources().getDimension(R.dimen._2sdp),languageEnum);

        btnUpdate = itemView.findViewById(R.id.btn_update);
        recyclerBeds = itemView.findViewById(R.id.recycler_beds);
        recyclerBeds.addItemDecoration(itemDecorator);
    }

    public void bindData(final InlineBedsFiltersModel inlineBedsFiltersModel, final PropertySearchQueryModel propertySearchQueryModel, final ListingAdapter.OnClickListener onClickListener){
        // A new adapter on every bind, so selection state starts from the query each time and not
        // from earlier taps.
        final SelectionAdapter bedSelectionAdapter = new SelectionAdapter<KeyValueModel>(KeyValueModel.class, itemView.getContext(), getLayoutResources());
        // The query's bed values are mapped to item ids of the beds list, so the matching chips
        // start checked.
        bedSelectionAdapter.setData(inlineBedsFiltersModel.convertValueToIds(propertySearchQueryModel.getBeds(), inlineBedsFiltersModel.getBedsList()), inlineBedsFiltersModel.getBedsList());
        bedSelectionAdapter.setMultiSelection(true);
        bedSelectionAdapter.setOnAdapterCallBack(new SelectionAdapter.OnAdapterCallBack() {
            @Override
            public void onItemSelected(int position) {
                List<String> selectedBedIds = inlineBedsFiltersModel.getSelectedValueInMap(itemView.getContext(),bedSelectionAdapter.getSelectedItems());
                // The update button collapses only when the selection matches the query and
                // has the same size; any other case expands it.
                if(Utils.compareLists(selectedBedIds, propertySearchQueryModel.getBeds()) && propertySearchQueryModel.getBeds().size() == selectedBedIds.size()){
                    AnimationUtils.collapse(btnUpdate);

                }else{
                    AnimationUtils.expand(btnUpdate);

                }
            }

            @Override
            public void onBindViewHolder(SelectionAdapter.ViewHolder viewHolder, final int position, SelectionAdapter.ItemSelectionModel model) {
                CheckBox checkBox = viewHolder.view.findViewById(R.id.frequency_cb);
                // The holder itself is the check listener that swaps text styles. It is set before
                // setChecked, so that call also restyles the chip when it changes the state.
                checkBox.setOnCheckedChangeListener(InlineBedsViewHolder.this);


                checkBox.setChecked(model.isChecked());
                KeyValueModel kv = (KeyValueModel) model.getModel();

                // The item value is an Integer string resource id, resolved to text here;
                // subclasses can change how the text is applied through setTextOnView.
                setTextOnView(checkBox, StringUtils.getStringFromId(itemView.getContext(),(Integer) kv.getValue()));
                // Clicks are passed to the adapter's clickAction with the row's bound position.
                checkBox.setOnClickListener(v -> bedSelectionAdapter.clickAction(position));

            }
        });
        recyclerBeds.setAdapter(bedSelectionAdapter);
        // Posted instead of called directly, so the scroll back to the first chip runs after the
        // adapter change is handled.
        recyclerBeds.post(() -> recyclerBeds.scrollToPosition(0));

        btnUpdate.setOnClickListener(v -> {
            // Writes the mapped selection into the shared query object before refreshing, so the
            // listener sees the new beds; the second argument is those beds as a comma-separated
            // string.
            propertySearchQueryModel.setBeds(inlineBedsFiltersModel.getSelectedValueInMap(itemView.getContext(), bedSelectionAdapter.getSelectedItems()));
            onClickListener.onRefreshListing("beds", inlineBedsFiltersModel.getBedsCommaSeparatedList(propertySearchQueryModel.getBeds()));
        });

        if(!isEventConsumed){
            Logger.d("Event", "beds");
            onClickListener.onEventTriggered("beds"," ");
            isEventConsumed = true;
        }
    }

    /**
     * Layout used for each item of the beds filter; subclasses may supply a different design.
     */
    protected int getLayoutResources(){
        return R.layout.row_inline_bed_filters;
    }

    /**
     * Hides the button at once, without the collapse animation used on selection changes.
     */
    public void hideUpdateButton(){

        btnUpdate.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked){
            compoundButton.setTextAppearance(R.style.toggle_selected_state);
        }else {
            compoundButton.setTextAppearance(R.style.toggle_unselected_state);
        }

    }

    protected void setTextOnView(CheckBox checkBox, String text){
        checkBox.setText(text);
    }

    /**
     * Lets the next bindData report the "beds" event again.
     */
    public void resetEventStatus() {
        isEventConsumed = false;
    }
}
