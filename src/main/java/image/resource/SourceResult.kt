/*
 * Holds a fetched image source together with its optional MIME type and where it came from. Two
 * results are equal when all three fields match.
 */
package image.resource

import image.source.DataSource
import image.source.ImageSource

/** The success value of [ActivityLogDaoFactory.fetch]. */
class SourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource
) : FetchResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SourceResult &&
            source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource
    }

    /**
     * Combines the three field hashes with the multiplier 31, using 0 for a null MIME type, so
     * equal results always hash alike.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
