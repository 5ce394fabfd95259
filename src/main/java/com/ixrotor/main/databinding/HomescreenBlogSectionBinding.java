/*
 * Holds typed references into the home screen blog section row: a heading, a recycler list, an
 * explore text inside its container, and a shimmer placeholder view. Instances come from inflating
 * that row layout or from binding an existing view. The overloads without a component pass null
 * and delegate to the component-taking versions, which name the row layout and cast the base class
 * result.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class HomescreenBlogSectionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout btnContainer;
    @NonNull
    public final TextView btnExplore;
    @NonNull
    public final RecyclerView recyclerBlog;
    @NonNull
    public final TextView tvHeading;
    @NonNull
    public final View viewStubShimmer;
    /**
     * Stores the five view references after the base class call; since all are final, they cannot
     * be swapped for other views later.
     */
    protected HomescreenBlogSectionBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount,
                                           LinearLayout btnContainer, TextView btnExplore,
                                           RecyclerView recyclerBlog, TextView tvHeading,
                                           View viewStubShimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContainer = btnContainer;
        this.btnExplore = btnExplore;
        this.recyclerBlog = recyclerBlog;
        this.tvHeading = tvHeading;
        this.viewStubShimmer = viewStubShimmer;
    }

    /**
     * Delegates with a null component; the parent is marked non-null here, unlike in the
     * four-argument overload.
     */
    @NonNull
    public static HomescreenBlogSectionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToRoot, null);
    }

    /**
     * Resolves to inflate(inflater, null), so the row is inflated with no parent and is not
     * attached.
     */
    @NonNull
    public static HomescreenBlogSectionBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static HomescreenBlogSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates row_homescreen_blog_section and casts the result; the cast throws if the
        // binding for that resource is not this type.
        return (HomescreenBlogSectionBinding) inflateInternal(inflater, R.layout.row_homescreen_blog_section, viewGroup, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomescreenBlogSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (HomescreenBlogSectionBinding) inflateInternal(inflater, R.layout.row_homescreen_blog_section, null, false, _bindingComponent);
    }

    /**
     * Wraps an existing row view, passing a null component to the two-argument bind.
     */
    public static HomescreenBlogSectionBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static HomescreenBlogSectionBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view must have been inflated from row_homescreen_blog_section for the cast to
        // succeed.
        return (HomescreenBlogSectionBinding)bind(_bindingComponent, view, R.layout.row_homescreen_blog_section);
    }
}
