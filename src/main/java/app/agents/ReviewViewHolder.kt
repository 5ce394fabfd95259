/*
 * Binds one agent review: initials taken from the name, the rating tinted by score band,
 * expandable review text and a relative date. The expanded state comes in on each bind rather than
 * being kept in the holder, so the caller owns it and a recycled row takes whatever state it is
 * given.
 */
package app.agents

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.AgentReview
import com.talrinia.common.ui.ExpandableTextView
import java.util.Date
import java.util.Locale

class ReviewViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val tvInitials: TextView = view.findViewById(R.id.tv_initials)
    private val tvReviewerName: TextView = view.findViewById(R.id.tv_reviewer_name)
    private val tvRating: TextView = view.findViewById(R.id.tv_rating)
    val tvReview: ExpandableTextView = view.findViewById(R.id.tv_review)
    private val tvReviewDate: TextView = view.findViewById(R.id.tv_review_date)
    val divider: View = view.findViewById(R.id.divider)

    /**
     * Takes the first letters of the first and last space-separated words, so "jane m doe" gives
     * "JD". Leading and trailing spaces are ignored, and an empty name gives an empty string.
     */
    private fun getInitials(name: String): String {
        val trimmed = name.trim()
        return if (trimmed.contains(" ")) {
            // After the trim the string cannot start or end with a space, so the first and last
            // words are never empty and first() always finds a character, even when double spaces
            // leave empty words in between.
            val words = trimmed.split(" ")
            "${words.first().first()}${words.last().first()}".uppercase(Locale.ROOT)
        } else {
            trimmed.take(1).uppercase(Locale.ROOT)
        }
    }
    fun bind(review: AgentReview, isExpanded: Boolean) {
        tvInitials.text = getInitials(review.reviewerName)
        tvReviewerName.text = review.reviewerName
        tvRating.text = review.rating.toString()
        // Ratings of 4.0 and up tint green, 3.0 up to below 4.0 tint yellow, and anything lower
        // tints red, so 3.9 is yellow and 2.5 is red.
        TextViewCompat.setCompoundDrawableTintList(
            tvRating,
            ContextCompat.getColorStateList(
                itemView.context,
                if (review.rating >= 4.0) com.talrinia.login.R.color.green_5
                else if (review.rating >= 3.0) com.talrinia.pm.R.color.yellow_6
                else com.talrinia.pm.R.color.red_4,
            )
        )
        tvReview.text = review.review
        tvReview.setIsExpanded(isExpanded)
        // createdAt is in seconds
        tvReviewDate.text = DateUtils.getRelativeTimeSpanString(Date(review.createdAt.times(1000).toLong()).time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
            .toString()
    }
}
