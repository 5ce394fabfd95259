/*
 * Binds one agency review into a list row, showing the reviewer's initials and name, the rating
 * with a tinted icon, the review text, a relative date, the agent photo and a formatted "review
 * for" line. The date treats createdAt as seconds, multiplying by 1000 to get milliseconds. It is
 * shown relative to now at minute resolution. The agent photo is loaded through Glide at one fixed
 * size. The holder keeps no state of its own between binds, since the expand state arrives with
 * each call.
 */
package app.agents

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.bumptech.glide.Glide
import com.ixrotor.main.trubroker.presentation.models.AgencyReview
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.util.ApiUtilsBase
import java.util.Date

class AgencyReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val tvInitials: TextView = view.findViewById(R.id.tv_initials)
    private val tvReviewerName: TextView = view.findViewById(R.id.tv_reviewer_name)
    private val tvRating: TextView = view.findViewById(R.id.tv_rating)
    /**
     * Public together with divider, so code outside the holder can work with these two views
     * directly.
     */
    val tvReview: ExpandableTextView = view.findViewById(R.id.tv_review)
    private val tvReviewDate: TextView = view.findViewById(R.id.tv_review_date)
    private val ivAgentImage: ImageView = view.findViewById(R.id.iv_agent_image)
    private val tvAgentName: TextView = view.findViewById(R.id.tv_agent_name)
    val divider: View = view.findViewById(R.id.divider)

    // First letters of the first and last word, or the first letter of a single word
    private fun getInitials(reviewerName: String?): String {
        val name = reviewerName.orEmpty().trim()
        // The name is trimmed before this test, so trailing spaces alone never take this branch.
        return if (name.contains(" ")) {
            // Empty pieces are dropped, so "Ann  Lee" with two spaces splits to "Ann" and "Lee"
            // and gives "AL". A one-word name gives its first letter, and a null or blank name
            // gives an empty string.
            val parts = name.split(" ").filter { it.isNotEmpty() }
            "${parts.first().first()}${parts.last().first()}"
                .uppercase()
        } else {
            name.firstOrNull()?.toString()?.uppercase().orEmpty()
        }
    }

    /**
     * The caller passes the expand state on every bind, so a reused row shows the state tracked
     * for this position rather than what the view last held.
     */
    fun bind(review: AgencyReview, expanded: Boolean) {
        // Initials
        tvInitials.text = getInitials(review.reviewerName)

        // Reviewer
        tvReviewerName.text = review.reviewerName

        // Rating + tint by rating
        tvRating.text = review.rating.toString()
        TextViewCompat.setCompoundDrawableTintList(
            tvRating,
            ContextCompat.getColorStateList(
                itemView.context,
                when {
                    // Thresholds are inclusive. A rating of 4.0 or more is green, 3.0 up to just
                    // under 4.0 is yellow, and anything lower, including 0, is red; 3.9 gives
                    // yellow.
                    review.rating >= 4.0 -> com.talrinia.login.R.color.green_5
                    review.rating >= 3.0 -> com.talrinia.pm.R.color.yellow_6
                    else -> com.talrinia.pm.R.color.red_4
                }
            )
        )

        // Review text and expand state
        tvReview.text = review.review
        tvReview.setIsExpanded(expanded)

        // Relative date
        tvReviewDate.text = DateUtils.getRelativeTimeSpanString(
            Date((review.createdAt * 1000).toLong()).time,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        ).toString()

        // Agent image
        Glide.with(itemView.context)
            .load(ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, review.agentImage))
            .into(ivAgentImage)

        // "Review for agent name"
        tvAgentName.text = HtmlCompat.fromHtml(
            itemView.context.getString(R.string.review_for_agent, review.agentName),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }
}
