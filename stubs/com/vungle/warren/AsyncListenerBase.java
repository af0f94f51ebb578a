// Plain stand-in for the Vungle SDK's base of listeners called on an executor.
package com.vungle.warren;

import java.util.concurrent.ExecutorService;

public class AsyncListenerBase implements BaseListener {
    public AsyncListenerBase(ExecutorService executor, BaseListener listener) {
    }
}
