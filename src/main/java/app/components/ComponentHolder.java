package app.components;

import android.content.Context;

import component.Component;
import provider.Provider;

import java.util.HashMap;

/**
 * Keeps only the provider; the components map starts empty and holds raw, untyped entries.
 */
public final class ComponentHolder {
    public final HashMap components = new HashMap();
    public final Provider<Component> provider;

    public ComponentHolder(Context context, Provider<Component> provider) {
        this.provider = provider;
    }
}
