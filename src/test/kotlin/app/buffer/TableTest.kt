/*
 * Builds a small FlatBuffers table with FlatBufferBuilder and reads it back through RootTable,
 * checking that offset turns a vtable slot into a field's offset from the table start, or 0 when
 * the field is absent or there is no buffer.
 */
package app.buffer

import com.google.flatbuffers.FlatBufferBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class TableTest {

    // a table whose fields 0 and 2 hold 42 and 7; field 1 is left out, field 3 lies past its vtable
    private fun table(): RootTable {
        val builder = FlatBufferBuilder(64)
        builder.startTable(4)
        builder.addInt(0, 42, 0)
        builder.addInt(2, 7, 0)
        builder.finish(builder.endTable())
        val bb = builder.dataBuffer()
        // A finished buffer starts with an offset to the root table, so the table's absolute
        // position is that stored int plus the buffer's position.
        return RootTable().apply { init(bb.getInt(bb.position()) + bb.position(), bb) }
    }

    @Test
    fun tableReadsItsFields() {
        val t = table()
        // Vtable slots are 4 + 2 × field index, so slots 4 and 8 address fields 0 and 2, and the
        // int is read at the table position plus the returned offset.
        assertEquals(42, t.buffer.getInt(t.position + t.offset(4)))
        assertEquals(7, t.buffer.getInt(t.position + t.offset(8)))
        assertEquals(0, t.offset(6))
        assertEquals(0, t.offset(10))
    }

    @Test
    fun withoutABufferNoFieldIsPresent() {
        val t = RootTable().apply { init(12, null) }
        assertEquals(0, t.offset(4))
    }
}
