package app.checkout.ui

/**
 * Told by ProductsAdapter after a row's quantity went up or down, so the screen can refresh its
 * cart summary.
 */
interface StoryAdImageAdapterListener {
    fun onQuantityChanged()
}
