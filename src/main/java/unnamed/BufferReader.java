package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads a flatbuffer table that starts at position in a little-endian buffer.
 */
public final class BufferReader {
    public final ByteBuffer buffer;
    public final int position;

    public BufferReader(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    // Offset of the field from the table start, taken from the vtable; 0 when the field is absent.
    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
