// Plain stand-in for the Vungle SDK's API client: only its user agent; it talks to no server.
package com.vungle.warren;

public class VungleApiClient {
    public static String defaultUserAgent = System.getProperty("http.agent", "");
    public String userAgent = defaultUserAgent;
}
