/*
 * Backs an expandable menu in which each MoreListItem is a group row and its children are
 * sub-rows, inflated only when no convertView can be recycled. Group rows choose their look by
 * comparing the displayed title with string resources. The log-out row hides its chevron, a row
 * titled language_str shows the current language label, and a row titled STR_LANGUAGE may switch
 * to a two-line layout. One fixed heading always shows the new badge. setHighlightedGroupPosition
 * marks one group as checked and redraws the list.
 */
package com.ixrotor.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bayut.bayuteg.R
import com.ixrotor.main.models.MoreListItem
import com.talrinia.common.ui.CheckableImageView
import com.talrinia.common.ui.CheckableLinearLayout

/**
 * currentLanguage is a string resource id, resolved on every group bind for the language label.
 */
class MoreListAdapter(val context: Context, private val items: List<MoreListItem>, private val currentLanguage: Int) : BaseExpandableListAdapter() {

    private val layoutInflater: LayoutInflater
    /**
     * -1 matches no group, so nothing is highlighted until setHighlightedGroupPosition is called.
     */
    private var highlightedGroupPosition = -1

    init {
        this.layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Goes through getGroup, so children come from the same items list; childPosition must lie
        // within that group's children.
        return (getGroup(groupPosition) as MoreListItem).children[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are positions within their group, so the same id repeats across groups.
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is; a new one is inflated only when convertView is null.
        var convertView: View? = convertView
        convertView = convertView
                ?: layoutInflater.inflate(R.layout.more_sub_item_view_holder, parent, false)
        val viewHolder = convertView.findViewById<View>(R.id.more_sub_item_parent) as CheckableLinearLayout
        val titleTextView = convertView.findViewById<View>(R.id.sub_item_text) as CheckedTextView?
        val lastItem = getChild(groupPosition, childPosition) as MoreListItem
        val divider = convertView.findViewById<View>(R.id.more_divider_sub_item)
        titleTextView?.text = convertView.context.getString(lastItem.name)

        // The check compares the resolved text, so it follows the localized school-guides string;
        // a missing text view leaves this null, which hides the divider.
        val isSchoolGuide = titleTextView?.text?.equals(convertView.context.getString(R.string.more_school_guides))
        if (isSchoolGuide != null && isSchoolGuide)
            divider?.visibility = View.VISIBLE
        else
            divider?.visibility = View.GONE

        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return items[groupPosition].children.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return items[groupPosition]
    }

    override fun getGroupCount(): Int {
        return items.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView: View? = convertView
        convertView = convertView
                ?: layoutInflater.inflate(R.layout.more_item_view_holder, parent, false)
        val itemViewImage = convertView.findViewById<View>(com.talrinia.pm.R.id.item_image) as CheckableImageView?
        val itemViewText = convertView.findViewById<View>(com.talrinia.pm.R.id.item_text) as CheckedTextView?
        val moreItemChevron = convertView.findViewById<View>(R.id.checkable_chevron) as CheckableImageView?
        val divider = convertView.findViewById<View>(R.id.more_divider)
        val tvNew = convertView.findViewById<View>(R.id.tv_new) as TextView
        val tvLanguage = convertView.findViewById<View>(R.id.tv_language) as TextView
        val multiLineLayout = convertView.findViewById<View>(R.id.layout_multiline) as LinearLayout
        val multiLineTextViewTop = convertView.findViewById<View>(R.id.item_text_top) as TextView
        val multiLineTextViewBottom = convertView.findViewById<View>(R.id.item_text_bottom) as TextView

        val lastItem = getGroup(groupPosition) as MoreListItem

        // Both branches set the checked state, because a recycled row may still carry an earlier
        // highlight.
        if (highlightedGroupPosition == groupPosition) {
            itemViewImage?.setChecked(true);
            itemViewText?.setChecked(true)
        } else {
            itemViewImage?.setChecked(false);
            itemViewText?.setChecked(false)
        }

        // Titles are parsed as compact HTML, so markup in the string resource is rendered; the
        // comparisons below use the resulting plain text.
        itemViewText?.text = HtmlCompat.fromHtml(context.getString(lastItem.name), HtmlCompat.FROM_HTML_MODE_COMPACT)
        itemViewImage?.setImageResource(lastItem.icon)

        // The divider is hidden only while the guides group is highlighted; an unhighlighted
        // guides row still shows it.
        if (itemViewText?.isChecked == true && itemViewText.text.toString() == convertView.context.getString(R.string.STR_GUIDES)) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
        }

        // If itemViewText is missing this becomes the text "null", which matches none of the
        // titles below.
        val tvMenuText = itemViewText?.text.toString()
        val isLogOut = tvMenuText == convertView.context.getString(R.string.more_log_out)
        if (isLogOut) {
            moreItemChevron?.visibility = View.GONE
        } else {
            moreItemChevron?.visibility = View.VISIBLE
        }

        // Two-line layout only when the is_multiline_language bool resource is true
        if (tvMenuText == context.getString(R.string.STR_LANGUAGE) && context.resources.getBoolean(R.bool.is_multiline_language)) {
            // INVISIBLE instead of GONE keeps the single-line text's space in the layout while the
            // two lines show the title and the item's subtitle.
            itemViewText?.visibility = View.INVISIBLE
            multiLineLayout.visibility = View.VISIBLE
            multiLineTextViewTop.text = convertView.context.getString(lastItem.name)
            multiLineTextViewBottom.text = lastItem.subtitle
        } else {
            itemViewText?.visibility = View.VISIBLE
            multiLineLayout.visibility = View.GONE
        }

        // isSelected follows expansion, so the chevron's drawable state differs between open and
        // closed groups.
        moreItemChevron?.isSelected = isExpanded
        tvLanguage.visibility = if (tvMenuText == convertView.context.getString(com.talrinia.login.R.string.language_str)) View.VISIBLE else View.GONE
        // The label is set on every row but only shown on the language_str row.
        tvLanguage.text = convertView.context.getString(currentLanguage)

        // This heading always shows the new badge; other groups show it only when their item has
        // isNew set.
        if (tvMenuText == convertView.context.getString(R.string.STR_BAYUT_ACADEMY_HEADING)) {
            tvNew.visibility = View.VISIBLE
        } else {
            tvNew.visibility = if (lastItem.isNew) View.VISIBLE else View.GONE
        }


        return convertView
    }

    /**
     * Ids are positions that shift when items change, so they are not reported as stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child row can be selected.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    fun setHighlightedGroupPosition(highlightedGroupPosition: Int) {
        this.highlightedGroupPosition = highlightedGroupPosition;
        // Redraws every visible row so the old highlight is cleared and the new one applied; -1,
        // or any position with no group, clears it.
        notifyDataSetChanged()

    }

}
