/*
 * Holds SDK settings that are set once by the constructor; ordinalView is a boxed Integer and may
 * be null.
 */
package app.config;

import annotations.Alias;

import java.util.List;

public final class SdkConfig {
    @Alias("config_extension")
    private String configExtension;
    @Alias("ordinal_view")
    private Integer ordinalView;
    @Alias("precached_tokens")
    private List<String> precachedTokens;
    @Alias("sdk_user_agent")
    private String sdkUserAgent;

    public SdkConfig(String configExtension,
        Integer ordinalView, List<String> precachedTokens,
        String sdkUserAgent) {
        this.configExtension = configExtension;
        this.ordinalView = ordinalView;
        // The list reference is stored as passed, so later changes to the caller's list show
        // through this object.
        this.precachedTokens = precachedTokens;
        this.sdkUserAgent = sdkUserAgent;
    }
}
