/*
 * Holds one blog post as Gson parses it from the post_id, title, image, url and categories keys,
 * and carries it between Android components as a Parcelable. The category list is written and read
 * as a typed list, with Category.CREATOR rebuilding each entry.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class BlogItemModel implements Parcelable {


    @SerializedName("post_id")
    private int postId;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("url")
    private String pageUrl;

    @SerializedName("categories")
    private ArrayList<Category> categoryList;


    public static final Creator<BlogItemModel> CREATOR = new Creator<BlogItemModel>() {
        @Override
        public BlogItemModel createFromParcel(Parcel in) {
            return new BlogItemModel(in);
        }

        @Override
        public BlogItemModel[] newArray(int size) {
            return new BlogItemModel[size];
        }
    };

    protected BlogItemModel(Parcel in) {
        postId = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
        pageUrl = in.readString();
        // createTypedArrayList rebuilds each Category through its CREATOR; a null list written by
        // writeTypedList comes back as null rather than as an empty list.
        categoryList = in.createTypedArrayList(Category.CREATOR);

    }

    /**
     * Leaves postId at 0 and every reference field null.
     */
    public BlogItemModel() {

    }

    public ArrayList<Category> getCategoryList() {
        return categoryList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryList(ArrayList<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: postId, title, imageUrl, pageUrl, then
        // the category list.
        dest.writeInt(postId);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(pageUrl);
        dest.writeTypedList(categoryList);
    }
}
