/*
 * Hosts a seller's profile screen. The launch intent carries an owner id, an optional agent and an
 * optional search query, and initUI passes all three to an overridable factory that builds the
 * profile fragment, which is then mounted in fl_main. When an agent is present, a header group
 * shows the agent's name, phone number, a listing-count line and a round photo. newIntent writes
 * the three extras under the same private keys that initUI reads, and it takes the concrete
 * activity class so that subclasses can supply their own fragment.
 */
package com.talrinia.browselisting.detail.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.ui.fragment.SellerProfileFragment
import com.talrinia.browselisting.detail.viewmodel.SellerProfileViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.model.Agent
import com.talrinia.common.model.PropertySearchQueryModel
import com.bumptech.glide.request.RequestOptions

open class SellerProfileActivity : BaseActivity<SellerProfileViewModel, ViewDataBinding>() {

    private var groupAgentDetail: Group? = null

    /**
     * Returns no screen name for analytics.
     */
    override fun getFirebaseScreenName(): String ? {
        return null
    }

    override fun getViewModel(): Class<SellerProfileViewModel> {
        return SellerProfileViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_seller_profile
    }

    /**
     * Subclasses override this to supply a different fragment. The base version builds a
     * SellerProfileFragment from the three intent values.
     */
    protected open fun getSellerProfileFragment(ownerId: String?, agent: Agent?, data: PropertySearchQueryModel?): Fragment {
        return SellerProfileFragment.newInstance(ownerId, agent, data, SellerProfileFragment())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
    }

    private fun initUI() {

        // Each of these values is null when the caller passed null.
        val agent = intent.getParcelableExtra<Agent?>(EXTRA_AGENT_OBJ)
        val ownerId = intent.getStringExtra(EXTRA_OWNER_ID)
        val flContainer = findViewById<FrameLayout>(R.id.fl_main)

        val fragmentSellerProfile =
            getSellerProfileFragment(ownerId, agent, intent.getParcelableExtra(EXTRA_SEARCH_QUERY_MODEL))

        initiateFragmentView(
            fragmentSellerProfile,
            flContainer,
            getString(R.string.STR_SELLER_PROFILE),
            false
        )

        // The header group is made visible only here, and only for a non-null agent. Without an
        // agent, its visibility is left as the layout sets it.
        groupAgentDetail = findViewById(R.id.group_agent_detail)
        agent?.let {
            groupAgentDetail?.visibility = View.VISIBLE
            val ivAgentPhoto = findViewById<ImageView>(R.id.iv_agent_photo)
            val tvAgentName = findViewById<TextView>(R.id.tv_agent_name)
            val tvAgentPhone = findViewById<TextView>(R.id.tv_agent_phone)
            val tvPropertyCount = findViewById<TextView>(R.id.tv_property_count)
            tvAgentName?.text = it.name
            tvAgentPhone?.text = it.phone

            // resolve property count
            when {
                // The branch order matters. When both counts are positive, the combined string is
                // used with sale first, so saleCount 5 and rentCount 3 fill it with 5 and then 3.
                // When only one count is positive, its own string is used. When both are zero, no
                // branch matches and the text is not set.
                it.rentCount > 0 && it.saleCount > 0 -> tvPropertyCount?.text =
                    String.format(
                        getString(R.string.lbl_property_count_sale_rent),
                        it.saleCount,
                        it.rentCount
                    )
                it.rentCount > 0 -> tvPropertyCount?.text =
                    String.format(getString(R.string.lbl_property_count_rent), it.rentCount)
                it.saleCount > 0 -> tvPropertyCount?.text =
                    String.format(getString(R.string.lbl_property_count_sale), it.saleCount)
            }

            // Loads the agent's image cropped to a circle, showing the same drawable while loading
            // and on failure.
            if (ivAgentPhoto != null) {
                Glide.with(this)
                    .load(it.userImage)
                    .apply(
                        RequestOptions
                            .circleCropTransform()
                            .placeholder(R.drawable.img_loading_pics)
                            .error(R.drawable.img_loading_pics)
                    )
                    .into(ivAgentPhoto)
            }
        }
    }

    /**
     * The View parameter is not used; the signature has the form a layout android:onClick handler
     * needs.
     */
    fun onBackButtonPressed(view: View) {
        finish()
    }

    companion object {
        private const val EXTRA_OWNER_ID = "extra_owner_id"
        private const val EXTRA_AGENT_OBJ = "extra_agent_obj"
        private const val EXTRA_SEARCH_QUERY_MODEL = "extra_search_query_model"

        /**
         * The class argument lets callers start a subclass of this activity.
         */
        fun newIntent(
            context: Context?,
            ownerId: String?,
            agent: Agent?, data: PropertySearchQueryModel? ,
            branseLisstingBridge: Class<out SellerProfileActivity>? ): Intent {
            return Intent(context, branseLisstingBridge).apply {
                putExtra(EXTRA_OWNER_ID, ownerId)
                // The cast selects the Parcelable overload of putExtra, which matches the
                // getParcelableExtra read in initUI.
                putExtra(EXTRA_AGENT_OBJ, agent as Parcelable?)
                putExtra(EXTRA_SEARCH_QUERY_MODEL, data)
            }
            }
        }
    }
