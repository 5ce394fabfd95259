/*
 * Callbacks for four agent-performance actions; learn-more also reports whether the screen was
 * clicked.
 */
package com.talrinia.pm.ui.viewholders;

public interface AgentPerformanceTruBrokerCallBackListener {
    void onLearnMoreClicked(boolean screenClicked);

    void onEarnTruPointClicked();

    void onViewLeaderBoardClicked();

    void onViewHistoryClicked();


}
