package viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.data.RecentLogin

/**
 * One saved login row: the initial of the name, the name and the email of the account.
 */
class RecentLoginViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvInitials: TextView? = itemView.findViewById(R.id.tv_initials)
    private val tvName: TextView? = itemView.findViewById(R.id.tv_name)
    private val tvEmail: TextView? = itemView.findViewById(R.id.tv_email)

    fun bind(recentLogin: RecentLogin) {
        tvInitials?.text = recentLogin.name.trim().take(1).uppercase()
        tvName?.text = recentLogin.name
        tvEmail?.text = recentLogin.email
    }
}
