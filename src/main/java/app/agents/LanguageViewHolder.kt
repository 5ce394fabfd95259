/*
 * Shows a Language's title in one text view; each bind overwrites the text, so a recycled row
 * keeps no old title.
 */
package app.agents

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.Language

class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val tvLanguage: TextView = view.findViewById(R.id.tv_language)

    fun bind(language: Language) {
        tvLanguage.text = language.title
    }

}
