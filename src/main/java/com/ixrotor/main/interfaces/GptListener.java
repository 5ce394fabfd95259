package com.ixrotor.main.interfaces;

/**
 * Callbacks for an inline impression, an input tap and a tapped suggestion string.
 */
public interface GptListener {
    void onGptInlineImpression();

    void onGptInputClicked();

    void onGptSuggestionClicked(String suggestion);
}
