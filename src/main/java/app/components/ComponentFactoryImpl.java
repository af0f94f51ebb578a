/*
 * Firebase component factory that chooses what to build from an integer kind. Kind 0 delegates to
 * the factory of the first component that AbtRegistrar publishes. Any other kind builds a
 * HeartBeatHolder from the container's Context, the app's persistence key, every HeartBeatConsumer
 * in the container and a UserAgentPublisher provider.
 */
package app.components;

import registry.HeartBeatHolder;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import android.content.Context;

import com.google.firebase.abt.component.AbtRegistrar;

import com.google.firebase.platforminfo.UserAgentPublisher;

import com.google.firebase.FirebaseApp;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryImpl implements ComponentFactory {
    public final int kind;

    public ComponentFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Every value other than 0, negatives included, takes the default branch, so kind 5 also
        // yields a HeartBeatHolder.
        switch (kind) {
            case 0:
                return new AbtRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            default:
                return new HeartBeatHolder(componentContainer.get(Context.class), componentContainer.get(FirebaseApp.class).getPersistenceKey(), componentContainer.setOf(HeartBeatConsumer.class), componentContainer.getProvider(UserAgentPublisher.class));
        }
    }
}
