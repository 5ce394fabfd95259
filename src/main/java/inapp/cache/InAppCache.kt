/*
 * Holds in-memory in-app campaign state for one SDK instance: campaign lists, a metadata map, sync
 * data, a repository snapshot and per-activity nudge bookkeeping. updateCache2 reloads the
 * campaign lists, metadata and sync data from an InAppRepository through JsonListMapper, and the
 * campaign lists stay empty until it runs. The mutable collections returned by getters are the
 * live synchronized instances, so callers change shared state directly. The plain list fields are
 * replaced as a whole on each refresh rather than edited in place.
 */
package inapp.cache

import android.app.Activity
import app.config.model.SdkInstance
import inapp.CacheUtils
import inapp.ScreenData
import nudge.NudgeMeta
import nudge.NudgeState
import org.json.JSONException
import position.InAppPosition
import sync.SyncData
import nortavan.CacheRepository
import nortavan.NortaVanEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections

class InAppCache(private val sdkInstance: SdkInstance) {

    private val tag = "InApp_9.1.0_InAppCache"

    private var inAppEnabled: Boolean = false
    private var activeCampaigns: List<InAppCampaign> = emptyList()
    private var pendingCampaigns: List<InAppCampaign> = emptyList()
    private var expiredCampaigns: List<InAppCampaign> = emptyList()
    private var suppressedCampaigns: List<InAppCampaign> = emptyList()
    private val displayedNudges: MutableList<String> = ArrayList()
    private var dismissedCampaigns: Set<String> = emptySet()
    private var screenData: ScreenData? = null
    /**
     * The initial synchronized empty map is replaced on each updateCache2 call by the result of
     * CacheUtils.toCampaignMap.
     */
    private var campaignMap: Map<String, InAppMeta> = Collections.synchronizedMap(
        mapOf()
    )
    private var syncData: SyncData? = null

    /**
     * Weak references let an activity be garbage-collected while it is cached, so get() may return
     * null.
     */
    private var activityRef: WeakReference<Activity?> = WeakReference(null)
    private var activityCampaigns: MutableMap<String, InAppCampaign> = Collections.synchronizedMap(
        mutableMapOf<String, InAppCampaign>()
    )
    private val shownCampaignIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    /**
     * Maps an activity name to the campaign ids of nudges added for it; addCampaignToActivity
     * creates each set when it is first needed.
     */
    private val activityNudgeIds = Collections.synchronizedMap(mutableMapOf<String, MutableSet<String>>())
    private val pendingNudgeCalls = Collections.synchronizedList(mutableListOf<InAppPosition>())
    private val testEvents = Collections.synchronizedList(mutableListOf<NortaVanEvent>())
    private var nudgeActivityRef: WeakReference<Activity?> = WeakReference(null)

    private var repository: CacheRepository? = null

    fun setInAppEnabled(enabled: Boolean) {
        this.inAppEnabled = enabled
    }

    /**
     * Fields are assigned one after another, so a JSONException partway through leaves the earlier
     * lists refreshed, the later ones unchanged and the repository snapshot not rebuilt.
     */
    @Throws(JSONException::class)
    fun updateCache2(repository: InAppRepository) {
        sdkInstance.logger.log(message = {
            tag + " updateCache(): "
        })

        val mapper = JsonListMapper()
        activeCampaigns = mapper.map(repository.getActiveCampaigns())
        pendingCampaigns = mapper.map(repository.getPendingCampaigns())
        campaignMap = CacheUtils.toCampaignMap(mapper.map(repository.getCampaignMetas()))
        // This runs before updateRepository below, so buildSyncData receives the previous
        // snapshot, which is null on first load, together with the new source.
        syncData = CacheUtils.buildSyncData(repository, this.repository, mapper)
        expiredCampaigns = mapper.map(repository.getExpiredCampaigns())
        suppressedCampaigns = mapper.map(repository.getSuppressedCampaigns())

        this.updateRepository(repository)
    }

    fun setScreenData(screenData: ScreenData) {
        this.screenData = screenData
    }

    fun setSyncData(info: SyncData?) {
        syncData = info
    }

    fun updateRepository(inAppRepository: InAppRepository) {
        repository = CacheUtils.buildCacheRepository(inAppRepository)
    }

    fun setRepository(repository: CacheRepository?) {
        this.repository = repository
    }

    fun getActiveCampaigns(): List<InAppCampaign> = activeCampaigns

    fun isInAppEnabled(): Boolean = inAppEnabled

    // Not populated by this cache; always null.
    fun getNudgeState(): NudgeState? = null

    fun getDismissedCampaigns(): Set<String> = dismissedCampaigns

    fun getScreenData(): ScreenData? = screenData

    fun getDisplayedNudges(): List<String> = displayedNudges

    fun getCampaignMap(): Map<String, InAppMeta> = campaignMap

    /**
     * This is the live list, not a copy, so a caller iterating it should synchronize on it.
     */
    fun getPendingNudgeCalls(): MutableList<InAppPosition> = pendingNudgeCalls

    fun getNudgeActivityRef(): WeakReference<Activity?> = nudgeActivityRef

    fun getActivityRef(): WeakReference<Activity?> = activityRef

    fun getShownCampaignIds(): Set<String> = shownCampaignIds

    fun getActivityCampaigns(): MutableMap<String, InAppCampaign> = activityCampaigns

    // Not populated by this cache; always null.
    fun getNudgeStatistics(): NudgeMeta? = null

    fun getSuppressedCampaigns(): List<InAppCampaign> = suppressedCampaigns

    fun getSyncData(): SyncData? = syncData

    fun getTestEvents(): MutableList<NortaVanEvent> = testEvents

    fun getRepository(): CacheRepository? = repository

    fun getExpiredCampaigns(): List<InAppCampaign> = expiredCampaigns

    fun getActivityNudgeIds(): MutableMap<String, MutableSet<String>> = activityNudgeIds

    fun addShownCampaign(campaignId: String) {
        shownCampaignIds.add(campaignId)
    }

    fun removeShownCampaign(campaignId: String) {
        shownCampaignIds.remove(campaignId)
    }

    /**
     * Removes the campaign id from that activity's nudge set. An activity with no entry is
     * ignored, and a set left empty stays in the map.
     */
    fun setItemId(campaignId: String, activityName: String) {
        sdkInstance.logger.log(message = {
            "$tag removeVisibleNonIntrusiveNudge() : currentActivity: $activityName, campaignId: $campaignId"
        })
        activityNudgeIds[activityName]?.remove(campaignId)
    }

    fun addTestEvent(nortaVanEvent: NortaVanEvent) {
        testEvents.add(nortaVanEvent)
    }

    fun addNudgePosition(position: InAppPosition) {
        pendingNudgeCalls.add(position)
    }

    /**
     * Example: adding c1 and then c2 for MainActivity gives MainActivity -> {c1, c2}. The first
     * call creates the set and the second adds to it.
     */
    fun addCampaignToActivity(campaignId: String, currentActivityName: String) {
        if (activityNudgeIds.containsKey(currentActivityName)) {
            activityNudgeIds[currentActivityName]?.add(campaignId)
        } else {
            activityNudgeIds[currentActivityName] = mutableSetOf(campaignId)
        }
    }

    /**
     * Empties the shared list in place, so any reference obtained from getPendingNudgeCalls sees
     * it empty too.
     */
    fun clearPendingNudgeCalls() {
        pendingNudgeCalls.clear()
    }

    fun clearTestEvents() {
        testEvents.clear()
    }
}
