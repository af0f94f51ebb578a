// Plain stand-in for the Vungle SDK's state store: holds what it is built from.
package state;

import android.content.Context;
import com.vungle.warren.persistence.Persistence;
import com.vungle.warren.utility.JsonConverter;
import com.vungle.warren.utility.Timeouts;

public class StateStore {
    public final Context context;
    public final Persistence persistence;
    public final JsonConverter converter;
    public final Timeouts timeouts;

    public StateStore(Context context, Persistence persistence, JsonConverter converter, Timeouts timeouts) {
        this.context = context;
        this.persistence = persistence;
        this.converter = converter;
        this.timeouts = timeouts;
    }
}
