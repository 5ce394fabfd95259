/*
 * Picks a usable authority URL from a cached list, tracks which authorities are blocked and saves
 * changes through the compliance data controller. The lookup and blocking methods load the list
 * from storage on first use. After that, the list is read and changed only under lock. When no
 * unblocked authority remains, getNonBlockedAuthority calls updateAuthorityFromServer, which
 * fetches only if the last sync has expired and keeps only URLs not already cached.
 */
package core.rest

import android.content.Context
import app.compliance.ComplianceStorage
import app.config.model.SdkInstance
import model.Authority
import utils.AppInfoUtils

/**
 * Caches the authority list loaded from compliance storage; reads and writes of the list, and
 * writes to storage, are serialized on lock.
 */
internal class AuthorityHandler(private val context: Context, private val sdkInstance: SdkInstance) {
    private val tag = "Core_AuthorityHandler"
    private val lock = Any()

    /**
     * Stays uninitialized until the first load from storage, and the isInitialized checks decide
     * when that load runs.
     */
    private lateinit var authorities: MutableList<Authority>

    fun getNonBlockedAuthority(): String? {
        try {
            sdkInstance.logger.print { "$tag getNonBlockedAuthority(): " }
            if (!::authorities.isInitialized) {
                initializeAuthorityFromLocalStorage()
            }
            // filterNot builds a new list under lock, so reading index zero later uses a snapshot
            // that concurrent blocking cannot change.
            var nonBlockedAuthorities = synchronized(lock) { authorities.filterNot { it.isBlocked } }
            // A server refresh is tried only when the list is empty or every entry is blocked, and
            // the filter runs again only if the refresh added entries.
            if (nonBlockedAuthorities.isEmpty() && updateAuthorityFromServer()) {
                nonBlockedAuthorities = synchronized(lock) { authorities.filterNot { it.isBlocked } }
            }
            return if (nonBlockedAuthorities.isNotEmpty()) {
                // List order sets preference, so the first unblocked entry wins.
                val nonBlockedAuthority = nonBlockedAuthorities[0].authority
                sdkInstance.logger.print { "$tag getNonBlockedAuthority(): $nonBlockedAuthority" }
                nonBlockedAuthority
            } else {
                sdkInstance.logger.print { "$tag getNonBlockedAuthority(): no authority available" }
                null
            }
        } catch (e: Throwable) {
            // Any failure, including a storage error, is logged and the method returns null.
            sdkInstance.logger.print(1, e) { "$tag getNonBlockedAuthority(): " }
        }
        return null
    }

    fun initializeAuthorityFromLocalStorage() {
        sdkInstance.logger.print { "$tag initializeAuthorityFromLocalStorage(): " }
        synchronized(lock) {
            // The check is repeated under lock so that several first callers load from storage
            // only once, and later calls just log and return.
            if (!::authorities.isInitialized) {
                authorities = ComplianceStorage.getDataController(context, sdkInstance).getAuthorities().toMutableList()
                sdkInstance.logger.print { "$tag initializeAuthorityFromLocalStorage(): $authorities" }
            } else {
                sdkInstance.logger.print { "$tag initializeAuthorityFromLocalStorage(): already initialized" }
                return
            }
        }
    }

    fun isAuthorityBlocked(authorityUrl: String): Boolean {
        var isBlocked = false
        try {
            sdkInstance.logger.print { "$tag isAuthorityBlocked(): " }
            if (!::authorities.isInitialized) {
                initializeAuthorityFromLocalStorage()
            }
            // Only the first entry with this URL is checked, and an unknown URL or any exception
            // gives false.
            isBlocked = synchronized(lock) { authorities.filter { it.authority == authorityUrl } }.run {
                isNotEmpty() && get(0).isBlocked
            }
            sdkInstance.logger.print { "$tag isAuthorityBlocked(): $isBlocked" }
        } catch (e: Throwable) {
            sdkInstance.logger.print(1, e) { "$tag isAuthorityBlocked(): " }
        }
        return isBlocked
    }

    fun markAuthorityBlocked(authorityUrl: String) {
        try {
            synchronized(lock) {
                sdkInstance.logger.print { "$tag markAuthorityBlocked(): $authorityUrl" }
                if (!::authorities.isInitialized) {
                    // Calling this while holding lock works because JVM monitors are reentrant.
                    initializeAuthorityFromLocalStorage()
                }
                val authorityList = authorities.map { it.authority }
                if (authorityList.contains(authorityUrl)) {
                    sdkInstance.logger.print { "$tag markAuthorityBlocked(): changing authority state" }
                    // Every entry with this URL is flagged, not only the first.
                    authorities.forEach { if (it.authority == authorityUrl) it.isBlocked = true }
                } else {
                    sdkInstance.logger.print { "$tag markAuthorityBlocked(): adding authority in blacklisted authorities" }
                    authorities.add(Authority(authorityUrl, true))
                }
                val dataController = ComplianceStorage.getDataController(context, sdkInstance)
                // The whole list, not just the changed entry, is written back on each call.
                dataController.saveAuthorities(authorities)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.print(1, e) { "$tag markAuthorityBlocked(): " }
        }
    }

    /**
     * With lastSyncTime 1000 and expiryTime 3601000, the check 3601000 <= 3601000 holds, so a sync
     * is due, but at 3600999 it is not.
     */
    fun isAuthorityExpired(
        lastSyncTime: Long,
        expiryTime: Long,
    ): Boolean {
        // -1 means the authorities were never synced
        return lastSyncTime == -1L || lastSyncTime + 3600000 <= expiryTime
    }

    fun updateAuthorityFromServer(): Boolean {
        sdkInstance.logger.print { "$tag updateAuthorityFromServer(): " }
        var areAuthoritiesUpdated = false
        synchronized(lock) {
            val dataController = ComplianceStorage.getDataController(context, sdkInstance)
            val isAuthoritySyncRequired =
                isAuthorityExpired(dataController.getAuthorityLastSyncTime(), AppInfoUtils.currentTime())
            if (isAuthoritySyncRequired.not()) {
                // While the last sync is still fresh, this returns false without fetching.
                return areAuthoritiesUpdated
            }
            val timeInSeconds = AppInfoUtils.currentTime()
            val authorityList =
                authorities.filter { it.isBlocked }.map { it.authority }
            val updatedAuthorities =
                dataController.fetchAuthorities(timeInSeconds, authorityList)
                    .toMutableList()
            sdkInstance.logger.print { "$tag updateAuthorityFromServer(): new authorities $updatedAuthorities" }
            val existingAuthorities = authorities.map { it.authority }
            // Fetched entries whose URL is already cached are dropped, so existing blocked flags
            // are never overwritten, and the result is true only if something was appended.
            updatedAuthorities.forEach { authority ->
                if (existingAuthorities.contains(authority.authority).not()) {
                    authorities.add(authority)
                    areAuthoritiesUpdated = true
                }
            }
            sdkInstance.logger.print { "$tag updateAuthorityFromServer(): updated authorities $authorities" }
            if (areAuthoritiesUpdated) {
                sdkInstance.logger.print { "$tag updateAuthorityFromServer(): updating authorities in local db" }
                // Storage is written only when the list grew.
                dataController.saveAuthorities(authorities)
            }
        }
        return areAuthoritiesUpdated
    }
}
