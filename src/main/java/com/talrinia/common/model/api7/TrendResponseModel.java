package com.talrinia.common.model.api7;

import java.util.ArrayList;

/**
 * Price trends of a listing's localities, built by TrendsDeserializer from the response's keyed
 * trend objects.
 */
public class TrendResponseModel {

    private ArrayList<Trend> trends;

    public ArrayList<Trend> getTrends() {
        return trends;
    }

    public void setTrends(ArrayList<Trend> trends) {
        this.trends = trends;
    }
}
