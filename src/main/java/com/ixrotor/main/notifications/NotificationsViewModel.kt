/*
 * Loads the inbox messages held by MoEInboxHelper and turns them into a date-grouped list of
 * notification items, published through notificationsLiveData as loading, success or error.
 * fetchAllNotifications reads the messages off the main thread and keeps only ids not yet held. It
 * converts them into items with header and divider entries, posts them, and then prepends them to
 * inboxMessages. Deleting and marking as read look messages up by id in that held list, so they
 * act only on messages an earlier fetch has loaded. The remaining methods forward user actions to
 * the analytics logger.
 */
package com.ixrotor.main.notifications

import android.app.Application
import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.utils.BrokerDeepLinkNavigator
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import inbox.MoEInboxHelper
import inboxmodel.InboxMessage
import inboxattributes.InboxMessageAttribute

class NotificationsViewModel(application: Application,
                             val deepLinkNavigator: BrokerDeepLinkNavigator,
                             val firebaseEventsRepository: AnalyticsEventLogger,
                            ) : BaseViewModel(application) {

    private val _notificationsLiveData = MutableLiveData<ApiResult<List<BaseNotificationItem>>>()

    val notificationsLiveData: LiveData<ApiResult<List<BaseNotificationItem>>> = _notificationsLiveData

    /**
     * Messages gathered across fetches, with each new batch inserted at the front; it is the
     * lookup source for delete and mark-as-read.
     */
    private val inboxMessages = ArrayList<InboxMessage>()

    private val moEInboxHelper = MoEInboxHelper.getInstance()

    /**
     * In the primary language the day gets an ordinal suffix by exact string match, so "22"
     * becomes "22nd" while "11", "12" and "13" fall through to "th"; any other language returns
     * the day unchanged.
     */
    private fun appendSuffix(day: String): String {

        if (preferenceHandler.language == LanguageEnum.PRIMARY_LANGUAGE.value) {
            return if (day == "1" || day == "21" || day == "31") "${day}st"
            else if (day == "2" || day == "22") "${day}nd"
            else if (day == "3" || day == "23") "${day}rd"
            else "${day}th"
        }

        return day
    }

    private fun convertToNotificationItems(inboxMessages: List<InboxMessage>): List<BaseNotificationItem> {
        // The deep link is the value of the first attribute only when that attribute is an
        // InboxMessageAttribute, otherwise null.
        val notificationItems = inboxMessages.map {
            NotificationItem(
                id = it.id,
                date = formatDate(it.date),
                relativeDate = formatRelativeDate(it.date),
                message = it.sender.title,
                imageUrl = it.image?.url,
                deepLink = (it.attributes.firstOrNull() as? InboxMessageAttribute)?.value,
                isRead = it.isRead
            )
        }

        val sortedNotificationItems = mutableListOf<BaseNotificationItem>()

        notificationItems.forEachIndexed { index, notificationItem ->
            val previousOne = notificationItems.getOrNull(index - 1)
            // The first item has no previous one, and null differs from any date, so a header
            // always opens the list; later headers appear only where the formatted day changes.
            val shouldAddHeaderItem = previousOne?.date != notificationItem.date

            val nextOne = notificationItems.getOrNull(index + 1)
            var shouldAddItemDivider = nextOne != null && nextOne.date != notificationItem.date

            // When this is the last item, a divider is added if the date differs from that of the
            // first message already held by this view model.
            if (nextOne == null) {
                // This still holds only earlier batches, because fetchAllNotifications runs this
                // conversion before it prepends the new batch; an empty held list gives no closing
                // divider.
                val firstAvailableItem = this.inboxMessages.firstOrNull()
                shouldAddItemDivider =
                    firstAvailableItem != null && formatDate(firstAvailableItem.date) != notificationItem.date
            }

            if (shouldAddHeaderItem) {
                sortedNotificationItems.add(
                    NotificationHeaderItem(
                        id = notificationItem.id,
                        date = notificationItem.date
                    )
                )
            }

            sortedNotificationItems.add(notificationItem)

            if (shouldAddItemDivider) {
                sortedNotificationItems.add(
                    NotificationDividerItem(
                        id = notificationItem.id,
                        date = notificationItem.date
                    )
                )
            }
        }

        return sortedNotificationItems
    }

    private fun formatDate(date: String): String {
        // Parsing is in UTC, but formatting uses the default time zone and locale; text such as
        // "<Month> 2, <year>" splits at the comma into "<Month> 2" and " <year>".
        val parts = SimpleDateFormat("MMMM d, yyyy").format(parseDate(date)).split(",")
        val firstPartParts = parts.first().split(" ")

        // The result is "<Month> 2nd, <year>", and the year part keeps its leading space.
        return "${firstPartParts.first()} ${appendSuffix(firstPartParts.last())},${parts.last()}"
    }

    private fun formatRelativeDate(date: String): String {
        return DateUtils.getRelativeTimeSpanString(
            parseDate(date).time,
            System.currentTimeMillis(),
            DateUtils.DAY_IN_MILLIS
        ).toString()
    }

    private fun parseDate(date: String): Date {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

        // A timestamp like "yyyy-MM-ddTHH:mm:ss.SSSZ" loses the T and everything from the dot,
        // which leaves the pattern's form; text that does not match makes parse throw, and
        // fetchAllNotifications turns that into an ApiError.
        return simpleDateFormat.parse(date.replace("T", " ").substringBefore("."))!!
    }

    fun deleteMessage(context: Context, id: Long) {
        // Matches are copied out first so that removal does not change inboxMessages while it is
        // being iterated; every message with the id is removed, and an unknown id does nothing.
        val foundItems = inboxMessages.filter { it.id == id }

        foundItems.forEach {
            inboxMessages.remove(it)
            moEInboxHelper.deleteInboxMessage(context, it)
        }
    }

    fun deleteMessagesAtDate(context: Context, ids: List<Long>) {
        ids.forEach { deleteMessage(context, id = it) }
    }

    fun fetchAllNotifications(context: Context) {
        if (networkUtils.isConnectedToInternet()) {
            // Loading is set synchronously on the caller's thread, while the coroutine's results
            // go through postValue.
            _notificationsLiveData.value = ApiLoading
            viewModelScope.launch {
                try {
                    val inboxMessagesResult = withContext(Dispatchers.IO) { moEInboxHelper.fetchInboxMessages(context) }
                    // A null fetch result counts as no messages and still posts an empty success
                    // list.
                    val inboxMessages = inboxMessagesResult?.messages ?: ArrayList()

                    // Only ids not already held pass, so a repeated fetch posts just the new
                    // messages.
                    val filteredInboxMessages = inboxMessages.filter { inboxMessage ->
                        this@NotificationsViewModel.inboxMessages.none { it.id == inboxMessage.id }
                    }

                    _notificationsLiveData.postValue(ApiSuccess(convertToNotificationItems(filteredInboxMessages)))

                    // Prepending keeps the newest batch first, which the next conversion compares
                    // against.
                    this@NotificationsViewModel.inboxMessages.addAll(0, filteredInboxMessages)
                } catch (e: Exception) {
                    _notificationsLiveData.postValue(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, e.message ?: ""))
                }
            }
        } else {
            _notificationsLiveData.value = ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    fun logClickEnableNotificationEvent() {
        firebaseEventsRepository.logEnableNotificationEvent()
    }
    fun logClickEnableNotificationEvent(isEnabled:Boolean) {
        firebaseEventsRepository.logEnableNotificationResultEvent(isEnabled)
    }
    fun logDeleteNotificationEvent(isDeleteAll:Boolean){
        firebaseEventsRepository.logDeleteNotificationEvent(isDeleteAll)
    }

    fun logOpenNotificationEvent(hasCTA:Boolean){
        firebaseEventsRepository.logOpenNotificationEvent(hasCTA)
    }
    fun logRetryNotificationsLoadingEvent(errorResponseEnum:ErrorResponseEnum){
        // Every error other than no connection is reported as server_error.
        val cause = if (errorResponseEnum == ErrorResponseEnum.NO_INTERNET_CONNECTION) "no_internet" else "server_error"

        firebaseEventsRepository.logRetryLoadNotificationsEvent(cause)
    }

    fun markAsRead(context: Context, id: Long) {
        // Only the helper is told; inboxMessages itself is not changed here, and ids not held are
        // ignored.
        inboxMessages.filter { it.id == id }.forEach {
            moEInboxHelper.markMessageAsRead(context, it)
        }
    }
}
