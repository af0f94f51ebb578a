// Plain stand-in for the Vungle SDK's asset downloader: holds what it is built from; downloads nothing.
package com.vungle.warren.downloader;

import com.vungle.warren.DownloadCallbacks;
import fetch.Fetcher;
import storage.Storage;

public class Downloader {
    public final Storage storage;
    public final Fetcher fetcher;
    public final DownloadCallbacks callbacks;
    public final long maxAgeMillis;

    public Downloader(Storage storage, Fetcher fetcher, DownloadCallbacks callbacks, long maxAgeMillis) {
        this.storage = storage;
        this.fetcher = fetcher;
        this.callbacks = callbacks;
        this.maxAgeMillis = maxAgeMillis;
    }
}
