// Plain stand-in for the Vungle SDK's service locator: one per process, each service made once by its provider.
package com.vungle.warren;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    static ServiceLocator instance;

    public final Context context;
    private final Map<Class<?>, Provider> providers = new HashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();

    ServiceLocator(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ServiceLocator getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceLocator(context);
        }
        return instance;
    }

    // A new provider replaces the service made by the one before.
    public synchronized void register(Class<?> type, Provider provider) {
        providers.put(type, provider);
        services.remove(type);
    }

    // Null when no provider is registered for the type.
    public synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            Provider provider = providers.get(type);
            if (provider == null) {
                return null;
            }
            service = provider.create();
            services.put(type, service);
        }
        return type.cast(service);
    }

    public <T> T getComponent(Class<T> type) {
        return get(type);
    }

    public <T> T getService(Class<T> type) {
        return get(type);
    }

    public abstract static class Provider {
        public abstract Object create();
    }

    public abstract static class Factory extends Provider {
    }
}
