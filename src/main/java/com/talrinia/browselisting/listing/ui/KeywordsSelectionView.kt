/*
 * Shows the chosen search keywords as a horizontal list of removable items, below an input field
 * that opens a keyword-picking activity. setKeywordAdapter builds the list and links its remove
 * and clear-all actions to the outer callbacks, and each action then refreshes visibility. The
 * input field only launches the picker, and the result goes back to the fragment passed in.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.ui.AddKeywordsActivityBase
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.model.PropertySearchQueryModel

class KeywordsSelectionView : RelativeLayout {
    private var etKeywords: EditText? = null
    var selectedKeywordsAdapter: SelectedItemsAdapter<String>? = null
    var selectedKeywordsRecyclerView: RecyclerView? = null
    var onItemsCleared: (() -> Unit)? = null
    var onItemRemoved: ((String) -> Unit)? = null
    constructor(context: Context) : super(context) {
        setUIForKeywords()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForKeywords()
    }

    private fun setUIForKeywords() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.filter_keywords_layout, this, true)
        etKeywords = findViewById(R.id.et_keyword)
    }

    /**
     * Works through the list's current adapter, so it does nothing until setKeywordAdapter has
     * attached one. It does not refresh visibility.
     */
    fun removeAllItems() {
        (selectedKeywordsRecyclerView?.adapter as? SelectedItemsAdapter<*>)?.removeAllItems()
    }

    fun setKeywordAdapter(keywords: List<String>) {
        selectedKeywordsAdapter = object : SelectedItemsAdapter<String>(
            items = keywords,
            onItemRemoved = { removedItem ->
                onItemRemoved?.invoke(removedItem)
                updateKeywordsLayoutVisibility()
            },
            onClearAllClicked = {
                selectedKeywordsAdapter?.removeAllItems()
                onItemsCleared?.invoke()
                updateKeywordsLayoutVisibility()
            },
            showRemoveAll = true
        )
        {
            override fun getDisplayText(item: String): String {
                return item
            }
        }
        // The list field is only set here, so it stays null until this call.
        selectedKeywordsRecyclerView = findViewById<RecyclerView?>(R.id.fl_keywords)?.apply {
            adapter = selectedKeywordsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        updateKeywordsLayoutVisibility()
    }

    /**
     * The keywords are copied into an ArrayList for the extra. A null model or null keywords gives
     * a null extra. Launching through the fragment with REQUEST_CODE sends the result back to that
     * fragment.
     */
    fun setKeywordsEditTextClickListener(propertySearchQueryModel: PropertySearchQueryModel?, fragment: Fragment, addKeywordsClassName : Class<out AddKeywordsActivityBase<*>>) {
        etKeywords?.setOnClickListener {
            val intent = Intent(context, addKeywordsClassName)
            val keywords = propertySearchQueryModel?.keywords?.let { selectedKeywords -> ArrayList(selectedKeywords) }
            intent.putStringArrayListExtra("selected_keywords", keywords)
            fragment.startActivityForResult(intent, AddKeywordsActivityBase.REQUEST_CODE)
        }
    }

    /**
     * Hides the list only when itemCount is 0: three keywords keep it visible, and once clear-all
     * leaves zero it becomes GONE. It does nothing before setKeywordAdapter, while the list field
     * is null.
     */
    fun updateKeywordsLayoutVisibility() {
        selectedKeywordsRecyclerView?.visibility = if (selectedKeywordsAdapter?.itemCount == 0) View.GONE else View.VISIBLE
    }

}
