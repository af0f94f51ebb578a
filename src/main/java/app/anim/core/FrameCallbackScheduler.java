/*
 * Runs per-frame animation callbacks for one thread from Android's Choreographer. On each frame,
 * ChoreographerCallback.doFrame walks activeAnimations and skips null slots. It runs a callback
 * when the callback has no start time in animationCallbacks or when that time has passed. It then
 * removes nulled slots if needsCompaction is set, and reposts itself while any slot remains. A
 * finished callback nulls its slot instead of removing it, so indices stay valid during the walk,
 * and FrameClock leads a callback back to the scheduler that owns it.
 */
package app.anim.core;

import android.os.SystemClock;
import android.view.Choreographer;

import app.util.collections.CompactMap;

import java.util.ArrayList;

public final class FrameCallbackScheduler {
    /**
     * Start times in uptime milliseconds. A callback absent from this map runs on every frame, and
     * its entry is dropped once the time has passed.
     */
    public final CompactMap<AnimationFrameCallback, Long> animationCallbacks = new CompactMap<>();
    public final FrameClock frameClock = new FrameClock();
    /**
     * May hold null slots between a callback finishing and the next compaction. doFrame skips
     * those slots.
     */
    final public ArrayList<AnimationFrameCallback> activeAnimations = new ArrayList<>();
    public boolean needsCompaction = false;

    /**
     * Created lazily when doFrame first needs to repost, then reused for every later frame.
     */
    public ChoreographerCallback frameCallbackHandle;

    public FrameCallbackScheduler() {}

    public static final ThreadLocal<FrameCallbackScheduler> threadInstance = new ThreadLocal<>();

    public interface AnimationFrameCallback {

        boolean doAnimationFrame(long frameTime);
    }

    public abstract static class FrameCallbackBase {
      public final FrameClock frameClock;
      public FrameCallbackBase(FrameClock frameClock) {
          this.frameClock = frameClock;
      }
    }

    public static final class ChoreographerCallback extends FrameCallbackBase {
        public ChoreographerCallback(FrameClock frameClock) {
            super(frameClock);
        }

        public final Choreographer choreographer = Choreographer
                .getInstance();

        public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                FrameClock clock = frameClock;
                // The Choreographer's frameTimeNanos is not used. Both the time passed to
                // callbacks and the start-time check come from uptimeMillis.
                long frameTime = SystemClock.uptimeMillis();
                FrameCallbackScheduler scheduler = clock.getScheduler();
                long currentTime = SystemClock.uptimeMillis();
                ArrayList<AnimationFrameCallback> animations = scheduler.activeAnimations;
                // The size is read again on each pass, so a callback appended during the walk
                // still runs in this frame.
                for (int i = 0; i < animations.size(); i++) {
                    AnimationFrameCallback callback = animations.get(i);
                    if (callback == null) {
                        continue;
                    }
                    CompactMap<AnimationFrameCallback, Long> callbacks = scheduler.animationCallbacks;
                    Long startTime = callbacks.getOrDefault(callback, null);
                    // a callback with a start time runs only once that time has passed
                    boolean ready;
                    if (startTime == null) {
                        ready = true;
                    } else if (startTime < currentTime) {
                        callbacks.remove(callback);
                        ready = true;
                    } else {
                        ready = false;
                    }
                    if (ready) {
                        callback.doAnimationFrame(frameTime);
                    }
                }
                if (scheduler.needsCompaction) {
                    // Walks backward so that removing a slot does not shift the slots still to be
                    // checked.
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        if (animations.get(i) == null) {
                            animations.remove(i);
                        }
                    }
                    scheduler.needsCompaction = false;
                }
                // An empty list ends the chain of reposts.
                if (animations.size() > 0) {
                    if (scheduler.frameCallbackHandle == null) {
                        scheduler.frameCallbackHandle = new ChoreographerCallback(scheduler.frameClock);
                    }
                    ChoreographerCallback handle = scheduler.frameCallbackHandle;
                    handle.choreographer.postFrameCallback(handle.frameCallback);
                }
            }
        };
    }

    public final class FrameClock {
        // the scheduler this clock belongs to
        FrameCallbackScheduler getScheduler() {
            return FrameCallbackScheduler.this;
        }
    }
}
