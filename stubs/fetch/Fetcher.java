// Plain stand-in for the Vungle SDK's asset fetcher: holds its storage; fetches nothing.
package fetch;

import storage.Storage;

public class Fetcher {
    public final Storage storage;

    public Fetcher(Storage storage) {
        this.storage = storage;
    }
}
