/*
 * Maps a link URI to the screen that handles it and starts the first matching branch of one
 * `when`. Listing and search links go to the filter search screen, and property and share links go
 * to the detail screen built by createPropertyDetailIntent. Guides, contact, about and floor-plan
 * links open their own screens. Any other link, including a null URI, goes to the system as a view
 * intent. The class is open, so a subclass can test its own paths first, call super for the rest,
 * and replace the detail intent.
 */
package com.ixrotor.main.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bayut.bayuteg.R
import com.ixrotor.main.browselisting.ui.FilterSearchActivityRevision1
import com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3
import com.ixrotor.main.floorplan.ui.activity.FloorPlanSearchActivity
import com.ixrotor.main.notifications.NotificationsActivity
import com.ixrotor.main.views.GuidesWebViewActivity
import com.ixrotor.main.views.activities.ContainerActivity
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanDetailActivity
import com.talrinia.browselisting.utils.DeepLinkHelper

open class DeepLinkNavigator {

    companion object {
        private const val STR_PAGE_TYPE = "pagetype"
        private const val STR_PAGE_TYPE_CONTENT = "alt_offerdetail"
        private const val STR_PROPERTY = "property"
        /**
         * Public extra key; createPropertyDetailIntent always sets it to true.
         */
        const val IS_FROM_INTERNAL_DEEP_LINK = "is_from_internal_deep_link"
    }

    open fun navigate(
        activity: Activity,
        uri: Uri?
    ) {
        when {
            // pathSegments compares whole decoded segments, not substrings: "/en/to-rent/flats"
            // matches, "/to-rent-now" does not.
            uri?.pathSegments?.contains("to-rent") == true || uri?.pathSegments?.contains("for-sale") == true -> {
                Intent(activity, FilterSearchActivityRevision1::class.java).run {
                    data = uri
                    activity.startActivity(this)
                }
            }

            // Kotlin's nullable `equals` returns false for a null URI instead of throwing. The
            // query alternative matches links by their page-type parameter alone, whatever their
            // path.
            uri?.host.equals("bayut-app") && uri?.pathSegments?.getOrNull(0).equals("recommended_properties") ||
                    uri?.getQueryParameter(STR_PAGE_TYPE) == STR_PAGE_TYPE_CONTENT -> {
                Intent(activity, FilterSearchActivityRevision1::class.java).run {
                    data = uri
                    activity.startActivity(this)
                }
            }
            // a shortlist's link ("/smart-share/LEAD") opens the detail page, which reads the lead from it
            uri?.pathSegments?.contains(STR_PROPERTY) == true || uri?.pathSegments?.firstOrNull() == "smart-share" -> {
                // The intent comes from an overridable method, so subclasses can change the detail
                // extras without re-matching.
                createPropertyDetailIntent(activity, uri).run {
                    activity.startActivity(this)
                }
            }

            // Links with an "area-guides" path segment open the guides screen.
            uri?.pathSegments?.contains("area-guides") == true -> {
                val title: String = activity.getString(R.string.blog_str_title_guides)
                val type: String = activity.getString(R.string.blog_nav_guides_area)
                GuidesWebViewActivity.open(activity, title, type, 1, 212);
            }
            uri?.pathSegments?.contains("contactus.html") == true -> {
                ContainerActivity.open(activity, 2, Bundle(), null)
            }
            uri?.pathSegments?.contains("about") == true -> {
                ContainerActivity.open(activity, 3, Bundle(), null)
            }
            // `== true` proves the URI is non-null, so the branch below uses it directly.
            uri?.pathSegments?.contains("floorplans") == true -> {
                // Copies the segments into a mutable list so the language segment can be dropped
                // without touching the URI.
                var list = ArrayList(uri.pathSegments)
                val languageCharacter = DeepLinkHelper.extractLanguageCharacter(list)
                // Only the first occurrence of the language segment is removed.
                if (list.contains(languageCharacter))
                    list.removeAt(list.indexOf(languageCharacter))
                // The segment list is flattened into a path through its toString form. For
                // [floorplans, cairo, villas] the steps give "[floorplans, cairo, villas]", then
                // "[, cairo, villas]", then "[,cairo,villas]", then "[/cairo/villas]", and finally
                // "/cairo/villas". Spaces or commas inside a segment are also removed or turned
                // into slashes.
                var sub = list.toString().replace("floorplans", "").replace(" ","").replace(",","/").replace("[","").replace("]","").trim { it <= ' ' }

                // An empty result means the link named only the floor-plans section, e.g.
                // [floorplans] gives "".
                if(sub.equals("",true)){
                    ContainerActivity.open(activity, 1, Bundle(), null)
                } else {
                    // A "details" substring anywhere in the path picks the detail screen, and the
                    // property id is extracted from the path string.
                    if(sub.contains("details")){
                        var intent = FloorPlanDetailActivity.newIntent(activity, FloorPlanDetailActivity::class.java, DeepLinkHelper.getMatchingPropertyId(sub))
                        activity.startActivity(intent)
                    } else if (!sub.contains("details")) {
                        // newIntent is called on the fully qualified class, while the imported
                        // class with the same simple name is passed as the target screen.
                        var intent = com.talrinia.browselisting.floorplan.ui.activity.FloorPlanSearchActivity.newIntent(activity, null, FloorPlanSearchActivity::class.java, sub)
                        activity.startActivity(intent)
                    }
                }
            }

            else -> {
                // Unmatched or null URIs go to the system as a plain view intent; when no app
                // handles them, the link is ignored.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this link, so it is ignored.
                }
            }
        }
    }

    /**
     * Marks whether the link came from the notifications screen and always flags the intent as an
     * internal deep link. The URI, which may be null, becomes the intent data.
     */
    protected open fun createPropertyDetailIntent(activity: Activity, uri: Uri?): Intent {
        return Intent(activity, PropertyDetailActivityRevision3::class.java).apply {
            putExtra("isFromNotificationCenter", activity is NotificationsActivity)
            putExtra(IS_FROM_INTERNAL_DEEP_LINK, true)
            data = uri
        }
    }
}
