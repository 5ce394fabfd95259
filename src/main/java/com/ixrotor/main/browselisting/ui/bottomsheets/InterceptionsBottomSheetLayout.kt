/*
 * Draws a bottom sheet that asks the user to pick one of four property categories for the
 * locations they chose. InterceptionsBottomSheetLayout passes its arguments to
 * InterceptionsBottomSheetContent. That function builds a heading naming the locations through
 * getAnnotatedString, then stacks four InterceptionItem rows. Each row's title and description
 * resources are picked by interceptionVariant. A tap on any row calls the one shared
 * onInterceptionItemClick with that row's PropertyCategory. No selection is held here; each row
 * only remembers its own interaction source.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.bayut.bayuteg.R as BayutR
import com.ixrotor.main.enums.PropertyCategory
import com.talrinia.browselisting.ui.compose.Typography
import com.talrinia.common.model.LocationInfo
import com.talrinia.login.R

/**
 * Thin wrapper that hands all four arguments unchanged to InterceptionsBottomSheetContent, so
 * callers of either get the same sheet.
 */
@Composable
fun InterceptionsBottomSheetLayout(
    interceptionVariant: String?,
    userSelectedLocationList: List<LocationInfo>?,
    userSelectedLanguage: String,
    onInterceptionItemClick: (PropertyCategory) -> Unit
) {
    InterceptionsBottomSheetContent(
        interceptionVariant,
        userSelectedLocationList,
        userSelectedLanguage,
        onInterceptionItemClick
    )
}

@Composable
fun InterceptionsBottomSheetContent(
    interceptionVariant: String?,
    userSelectedLocationList: List<LocationInfo>?,
    userSelectedLanguage: String,
    onInterceptionItemClick: (PropertyCategory) -> Unit
) {

    // Outer padding is asymmetric: the top uses 19sdp while start, end and bottom use 16sdp,
    // leaving a little more room above the heading.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = dimensionResource(id = com.talrinia.pm.R.dimen._16sdp),
                top = dimensionResource(id = com.talrinia.pm.R.dimen._19sdp),
                end = dimensionResource(id = com.talrinia.pm.R.dimen._16sdp),
                bottom = dimensionResource(id = com.talrinia.pm.R.dimen._16sdp)
            )
    ) {

        Column(modifier = Modifier) {
            // The heading is capped at two lines and cut with an ellipsis, so a long list of
            // locations cannot push the rows down. Its bold location part comes from the span in
            // the annotated string, not from this TextStyle.
            Text(
                text = getAnnotatedString(userSelectedLocationList, userSelectedLanguage),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    fontSize = dimensionResource(id = R.dimen._13ssp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.EMPG_FONT
                )
            )

            // Only the exact string "variant_1" selects the v1 title and description. Null and any
            // other value, for example "variant_2" or "", fall through to the v2 resources. The
            // same rule repeats for every row below.
            val (allPropertyTitle, allPropertyDesc) = when (interceptionVariant) {
                "variant_1" -> Pair(
                    BayutR.string.str_interceptions_all_properties_title_v1,
                    BayutR.string.str_interceptions_all_properties_desc_v1
                )

                else -> Pair(
                    BayutR.string.str_interceptions_all_properties_title_v2,
                    BayutR.string.str_interceptions_all_properties_desc_v2
                )
            }

            InterceptionItem(
                interceptionIcon = BayutR.drawable.ic_all_properties_v9,
                interceptionTitle = allPropertyTitle,
                interceptionDesc = allPropertyDesc,
                onInterceptionItemClick = {
                    onInterceptionItemClick(PropertyCategory.ALL_PROPERTIES)
                }
            )

            // Same variant switch for the ready-properties row: "variant_1" gives the v1 pair and
            // anything else, null included, gives v2.
            val (readyPropertyTitle, readyPropertyDescription) = when (interceptionVariant) {
                "variant_1" -> Pair(
                    BayutR.string.str_interception_ready_property_title_v1,
                    BayutR.string.str_interception_ready_property_desc_v1
                )

                else -> Pair(
                    BayutR.string.str_interception_ready_property_title_v2,
                    BayutR.string.str_interception_ready_property_desc_v2
                )
            }

            InterceptionItem(
                interceptionIcon = BayutR.drawable.ic_ready_properties_v9,
                interceptionTitle = readyPropertyTitle,
                interceptionDesc = readyPropertyDescription,
                onInterceptionItemClick = {
                    onInterceptionItemClick(PropertyCategory.READY_PROPERTIES)
                }
            )

            // Same variant switch for the off-plan row.
            val (offPlanPropertyTitle, offPlanPropertyDesc) = when (interceptionVariant) {
                "variant_1" -> Pair(
                    BayutR.string.str_interception_offplan_property_title_v1,
                    BayutR.string.str_interception_offplan_property_desc_v1
                )

                else -> Pair(
                    BayutR.string.str_interception_offplan_property_title_v2,
                    BayutR.string.str_interception_offplan_property_desc_v2
                )
            }

            InterceptionItem(
                interceptionIcon = BayutR.drawable.ic_offplan_v9,
                interceptionTitle = offPlanPropertyTitle,
                interceptionDesc = offPlanPropertyDesc,
                onInterceptionItemClick = {
                    onInterceptionItemClick(PropertyCategory.OFF_PLAN_PROPERTIES)
                }
            )

            // The new-projects title is one resource for every variant, and only its description
            // follows the variant. That is why this row picks a single value instead of a Pair.
            val projectTitle = BayutR.string.str_interception_new_project_title
            val projectTitleDesc = when (interceptionVariant) {
                "variant_1" -> BayutR.string.str_interception_new_project_desc_v1
                else -> BayutR.string.str_interception_new_project_desc_v2
            }

            // This is the only row that sets showNewBadge, so only it shows the "NEW" pill next to
            // its title.
            InterceptionItem(
                interceptionIcon = BayutR.drawable.ic_new_projects_v9,
                interceptionTitle = projectTitle,
                interceptionDesc = projectTitleDesc,
                showNewBadge = true,
                onInterceptionItemClick = {
                    onInterceptionItemClick(PropertyCategory.NEW_PROJECTS)
                }
            )
        }
    }
}

