package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that exposes the {@link ForegroundState} registry attached to it.
 */
public interface SavedStateOwner extends LifecycleOwner {

  /**
   * @return the {@link ForegroundState} associated with this owner.
   */
  ForegroundState getSavedStateRegistry();

}
