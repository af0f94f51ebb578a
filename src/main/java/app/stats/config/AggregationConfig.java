/*
 * Configuration for aggregation. Each field carries an @Alias with a snake_case key, and ViewLimit
 * groups the wifi, mobile and device integer limits under view_limit.
 */
package app.stats.config;

import annotations.Alias;

public final class AggregationConfig {
    @Alias("enabled")
    public boolean enabled;
    @Alias("aggregation_time_windows")
    public int[] aggregationTimeWindows;
    @Alias("view_limit")
    public ViewLimit viewLimit;
    @Alias("aggregation_filters")
    public String[] aggregationFilters;

    public static final class ViewLimit {
        @Alias("wifi")
        public int wifi;
        @Alias("mobile")
        public int mobile;
        @Alias("device")
        public int device;
    }
}
