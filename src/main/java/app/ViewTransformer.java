/*
 * Declares a contract that derives a new TransformState from a view and a prior state.
 */
package app;

import android.view.View;

public interface ViewTransformer {
  TransformState transformView(View view, TransformState state);
}
