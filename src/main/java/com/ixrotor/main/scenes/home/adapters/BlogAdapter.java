/*
 * Binds a list of blog items to card rows and reports card taps to a HomeItemSelectListener tagged
 * as the blog section. Each row gets an image loaded by Glide, a title and the first category
 * title. onCreateViewHolder stores the parent's context in a field, and onBindViewHolder needs
 * that field for Glide, so rows must be created before they are bound, which RecyclerView does.
 * updateDataSet swaps in a new list and redraws every row.
 */
package com.ixrotor.main.scenes.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotor.main.databinding.RowBlogItemBinding;
import com.ixrotor.main.enums.HomeSectionType;
import com.ixrotor.main.utils.ViewAnimations;
import com.talrinia.common.model.BlogItemModel;
import com.talrinia.login.R;
import listeners.HomeItemSelectListener;

import java.util.List;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogViewHolder> {
    private List<BlogItemModel> blogItemsList;
    private final HomeItemSelectListener onItemSelectListener;
    private Context context;
    private com.bumptech.glide.request.RequestOptions imageOptions;

    public BlogAdapter(List<BlogItemModel> blogItemsList, HomeItemSelectListener onItemSelectListener) {
        this.blogItemsList = blogItemsList;
        this.onItemSelectListener = onItemSelectListener;
        // One drawable serves both as the placeholder while loading and as the fallback on error;
        // both source and decoded data are disk-cached, and requests run at high priority.
        imageOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.img_loading_pics).
                error(R.drawable.img_loading_pics)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).priority(com.bumptech.glide.Priority.HIGH);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder, which reads
        // the list without a null check.
        int size = 0;
        if (blogItemsList != null) {
            size = blogItemsList.size();
        }
        return size;
    }

    /**
     * Keeps the caller's list reference as given and refreshes all rows, since no per-item changes
     * are worked out.
     */
    public void updateDataSet(List<BlogItemModel> blogItemsList) {
        this.blogItemsList = blogItemsList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final BlogViewHolder viewHolder, final int position) {
        ViewAnimations.setCellWidth(viewHolder.itemView);
        BlogItemModel blogItemModel = blogItemsList.get(position);

        ViewAnimations.setCellWidth(viewHolder.itemView);
        Glide.with(context).load(blogItemModel.getImageUrl()).apply(imageOptions).into(viewHolder.binding.imgMain);

        viewHolder.binding.setTitle(blogItemModel.getTitle());

        // Only the first category title is shown. With no categories the category is cleared.
        if (blogItemModel.getCategoryList() != null && blogItemModel.getCategoryList().size() > 0) {
            viewHolder.binding.setCategory(blogItemModel.getCategoryList().get(0).getTitle());
        } else {
            viewHolder.binding.setCategory(null);
        }


        viewHolder.binding.blogCardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so after a new data set the
                // listener gets the item now at that row; NO_POSITION, returned while a row is
                // removed or laid out afresh, is skipped.
                int clickedPosition = viewHolder.getAdapterPosition();
                if (onItemSelectListener != null && clickedPosition != RecyclerView.NO_POSITION) {
                    onItemSelectListener.onItemSelected(clickedPosition, blogItemsList.get(clickedPosition), HomeSectionType.BLOG_SECTION);

                }
            }
        });
    }


    @Override
    public BlogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        context = parent.getContext();
        // The binding returned here is not kept; the view holder binds to the same root view again
        // to get its own reference.
        RowBlogItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.bayut.bayuteg.R.layout.row_blog_item, parent, false);
        return new BlogViewHolder(binding.getRoot());
    }

    public class BlogViewHolder extends RecyclerView.ViewHolder {
        RowBlogItemBinding binding;

        public BlogViewHolder(View itemView) {
            super(itemView);
            binding = (RowBlogItemBinding) DataBindingUtil.bind(itemView);

        }
    }
}
