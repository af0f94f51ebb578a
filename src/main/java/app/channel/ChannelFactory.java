package app.channel;

import helper.CommonHelpers;
public interface ChannelFactory<E> extends CloseHandler<E>, Receiver<E> {

    Defaults InstanceHolder = Defaults.INSTANCE;

    /** Holds the default channel buffer capacity. */
    final class Defaults {

        public static final Defaults INSTANCE = new Defaults();

        /**
         * Passes the defaultBuffer key with 64, 1 and 2147483646 to CommonHelpers.systemProp, then narrows the
         * result to int.
         */
        public static final int DEFAULT_BUFFER_CAPACITY = (int) CommonHelpers.systemProp(
                "kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
    }
}
