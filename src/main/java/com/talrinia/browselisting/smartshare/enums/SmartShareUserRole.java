/*
 * Maps each smart-share user role to its key string; HOME_SEEKER's key is "user", not its constant
 * name.
 */
package com.talrinia.browselisting.smartshare.enums;

public enum SmartShareUserRole {
    AGENT("agent"),
    HOME_SEEKER("user"),
    OTHER("other");

    private final String key;

    SmartShareUserRole(String key){
        this.key = key;
    }

    public final String getKey(){
        return key;
    }
}
