package com.solvebex.geometry.util;

/**
 * Part of the billing stand-in (see IabHelper): one purchase of one SKU.
 */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
