package app.buffer;

import helper.PlatformHelpers;

import java.nio.ByteBuffer;

public class Table {
    // Look up a field in the vtable, return an offset into the object, or 0 if the field is not present.
    public final int offset(int vtable_offset) { return vtable_offset < vtableLength ? buffer.getShort(vtable + vtable_offset) : 0; }
    public Table(){
        // The shared static instance is created only when none exists yet.
        if (PlatformHelpers.sharedInstance == null) {
            PlatformHelpers.sharedInstance = new PlatformHelpers();
        }
    }
    /**
     * A null buffer sets every offset to 0, so offset() returns 0 for all fields. Otherwise,
     * vtable = position minus the int stored there. For example, 100 - 12 = 88. Its first short is
     * the vtable length.
     */
    public final void init(int _i, ByteBuffer _bb) {
        buffer = _bb;
        if (_bb != null) {
            position = _i;
            vtable = position - buffer.getInt(position);
            vtableLength = buffer.getShort(vtable);
        } else {
            position = 0;
            vtable = 0;
            vtableLength = 0;
        }
    }

    public ByteBuffer buffer;
    public int position, vtable, vtableLength;
}
