/*
 * Service-locator provider that builds a Downloader. The locator's Storage is shared by the
 * Downloader, its Fetcher and its DownloadCallbacks, which also get the ReferenceHolder.
 */
package com.vungle.warren;

import com.vungle.warren.downloader.Downloader;

import java.util.concurrent.TimeUnit;

import fetch.Fetcher;
import storage.Storage;

public final class DownloaderProvider extends ServiceLocator.Provider {

    public final ServiceLocator container;

    public DownloaderProvider(ServiceLocator container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        Storage storage = container.get(Storage.class);
        // The last argument is 90 days in milliseconds, 7,776,000,000.
        return new Downloader(
                storage,
                new Fetcher(storage),
                new DownloadCallbacks(storage, container.get(ReferenceHolder.class)),
                TimeUnit.DAYS.toMillis(90L)
        );
    }
}
