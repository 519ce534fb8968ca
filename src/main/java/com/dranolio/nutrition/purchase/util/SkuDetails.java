/*
 * Holds the listing details of one in-app product, parsed once from a JSON string. The
 * two-argument constructor reads fixed keys into fields. The one-argument form fixes the item type
 * to "inapp", and the no-argument form leaves every field unset. Getters and setters then read or
 * replace single fields. The raw JSON is kept only for toString.
 */
package com.dranolio.nutrition.purchase.util;

import java.lang.StringBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public final class SkuDetails {
    private String itemType;
    private String sku;
    private String type;
    private String price;
    private String title;
    private String description;
    private String json;
    /**
     * In millionths of the currency unit; for example, 1990000 means 1.99 in priceCurrencyCode.
     */
    private long priceAmountMicros;
    private String priceCurrencyCode;
    private String introductoryPrice;
    /**
     * Kept as the raw string from the JSON, unlike priceAmountMicros, so callers must parse it
     * themselves.
     */
    private String introductoryPriceAmountMicros;

    /**
     * Leaves all strings null and priceAmountMicros zero; json stays null until setJson is called.
     */
    public SkuDetails() {

    }

    public SkuDetails(String json) throws JSONException {
        this("inapp", json);
    }

    public SkuDetails(String itemType, String json) throws JSONException {
        this.itemType = itemType;
        this.json = json;
        // Throws JSONException if the text is not a valid JSON object, so no partly filled
        // instance escapes from this constructor.
        JSONObject o = new JSONObject(this.json);
        // optString yields an empty string, not null, for a missing key, so parsed fields are
        // never null.
        sku = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
        // A missing or non-numeric value becomes 0 here rather than raising an error.
        priceAmountMicros = o.optLong("price_amount_micros");
        priceCurrencyCode = o.optString("price_currency_code");
        introductoryPrice = o.optString("introductoryPrice");
        introductoryPriceAmountMicros = o.optString("introductoryPriceAmountMicros");
    }

    public String getDescription() {
        return description;
    }

    public String getIntroductoryPrice() {
        return introductoryPrice;
    }

    public String getIntroductoryPriceAmountMicros() {
        return introductoryPriceAmountMicros;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters change only their own field; the stored json is untouched, so toString can disagree
     * with the getters after any setter call.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setIntroductoryPrice(String introductoryPrice) {
        this.introductoryPrice = introductoryPrice;
    }

    public void setIntroductoryPriceAmountMicros(String introductoryPriceAmountMicros) {
        this.introductoryPriceAmountMicros = introductoryPriceAmountMicros;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the stored JSON text, not the current field values.
        return new StringBuilder("SkuDetails:").append(json).toString();
    }
}
