package app.channel;

import helper.PlatformHelpers;
import symbols.NamedSymbol;

public final class ResumeOnClose extends kotlinx.coroutines.internal.LinkedListNode.AddCondition {

    public final BaseChannel queue;

    public ResumeOnClose(BaseChannel.Node node, BaseChannel queue) {
        super(node);
        this.queue = queue;
    }

    @Override
    public final NamedSymbol prepare(Object affected) {
        // Returns null when the queue reports a full buffer, otherwise the PlatformHelpers.CONDITION_FALSE marker.
        return queue.isBufferFull() ? null : PlatformHelpers.CONDITION_FALSE;
    }
}
