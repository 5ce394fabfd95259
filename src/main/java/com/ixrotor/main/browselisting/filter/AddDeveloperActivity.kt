/*
 * Shows a vertical list of developers in a RecyclerView, built from a local list of Developer
 * objects, and reads any already selected developer ids from the launching intent under
 * EXTRA_DEVELOPER_IDS. Rows are rendered by DeveloperAdapter, which calls back into
 * onDeveloperItemClick with the tapped developer's name. The layout and view model class come from
 * the BaseActivity overrides.
 */
package com.ixrotor.main.browselisting.filter

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.databinding.ActivityAddDeveloperBinding
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.filter.model.Developer

class AddDeveloperActivity : BaseActivity<MainViewModel, ActivityAddDeveloperBinding>() {
    override fun getFirebaseScreenName(): String = ""
    override fun getLayoutRes(): Int = R.layout.activity_add_developer
    override fun getViewModel(): Class<out MainViewModel> = MainViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getStringArrayListExtra returns null when the caller put no list under this key, hence
        // the nullable type.
        val selectedDevelopersIds: ArrayList<String>? = intent.getStringArrayListExtra(EXTRA_DEVELOPER_IDS)

        val developers: ArrayList<Developer> = arrayListOf()
        developers.add(Developer(2, "dev1"))
        developers.add(Developer(3, "dev2"))

        val developerAdapter = DeveloperAdapter(developers, ::onDeveloperItemClick)

        // Vertical orientation with reverseLayout false, so the first developer appears at the
        // top.
        binding.rvDeveloperList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvDeveloperList.adapter = developerAdapter

        binding.tvReset.setOnClickListener {

        }
    }

    private fun onDeveloperItemClick(id: String) {

    }

    companion object {
        /**
         * Intent extra key under which the launching screen passes the selected developer ids as a
         * string list.
         */
        const val EXTRA_DEVELOPER_IDS = "developer_ids"
    }
}
