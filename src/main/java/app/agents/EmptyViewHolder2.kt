/*
 * Declares a view holder subclass that adds nothing beyond its constructor.
 */
package app.agents

import android.view.View

class EmptyViewHolder2 (view: View) : BaseAgentViewHolder(view) {
}
