// Plain stand-in for the Vungle SDK's utilities: the executor and files folder it is given; no ad server API.
package com.vungle.warren.utility;

import java.io.File;
import java.util.concurrent.ExecutorService;

public class Utilities {
    private final ExecutorService executor;
    private final File filePaths;

    public Utilities(ExecutorService executor, File filePaths) {
        this.executor = executor;
        this.filePaths = filePaths;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ExecutorService get() {
        return executor;
    }

    public File getFilePaths() {
        return filePaths;
    }

    public JsonConverter getJsonConverter() {
        return new JsonConverter();
    }

    public JsonConverter getDbJsonConverter() {
        return new JsonConverter();
    }

    // There is no ad server here.
    public Object getVungleApi() {
        return null;
    }
}
