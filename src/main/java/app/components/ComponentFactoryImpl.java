package app.components;

import clock.ClockProvider;

import android.content.Context;

import com.google.firebase.abt.component.AbtRegistrar;

import heartbeat.HeartbeatLogger;

import registrar.ComponentRegistrar;

import app.recent.ComponentContainer;
import app.recent.ComponentFactory;

public final class ComponentFactoryImpl implements ComponentFactory {
    public final int kind;

    public ComponentFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Kind 0 delegates to AbtRegistrar; every other value, not only 1, builds the heartbeat
        // object from the container's Context, registrar key, clocks and logger provider.
        switch (kind) {
            case 0:
                return AbtRegistrar.do__5(componentContainer);
            default:
                return new com.google.firebase.heartbeatinfo.do__2(componentContainer.get(Context.class), componentContainer.get(ComponentRegistrar.class).getKey(), componentContainer.getAll(ClockProvider.class), componentContainer.getProvider(HeartbeatLogger.class));
        }
    }
}
