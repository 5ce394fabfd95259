/*
 * Shows the checkout summary as a list of rows built from SummaryItem entries. Each
 * CheckOutSummaryItemInfo becomes a title and value row, and any other item becomes a separator.
 * getItemViewType picks the type from the item's class, onCreateViewHolder inflates the matching
 * layout, and each holder reads its item back from the adapter's list by position when bound.
 */
package app.checkout.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import res.LayoutRes
import res.ViewId

internal class CheckOutSummaryAdapter(private val items: ArrayList<SummaryItem>): RecyclerView.Adapter<CheckOutSummaryAdapter.BaseSummaryViewHolder>() {

    init {
        setHasStableIds(true)
    }

    /**
     * The id is the position itself, so position 3 always reports id 3, whatever item sits there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // 1 = summary info row, 2 = separator
    override fun getItemViewType(position: Int): Int {
        // Any item that is not a CheckOutSummaryItemInfo, such as SeparatorInfo, falls to type 2.
        return when (items[position]) {
            is CheckOutSummaryItemInfo -> {
                1
            }
            else -> {
                2
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSummaryViewHolder {
        // Type 1 gets the summary row layout and every other value gets the separator layout,
        // matching the two cases of getItemViewType.
        return when (viewType) {
            1 -> {
                SummaryInfoViewHolder(
                        LayoutInflater.from(parent.context).inflate(LayoutRes.item_summary, parent, false)
                )
            }
            else -> {
                SeparatorViewHolder(
                        LayoutInflater.from(parent.context).inflate(LayoutRes.item_separator, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseSummaryViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: BaseSummaryViewHolder, position: Int) {
        return holder.bind(position)
    }

    abstract class BaseSummaryViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(position: Int)
    }

    internal inner class SummaryInfoViewHolder(view: View) : BaseSummaryViewHolder(view) {

        private val titleView = view.findViewById<AppCompatTextView>(ViewId.tv_title)
        private val creditsView = view.findViewById<AppCompatTextView>(ViewId.tv_product_credits_available)

        override fun bind(position: Int) {
            // The cast holds because getItemViewType routes only CheckOutSummaryItemInfo positions
            // to type 1, which is the only type that creates this holder.
            val info = items[position] as CheckOutSummaryItemInfo

            // Title and value are parsed as HTML, so markup in either string is rendered rather
            // than shown as text.
            titleView.text = Html.fromHtml(info.title)
            creditsView.text = Html.fromHtml(info.value)
        }

    }

    inner class SeparatorViewHolder(view: View) : BaseSummaryViewHolder(view) {

        override fun bind(position: Int) {
            // no-op
        }

    }

    companion object {
    }

}
