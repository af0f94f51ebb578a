// Plain stand-in for the Vungle SDK's download callbacks: holds the storage and callback slots.
package com.vungle.warren;

import storage.Storage;

public class DownloadCallbacks {
    public final Storage storage;
    public final ReferenceHolder references;

    public DownloadCallbacks(Storage storage, ReferenceHolder references) {
        this.storage = storage;
        this.references = references;
    }
}
