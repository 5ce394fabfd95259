/*
 * Renders a property's title and description in a detail-list row, showing a loading message, an
 * error message or the formatted description. bind does any work only when the UI model's
 * isChanged flag is set, and it clears that flag, so the caller must set it again to force a
 * redraw. The description text is processed in steps. Escaped breaks and tabs are first turned
 * into HTML and then flattened to plain text. Phone and email matches are then wrapped in
 * clickable spans that report to the listener. Expanding, collapsing or tapping the description
 * goes to the view model or the listener.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.HtmlTagHandler
import com.talrinia.common.util.Utils

class PropertyDetailDescriptionViewHolder(private val view: View, private val listener : DetailDescriptionClickListener?) : PropertyDetailViewHolderBase(view) {

    /**
     * isChanged is declared in the body, so it is not part of equals, hashCode or copy; copy()
     * always starts with it set to true.
     */
    data class DescriptionUiModel(
        var showLoading: Boolean = false,
        var showError: Boolean = false,
    ) {
        var isChanged = true
    }

    private var tvTitle = view.findViewById<TextView>(R.id.tv_title)
    private var tvDescription = view.findViewById<ExpandableTextView>(R.id.tv_description)



    private fun setSpannableDescription(viewModel: DetailActivityViewModelBase) {
        // When propertyInfo is null neither branch runs, so the view keeps whatever text it showed
        // before.
        viewModel.propertyInfo?.let { propertyInfo ->

            if (!TextUtils.isEmpty(propertyInfo.description)) {

                val descriptionString = propertyInfo.description

                // Escaped line breaks and tabs become HTML before rendering
                val descString = descriptionString.replace("([\\\\]+r[\\\\]+n|[\\\\]+n)".toRegex(), "<br/>")
                        .replace("([\\\\]+t)".toRegex(), "&emsp;").let { s ->
                            s.replace("\n", "<br/>").let { html ->
                                Html.fromHtml(html, null, HtmlTagHandler()).toString().trim { it <= ' ' }
                            }
                        }

                // The result of each helper call is fed into the next, so the email pass works on
                // the text the phone pass returned.
                var spannableString: SpannableStringBuilder? = SpannableStringBuilder(descString)

                spannableString = Utils.getSubstringWithClickableItems(
                    view.context,
                    spannableString,
                        Configuration.PHONE_PATTERN_WITH_PREFIX_DETAIL_DESC,
                    view.context.getString(R.string.STR_VIEW_CONTACT_DETAIL),
                    0
                ) { _, contactDetail ->
                    listener?.onDescriptionContactDetailClick(contactDetail)
                }

                spannableString = Utils.getSubstringWithClickableItems(
                    view.context,
                    spannableString,
                    Configuration.PATTERN_EMAIL_ADDRESS,
                    view.context.getString(R.string.STR_SEND_EMAIL),
                    1
                ) { _, _ ->
                    listener?.onDescriptionEmailClick(propertyInfo)
                }

                tvDescription?.text = spannableString
            } else {
                // An empty description clears the text so earlier text does not stay visible.
                tvDescription?.text = ""
            }
        }
    }

    fun bind(
        viewModel: DetailActivityViewModelBase,
        descriptionUiModel: DescriptionUiModel
    ) {
        if (descriptionUiModel.isChanged) {
            descriptionUiModel.isChanged = false

            // The title is hidden when it is null, empty or the literal word null in any letter
            // case, such as NULL.
            tvTitle?.let { title ->
                title.visibility = if (viewModel.propertyInfo?.title.isNullOrEmpty() ||
                    viewModel.propertyInfo?.title?.lowercase() == "null") {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                if (title.visibility == View.VISIBLE) {
                    title.text = viewModel.propertyInfo?.title ?: ""
                }
            }

            tvDescription?.apply {
                // Only null gives centred text; an empty description is still start-aligned.
                gravity = if (viewModel.propertyInfo?.description != null) {
                    Gravity.START
                } else {
                    Gravity.CENTER
                }
            }

            when {
                descriptionUiModel.showLoading -> {
                    tvDescription?.text = view.context.getString(R.string.STR_LOADING_DETAILS)
                }
                descriptionUiModel.showError -> {
                    tvDescription?.text = view.context.getString(R.string.STR_ERROR_FETCHING_DETIAL)
                }
                else -> {
                    setSpannableDescription(viewModel)
                    // Expanding logs an event through the view model, and collapsing asks the
                    // listener to scroll up.
                    tvDescription?.setExpandableTextViewListener { isExpanded ->
                        if (isExpanded) {
                            viewModel.logReadMoreClickEvent()
                        } else {
                            listener?.scrollUp()
                        }
                    }

                    tvDescription?.setOnClickListener {
                        // This is the displayed text flattened by toString, so the spans are lost.
                        val htmlDesc = tvDescription?.text?.toString()
                        listener?.onDescriptionClick(htmlDesc)
                    }
                }
            }
        }
    }

    interface DetailDescriptionClickListener {
        fun onDescriptionContactDetailClick(contactDetail: Any?)
        fun onDescriptionEmailClick(data : PropertyInfo)
        fun onDescriptionClick(htmlString: String?)
        fun scrollUp()
    }
}
