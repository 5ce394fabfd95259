/*
 * Hosts the home screen's blog section as a horizontal, snapping carousel backed by a BlogAdapter.
 * A shimmer placeholder is shown while the blog list is null or empty and is stopped once items
 * arrive through bindData. The "see more" container reports BLOG_SECTION to the
 * HomeItemSelectListener.
 */
package com.ixrotor.main.scenes.home.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.HomescreenBlogSectionBinding;
import com.ixrotor.main.enums.HomeSectionType;
import com.ixrotor.main.scenes.home.adapters.BlogAdapter;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.BlogItemModel;
import com.talrinia.common.util.MultiLangMarginItemDecoration;
import com.facebook.shimmer.ShimmerFrameLayout;
import listeners.HomeItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class BlogViewHolder extends RecyclerView.ViewHolder {
    HomescreenBlogSectionBinding binding;
    private List<BlogItemModel> blogItemsList = new ArrayList<>();
    private BlogAdapter blogAdapter;
    private ShimmerFrameLayout shimmerLayout;
    private HomeItemSelectListener onItemSelectListener;

    public BlogViewHolder(@NonNull View itemView, List<BlogItemModel> blogItems, LanguageEnum languageEnum, HomeItemSelectListener onItemSelectListener) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        this.blogItemsList = blogItems;
        this.onItemSelectListener = onItemSelectListener;
        // The item decoration gets two dimension values and the language, presumably to set item
        // spacing per language; it is added only once here, so rebinding never stacks decorations.
        final MultiLangMarginItemDecoration marginDecoration = new MultiLangMarginItemDecoration(
                (int) itemView.getResources().getDimension(R.dimen._12sdp),
                (int) itemView.getResources().getDimension(R.dimen._3sdp), languageEnum);
        binding.recyclerBlog.addItemDecoration(marginDecoration);
        binding.recyclerBlog.setNestedScrollingEnabled(false);
        blogAdapter = new BlogAdapter(blogItems, onItemSelectListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        SnapHelper snapHelper = new LinearSnapHelper();
        binding.recyclerBlog.setLayoutManager(layoutManager);
        // LinearSnapHelper settles the horizontal list on the item nearest the centre after a
        // fling.
        snapHelper.attachToRecyclerView(binding.recyclerBlog);
        binding.recyclerBlog.setAdapter(blogAdapter);
        // The shimmer starts at creation when no blog items were passed in yet.
        showHideShimmer(blogItems == null || blogItems.isEmpty());
        binding.btnContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelectListener.onClick(HomeSectionType.BLOG_SECTION);
            }
        });

    }

    /**
     * The shimmer view is looked up only when it first needs to be shown. If it was never shown, a
     * hide request finds it null and does nothing.
     */
    private void showHideShimmer(boolean show) {
        if (shimmerLayout == null && show) {
            shimmerLayout = (ShimmerFrameLayout) binding.viewStubShimmer.findViewById(R.id.shimmer_view_container);
        }
        if (shimmerLayout != null) {
            if (show) {
                binding.viewStubShimmer.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            } else {
                binding.viewStubShimmer.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The new list goes to the adapter each time, and the shimmer follows it: a null or empty list
     * shows the placeholder again.
     */
    public void bindData(List<BlogItemModel> blogItems) {
        this.blogItemsList = blogItems;
        blogAdapter.updateDataSet(blogItemsList);
        showHideShimmer(this.blogItemsList == null || this.blogItemsList.isEmpty());
    }
}
