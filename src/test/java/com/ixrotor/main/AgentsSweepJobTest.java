package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * Controls of the agent directory (reached as in TruBrokerJobTest) that broke or did nothing: the
 * results' filter screen (its agents/agencies and buy/rent choices, its language, agency and agent
 * pickers).
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AgentsSweepJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void theFilterScreenSwitchesToAgencies() throws Exception {
        Activity brokers = openFilters();
        int before = server.requests().size();
        tap(view(brokers, "TruBrokerFilterFragment"), "rb_agencies");

        assertTrue("the agencies were not counted: " + server.requests(), server.requests(before)
                .contains("POST /algolia/1/indexes/bayut-eg-production-agencies-en/query -> 200"));
        assertEquals("Show 2 agencies", Screens.text(view(brokers, "TruBrokerFilterFragment"), "tv_show_button"));

        // Show lists the agencies under their count
        tap(view(brokers, "TruBrokerFilterFragment"), "tv_show_button");
        View agencies = view(brokers, "TruBrokerResultsFragment").findViewById(TruBrokerJobTest.id(brokers.getWindow().getDecorView(), "rv_tru_broker_agencies"));
        assertTrue("the agencies are not listed: " + Screens.texts(agencies) + server.requests(before), agencies.isShown()
                && Screens.shows(agencies, "2 agencies") && Screens.shows(agencies, "Delta Brokers") && Screens.shows(agencies, "Nile Homes Realty"));
    }

    /** A picked completion status is shown picked, and reset shows the default (All) picked again. */
    @Test
    public void theFiltersResetShowsTheDefaultCompletionStatusPicked() throws Exception {
        Activity brokers = openFilters();
        RecyclerView statuses = view(brokers, "TruBrokerFilterFragment").findViewById(TruBrokerJobTest.id(brokers.getWindow().getDecorView(), "rv_completion_status"));
        int picked = brokers.getColor(brokers.getResources().getIdentifier("green_6", "color", brokers.getPackageName()));
        // the chips read All, Ready, Off-plan
        statuses.getChildAt(1).performClick();
        Screens.settle(2000);
        tap(view(brokers, "TruBrokerFilterFragment"), "tv_reset_button");
        assertEquals("reset does not show All picked", picked, chipColor(statuses.getChildAt(0)));
        assertFalse("reset still shows Ready picked", picked == chipColor(statuses.getChildAt(1)));
    }

    private static int chipColor(View chip) {
        return ((android.widget.TextView) chip.findViewById(TruBrokerJobTest.id(chip, "tv_chip"))).getCurrentTextColor();
    }

    @Test
    public void theFiltersLanguagePickerTakesASearchedLanguage() throws Exception {
        pickInFilters(openFilters(), "tv_search_language", "SelectLanguageFragment", "Fren", "French", "rv_selected_languages");
    }

    @Test
    public void theFiltersAgencyPickerTakesASearchedAgency() throws Exception {
        Activity brokers = openFilters();
        tap(view(brokers, "TruBrokerFilterFragment"), "rb_agencies");
        tap(view(brokers, "TruBrokerFilterFragment"), "tv_search_agency");
        View picker = view(brokers, "SelectAgencyFragment");
        ((EditText) picker.findViewById(TruBrokerJobTest.id(picker, "et_search"))).setText("Delta");
        Screens.settle(2000);
        assertFalse("an agency that does not match is listed", Screens.shows(picker, "Nile Homes Realty"));
        Screens.tapText(picker, "Delta Brokers");
        tap(picker, "tv_apply");

        View filter = view(brokers, "TruBrokerFilterFragment");
        assertTrue("the picked agency is not in the filter: " + Screens.texts(filter),
                Screens.shows(filter.findViewById(TruBrokerJobTest.id(filter, "rv_selected_agencies")), "Delta Brokers"));
    }

    @Test
    public void theFiltersAgentPickerTakesASearchedAgent() throws Exception {
        pickInFilters(openFilters(), "tv_search_agent", "SelectAgentFragment", "Salma", "Salma Fathy", "rv_selected_agents", picker -> {
            View row = Screens.withText(picker, "Salma Fathy");
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            assertTrue("the agent's name and agency lie on each other", Screens.apart(
                    row.findViewById(TruBrokerJobTest.id(row, "tv_agent_name")), row.findViewById(TruBrokerJobTest.id(row, "tv_agency_name"))));
        });
    }

    /** Opens the filter's picker from its search field, types, taps the named row and applies: the filter lists the pick. */
    private static void pickInFilters(Activity brokers, String searchField, String picker, String typed, String name, String list) {
        pickInFilters(brokers, searchField, picker, typed, name, list, pickerView -> { });
    }

    /** As above, with a look at the picker's search results before the tap. */
    private static void pickInFilters(Activity brokers, String searchField, String picker, String typed, String name, String list,
            java.util.function.Consumer<View> results) {
        tap(view(brokers, "TruBrokerFilterFragment"), searchField);
        View pickerView = view(brokers, picker);
        ((EditText) pickerView.findViewById(TruBrokerJobTest.id(pickerView, "et_search"))).setText(typed);
        Screens.settle(2000);
        results.accept(pickerView);
        Screens.tapText(pickerView, name);
        tap(pickerView, "tv_apply");

        View filter = view(brokers, "TruBrokerFilterFragment");
        assertTrue("the pick is not in the filter: " + Screens.texts(filter),
                Screens.shows(filter.findViewById(TruBrokerJobTest.id(filter, list)), name));
    }

    private static Activity openFilters() throws Exception {
        Activity brokers = TruBrokerJobTest.openBrokers();
        Screens.tap(brokers, "fl_view_all_items");
        Screens.tap(brokers, "tv_filters");
        return brokers;
    }

    /** The view of the shown fragment of that class, looked up through the nested fragments. */
    private static View view(Activity activity, String fragment) {
        View view = view(((FragmentActivity) activity).getSupportFragmentManager(), fragment);
        assertNotNull(fragment + " is not shown", view);
        return view;
    }

    private static View view(FragmentManager manager, String name) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getClass().getSimpleName().equals(name) && fragment.getView() != null && fragment.getView().isShown()) {
                return fragment.getView();
            }
            View inside = view(fragment.getChildFragmentManager(), name);
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    private static void tap(View root, String idName) {
        View view = root.findViewById(TruBrokerJobTest.id(root, idName));
        assertNotNull("no " + idName, view);
        view.performClick();
        Screens.settle(2000);
    }
}
