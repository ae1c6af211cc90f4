package com.solvebex.geometry.util;

import java.util.Map;

/**
 * Part of the billing stand-in (see IabHelper): the purchases owned, by SKU.
 */
public class Inventory {
    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = purchases;
    }

    /** Returns null when the SKU is not owned. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
