/*
 * Walks a trie of EmojiNode children one code point at a time to find the longest matching
 * sequence. State 1 means idle at rootNode, and state 2 means partway down the trie. A finished
 * match is left in pendingEmoji, the walk resets to the root, and lastCodePoint keeps the code
 * point just seen.
 */
package unnamed;

public final class EmojiSequenceMatcher {
    public EmojiNode currentNode;
    public int lastCodePoint;
    public EmojiNode pendingEmoji;
    public final EmojiNode rootNode;
    public int sequenceLength;
    public int state = 1;

    public EmojiSequenceMatcher(EmojiNode emojiNode) {
        this.rootNode = emojiNode;
        this.currentNode = emojiNode;
    }

    // Returns 1 when no sequence is in progress, 2 while a sequence continues, 3 when a sequence was completed.
    public final int processCodePoint(int i) {
        // A child of the current node means the code point extends the sequence; from the idle
        // state, a miss simply resets.
        EmojiNode child = (EmojiNode) this.currentNode.children.get(i);
        int i2 = this.state;
        int result = 1;
        int next = 2;
        if (i2 != 2) {
            if (child == null) {
                reset();
            } else {
                this.state = 2;
                this.currentNode = child;
                this.sequenceLength = 1;
                result = next;
            }
        } else if (child != null) {
            this.currentNode = child;
            this.sequenceLength++;
            result = next;
        } else if (i == 65038) {
            reset();
        } else if (i != 65039) {
            EmojiNode node = this.currentNode;
            // Stopping on a node without metadata is no match. A one-code-point sequence counts
            // only if isEmojiPresentation agrees, while longer ones count as soon as their node
            // has metadata. The code point that stopped the walk is not part of the match.
            if (node.metadata == null) {
                reset();
            } else {
                next = 3;
                if (this.sequenceLength == 1) {
                    if (!isEmojiPresentation()) {
                        reset();
                    } else {
                        this.pendingEmoji = this.currentNode;
                        reset();
                        result = next;
                    }
                } else {
                    this.pendingEmoji = node;
                    reset();
                    result = next;
                }
            }
        } else {
            result = next;
        }
        this.lastCodePoint = i;
        return result;
    }

    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        this.sequenceLength = 0;
    }

    public final boolean isEmojiPresentation() {
        BufferReader bufferReader = this.currentNode.metadata.metadataReader();
        // True when field 6 of the node's metadata table is present and its byte is non-zero.
        int offset = bufferReader.fieldOffset(6);
        if (offset != 0) {
            int i = bufferReader.position;
            if (bufferReader.buffer.get(offset + i) != 0) {
                return true;
            }
        }
        // Otherwise it depends on whether the previous code point was 65039; lastCodePoint still
        // holds that value, because processCodePoint updates it only after deciding.
        return this.lastCodePoint == 65039;
    }
}
