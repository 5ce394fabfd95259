/*
 * Pairs each dashboard section state with a numeric id from 1 to 19 and the layout resource that
 * draws it. Listing stats, performance, credits, listings and quota each have view, loading and
 * error states, while the TRUBROKER banner and agent performance have view and empty states.
 */
package com.talrinia.pm.dashboard.enums;

import com.talrinia.pm.R;

public enum DashboardViewStatesEnum {
    LISTING_STATS_VIEW(1, R.layout.listing_main_stats_layout),
    LISTING_STATS_LOADING(2, R.layout.shimmer_listing_stats),
    LISTING_STATS_ERROR(3, R.layout.no_performance_stats_layout),
    PERFORMANCE_STATS_VIEW(4, R.layout.seller_dashboard_performance_row_item),
    PERFORMANCE_STATS_LOADING(5, R.layout.shimmer_dashboard_performance_layout),
    PERFORMANCE_STATS_ERROR(6, R.layout.no_performance_stats_trends_layout),
    CREDIT_STATS_VIEW(7, R.layout.seller_credit_summary_box),
    CREDIT_STATS_LOADING(8, R.layout.shimmer_credit_stats),
    CREDIT_STATS_ERROR(9, R.layout.seller_buy_credits_layout),
    LISTINGS_VIEW(10, R.layout.dashboard_listings_layout),
    LISTINGS_LOADING(11, R.layout.shimmer_credit_stats),
    LISTINGS_ERROR(12, R.layout.listing_main_stats_empty_lyt),
    QUOTA_STATS_VIEW(13, R.layout.seller_quota_summary_box),
    QUOTA_STATS_LOADING(14, R.layout.shimmer_dashboard_performance_layout),
    QUOTA_STATS_ERROR(15, R.layout.seller_buy_credits_layout),
    TRUBROKER_BANNER_VIEW(16, R.layout.trubroker_card_dashboard),
    TRUBROKER_EMPTY_BANNER(17, R.layout.empty_tru_broker_lyt),
    AGENT_PERFORMANCE_TRUBROKER_VIEW(18, R.layout.seller_dashboard_trubroker_agent_performance_row_item),
    AGENT_PERFORMANCE_TRUBROKER_EMPTY_BANNER(19, R.layout.empty_agent_performance_trubroker_lyt);

    /**
     * Layouts repeat across states: shimmer_credit_stats, shimmer_dashboard_performance_layout and
     * seller_buy_credits_layout each serve two states. Only value tells the states apart, so
     * mapping a layout back to a state is ambiguous.
     */
    private final int resLayout;

    private final int value;

    DashboardViewStatesEnum(int value, int resLayout) {
        this.value = value;
        this.resLayout = resLayout;
    }

    public final int getResLayout() {
        return resLayout;
    }

    public final int getValue() {
        return value;
    }
}
