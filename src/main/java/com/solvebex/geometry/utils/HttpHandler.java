/*
 * Fetches a URL with a blocking GET and returns the whole body as text.
 */
package com.solvebex.geometry.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler {

    /**
     * Sends a GET to reqUrl and returns the response body. Failures are thrown to the caller.
     */
    public String makeServiceCall(String reqUrl) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
        conn.setRequestMethod("GET");
        // Connecting and each read may each wait up to 10 seconds before a SocketTimeoutException
        // ends the call.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        StringBuilder sb = new StringBuilder();
        // A 4xx or 5xx status makes getInputStream throw, so error bodies are never returned.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets a newline added back, so a body without a final newline gains one
                // and CRLF line ends become LF.
                sb.append(line).append('\n');
            }
        } finally {
            conn.disconnect();
        }
        return sb.toString();
    }
}
