/*
 * Shows a plain title string in the row's single text view, replacing any text left by a recycled
 * row.
 */
package app.agents

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.login.R

class TitleViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val tvTitle: TextView = view.findViewById(R.id.tv_title)

    fun bind(title: String) {
        tvTitle.text = title
    }

}
