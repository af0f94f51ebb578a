/*
 * Keeps one lazily created settings object that holds an AppHelpers and a MiscUtils; it implements
 * both Observer and the watcher's empty Listener interface, so it can be stored wherever either
 * type is expected.
 */
package app.lifecycle;

import helper.AppHelpers;
import app.helper.MiscUtils;

import observer.Observer;
import observer.ObserverEvent;

public final class SettingsManager implements Observer, AppForegroundWatcher.Listener {
    public static SettingsManager instance;
    public final AppHelpers gson;
    public final MiscUtils helper;
    public ObserverEvent listener;
    public AppForegroundWatcher.Listener registry;
    /**
     * Starts at zero, while listener and registry start null until assigned.
     */
    public float scale = 0.0f;

    public SettingsManager(AppHelpers gson2, MiscUtils miscUtils) {
        gson = gson2;
        helper = miscUtils;
    }

    /**
     * Builds the shared instance with fresh helpers on the first call; later calls return that
     * same object.
     */
    public static SettingsManager getInstance() {
        if (instance == null) {
            MiscUtils miscUtils = new MiscUtils();
            AppHelpers gson2 = new AppHelpers();
            instance = new SettingsManager(gson2, miscUtils);
        }
        return instance;
    }
}
