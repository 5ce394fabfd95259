package com.ixrotor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * An agent profile's properties filter (reached as in AgentsSweepJobTest): "show properties"
 * closes the filter onto the profile's list of the chosen purpose, and the close button returns
 * to the profile.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrokerFilterJobTest {

    @BeforeClass
    public static void startServer() throws IOException {
        Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void showPropertiesAppliesTheFilterAndCloseReturnsToTheProfile() throws Exception {
        Activity brokers = TruBrokerJobTest.openBrokers();
        ((RecyclerView) Screens.shown(brokers, "rv_featured_agents")).getChildAt(0).performClick();
        Screens.settle(3000);
        Screens.tap(brokers, "tv_properties_for_sale");
        Screens.tap(brokers, "tv_filters");
        Screens.tap(brokers, "rent_rb");
        Screens.tap(brokers, "search_tv");

        assertNull("show properties left the filter open", Screens.shown(brokers, "search_tv"));
        View list = Screens.shown(brokers, "rv_properties");
        assertNotNull("the profile's list is not shown", list);
        assertTrue("the agent's rent listing is not shown", Screens.shows(list, "Garden villa with pool"));
        assertFalse("a listing for sale is still shown", Screens.shows(list, "Corner apartment with river view"));

        Screens.tap(brokers, "tv_filters");
        Screens.tap(brokers, "cancel_ib_tb");
        assertNull("close left the filter open", Screens.shown(brokers, "cancel_ib_tb"));
        assertNotNull("close did not return to the profile", Screens.shown(brokers, "tv_agent_name_toolbar"));
    }
}
