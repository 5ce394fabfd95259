/*
 * Shows a chip label whose text color, font and background all switch on the selected flag;
 * nothing is stored in the holder, so bind must get the current state every time.
 */
package app.agents

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.pm.R

class ChipViewHolder2(view: View): RecyclerView.ViewHolder(view) {

    private val tvChip: TextView = view.findViewById(R.id.tv_chip)

    fun bind(label: String, selected: Boolean) {
        tvChip.text = label
        // All three styling calls branch on the same flag, so a chip is never half-styled; the
        // colors, font and drawables come from several modules' R classes.
        tvChip.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if(selected) R.color.green_6
                else com.talrinia.login.R.color.grey_5
            )
        )
        tvChip.typeface = ResourcesCompat.getFont(
            itemView.context,
            if(selected) R.font.empg_bold
            else com.bayut.bayuteg.R.font.empg_regular
        )
        tvChip.background = ContextCompat.getDrawable(
            itemView.context,
            if(selected) R.drawable.selected_chip_container
            else R.drawable.default_chip_container
        )
    }
}
