/*
 * Declares the Retrofit HTTP endpoints for products, carts and payment checkout. Each method ends
 * with a Continuation and returns Object, which is how Kotlin suspend functions look from Java,
 * and results come back wrapped in a Retrofit Response.
 */
package app.payment;

import app.cart.ApplyProductResponse;
import app.cart.Cart;
import app.cart.CartResponse;
import app.cart.PaymentCreation;
import app.cart.ProductsResponse;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CartService {
  /**
   * Page size is fixed at 15 in the path, and no parameter selects a different page.
   */
  @GET("products?per_page=15")
  Object getQuotaProducts(Continuation<? super Response<ProductsResponse>> continuation);

  /**
   * Retrofit leaves out any query parameter whose value is null, so callers can send just the
   * identifiers they have.
   */
  @GET("products/applicable_products")
  Object getApplicableProducts(@Query("listing_id") String listingId,
      @Query("location_id") String locationId,
      @Query("location_external_id") String locationExternalId,
      Continuation<? super Response<ProductsResponse>> continuation);

  /**
   * listingId is substituted into the URL path, and the map is serialized by the configured
   * converter as the request body.
   */
  @PUT("listings/{listingId}/apply_products")
  Object applyProduct(@Path("listingId") String listingId, @Body HashMap<String, Object> hashMap, Continuation<? super Response<ApplyProductResponse>> continuation);

  @GET("carts/current")
  Object getUserCurrentCart(Continuation<? super Response<CartResponse>> continuation);

  @POST("carts")
  Object createNewCart(@Body Cart cart, Continuation<? super Response<CartResponse>> continuation);

  /**
   * Both payment calls set the JSON Content-Type header explicitly.
   */
  @Headers({"Content-Type: application/json"})
  @POST("checkout/request_payment")
  Object createPayment(@Body HashMap<String, Object> hashMap, Continuation<? super Response<PaymentCreation>> continuation);

  @PUT("carts/update")
  Object updateUserCart(@Body CartResponse cartResponse, Continuation<? super Response<CartResponse>> continuation);

  @Headers({"Content-Type: application/json"})
  @POST("checkout/update_payment")
  Object updatePayment(@Body HashMap<String, Object> hashMap, Continuation<? super Response<PaymentCreation>> continuation);
}
