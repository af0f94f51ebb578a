/*
 * Runnable that hands the error held in the state's result to its outer reportError.
 */
package com.vungle.warren;

public final class DelegatingRunnable implements Runnable {
  public final StateCallback state;

  public DelegatingRunnable(StateCallback state) {
    this.state = state;
  }

  @Override
  public void run() {
    state.outer.reportError(state.result.error);
  }
}
