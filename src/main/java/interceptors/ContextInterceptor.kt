package interceptors

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds what the request needs from the app context: the language of the current configuration,
 * unless the request already sets one.
 */
class ContextInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(HEADER_ACCEPT_LANGUAGE) != null) return chain.proceed(request)
        val locales = context.resources.configuration.locales
        val language = if (locales.isEmpty) null else locales[0].language
        if (language.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER_ACCEPT_LANGUAGE, language).build())
    }

    companion object {
        private const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
    }
}
