/*
 * RecyclerView adapter for a list of similar properties held in a LiveData of PropertyInfo. Each
 * bound row gets item and favourite click handlers, a rent frequency label, and a thumbnail loaded
 * by Glide. The thumbnail comes from the cover photo, or else from a static map image at the
 * property's coordinates. Rows fade in with a delay and duration that depend on their position.
 * Clicks are reported to the caller's OnClickListener and not handled here, except the
 * verification icon, which opens a bottom sheet directly.
 */
package com.talrinia.browselisting.detail.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.RowListingsBinding;
import com.talrinia.browselisting.ui.PropertyVerificationBottomSheet;
import com.talrinia.common.model.Geography;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase;

import java.util.ArrayList;

public class SimilarPropertyAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Raw LiveData whose value is cast to ArrayList of PropertyInfo wherever it is read; a value
     * of any other type fails at that cast.
     */
    private final MutableLiveData items;
    private final CurrencyRepository currencyUtils;
    private final AreaRepository areaUtils;
    private final MapBoxStaticImageGeneratorBase mapBoxStaticImageGenerator;
    RequestOptions imageOptions;
    private final OnClickListener onClickListener;
    private final PropertySearchQueryModel mPropertySearchQueryModel;


    public SimilarPropertyAdapter(Context context, MapBoxStaticImageGeneratorBase mapBoxStaticImageGenerator, CurrencyRepository currencyUtils, AreaRepository areaUtils, MutableLiveData items, OnClickListener onClickListener, PropertySearchQueryModel mPropertySearchQueryModel) {
        this.context = context;
        this.items = items;
        // Built once and reused for every row: the loading image doubles as the error image, and
        // results are cached on disk.
        imageOptions = new RequestOptions()
                .placeholder(R.drawable.img_loading_pics)
                .error(R.drawable.img_loading_pics)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        this.onClickListener = onClickListener;
        this.currencyUtils = currencyUtils;
        this.areaUtils = areaUtils;
        this.mPropertySearchQueryModel = mPropertySearchQueryModel;
        this.mapBoxStaticImageGenerator = mapBoxStaticImageGenerator;
    }

    /**
     * The row is hidden, then after position times 100 ms it is shown and faded in. Duration is
     * 200 divided by (position+1)*10 in integer math: position 0 gives 20 ms, 1 gives 10, 2 gives
     * 6, 19 gives 1, and 20 or beyond gives 0.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (viewToAnimate != null) {
            viewToAnimate.setVisibility(View.GONE);
            final Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setInterpolator(new AccelerateInterpolator());

            int duration = 200;
            duration /= ((position + 1) * 10);
            anim.setDuration(duration);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewToAnimate.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // The no-argument Handler posts to the current thread's looper, which here is the main
            // thread that binds rows.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewToAnimate != null) {
                        viewToAnimate.startAnimation(anim);
                        viewToAnimate.setVisibility(View.VISIBLE);
                    }
                }
            }, position * 100);

        }
    }


    @Override
    public int getItemCount() {

        return items.getValue() != null ? ((ArrayList<PropertyInfo>) items.getValue()).size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemSimilarPropertiesHolder listingHolder = (ItemSimilarPropertiesHolder) holder;


        if (items.getValue() != null) {
            final PropertyInfo propertyInfo = ((ArrayList<PropertyInfo>) items.getValue()).get(position);

            // The position is read when the click happens, not at bind time, so it reflects any
            // moves made since binding.
            listingHolder.binding.itemCardListing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(listingHolder.getAdapterPosition(), propertyInfo, listingHolder.binding);
                }
            });

            String frequency = propertyInfo.getRentFrequencyString(context);
            listingHolder.binding.frequencyTv.setText(frequency);


            listingHolder.binding.favouriteCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the inverse of the current flag, so the listener receives the state
                    // the user is asking for.
                    onClickListener.onFavoriteClick(propertyInfo.getExternalID(), !propertyInfo.getIsFavourite(), listingHolder.getAdapterPosition());
                }
            });

            String url = null;
            if (propertyInfo.getCoverPhoto() != null) {
                url = propertyInfo.getCoverPhoto().getUrl();
            }

            // Without a cover photo, fall back to a static map image of the property's location
            if (TextUtils.isEmpty(url)) {
                // The map fallback is used only when the property type allows a pin and
                // coordinates exist; otherwise url stays null and Glide falls back to the images
                // set in imageOptions.
                if (mapBoxStaticImageGenerator.isShowPinOnMap(propertyInfo.getPropertyTypeInfo(), context)) {
                    Geography geography = propertyInfo.getGeography();
                    if (geography != null) {
                        url = mapBoxStaticImageGenerator.getStaticImageUrl(geography.getLat(), geography.getLng());
                    }
                }
            }

            Glide.with(context)
                    .load(url)
                    .apply(imageOptions)
                    .into(listingHolder.binding.thumbIv);

            // Runs on every bind, so rows that are recycled while scrolling fade in again.
            setAnimation(holder.itemView, position);

            // The verification icon may be absent from the inflated layout, in which case no
            // listener is set.
            if (listingHolder.ivTruCheck != null)
                listingHolder.ivTruCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new PropertyVerificationBottomSheet(context, R.style.bottomSheetDialogTheme, propertyInfo.getPropertyVerification(), propertyInfo.isVerified()).show();
                    }
                });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated here and its binding is handed to the holder.
        RowListingsBinding binding = RowListingsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemSimilarPropertiesHolder(binding);
    }

    /**
     * Callbacks for row clicks and favourite toggles; the adapter changes no state itself on
     * either.
     */
    public interface OnClickListener {
        void onItemClick(int position, PropertyInfo propertyInfos, RowListingsBinding binding);
        void onFavoriteClick(String propertyId, Boolean isFavorite, int position);


    }

    public class ItemSimilarPropertiesHolder extends RecyclerView.ViewHolder {
        RowListingsBinding binding;
        ImageView ivTruCheck;

        ItemSimilarPropertiesHolder(RowListingsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Looked up by id instead of through the binding and may be null.
            ivTruCheck = itemView.findViewById(R.id.iv_trucheck);
        }
    }
}
