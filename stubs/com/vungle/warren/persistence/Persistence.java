// Plain stand-in for the Vungle SDK's persistence: keeps the models in memory by type and id, writes no database.
package com.vungle.warren.persistence;

import android.content.Context;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.utility.JsonConverter;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import tasks.JobRunner;

public class Persistence {
    private final Map<Class<?>, Map<String, Object>> tables = new HashMap<>();

    public Persistence(Context context, JobRunner jobRunner, JsonConverter converter, File dir) {
    }

    private Map<String, Object> table(Class<?> type) {
        Map<String, Object> table = tables.get(type);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(type, table);
        }
        return table;
    }

    public synchronized <T> Supplier<T> load(Class<T> type, String id) {
        T model = type.cast(table(type).get(id));
        return () -> model;
    }

    // In the order they were first saved.
    public synchronized <T> Supplier<List<T>> loadAll(Class<T> type) {
        List<T> models = new ArrayList<>();
        for (Object model : table(type).values()) {
            models.add(type.cast(model));
        }
        return () -> models;
    }

    // The placement's ad; with an event id, only the ad for that event.
    public synchronized Supplier<Advertisement> loadAdvertisement(String placementId, String eventId) {
        Advertisement found = null;
        for (Object model : table(Advertisement.class).values()) {
            Advertisement ad = (Advertisement) model;
            if (ad.placementId.equals(placementId) && (eventId == null || eventId.equals(ad.eventId))) {
                found = ad;
                break;
            }
        }
        Advertisement ad = found;
        return () -> ad;
    }

    public synchronized void save(Keyed model) throws DatabaseHelper.DBException {
        table(model.getClass()).put(model.getId(), model);
    }

    // Saves the model, then hands it to the callback if there is one.
    public void save(Keyed model, Callback callback, boolean async) {
        synchronized (this) {
            table(model.getClass()).put(model.getId(), model);
        }
        if (callback != null) {
            callback.onResult(model);
        }
    }

    public synchronized void delete(Keyed model) {
        table(model.getClass()).remove(model.getId());
    }

    public interface Callback {
        void onResult(Object model);
    }
}
