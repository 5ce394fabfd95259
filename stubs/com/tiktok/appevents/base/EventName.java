// Stands in for com.tiktok.appevents.base.EventName (TikTok Business SDK, not served).
package com.tiktok.appevents.base;

public enum EventName {
    ADD_TO_CART,
    CHECKOUT,
    PURCHASE,
    SEARCH,
    VIEW_CONTENT
}
