/*
 * Robolectric unit tests that each build a small input by hand and check one edge case of a helper
 * class. The helpers are a hashed array set, filtering and nested iterators, a match-sequence
 * iterator, an atomic helper's take operations, a suspend continuation, a file root resolver and a
 * decoder selector. The codec test registers codecs through ShadowMediaCodecList. The
 * nested-iterator test fills the static Catalog.providers map and clears it afterwards, so no
 * other test sees those providers.
 */
package unnamed;

import static org.junit.Assert.*;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import java.io.File;
import java.util.*;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class DataPiecesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // "Aa", "BB" and "C#" share one hashCode, so they land on the same slot.
    private static HashedArraySet collidingSet() {
        // "Aa" goes in the eight-slot table at its spread hash masked by 7, and "BB" goes in the
        // next slot, wrapping by & 7. If slot is 7, for example, BB lands in slot 0.
        Object[] table = new Object[8];
        int slot = Checks.spreadHash("Aa") & 7;
        table[slot] = "Aa";
        table[(slot + 1) & 7] = "BB";
        // The element array lists BB before Aa, which is the order the iteration test expects
        // instead of table order.
        return new HashedArraySet(0, 7, 2, new Object[] {"BB", "Aa"}, table);
    }

    @Test public void hashedSetFindsElementProbedPastCollision() {
        HashedArraySet set = collidingSet();
        assertTrue(set.contains("BB"));
        // "C#" has the same hash as both stored strings but is absent, so contains must compare
        // elements, not just hashes.
        assertFalse(set.contains("C#"));
    }

    @Test public void hashedSetIteratesInElementOrder() {
        assertEquals(Arrays.asList("BB", "Aa"), new ArrayList<Object>(collidingSet()));
    }

    @Test public void filterIteratorEndsWhenNoLaterValueMatches() {
        // The filter keeps even values. After 2, only 3 is left and it fails, so the iterator is
        // exhausted. hasNext is called twice to show it stays false, and next must then throw.
        FilterIterator it = new FilterIterator(Arrays.asList(1, 2, 3).iterator(),
                v -> ((Integer) v) % 2 == 0);
        assertEquals(2, it.next());
        assertFalse(it.hasNext());
        assertFalse(it.hasNext());
        try { it.next(); fail(); } catch (NoSuchElementException expected) { }
    }

    @Test public void nestedIteratorSkipsProvidersWithNoItems() {
        Catalog.providers.put("empty", (Provider) () -> Iterators.EMPTY);
        Catalog.providers.put("one", (Provider) () -> new ReadOnlyIterator(new Object[] {"x"}, 1, 0));
        Catalog.providers.put("emptyToo", (Provider) () -> Iterators.EMPTY);
        // The finally block clears the shared static map even when an assertion fails.
        try {
            NestedIterator it = new NestedIterator(new Source());
            assertEquals("x", it.next());
            assertFalse(it.hasNext());
        } finally {
            Catalog.providers.clear();
        }
    }

    @Test public void emptyMatchAdvancesOnePosition() {
        ErrorCallback emptyMatch = (text, start) ->
                (Integer) start <= ((CharSequence) text).length() ? new ValuePair(start, 0) : null;
        MatchSequenceIterator it = new MatchSequenceIterator(new MatcherInput("ab", emptyMatch));
        List<String> ranges = new ArrayList<>();
        // The cap of 10 stops the loop if the iterator never advances past an empty match.
        while (it.hasNext() && ranges.size() < 10) {
            IndexRange r = (IndexRange) it.next();
            ranges.add(r.first + ".." + r.last);
        }
        assertEquals(Arrays.asList("0..-1", "0..0", "1..1", "2..1"), ranges);
    }

    @Test public void takeWaitersAndListenersLeaveTombstone() {
        SynchronizedAtomicHelper helper = new SynchronizedAtomicHelper();
        PendingResult result = new PendingResult();
        WaiterEntry waiter = new WaiterEntry();
        ListenerEntry listener = new ListenerEntry();
        assertTrue(helper.compareAndSetWaiters(result, null, waiter));
        assertTrue(helper.compareAndSetListeners(result, null, listener));
        assertSame(waiter, helper.takeWaiters(result));
        // A second take returns the tombstone instead of null. The final compare-and-set expects
        // the old waiter, so it fails because the slot now holds the tombstone.
        assertSame(WaiterEntry.TOMBSTONE, helper.takeWaiters(result));
        assertSame(listener, helper.takeListeners(result));
        assertSame(ListenerEntry.TOMBSTONE, helper.takeListeners(result));
        assertFalse(helper.compareAndSetWaiters(result, waiter, new WaiterEntry()));
    }

    @Test public void continuationRefusesSecondResume() {
        InvokeSuspendContinuation c =
                new InvokeSuspendContinuation((recv, cont) -> "started", "recv", null);
        // The first call runs the lambda. The second returns the value it was given, and a third
        // call must throw IllegalStateException.
        assertEquals("started", c.invokeSuspend(null));
        assertEquals("resumed", c.invokeSuspend("resumed"));
        try { c.invokeSuspend("again"); fail(); } catch (IllegalStateException expected) { }
    }

    @Test public void resolverRefusesEscapeFromRoot() throws Exception {
        // The folder is canonicalised so the expected file matches the resolved one even when the
        // temp path has symlinks.
        File root = tmp.newFolder("docs").getCanonicalFile();
        FileRootResolver resolver = new FileRootResolver();
        resolver.roots.put("docs", root);
        assertEquals(new File(root, "a b.txt"),
                resolver.resolveFile(Uri.parse("content://auth/docs/a%20b.txt")));
        try {
            // The ".." segment would leave the docs root, so the resolver must throw
            // SecurityException instead of returning a file.
            resolver.resolveFile(Uri.parse("content://auth/docs/../secret.txt"));
            fail();
        } catch (SecurityException expected) { }
    }

    private static MediaCodecInfo codec(String name, boolean encoder) {
        // The encoder flag is set both on the info and on its capabilities; the format is Opus
        // audio at 48000 Hz with 2 channels.
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(encoder)
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/opus", 48000, 2)).build()).build();
    }

    @Test public void decoderSelectorFindsDeviceDecoderOnly() throws Exception {
        ShadowMediaCodecList.addCodec(codec("enc.opus", true));
        ShadowMediaCodecList.addCodec(codec("dec.opus", false));
        List found = new DefaultDecoderSelector().getDecoderInfos("audio/opus", false, false);
        assertEquals(1, found.size());
        assertEquals("dec.opus", ((MediaCodecInfo) found.get(0)).getName());
        // With the second flag true, the plain decoder registered above no longer qualifies.
        assertTrue(new DefaultDecoderSelector().getDecoderInfos("audio/opus", true, false).isEmpty());
    }
}