/**
 * Turns the selected locations into the sheet heading. It joins their titles in the chosen
 * language, inserts them into the search-in template, and marks the inserted part bold. The same
 * range carries a string annotation tagged "LOCATION".
 */
@Composable
private fun getAnnotatedString(
    list: List<LocationInfo>?,
    userSelectedLanguage: String
): AnnotatedString {

    // A null list becomes empty. Titles that are null or blank for the language are dropped, so
    // they neither count toward the size cases below nor leave empty entries between separators.
    val titlesList = list
        ?.mapNotNull { it.getTitle(userSelectedLanguage)?.takeIf { title -> title.isNotBlank() } }
        .orEmpty()

    // Worked example: titles A and B give "A <and> B". Titles A, B, D give "A<comma> B<comma>
    // <and> D": every title but the last is joined by the comma resource plus a space, then one
    // more comma, the "and" resource and the last title are appended.
    val userSelectedLocation = when (titlesList.size) {
        // With no usable titles, the heading falls back to the STR_COUNTRY string, so the template
        // always receives some location text.
        0 -> stringResource(com.talrinia.pm.R.string.STR_COUNTRY)
        1 -> titlesList[0]
        2 -> titlesList[0] + " " + stringResource(BayutR.string.str_and) + " " + titlesList[1]
        else -> {
            val start = titlesList.dropLast(1).joinToString(
                separator = stringResource(com.talrinia.pm.R.string.STR_COMMA) + " "
            )
            start + stringResource(com.talrinia.pm.R.string.STR_COMMA) + " " + stringResource(BayutR.string.str_and) + " " + titlesList.last()
        }
    }

    // The joined location text is passed as the format argument of the search-in template, so its
    // position in the final string depends on the template's translation.
    val value = stringResource(
        BayutR.string.str_interception_search_in_title,
        userSelectedLocation
    )

    // Range of the location text inside the title, shown in bold and tagged as a location annotation
    val start = value.indexOf(userSelectedLocation)
    // The end index is exclusive. The range begins at the first occurrence of the location text in
    // the formatted string, so any earlier identical text in the template would be the part
    // styled.
    val end = start + userSelectedLocation.length

    // The built string holds the full formatted text. Bold weight and the annotation are added
    // over the same start to end range, so both always cover the same characters.
    return buildAnnotatedString {
        append(value)
        addStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            ),
            start = start,
            end = end
        )
        // The "LOCATION" tag with item "user_location" lets any reader of this AnnotatedString
        // look up the location range by tag.
        addStringAnnotation("LOCATION", "user_location", start, end)
    }
}

/**
 * One tappable card: a 38sdp icon, a title with an optional "NEW" pill, a description, and a
 * trailing arrow. Tapping anywhere on the row invokes onInterceptionItemClick.
 */
