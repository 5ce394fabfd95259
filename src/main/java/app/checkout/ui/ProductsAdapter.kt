/*
 * Lists selectable products with plus and minus buttons that change each product's quantity in
 * place. bindProduct fills a row's type, title, icon and one-month price, sets the minus button's
 * look from the quantity, and wires both buttons to updateQuantity. updateQuantity parses the
 * quantity shown in the row, steps it, and writes it back to the text and to the Product, after
 * which the listener is told. setInteractionLocked sets a flag that the click handlers check on
 * each tap, and setProducts swaps the whole list and redraws it.
 */
package app.checkout.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.cart.Product
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.StringUtils
import com.facebook.shimmer.ShimmerFrameLayout
import res.ColorRes
import res.DrawableRes
import res.LayoutRes
import res.StringRes
import res.ViewId

class ProductsAdapter(
    private val context: Context,
    private var products: ArrayList<Product>,
    private val currencyRepository: CurrencyRepository,
    private val listener: StoryAdImageAdapterListener
) : RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

    /**
     * Read by bindProduct and again by the click handlers at tap time, so a change takes effect on
     * the next tap, even for rows bound earlier.
     */
    private var interactionLocked = false

    init {
        setHasStableIds(true)
    }

    /**
     * Uses the product id as the stable id; products without an id all report 0.
     */
    override fun getItemId(position: Int): Long =
        products[position].productId?.toLong() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.item_product, parent, false))

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: ProductViewHolder, position: Int) = holder.bindProduct(context, position)

    fun setInteractionLocked(locked: Boolean) {
        interactionLocked = locked
    }

    /**
     * A null list is ignored and leaves the current products and display as they were.
     */
    fun setProducts(products: ArrayList<Product>?) {
        products?.run {
            this@ProductsAdapter.products = this

            notifyDataSetChanged()
        }
    }

    fun getProducts(): ArrayList<Product> = products

    /**
     * The new quantity is derived from the row's displayed text, not from product.quantity, so the
     * text and the product must agree before a tap; both are set together here and in bindProduct.
     */
    fun updateQuantity(operation: String, holder: ProductViewHolder, product: Product) {
        if (OPERATION_REMOVE == operation) {
            val qtStr: String = if (holder.quantity.text == null) {
                "1"
            } else {
                holder.quantity.text?.toString()!!
            }

            // Text that cannot be parsed counts as 1, so a minus tap on such text leads to 0.
            val qty = StringUtils.toInt(qtStr, 1)

            // From 3 this shows 2; from 1 it shows 0, and the minus button is turned off so the
            // quantity cannot go below zero.
            if (qty > 0) {
                holder.quantity.text = (qty - 1).toString()

                if (holder.quantity.text?.equals("0") == true) {
                    applyEnabledState(enabled = false, view = holder.decrementButton)
                }

                product.quantity = StringUtils.toInt(holder.quantity.text.toString(), 0)
            } else {
                // The quantity is already zero or below, so the text is left as it is and the
                // minus button stays off.
                applyEnabledState(enabled = false, view = holder.decrementButton)
            }
        } else if (OPERATION_ADD == operation) {
            // Adding always makes a decrement possible again, so minus is turned back on first.
            applyEnabledState(true, holder.decrementButton)

            val qtyStr: String = if (holder.quantity.text == null) {
                "1"
            } else {
                holder.quantity.text?.toString()!!
            }

            // Text that cannot be parsed counts as 1, so the result is 2; a shown 4 becomes 5.
            holder.quantity.text = (StringUtils.toInt(qtyStr, 1) + 1).toString()

            product.quantity = StringUtils.toInt(holder.quantity.text.toString(), 0)
        }
    }

    /**
     * Sets clickable and enabled together and tints the icon with the disabled or enabled color; a
     * null view is skipped.
     */
    private fun applyEnabledState(
        enabled: Boolean,
        view: ImageView?
    ) {
        if (view == null) {
            return
        }

        view.isClickable = enabled
        view.isEnabled = enabled

        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context, if (!enabled) ColorRes.disabled_tint else ColorRes.enabled_tint
                )
            )
        )
    }

    inner class ProductViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val rootView: ConstraintLayout = view.findViewById(ViewId.rootView)
        private val icon: ImageView = view.findViewById(ViewId.iv_icon)
        private val productType: AppCompatTextView = view.findViewById(ViewId.tv_product_type)
        private val title: AppCompatTextView = view.findViewById(ViewId.tv_title)
        val quantity: AppCompatTextView = view.findViewById(ViewId.tv_quantity)
        private val credits: AppCompatTextView = view.findViewById(ViewId.tv_product_credits_available)
        val decrementButton: AppCompatImageView = view.findViewById(ViewId.btn_decrement)
        private val incrementButton: AppCompatImageView = view.findViewById(ViewId.btn_increment)
        private val shimmer: ShimmerFrameLayout? = view.findViewById(ViewId.shimmer_layout)

        fun bindProduct(context: Context, position: Int) {
            // Reads through getProducts, so the row uses the list most recently passed to
            // setProducts.
            val product = getProducts()[position]

            if (product.productEnum != null) {
                // Both strings get an empty format argument, and default_label is used when the
                // enum's resource reads as null.
                productType.text = context.getString(product.productEnum?.typeRes ?: StringRes.default_label, "")
                title.text = context.getString(product.productEnum?.titleRes ?: StringRes.default_label, "")
            }

            shimmer?.visibility = View.VISIBLE
            credits.visibility = View.GONE

            val credit = product.getOneMonthPrice()

            shimmer?.visibility = View.GONE
            credits.visibility = View.VISIBLE

            credits.text = context.getString(
                StringRes.credits_format,
                    currencyRepository.getPriceFullText(
                            itemView.context, credit.toInt(), currencyRepository.selectedCurrencyUnit
                    )
            )

            // Minus starts off at a quantity of zero or below and on otherwise, matching the floor
            // that updateQuantity keeps.
            if (product.quantity <= 0) {
                applyEnabledState(false, decrementButton)
            } else {
                applyEnabledState(true, decrementButton)
            }

            if (interactionLocked) {
                applyEnabledState(false, decrementButton)
                applyEnabledState(false, incrementButton)
            }

            applyEnabledState(true, incrementButton)

            icon.setImageDrawable(
                if (product.productEnum != null) {
                    ResourcesCompat.getDrawable(
                        context.resources,
                        product.productEnum?.iconRes ?: DrawableRes.default_icon,
                        null
                    )
                } else {
                    null
                })

            // Rows with a positive quantity show as selected; the click handlers recompute this
            // after each change.
            rootView.isSelected = product.quantity > 0

            quantity.text = product.quantity.toString()

            // Each handler captures this row's product, and taps made while interactionLocked is
            // true do nothing; the increment handler also requires the button to be enabled at tap
            // time.
            decrementButton.setOnClickListener {
                if (!interactionLocked) {
                    updateQuantity(OPERATION_REMOVE, this, product)
                    listener.onQuantityChanged()
                    rootView.isSelected = product.quantity > 0
                }
            }

            incrementButton.setOnClickListener {
                if (!interactionLocked && it.isEnabled) {
                    updateQuantity(OPERATION_ADD, this, product)
                    listener.onQuantityChanged()
                    rootView.isSelected = product.quantity > 0
                }
            }
        }
    }

    companion object {
        /**
         * The operation codes passed to updateQuantity; any other string leaves the quantity
         * unchanged.
         */
        private const val OPERATION_ADD = "+"
        private const val OPERATION_REMOVE = "-"
    }

}
