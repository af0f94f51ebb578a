// Plain stand-in for the Vungle SDK's ad store: the persistence its records live in.
package com.vungle.warren;

import com.vungle.warren.persistence.Persistence;

public class AdStore {
    public final Persistence persistence;

    public AdStore(Persistence persistence) {
        this.persistence = persistence;
    }
}