@Composable
fun InterceptionItem(
    @DrawableRes interceptionIcon: Int,
    @StringRes interceptionTitle: Int,
    @StringRes interceptionDesc: Int,
    showNewBadge: Boolean = false,
    onInterceptionItemClick: () -> Unit
) {
    // The top padding comes before the clip, so the 13sdp gap between cards lies outside the
    // rounded 5sdp shape. The ripple and border applied later are limited to the clipped card.
    val interceptionItem = Modifier
        .fillMaxWidth()
        .padding(
            top = dimensionResource(id = R.dimen._13sdp)
        )
        .clip(
            RoundedCornerShape(
                dimensionResource(id = BayutR.dimen._5sdp)
            )
        )

    // Modifier order matters here. clickable sits outside the border and the inner padding, so the
    // whole card, padding included, reacts to taps. The border is drawn before the 13sdp inner
    // padding, so the content sits inside it.
    Row(
        modifier = interceptionItem
            .clickable(
                interactionSource = remember {
                    // remember keeps one MutableInteractionSource per row across recompositions,
                    // so the ripple state is not reset on each redraw.
                    MutableInteractionSource()
                },
                indication = ripple(
                    bounded = true,
                ),
                onClick = {
                    onInterceptionItemClick()
                },
            )
            .border(
                border = BorderStroke(
                    width = dimensionResource(id = com.talrinia.pm.R.dimen._1sdp),
                    color = colorResource(id = com.talrinia.pm.R.color.grey_2)
                ),
                shape = RoundedCornerShape(
                    dimensionResource(id = BayutR.dimen._5sdp)
                )
            )
            .padding(
                all = dimensionResource(id = R.dimen._13sdp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A fixed 38sdp square that centres the icon, so icons of different intrinsic sizes line
        // up in the same column.
        Box(
            modifier = Modifier
                .width(dimensionResource(id = com.talrinia.pm.R.dimen._38sdp))
                .height(dimensionResource(id = com.talrinia.pm.R.dimen._38sdp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = interceptionIcon),
                contentDescription = "Interception item image"
            )
        }

        // Weight 1f gives the text column all the width left between the icon box and the arrow
        // box, and keeps the arrow at the right edge.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(
                    start = dimensionResource(id = R.dimen._13sdp)
                )
        ) {
            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(id = interceptionTitle),
                    style = TextStyle(
                        fontSize = dimensionResource(id = R.dimen._13ssp).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = Typography.EMPG_FONT
                    )
                )

                // The badge text is the localized STR_NEW resource in upper case. Border and
                // background share profile_error_color, and the 9sdp clip rounds the background
                // into a pill behind the white 6ssp text.
                if (showNewBadge) {
                    Text(
                        text = stringResource(id = R.string.STR_NEW).uppercase(),
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = BayutR.dimen._5sdp)
                            )
                            .border(
                                border = BorderStroke(
                                    width = dimensionResource(id = com.talrinia.pm.R.dimen._1sdp),
                                    color = colorResource(id = com.talrinia.pm.R.color.profile_error_color)
                                ),
                                shape = RoundedCornerShape(dimensionResource(id = com.talrinia.pm.R.dimen._9sdp))
                            )
                            .clip(
                                RoundedCornerShape(dimensionResource(id = com.talrinia.pm.R.dimen._9sdp))
                            )
                            .background(colorResource(id = com.talrinia.pm.R.color.profile_error_color))
                            .padding(
                                horizontal = dimensionResource(id = BayutR.dimen._3sdp),
                                vertical = dimensionResource(id = BayutR.dimen._2sdp)
                            ),
                        style = TextStyle(
                            color = colorResource(id = BayutR.color.white),
                            fontSize = dimensionResource(id = com.talrinia.pm.R.dimen._6ssp).value.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = Typography.EMPG_FONT,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            // The description sits 2sdp under the title row in smaller 11ssp normal-weight text,
            // and it has no line cap, unlike the heading.
            Text(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = BayutR.dimen._2sdp)
                    ),
                text = stringResource(id = interceptionDesc),
                style = TextStyle(
                    fontSize = dimensionResource(id = BayutR.dimen._11ssp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.EMPG_FONT
                )
            )
        }

        // A 10sdp square holding the right-arrow drawable, kept 13sdp from the text column by its
        // start padding.
        Box(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen._13sdp)
                )
                .width(dimensionResource(id = com.talrinia.pm.R.dimen._10sdp))
                .height(dimensionResource(id = com.talrinia.pm.R.dimen._10sdp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = BayutR.drawable.ic_interception_right_arrow),
                contentDescription = "Interception item image"
            )
        }
    }
}

/**
 * Draws only an empty Surface and calls none of the composables above, so it renders no sheet
 * content.
 */
@Composable
fun InterceptionsBottomSheetPreview() {
    Surface {
    }
}
