/*
 * Shows a vertical list of the entries in the shared Configuration.apiFailures list, one row per
 * entry with its code, URL, auth token and cookies. Tapping a row copies that entry's cookies text
 * to the system clipboard. The adapter keeps no copy of the data: its count and every bound row
 * are read from the shared list at the moment RecyclerView asks for them.
 */
package com.ixrotor.main.views.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.util.Configuration

class ApiFailuresFragment: BaseFragment<MainViewModel, ViewDataBinding>() {

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvApiFailures: RecyclerView

    override fun getViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_api_failures
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvApiFailures = view.findViewById(R.id.rv_api_failures)
        rvApiFailures.adapter = ApiFailuresAdapter()
        rvApiFailures.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
    }

    /**
     * Position maps straight to an index in Configuration.apiFailures, so row 0 shows the list's
     * first entry.
     */
    class ApiFailuresAdapter(): RecyclerView.Adapter<ApiFailureViewHolder>(){
        override fun getItemCount(): Int {
            return Configuration.apiFailures.size
        }

        override fun onBindViewHolder(holder: ApiFailureViewHolder, position: Int) {
            val apiFailure = Configuration.apiFailures[position]
            holder.tvCode.text = apiFailure.code.toString()
            holder.tvUrl.text = apiFailure.url
            holder.tvAuthToken.text = apiFailure.authToken
            holder.tvCookies.text = apiFailure.cookies.toString()
            // The listener is set again on every bind and captures this bind's entry, so a
            // recycled row copies the cookies of the entry it shows now.
            holder.itemView.setOnClickListener {
                // getSystemService can return null, and the safe call then skips the copy.
                val clipboard = ContextCompat.getSystemService(holder.itemView.context, ClipboardManager::class.java)
                val clip = ClipData.newPlainText("label", apiFailure.cookies.toString())
                clipboard?.setPrimaryClip(clip)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApiFailureViewHolder {
            // attachToRoot is false because RecyclerView attaches row views itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_api_failure, parent, false)
            return ApiFailureViewHolder(view)
        }

    }

    /**
     * The four TextViews are looked up once per holder, so binding a recycled row does not repeat
     * findViewById.
     */
    class ApiFailureViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvCode: TextView = itemView.findViewById(R.id.tv_code)
        val tvUrl: TextView = itemView.findViewById(R.id.tv_url)
        val tvAuthToken: TextView = itemView.findViewById(R.id.tv_auth_token)
        val tvCookies: TextView = itemView.findViewById(R.id.tv_cookies)
    }

}
