package app.token

/**
 * Wraps a single [TokenRepository] and delegates every call to it.
 */
class LocalTokenRepositoryWrapper internal constructor(private val localRepository: TokenRepository) :
    TokenRepository by localRepository {
    /**
     * @return the enabled flag of the state returned by [getRegistration].
     */
    fun isTokenValid() = getRegistration().isEnabled
}
