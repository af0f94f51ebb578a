// Plain stand-in for a Vungle SDK report store (minified name): keeps the last report written.
package com.vungle.warren.persistence;

import com.vungle.warren.model.throw__2;

public class do__2 {
    public throw__2 saved;

    public void throws__3(throw__2 report, final__2 callback, boolean async) {
        saved = report;
    }

    public interface final__2 {
    }
}
