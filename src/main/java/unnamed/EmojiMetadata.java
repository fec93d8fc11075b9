package unnamed;

import java.nio.ByteBuffer;

/**
 * Locates one emoji's metadata table inside the font's metadata buffer.
 */
public final class EmojiMetadata {
    public final ByteBuffer buffer;
    public final int position;

    public EmojiMetadata(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public BufferReader metadataReader() {
        return new BufferReader(buffer, position);
    }
}
