/*
 * Holds a form campaign record that Gson fills from JSON, with every field nullable and defaulting
 * to null so absent keys stay null. Language-aware getters return the base field when the language
 * equals Configuration.DEFAULT_LANGUAGE and the L1 field otherwise, and the description is parsed
 * as HTML. The photos and videos properties build a new list on each read, holding at most one
 * entry, made from imageMobile or videoUrl.
 */
package com.talrinia.networking.models

import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import com.talrinia.common.model.Image
import com.talrinia.common.model.VideoModel
import com.talrinia.common.util.Configuration
import com.google.gson.annotations.SerializedName

data class CpmlFormData (
	@SerializedName("id")
	var id: String? = null,

	@SerializedName("project_id")
	var projectId: Int? = null,

	@SerializedName("smc_id")
	var smcId: Int? = null,

	@SerializedName("type")
	var type: String? = null,

	@SerializedName("object_id")
	var objectId: String? = null,

	@SerializedName("campaign_name")
	var campaignName: String? = null,

	@SerializedName("campaign_slug")
	var campaignSlug: String? = null,

	@SerializedName("form_title")
	var formTitle: String? = null,

	@SerializedName("form_title_l1")
	var formTitleL1: String? = null,

	@SerializedName("cta_title")
	var ctaTitle: String? = null,

	@SerializedName("cta_title_l1")
	var ctaTitleL1: String? = null,

	@SerializedName("description")
	var description: String? = null,

	@SerializedName("description_l1")
	var descriptionL1: String? = null,

	@SerializedName("image_desktop")
	var imageDesktop: String? = null,

	@SerializedName("image_mobile")
	var imageMobile: String? = null,

	@SerializedName("video_url")
	var videoUrl: String? = null,

	@SerializedName("reference_url")
	var referenceUrl: String? = null,

	@SerializedName("form_schema")
	var formSchema: ArrayList<FormSchema>? = null,

	@SerializedName("status")
	var status: String? = null,

	@SerializedName("created_by")
	var createdBy: String? = null,

	@SerializedName("updated_by")
	var updatedBy: String? = null,

	@SerializedName("created_at")
	var dateAdded: String? = null,

	@SerializedName("updated_at")
	var dateUpdated: String? = null,

	@SerializedName("developer_id")
	var developerId: String? = null


) {
	// A language exactly equal to DEFAULT_LANGUAGE returns ctaTitle, and any other string returns
	// ctaTitleL1, which may itself be null.
	fun getCtaTitle(language: String): String? {
		return if (language == Configuration.DEFAULT_LANGUAGE) ctaTitle else ctaTitleL1
	}

	// Any language other than DEFAULT_LANGUAGE gets descriptionL1.
	fun getDescription(language: String): Spanned {
		return if (language == Configuration.DEFAULT_LANGUAGE) {
			// A null field is parsed as an empty string, so the caller gets an empty Spanned
			// instead of null.
			Html.fromHtml(description ?: "")
		} else {
			Html.fromHtml(descriptionL1 ?: "")
		}
	}

	// Unlike the other getters, language may be null here, and a null language yields formTitleL1
	// unless DEFAULT_LANGUAGE is itself null.
	fun getFormTitle(language: String?): String? {
		return if (language == Configuration.DEFAULT_LANGUAGE) formTitle else formTitleL1
	}

	val photos: List<Image>
		get() {
			val photos: MutableList<Image> = java.util.ArrayList<Image>()
			// TextUtils.isEmpty is true for both null and "", so either gives an empty list;
			// imageDesktop is not read here.
			if (TextUtils.isEmpty(imageMobile)) return photos
			val image: Image = Image()
			image.setUrl(imageMobile)
			photos.add(image)
			return photos
		}

	val videos: java.util.ArrayList<VideoModel?>
		get() {
			val videos: java.util.ArrayList<VideoModel?> = java.util.ArrayList<VideoModel?>()
			// Same rule as photos: a null or empty videoUrl gives an empty list, otherwise one
			// VideoModel.
			if (TextUtils.isEmpty(videoUrl)) return videos
			val video: VideoModel = VideoModel()
			video.setUrl(videoUrl)
			videos.add(video)
			return videos
		}


}
