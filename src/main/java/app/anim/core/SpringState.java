package app.anim.core;

/**
 * A spring animation of a FloatValueHolder towards a final position. start() runs it on this
 * thread's Choreographer, one step a frame, until the spring settles there.
 */
public class SpringState extends SpringAnimation<SpringState> {

  // How far below the visible change a value and a velocity (per second) count as settled.
  private static final float THRESHOLD_MULTIPLIER = 0.75f;
  private static final float VELOCITY_THRESHOLD_MULTIPLIER = 1000f / 16f;

  public final SpringForce springForce;
  /** A final position asked for while running, applied on the next frame. */
  public float pendingPosition = Float.MAX_VALUE;
  /** Set by skipToEnd: the next frame jumps to the final position. */
  public boolean firstRun = false;

  public SpringState(Object target, float finalPosition) {
    super(target);
    springForce = new SpringForce(finalPosition);
  }

  /** Starts from the target's current value; does nothing while running. */
  public void start() {
    if (isRunning) {
      return;
    }
    isRunning = true;
    hasStarted = true;
    if (position == Float.MAX_VALUE) {
      position = property.getValue(target);
    }
    springForce.valueThreshold = threshold * THRESHOLD_MULTIPLIER;
    springForce.velocityThreshold = springForce.valueThreshold * VELOCITY_THRESHOLD_MULTIPLIER;
    FrameCallbackScheduler scheduler = FrameCallbackScheduler.threadInstance.get();
    if (scheduler == null) {
      scheduler = new FrameCallbackScheduler();
      FrameCallbackScheduler.threadInstance.set(scheduler);
    }
    if (scheduler.activeAnimations.isEmpty()) {
      if (scheduler.frameCallbackHandle == null) {
        scheduler.frameCallbackHandle =
            new FrameCallbackScheduler.ChoreographerCallback(scheduler.frameClock);
      }
      FrameCallbackScheduler.ChoreographerCallback handle = scheduler.frameCallbackHandle;
      handle.choreographer.postFrameCallback(handle.frameCallback);
    }
    if (!scheduler.activeAnimations.contains(this)) {
      scheduler.activeAnimations.add(this);
    }
  }

  /** While running the spring turns to the new position; otherwise it starts towards it. */
  public void animateToFinalPosition(float finalPosition) {
    if (isRunning) {
      pendingPosition = finalPosition;
    } else {
      springForce.finalPosition = finalPosition;
      start();
    }
  }

  /** Ends a running animation at its final position on the next frame. */
  public void skipToEnd() {
    if (isRunning) {
      firstRun = true;
    }
  }
}
