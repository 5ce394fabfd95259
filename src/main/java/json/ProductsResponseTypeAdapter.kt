package json

import app.cart.Product
import app.cart.ProductsResponse
import app.product.ProductCreditInfo
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the products response of the Legion service. The fields are read as their names say; each
 * product then gets the credit product its slug stands for (the server sends only the slug), and
 * the comment, which the server does not send, starts empty rather than null.
 */
class ProductsResponseTypeAdapter : JsonDeserializer<ProductsResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ProductsResponse {
        val response = Gson().fromJson(json, ProductsResponse::class.java)
        val products = (response.products as ArrayList<Product>?) ?: ArrayList()
        products.forEach { product ->
            if (product.productEnum == null) {
                product.productEnum = ProductCreditInfo.values().firstOrNull { it.value == product.slug }
            }
            @Suppress("SENSELESS_COMPARISON")
            if (product.comment == null) {
                product.comment = ""
            }
        }
        return ProductsResponse(
            response.listingId,
            response.creditUnitPrice,
            response.availableCredits,
            response.availableQuota,
            products
        )
    }
}
