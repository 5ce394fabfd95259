/*
 * Binds an agency card: loads the logo by image id through Glide, sets the name and a singular or
 * plural property count, and lays out the service areas as "A, B & C". The area text can only be
 * measured after layout, so populateDataList posts a check to the text view. That check reads how
 * many characters were ellipsized on the view's second line and rebuilds a shorter list with
 * getDisplayableText. When items were dropped, it appends a grey count suffix through
 * getColoredDisplayText.
 */
package app.agents

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.bumptech.glide.Glide
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.util.ApiUtilsBase

/**
 * ViewHolder for agency cards
 */
class AgencyViewHolder2 (view: View) : RecyclerView.ViewHolder(view) {

  private val ivLogo = view.findViewById<ImageView>(R.id.iv_agency_logo)
  private val tvTitle = view.findViewById<TextView>(R.id.tv_agency_title)
  private val tvLocations = view.findViewById<TextView>(R.id.tv_agency_locations)
  private val tvPropertiesCount = view.findViewById<TextView>(R.id.tv_agency_properties_count)

  /**
   * Returns the two strings joined, with the grey colour spanning only the suffix range, so the
   * kept items stay in the view's default text colour.
   */
  private fun getColoredDisplayText(displayableText: String, moreElementsText: String): SpannableString {
    val description = SpannableString(displayableText + moreElementsText)
    description.setSpan(
      ForegroundColorSpan(
        ContextCompat.getColor(
          itemView.context,
          com.talrinia.login.R.color.grey_5
        )
      ),
      displayableText.length,
      displayableText.length + moreElementsText.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return description
  }

  /**
   * Takes items from the front until adding the next one would reach textLengthToSkip - 3
   * characters, then returns the joined text and the number of items left out. The first item is
   * always kept, so dataList must not be empty. For example, "AA", "BBB", "CC" with a limit of 12
   * build "AA, BBB" (7 chars) and then stop because 7 + 2 >= 9, returning ("AA, BBB", 1).
   */
  private fun getDisplayableText(dataList: List<String>, textLengthToSkip: Int): Pair<String, Int> {
    var displayableText = dataList[0]
    val sb = StringBuilder()
    with(sb) {
      append(displayableText)
      var i = 1
      while (i < dataList.size) {
        // The length checked is the one before the separator is appended, so the separator itself
        // is not counted against the limit.
        if (length + dataList[i].length >= textLengthToSkip - 3) {
          break
        }
        if (i == dataList.size - 1) {
          append(" & ")
        } else {
          append(", ")
        }
        append(dataList[i])
        i++
      }
      displayableText = toString()
      return Pair(displayableText, dataList.size - i)
    }
  }

  /**
   * Reads the ellipsized character count of line index 1. Before the first layout the layout is
   * null, so this reports 0, which the caller treats as not truncated.
   */
  private fun getTruncateStartLocation(textView: TextView): Int {
    return textView.layout?.getEllipsisCount(1) ?: 0
  }

  private fun populateDataList(dataList: List<String>, textView: TextView) {
    if(dataList.isNotEmpty()) {
      if (dataList.size == 1) {
        textView.text = dataList.joinToString()
      } else {
        val commaSeperatedData =
          if (dataList.size == 2) {
            dataList.joinToString(separator = " ${itemView.context.getString(R.string.ampersand)} ")
          } else {
            dataList.subList(0, dataList.size - 1).joinToString() +
                " ${itemView.context.getString(R.string.ampersand)} ${dataList.last()}"
          }
        textView.text = commaSeperatedData
        // Posting defers the measurement until the view has been laid out with the full joined
        // text.
        textView.post {
          val truncateStart = getTruncateStartLocation(textView)
          // a non-zero count means the text got ellipsized
          if (truncateStart != 0) {
            // leave room for the appended count text
            val textSkipCharCount = commaSeperatedData.length - truncateStart - 18
            val displayableData = getDisplayableText(dataList, textSkipCharCount)
            textView.text = displayableData.first
            if (displayableData.second != 0) {
              textView.text = getColoredDisplayText(
                textView.text.toString(),
                itemView.context.getString(R.string.count_more_areas, displayableData.second.toString())
              )
            }
          }
        }
      }
    }
  }

  fun bind(
    model: TruBrokerListingModel.AgencyModel2
  ) {
    // Load agency logo
    Glide.with(itemView.context)
      .load(ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, model.imageId))
      .placeholder(R.drawable.ic_agency_logo_placeholder)
      .into(ivLogo)

    // Set agency name
    tvTitle.text = model.name
    // Set location
    tvLocations.text = model.serviceAreas.joinToString()
    // For an empty list this call changes nothing, so the joined text set just above, an empty
    // string, stays in place.
    populateDataList(model.serviceAreas, tvLocations)
    // Exactly 1 takes the singular label; 0 and every other count take the plural one.
    val adCount = "${model.adsCount} ${
      if (model.adsCount==1) {
        itemView.context.getString(R.string.single_property)
      }else {
        itemView.context.getString(R.string.multiple_property)
      }
    }"
    // Set property count and labels
    tvPropertiesCount.text = adCount

  }
}
