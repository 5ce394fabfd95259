/*
 * Turns a MessagePack buffer of property rows into a map of MapProperty keyed by id, running on
 * the Default dispatcher. The buffer holds one outer array whose elements are positional arrays.
 * Index-safe readers supply defaults for nil or absent cells, and code tables turn the rent,
 * completion and furnishing numbers into strings. Any failure, cancellation included, clears the
 * partial map and rethrows, so callers never get a half-built result.
 */
package com.talrinia.browselisting.utils

import com.talrinia.browselisting.model.MapProperty
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.msgpack.core.MessagePack
import org.msgpack.value.ArrayValue
import java.util.concurrent.CancellationException

suspend fun getMapPropertyListFromMessagePack(bytes: ByteArray) = withContext(Dispatchers.Default) {
    val hashMapPropertyList = hashMapOf<String, MapProperty>()
    try {
        MessagePack.newDefaultUnpacker(bytes)?.use { unPacker ->
            unPacker.unpackArrayHeader()
            while (unPacker.hasNext()) {
                // Checked on every row, so a cancelled caller stops a long decode promptly.
                ensureActive()
                val data: ArrayValue = unPacker.unpackValue()?.asArrayValue() ?: continue
                // Rows missing index 1 or the location at index 2 are skipped rather than filled
                // with defaults.
                if (data.getOrNilValue(1).isNilValue || data.getOrNilValue(2).isNilValue)
                    continue
                val id = data.asString(0)
                val mapProperty = MapProperty(
                    id = id,
                    locationHierarchy = data[2].asStringValue().asString(),
                    price = data.asLong(3),
                    rentFrequency = getRental(data.asLong(4)) ?: "",
                    latitude = data.asDouble(7),
                    longitude = data.asDouble(8),
                    bedCount = data.asString(9),
                    bathCount = data.asString(10),
                    area = data.asDouble(14),
                    completionStatus = getCompletion(data.asLong(15)),
                    // the ranking fields follow the status codes in the row
                    score = data.asLong(16),
                    scoreL1 = data.asLong(17),
                    furnishingStatus = getFurnishing(data.asLong(18)),
                    productScore = data.asLong(19),
                    verifiedScore = data.asLong(20),
                    createdAt = data.asLong(21),
                    categoryId = data.asLong(22)
                )
                // A repeated id overwrites the earlier row.
                hashMapPropertyList[id] = mapProperty
            }
        }
    } catch (e: CancellationException) {
        hashMapPropertyList.clear()
        throw e
    } catch (e: Exception) {
        // Ordinary errors are logged before being rethrown; cancellation above is rethrown without
        // logging.
        Logger.logCrashlyticsException(e)
        hashMapPropertyList.clear()
        throw e
    }
    return@withContext hashMapPropertyList
}


/**
 * Codes 0 to 3 map to a frequency; any other code, or null, gives null, which the caller turns
 * into an empty string.
 */
private fun getRental(rental: Long?): String? = when (rental?.toInt()) {
    0 -> "yearly"
    1 -> "monthly"
    2 -> "weekly"
    3 -> "daily"
    else -> null
}

private fun getCompletion(completion: Long?) = if (completion?.toInt() == 1)
    CompletionStatusEnum.OFF_PLAN.value
else
    CompletionStatusEnum.READY.value


/**
 * getOrNilValue returns nil both for a nil cell and for an index past the row's end, so short rows
 * read as 0, 0.0 or an empty string instead of throwing.
 */
private fun ArrayValue.asLong(index: Int) = if (this.getOrNilValue(index).isNilValue) 0L else this[index].asNumberValue().toLong()
private fun ArrayValue.asDouble(index: Int) = if (this.getOrNilValue(index).isNilValue) 0.0 else this[index].asNumberValue().toDouble()
private fun ArrayValue.asString(index: Int) = if (this.getOrNilValue(index).isNilValue) "" else this[index].toString()

private fun getFurnishing(furnishing: Long?) = when ((furnishing)?.toInt()) {
    0 -> FurnishingStatus.FURNISHED.furnishingStatus
    1 -> FurnishingStatus.UNFURNISHED.furnishingStatus
    else -> FurnishingStatus.ALL.furnishingStatus
}
