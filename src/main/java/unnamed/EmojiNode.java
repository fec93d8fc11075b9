package unnamed;

import android.util.SparseArray;

/**
 * A node of the emoji trie. Children are keyed by code point; metadata is set when the path to
 * this node spells a whole emoji.
 */
public final class EmojiNode {
    public final SparseArray<EmojiNode> children = new SparseArray<>(1);
    public EmojiMetadata metadata;
}
