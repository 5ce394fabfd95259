/*
 * Keeps a user's stored identifier map in step with tracked attributes, aliases and remote config,
 * all through the data controller from ComplianceStorage. updateIdentifier does the main work: it
 * cleans the incoming pairs, then stores them as a first set, skips them when they already match,
 * or saves the old map as previous identifiers and stores a merge. Events and in-app triggers
 * follow each write. trackAlias swaps the "uid" entry directly, and onRemoteConfigUpdate copies
 * the stored unique id into the map. trackAlias and updateIdentifier's write paths call
 * InAppManager.prepareForIdentityUpdate before storing and processTrigger after.
 */
package identity

import android.content.Context

import ar.LogData

import cq.ListingType
import cq.AttributeAliases

import gq.TriggerPoint
import gq.InAppManager

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import app.compliance.ComplianceStorage

import app.config.model.AttributeType
import app.config.model.DeviceAttribute
import app.config.model.SdkInstance

import fr.IdentityEventTracker

class UserIdentityHandler(private val sdkInstance: SdkInstance) {
    private val tag = "Core_UserIdentityHandler"

    /**
     * Only STRING-typed values can count as identifiers. The name goes through the alias mapping,
     * falling back to itself when there is no entry, and is then looked up in the remote tracking
     * config's identifier list.
     */
    fun isIdentifierTracked(attribute: DeviceAttribute): Boolean {
        if (ListingType.getAttributeType(attribute.value) == AttributeType.STRING) {
            val updatedName = AttributeAliases.getAliasMapping()[attribute.name] ?: attribute.name
            return sdkInstance.remoteConfig.trackingConfig.identifiers.contains(updatedName)
        }
        return false
    }

    /**
     * Builds two copies of the stored map that differ only in "uid". For example, stored
     * {"uid":"a","email":"e"} with alias "b" gives identifiers {"uid":"b","email":"e"} and
     * previous {"uid":"a","email":"e"}.
     */
    fun trackAlias(context: Context, currentUid: String, alias: String) {
        try {
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Current UID: $currentUid, Alias: $alias"
            }
            val dataController = ComplianceStorage.getDataController(context, sdkInstance)
            InAppManager.prepareForIdentityUpdate(context, sdkInstance)
            // A null stored map is treated as empty, so with nothing stored the previous map is
            // just {"uid": currentUid}.
            val identifiers = dataController.getIdentifiers() ?: emptyMap()
            val updatedIdentifiers = identifiers.toMutableMap()
            updatedIdentifiers["uid"] = alias
            val updatedIdentifiersMap = updatedIdentifiers.toMap()
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Updated Identifiers: ${updatedIdentifiersMap.toString()}"
            }
            dataController.storeIdentifiers(updatedIdentifiersMap)

