/*
 * Parses any String into a Uri with Uri.parse, without checking the string's form.
 */
package app.fetch

import android.net.Uri
import request.AgentProfileViewModel

/** Converts [String]s into [Uri]s. */
internal class StringUriMapper : Fetcher {

    override fun fetch(data: Any?, viewModel: AgentProfileViewModel): Any? {
        // data must be a String, and any other type throws at the cast.
        return toUri(data as String,viewModel)
    }

    fun toUri(uriString: String, agentProfileViewModel: AgentProfileViewModel): Uri {
        return Uri.parse(uriString)
    }
}
