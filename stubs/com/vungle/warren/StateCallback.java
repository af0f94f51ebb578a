// Plain stand-in for the Vungle SDK's state callback: the reporter and the result that carries an error.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public class StateCallback {
    public final Reporter outer;
    public final Result result;

    public StateCallback(Reporter outer, Result result) {
        this.outer = outer;
        this.result = result;
    }

    public interface Reporter {
        void reportError(VungleException error);
    }

    public static class Result {
        public final VungleException error;

        public Result(VungleException error) {
            this.error = error;
        }
    }
}