            // This copy is built from the original map, not the updated one, so the alias never
            // leaks into the previous identifiers.
            val previousIdentifiers = identifiers.toMutableMap()
            previousIdentifiers["uid"] = currentUid
            val previousIdentifiersMap = previousIdentifiers.toMap()
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Previous Identifiers: ${previousIdentifiersMap.toString()}"
            }
            dataController.storePreviousIdentifiers(previousIdentifiersMap)
            // Keeps the standalone unique id equal to the "uid" just written to the map.
            dataController.storeUserUniqueId(alias)
            // Process triggers
            InAppManager.processTrigger(
                context,
                sdkInstance,
                TriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                true
            )
        } catch (e: Throwable) {
            // Any Throwable is only logged, and whatever was stored before the failure stays
            // stored.
            sdkInstance.logger.log(1, e) {
                "$tag onAliasTracked() : "
            }
        }
    }

    /**
     * Backfills "uid" into the stored map from the stored unique id. It returns early when config
     * lists no identifiers, when config does not list "uid", when there is no unique id, or when
     * "uid" is already stored.
     */
    fun onRemoteConfigUpdate(context: Context) {
        try {
            sdkInstance.logger.log {
                "$tag onRemoteConfigUpdate() : "
            }
            if (sdkInstance.remoteConfig.trackingConfig.identifiers.isEmpty()) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : No identifiers to update."
                }
                return
            }

            if (!sdkInstance.remoteConfig.trackingConfig.identifiers.contains("uid")) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : uid is not an identifier, nothing to copy."
                }
                return
            }
            val dataController = ComplianceStorage.getDataController(context, sdkInstance)
            val uidValue: CharSequence? = dataController.getUserUniqueId()
            // The check only catches null or empty, so a whitespace-only id would still be copied.
            if (uidValue.isNullOrEmpty()) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : USER_ATTRIBUTE_UNIQUE_ID is null or blank, nothing to copy"
                }
                return
            }
            val identifiers: Map<String, String> = dataController.getIdentifiers() ?: emptyMap()
            // An existing "uid" entry is never overwritten here, even if it differs from the
            // unique id.
            if (identifiers.containsKey("uid")) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : uid already present in stored identifiers, nothing to copy."
                }
                return
            }

            val updatedIdentifiers = identifiers.toMutableMap()
            updatedIdentifiers["uid"] = uidValue.toString()
            val updatedIdentifiersMap = updatedIdentifiers.toMap()
            // Unlike the other write paths, this one calls neither prepareForIdentityUpdate nor
            // processTrigger.
            dataController.storeIdentifiers(updatedIdentifiersMap)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag onRemoteConfigUpdate() : "
            }
        }
    }

    /**
     * Wraps one attribute as a single-entry map keyed by its alias-mapped name. The value is
     * turned into a string with toString, and isIdentifierTracked is not consulted.
     */
    fun onUserAttributeTracked(
        context: Context,
        attribute: DeviceAttribute,
        trackAttribute: () -> Unit
    ) {
        sdkInstance.logger.log {
            "$tag onUserAttributeTracked() : $attribute"
        }
        val updatedName = AttributeAliases.getAliasMapping()[attribute.name] ?: attribute.name
        val identifier = updatedName to attribute.value.toString()
        val identity = mapOf(identifier)
        updateIdentifier(context, identity, trackAttribute)
    }

    /**
     * On every path that does not throw, trackAttribute runs exactly once. If a storage or in-app
     * call throws first, the attribute is not tracked.
     */
    fun updateIdentifier(
        context: Context,
        incomingIdentity: Map<String, String>,
        trackAttribute: () -> Unit
    ) {
        try {
            sdkInstance.logger.log {
                "$tag updateIdentifier() : incoming identifiers: ${incomingIdentity.toString()}"
            }
            val dataController = ComplianceStorage.getDataController(context, sdkInstance)
            val storedIdentifiers = dataController.getIdentifiers()
            sdkInstance.logger.log(
                4,
                logData = { listOf(LogData("storedIdentifiers", Json.encodeToString(storedIdentifiers))) }
            ) {
                "$tag updateIdentifier() : stored identifiers:${storedIdentifiers.toString()}"
            }

            // filter blank keys
            val blankKeysFiltered = incomingIdentity.filterNot { it.key.isBlank() }
            // filter blank values
            val incomingIdentityHasValue = blankKeysFiltered.filterNot { it.value.isBlank() }

            // No identifiers to track, track attribute directly
            if (incomingIdentityHasValue.isEmpty()) {
                // Reached when filtering left nothing, e.g. {"":"x","email":" "}. The attribute is
                // tracked without touching identifiers.
                sdkInstance.logger.log {
                    "$tag updateIdentifier() : No identifiers to update."
                }
                trackAttribute()
                return
            }
            // There were no identifiers stored earlier.
            if (storedIdentifiers == null) {
                sdkInstance.logger.log {
                    "$tag updateIdentifier() : No identifiers set earlier."
                }
                // First set: the cleaned map is stored as is, with no previous identifiers
                // written.
                InAppManager.prepareForIdentityUpdate(context, sdkInstance)
                dataController.storeIdentifiers(incomingIdentityHasValue)
                val uidChanged = incomingIdentityHasValue["uid"]
                uidChanged?.let { dataController.storeUserUniqueId(it) }
                trackAttribute()
                // The set event is sent after the attribute is tracked.
                IdentityEventTracker.trackIdentitySet(sdkInstance, incomingIdentityHasValue)
                // Process triggers
                InAppManager.processTrigger(
                    context,
                    sdkInstance,
                    TriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                    true
                )
            } else { // Previous identifiers already exist, some of new identifiers need to be added
                // True when every incoming key already maps to the same value. Extra stored keys
                // do not matter, so stored {"uid":"a","email":"e"} with incoming {"uid":"a"} is
                // true.
                val allSetIdentitiesPresent = incomingIdentityHasValue.all {
                    storedIdentifiers[it.key] == it.value
                }
                // identity is already set
                if (allSetIdentitiesPresent) {
                    // Nothing is stored, and no event or trigger fires.
                    trackAttribute()
                    sdkInstance.logger.log {
                        "$tag updateIdentity() : All the set identities are already present, nothing to process"
                    }
                }
                // new identities are present, some are new, some need to be updated.
                else if (storedIdentifiers != incomingIdentityHasValue) {
                    sdkInstance.logger.log {
                        "$tag updateIdentity() : Identity will batch existing data and update identity."
                    }
                    // Any change reaching this point leads to a previous-identifier snapshot and a
                    // merge, with in-app preparation done before anything is written.
                    InAppManager.prepareForIdentityUpdate(context, sdkInstance)
                    // Make all the existing data batched
                    dataController.storePreviousIdentifiers(storedIdentifiers)
                    val updatedIdentifiers = storedIdentifiers.toMutableMap()
                    // Incoming values win on shared keys, and stored-only keys survive. Stored
                    // {"uid":"a","email":"e"} with incoming {"uid":"b","phone":"p"} gives
                    // {"uid":"b","email":"e","phone":"p"}.
                    updatedIdentifiers.putAll(incomingIdentityHasValue)
                    val updatedIdentifiersMap = updatedIdentifiers.toMap()
                    sdkInstance.logger.log(
                        4,
                        logData = { listOf(LogData("updatedIdentifiers", Json.encodeToString(updatedIdentifiersMap))) }
                    ) {
                        "$tag updateIdentifier() : update identifiers:${updatedIdentifiersMap.toString()}"
                    }
                    sdkInstance.logger.log {
                        "$tag updateIdentifier() : Merged identifiers: ${updatedIdentifiersMap.toString()}"
                    }

                    // If uid is present update it
                    dataController.storeIdentifiers(updatedIdentifiersMap)
                    // The unique id changes only when the incoming map itself carries "uid".
                    incomingIdentityHasValue["uid"]?.let {
                        dataController.storeUserUniqueId(it)
                    }
                    trackAttribute()
                    // The update event receives both the merged map and the pre-merge map.
                    IdentityEventTracker.trackIdentityUpdate(sdkInstance, updatedIdentifiersMap, storedIdentifiers)
                    // Process triggers
                    InAppManager.processTrigger(
                        context,
                        sdkInstance,
                        TriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                        true
                    )
                }
            }
        } catch (e: Throwable) {
            // Exceptions are swallowed after logging, so callers cannot tell a failed update from
            // a skipped one.
            sdkInstance.logger.log(1, e) {
                "$tag updateIdentifier() : "
            }
        }
    }
}
