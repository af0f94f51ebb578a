// Plain stand-in for a Vungle SDK report store: keeps the last report written.
package com.vungle.warren.persistence;

import com.vungle.warren.model.Report;

public class ReportStore {
    public Report saved;

    public void save(Report report, SaveCallback callback, boolean async) {
        saved = report;
    }

    public interface SaveCallback {
    }
}
