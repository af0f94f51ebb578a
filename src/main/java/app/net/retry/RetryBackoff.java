/*
 * Tracks consecutive failed responses and when the next retry may happen. The constructor makes
 * sure the shared MiscUtils and ApiClient instances exist, then keeps the ApiClient. handleStatus
 * resets failureCount on a 2xx, 401 or 404 status. Any other status raises failureCount and sets
 * nextRetryTime: 429 and 5xx get a short exponential delay plus jitter, and every other status
 * gets a full day.
 */
package app.net.retry;

import app.helper.MiscUtils;

import app.net.ApiClient;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RetryBackoff {
    public static final long HALF_HOUR_MILLIS = TimeUnit.MINUTES
            .toMillis(30L);
    public static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
    public final ApiClient cache;

    public int failureCount;
    public long nextRetryTime;

    public RetryBackoff() {
        if (MiscUtils.instance == null) {
            // reading a static of ApiClient loads that class first
            Pattern pattern = ApiClient.pattern;
            MiscUtils.instance = new MiscUtils();
        }
        MiscUtils miscUtils = MiscUtils.instance;
        if (ApiClient.instance == null) {
            ApiClient.instance = new ApiClient(miscUtils);
        }
        cache = ApiClient.instance;
    }

    public final synchronized void handleStatus(int status) {
        // isOk is true for statuses outside 200–299, so the reset branch below takes 2xx codes
        // plus 401 and 404.
        boolean isOk = status < 200 || status >= 300;
        if (!isOk || status == 401 || status == 404) {
            synchronized (this) {
                this.failureCount = 0;
                return;
            }
        }
        failureCount++;
        final long delay;
        synchronized (this) {
            isOk = status == 429 || status >= 500 && 600 > status;
            if (!isOk) {
                delay = DAY_MILLIS;
            } else {
                final long jitter = (long) (Math.random() * 1000.0);
                final double backoffDelay = Math
                        .pow(2d, this.failureCount);
                // The delay is in milliseconds. failureCount 3 gives 8 plus up to 999 of jitter.
                // The half-hour cap is first reached at failureCount 21, since 2^21 is 2,097,152.
                delay = (long) Math.min(backoffDelay + jitter,
                        HALF_HOUR_MILLIS);
            }
        }
        // Set only on the failure path. A reset leaves the previous nextRetryTime in place.
        nextRetryTime = System.currentTimeMillis() + delay;
    }
}
