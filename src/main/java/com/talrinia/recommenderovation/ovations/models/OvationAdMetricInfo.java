/*
 * Holds per-ad metric sums: a list of Item rows, each with an ad_external_id and nine integer
 * counters, plus a total that is set separately from the list. The static JSONObject class has
 * public fields for an ad id, agent ids, start and end date strings, and group_by and select
 * lists, and no methods. Field names are snake_case with no annotations, so any name-based mapping
 * uses them exactly as written.
 */
package com.talrinia.recommenderovation.ovations.models;

import java.util.ArrayList;
import java.util.List;

public class OvationAdMetricInfo {
    /**
     * Starts as an empty list, so getItems returns a list before any setter runs; setItems(null)
     * would replace it with null.
     */
    ArrayList<Item> items = new ArrayList<>();
    /**
     * Not derived from items; nothing here keeps it equal to items.size(), so the two can differ.
     */
    int total;

    public ArrayList<Item> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Item is a non-static inner class, so each instance holds a reference to an enclosing
     * OvationAdMetricInfo, and a plain new Item() only compiles where such an instance is in
     * scope. Until set, the counters are 0 and the id is null.
     */
    public class Item {
        String ad_external_id;
        int sum_chat_lead_count;
        int sum_chat_view_count;
        int sum_email_lead_count;
        int sum_email_view_count;
        int sum_phone_view_count;
        int sum_search_count;
        int sum_sms_view_count;
        int sum_view_count;
        int sum_whatsapp_view_count;

        public String getAd_external_id() {
            return ad_external_id;
        }

        public int getSum_chat_lead_count() {
            return sum_chat_lead_count;
        }

        public int getSum_chat_view_count() {
            return sum_chat_view_count;
        }

        public int getSum_email_lead_count() {
            return sum_email_lead_count;
        }

        public int getSum_email_view_count() {
            return sum_email_view_count;
        }

        public int getSum_phone_view_count() {
            return sum_phone_view_count;
        }

        public int getSum_search_count() {
            return sum_search_count;
        }

        public int getSum_sms_view_count() {
            return sum_sms_view_count;
        }

        public int getSum_view_count() {
            return sum_view_count;
        }

        public int getSum_whatsapp_view_count() {
            return sum_whatsapp_view_count;
        }

        public void setAd_external_id(String ad_external_id) {
            this.ad_external_id = ad_external_id;
        }

        public void setSum_chat_lead_count(int sum_chat_lead_count) {
            this.sum_chat_lead_count = sum_chat_lead_count;
        }

        public void setSum_chat_view_count(int sum_chat_view_count) {
            this.sum_chat_view_count = sum_chat_view_count;
        }

        public void setSum_email_lead_count(int sum_email_lead_count) {
            this.sum_email_lead_count = sum_email_lead_count;
        }

        public void setSum_email_view_count(int sum_email_view_count) {
            this.sum_email_view_count = sum_email_view_count;
        }

        public void setSum_phone_view_count(int sum_phone_view_count) {
            this.sum_phone_view_count = sum_phone_view_count;
        }

        public void setSum_search_count(int sum_search_count) {
            this.sum_search_count = sum_search_count;
        }

        public void setSum_sms_view_count(int sum_sms_view_count) {
            this.sum_sms_view_count = sum_sms_view_count;
        }

        public void setSum_view_count(int sum_view_count) {
            this.sum_view_count = sum_view_count;
        }

        public void setSum_whatsapp_view_count(int sum_whatsapp_view_count) {
            this.sum_whatsapp_view_count = sum_whatsapp_view_count;
        }
    }

    /**
     * Being static, it can be created without an OvationAdMetricInfo. Inside this class its simple
     * name hides any other JSONObject type, so reaching another one here needs a fully qualified
     * name.
     */
    public static class JSONObject {
        public String ad_external_id;
        public List<String> agent_external_ids;
        public String end_date;
        public List<String> group_by;
        public List<String> select;
        public String start_date;
    }
}
