/*
 * Base class for spring-driven animations of one float property on a target, run as a scheduler
 * frame callback. doAnimationFrame casts the instance to SpringState, advances its SpringForce by
 * the elapsed milliseconds and clamps the position. It then writes the position through
 * property.setValue and notifies the update listeners. When the spring settles, it nulls its slot
 * in the current thread's scheduler, resets its frame state and calls the end listeners. The
 * constructor assigns DefaultProperties.DEFAULT_PROPERTY and picks threshold by comparing it with
 * the View properties declared here.
 */
package app.anim.core;

import android.view.View;

import app.anim.props.DefaultProperties;

import java.util.ArrayList;

public abstract class SpringAnimation<T extends SpringAnimation<T>> implements
    FrameCallbackScheduler.AnimationFrameCallback {

    /**
     * These properties cast the target to View, so they work only on View targets.
     */
    public static final FloatProperty SCALE_X = new FloatProperty("scaleX") {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getScaleX();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setScaleX(value);
        }
    };
    public static final FloatProperty SCALE_Y = new FloatProperty("scaleY") {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getScaleY();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setScaleY(value);
        }
    };
    public static final FloatProperty ROTATION = new FloatProperty("rotation") {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getRotation();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setRotation(value);
        }
    };
    public static final FloatProperty ROTATION_X = new FloatProperty
        ("rotationX") {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getRotationX();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setRotationX(value);
        }
    };
    public static final FloatProperty ROTATION_Y = new FloatProperty
        ("rotationY") {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getRotationY();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setRotationY(value);
        }
    };
    public static final FloatProperty ALPHA = new FloatProperty("alpha") {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getAlpha();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setAlpha(value);
        }
    };

    public final Object target;
    public final ValueHolder property;

    public final ArrayList<EndListener> endActions;
    public final ArrayList<UpdateListener> updateActions;

    public final float minValue = -Float.MAX_VALUE;

    /**
     * Written to the target on the first frame, before any spring step runs.
     */
    public float position = Float.MAX_VALUE;
    public float velocity = 0;
    /**
     * Zero means no frame has been seen since the start or since the last finish.
     */
    public long lastFrameTime = 0;

    public boolean hasStarted = false;
    public boolean isRunning = false;

    public SpringAnimation(Object target) {
        endActions = new ArrayList<>();
        updateActions = new ArrayList<>();
        this.target = target;
        this.property = DefaultProperties.DEFAULT_PROPERTY;
        // Thresholds are 0.1 for rotations, 1/256 (0.00390625) for alpha and scale, and 1.0 for
        // anything else.
        if (property == ROTATION || property == ROTATION_X || property ==
            ROTATION_Y) {
            threshold = 0.1f;
        } else if (property == ALPHA) {
            threshold = 0.00390625f;
        } else if (property == SCALE_X || property == SCALE_Y) {
            threshold = 0.00390625f;
        } else {
            threshold = 1.0f;
        }
    }

    @Override
    public final boolean doAnimationFrame(long frameTime) {
        // The first frame only records the time and writes the current position. The spring starts
        // moving from the second frame.
        if (lastFrameTime == 0) {
            lastFrameTime = frameTime;
            setValue(position);
            return false;
        }

        // Milliseconds between frames; for example, 1016 − 1000 = 16. SpringForce converts this
        // value to seconds.
        long deltaT = frameTime - lastFrameTime;
        lastFrameTime = frameTime;
        boolean finished;
        // Throws ClassCastException unless the concrete subclass is a SpringState.
        SpringState state = (SpringState)this;
        // On the first run the spring does not move. It jumps to its final position, applying any
        // pending one, and reports finished at once.
        if (state.firstRun) {
            // A pendingPosition of Float.MAX_VALUE means no retarget is waiting.
            if (state.pendingPosition != Float.MAX_VALUE) {
                state.springForce.finalPosition = state.pendingPosition;
                state.pendingPosition = Float.MAX_VALUE;
            }
            state.position = (float) state.springForce.finalPosition;
            state.velocity = 0f;
            state.firstRun = false;
            finished = true;
        } else {
            if (state.pendingPosition != Float.MAX_VALUE) {
                // Treat the change of the final position as if it happened
                // half way through the elapsed time: advance half the time
                // with the old final position, then the other half with the
                // pending position as the new final position.
                SpringForce force = state.springForce;
                final double finalPosition = force.finalPosition;
                final double initPosition = state.position;
                final double initVelocity = state.velocity;
                // Integer halving: a 17 ms frame advances 8 ms per half, which is 16 ms in total.
                final long timeElapsed = deltaT / 2;
                // Initially the final position of the state is the current
                // final position (before final position change).
                State updateState =
                    force.updateState(timeElapsed, initPosition, initVelocity);
                state.springForce.finalPosition = state.pendingPosition;
                state.pendingPosition = Float.MAX_VALUE;
                // updateState returns the same outputState object on every call. The first
                // result's fields are copied into the arguments before this call overwrites them.
                updateState = state.springForce.updateState(timeElapsed,
                    updateState.position, updateState.velocity);
                state.position = updateState.position;
                state.velocity = updateState.velocity;
            } else {
                State updateState = state.springForce
                    .updateState(deltaT, state.position, state.velocity);
                state.position = updateState.position;
                state.velocity = updateState.velocity;
            }
            // Keeps the spring position between minValue and Float.MAX_VALUE.
            state.position = Math.max(state.position, state.minValue);
            state.position = Math.min(state.position, Float.MAX_VALUE);

            SpringForce force = state.springForce;
            // The spring has settled only when both speed and distance to the target are under the
            // force's thresholds. For example, velocity 0.5 against a threshold of 1 and distance
            // 0.2 against 0.3 counts as settled. The state then snaps exactly onto the target.
            finished = Math.abs(state.velocity) < force.velocityThreshold
                && Math.abs(state.position - (float) force.finalPosition) < force.valueThreshold;
            if (finished) {
                state.position = (float) state.springForce.finalPosition;
                state.velocity = 0f;
            }
        }

        position = Math.min(position, Float.MAX_VALUE);
        position = Math.max(position, minValue);

        setValue(position);
        if (finished) {
            isRunning = false;
            // The lookup goes through the ThreadLocal, so it reaches only the calling thread's
            // scheduler, creating an empty one if none exists.
            ThreadLocal<FrameCallbackScheduler> threadInstance = FrameCallbackScheduler.threadInstance;
            if (threadInstance.get() == null) {
                threadInstance.set(new FrameCallbackScheduler());
            }
            FrameCallbackScheduler scheduler = threadInstance.get();
            scheduler.animationCallbacks.remove(this);
            ArrayList<FrameCallbackScheduler.AnimationFrameCallback> animations = scheduler.activeAnimations;
            int index = animations.indexOf(this);
            if (index >= 0) {
                // The slot is nulled rather than removed because this runs inside the scheduler's
                // index-based walk. Removing it would shift the callbacks still to be visited.
                animations.set(index, null);
                scheduler.needsCompaction = true;
            }
            // Reset so that a restart goes through the first-frame branch again.
            lastFrameTime = 0L;
            hasStarted = false;
            // Listeners run in order and null entries are skipped. The nulls are purged afterwards
            // by walking backward.
            for (int i = 0; i < endActions.size(); i++) {
                if (endActions.get(i) != null) {
                    endActions.get(i).onAnimationEnd();
                }
            }
            for (int i = endActions.size() - 1; i >= 0; i--) {
                if (endActions.get(i) == null) {
                    endActions.remove(i);
                }
            }
        }
        // Returned to the caller. FrameCallbackScheduler's loop does not read the value.
        return finished;
    }

    public final float threshold;
    /**
     * Update listeners are notified after every write, including the first-frame write that comes
     * before any spring step.
     */
    public final void setValue(float value) {
        property.setValue(target, value);
        for (int i = 0; i < updateActions
            .size(); i++) {
            if (updateActions.get(i)
                != null) {
                updateActions.get(i).onAnimationUpdate();
            }
        }
        final ArrayList<UpdateListener> updateActions = this.updateActions;
        for (int i = updateActions.size() - 1; i >= 0; i--) {
            if (updateActions.get(i) == null) {
                updateActions.remove(i);
            }
        }
    }

    /**
     * Output of SpringForce.updateState. SpringForce reuses one instance, so read its fields
     * before the next call.
     */
    public static final class State {
        public float position;
        public float velocity;
    }

    public interface EndListener {
        void onAnimationEnd();
    }

    public interface UpdateListener {
        void onAnimationUpdate();
    }

    /**
     * Passes its name as values with valueType 0. ValueHolder.getValues therefore gives these
     * properties an empty list, and isNoOp is true.
     */
    public abstract static class FloatProperty extends ValueHolder {
        public FloatProperty(String name) {
            super(name, 0);
        }
    }
}
