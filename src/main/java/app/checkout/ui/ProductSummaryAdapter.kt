/*
 * Lists the cart's products in the checkout summary, one row per product with a title and a price
 * line. The title comes from the product's enum resource with its quantity filled in, or from the
 * product's own title in the primary language when it has no enum. The price line is the one-month
 * price times the quantity, formatted through CurrencyRepository in its selected currency unit.
 */
package app.checkout.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.cart.Product
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.repositories.CurrencyRepository
import res.LayoutRes
import res.StringRes
import res.ViewId

internal class ProductSummaryAdapter(private val products: ArrayList<Product>, private val currencyRepository: CurrencyRepository) :
    RecyclerView.Adapter<ProductSummaryAdapter.ProductSummaryViewHolder>() {

    init {
        setHasStableIds(true)
    }

    /**
     * Ids equal positions, so the first product gets 0, the second 1, and so on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSummaryViewHolder {
        return ProductSummaryViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.item_summary, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ProductSummaryViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: ProductSummaryViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.bindProduct(context, position)
    }

    internal inner class ProductSummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleView: AppCompatTextView = view.findViewById(ViewId.tv_title)
        private val creditsView: AppCompatTextView = view.findViewById(ViewId.tv_product_credits_available)

        fun bindProduct(context: Context, position: Int) {
            val product = products[position]

            // The summary title string takes the formatted quantity as its argument; for example,
            // quantity 2 is passed as "2" through quantity_format.
            if (product.productEnum != null) {
                titleView.text = product.productEnum?.let {
                    context.getString(
                        it.summaryTitleRes,
                        context.getString(StringRes.quantity_format, product.quantity.toString())
                    )
                }
            } else {
                titleView.text = product.getTitle(LanguageEnum.PRIMARY_LANGUAGE.value)
            }

            // The total is multiplied before toInt is applied, so a one-month price of 10 and a
            // quantity of 3 are passed on as 30.
            creditsView.text = context.getString(
                    StringRes.credits_format,
                    currencyRepository.getPriceFullText(itemView.context, (product.getOneMonthPrice() * product.quantity).toInt(), currencyRepository.selectedCurrencyUnit)
            )
        }
    }

}
