/*
 * Subclasses the agent reviews screen so that its content fragment is an AgentReviewFragmentApp,
 * built from the given url and agent name through the companion's getInstance.
 */
package com.ixrotor.main.detail.ui;

import com.ixrotor.main.detail.ui.fragments.AgentReviewFragmentApp;
import com.talrinia.browselisting.detail.ui.activity.AgentReviewsActivity;

public final class AgentReviewsContentActivity extends AgentReviewsActivity {
    @Override
    protected AgentReviewFragmentApp getWebContentHolderFragment(String url, String agentName) {
        return AgentReviewFragmentApp.Companion.getInstance(url, agentName);
    }
}
