/*
 * Parses a product listing, supplied as a JSON string, into text fields and keeps the raw string
 * so toString can show it unchanged.
 */
package com.solvebex.geometry.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public class SkuDetails {
    String itemType;
    String sku;
    String type;
    String price;
    String title;
    String description;
    String json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // Without an item type, the listing is recorded as type "inapp".
        this("inapp", jsonSkuDetails);
    }
    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        json = jsonSkuDetails;
        // optString yields an empty string for a missing key, while malformed JSON makes this
        // constructor throw before sku or the other parsed fields are set.
        JSONObject o = new JSONObject(json);
        sku = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
    }

    public String getDescription() { return description; }
    public String getPrice() { return price; }
    public String getSku() { return sku; }
    public String getTitle() { return title; }
    public String getType() { return type; }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
