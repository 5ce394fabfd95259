package com.talrinia.common.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.preference.PreferenceHandler

/**
 * Like HorizontalListItemMarginDecoration, for lists laid out in the user's language: in the
 * secondary (right-to-left) language the first item is on the right, so the outer margins swap
 * sides.
 */
class MultiLangMarginItemDecoration(
    private val firstLastItemMargin: Int,
    private val innerItemMargin: Int,
    private val languageEnum: LanguageEnum?
) : RecyclerView.ItemDecoration() {

    constructor(firstLastItemMargin: Int, innerItemMargin: Int, preferenceHandler: PreferenceHandler) :
            this(firstLastItemMargin, innerItemMargin, Configuration.getLanguageEnum(preferenceHandler))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val isLast = parent.layoutManager != null && position == parent.layoutManager!!.itemCount - 1
        val start = if (position == 0) firstLastItemMargin else innerItemMargin
        val end = if (isLast) firstLastItemMargin else innerItemMargin
        if (languageEnum == LanguageEnum.SECONDARY_LANGUAGE) {
            outRect.left = end
            outRect.right = start
        } else {
            outRect.left = start
            outRect.right = end
        }
    }
}
