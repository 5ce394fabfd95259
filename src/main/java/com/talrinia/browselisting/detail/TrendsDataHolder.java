/*
 * Shares one Bundle through a lazily created static holder.
 */
package com.talrinia.browselisting.detail;

import android.os.Bundle;

public class TrendsDataHolder {
    private Bundle trendsData;
    private static TrendsDataHolder trendsDataHolder;

    /**
     * Nulling the Bundle first also empties it for anyone still holding the old instance; the next
     * getInstence call then starts with a new, empty holder.
     */
    public static void clearAllData(){
        if (trendsDataHolder!=null){
            trendsDataHolder.setTrendsData(null);
        }
        trendsDataHolder=null;
    }
    public static TrendsDataHolder getInstence() {
        if (trendsDataHolder == null) {
            trendsDataHolder = new TrendsDataHolder();
        }
        return trendsDataHolder;
    }

    public Bundle getTrendsData () {
        return trendsData;
    }

    public void setTrendsData (Bundle mainBundle) {
        trendsData = mainBundle;
    }

}
