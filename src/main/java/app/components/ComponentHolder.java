/*
 * Holds the AnalyticsConnector provider given at construction, together with a raw HashMap that
 * starts empty.
 */
package app.components;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

import java.util.HashMap;

public final class ComponentHolder {
    public final HashMap components = new HashMap();
    public final Provider<AnalyticsConnector> provider;

    public ComponentHolder(Context context, Provider<AnalyticsConnector> provider) {
        this.provider = provider;
    }
}
