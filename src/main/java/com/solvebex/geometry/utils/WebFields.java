/*
 * Constant pieces of the subscription server's requests: two endpoint addresses built from
 * SERVER_URL, and query field names that callers append values to.
 */
package com.solvebex.geometry.utils;

/**
 * Addresses and field names of the subscription server. The server's address is the system
 * property "geometry.server", which points at this machine by default.
 */
public class WebFields {
    public static String SERVER_URL = System.getProperty("geometry.server", "http://localhost:8642/");
    /**
     * Built once when the class loads, so setting the system property afterwards does not change
     * these.
     */
    public static String GET_DATA = SERVER_URL + "get_data?";
    public static String SET_DATA = SERVER_URL + "set_data?";
    public static String DEVICE_ID = "device_id=";
    public static String PACKAGE_NAME = "package_name=";
    public static String PURCHASE_DATE = "purchase_date=";
    public static String STATUS = "status";
    // No billing key is made here.
    public static String BASE64_PUBLICKEY = "";
}
