/*
 * Feeds agent story summaries into a RecyclerView, with one of two layouts chosen for the whole
 * list by storyType. Data comes in through addData, which replaces or extends the list and lets
 * ListAdapter diff the result. Taps go to onItemClick with the tapped item, and a shared
 * animationProgress value is handed to each holder on bind.
 */
package com.ixrotor.main.trubrokerstories.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listing.model.TruBrokerStoryUiModel
import com.bayut.bayuteg.R
import com.ixrotor.main.trubrokerstories.presentation.adapter.viewholder.StoryViewHolder
import com.talrinia.common.util.setSafeClickListener
import stories.StoryType

class StoriesAdapter : ListAdapter<TruBrokerStoryUiModel, StoryViewHolder>(
    object : DiffUtil.ItemCallback<TruBrokerStoryUiModel>() {
        /**
         * Ids are joined in list order, so the same stories in another order count as a different
         * item: ids a,b give "a, b" while b,a give "b, a".
         */
        override fun areItemsTheSame(
            oldItem: TruBrokerStoryUiModel,
            newItem: TruBrokerStoryUiModel
        ): Boolean {
            // Same agent with the same set of story ids
            return oldItem.agent.externalId == newItem.agent.externalId && oldItem.stories.joinToString { it.id } == newItem.stories.joinToString { it.id }
        }

        override fun areContentsTheSame(
            oldItem: TruBrokerStoryUiModel,
            newItem: TruBrokerStoryUiModel
        ): Boolean {
          // Relies on the model's equals, so any difference it reports makes the row rebind.
          return oldItem == newItem
        }
    }
) {
    private var animationProgress: Float = 0f
    var storyType: StoryType = StoryType.INSTAGRAM

    var onItemClick: ((TruBrokerStoryUiModel) -> Unit)? = null

    fun addData(
        stories: List<TruBrokerStoryUiModel>,
        isNewList: Boolean,
        commitCallback: Runnable? = null
    ) {
        if (isNewList) {
            // A new ArrayList is passed each time because ListAdapter skips a submit whose list is
            // the same instance it already holds.
            submitList(ArrayList(stories), commitCallback)
        } else {
            // Appends to what is shown: 3 current items plus 2 new ones give a 5-item list, and
            // the diff should report 2 insertions at the end.
            submitList(ArrayList(currentList + stories), commitCallback)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row has the same view type, the ordinal of storyType, which onCreateViewHolder
        // maps back to a layout.
        return storyType.ordinal
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAnimationProgress(progress: Float) {
        animationProgress = progress
        // Every visible row must redraw with the new progress, and no single-item change can
        // express that, so the whole list is refreshed.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        holder.bind(getItem(position), animationProgress)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        return when (viewType) {
            StoryType.INSTAGRAM.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_tru_broker_story_instagram, parent, false)
                StoryViewHolder.CompactStoryViewHolder(view).apply {
                    itemView.setSafeClickListener {
                        // The adapter position is NO_POSITION while a row is being removed or laid
                        // out again, and a tap is ignored then.
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(getItem(position))
                    }
                }
            }

            StoryType.FACEBOOK.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_tru_broker_story_facebook, parent, false)
                StoryViewHolder.PreviewStoryViewHolder(view).apply {
                    itemView.setSafeClickListener {
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(getItem(position))
                    }
                }
            }

            else -> throw IllegalArgumentException("Invalid story type")
        }
    }
}
