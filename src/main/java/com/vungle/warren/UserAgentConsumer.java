package com.vungle.warren;

import functions.Consumer;

/**
 * Applies a delivered user agent string to the API client.
 */
public final class UserAgentConsumer implements Consumer {
    public final VungleApiClient apiClient;

    public UserAgentConsumer(VungleApiClient client) {
        apiClient = client;
    }

    /**
     * A non-String argument fails the cast; only a non-null value replaces the client's user
     * agent.
     */
    @Override
    public final void accept(Object userAgent) {
        String ua = (String) userAgent;

        if(ua == null) {
            // no user agent was delivered, the stored one is left unchanged
            String defaultUserAgent = VungleApiClient.defaultUserAgent;
        } else {
            apiClient.userAgent = ua;
        }
    }
}
