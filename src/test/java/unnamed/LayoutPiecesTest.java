/*
 * Robolectric tests for layout helpers: barrier placement over constraint widgets, emoji matching
 * along a code-point trie, fragment inflation through FragmentInflaterFactory, and accessibility
 * page scrolling. The widget and barrier helpers build a run graph by hand, and the vertical
 * values are offset by 1000 so each result shows which axis was read. The scroll test uses the
 * NestedScrollView stub, whose smoothScrollBy clamps the target to its scroll range.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutPiecesTest {

    /**
     * Visibility 8 is View.GONE and 0 is View.VISIBLE. Vertical start and end are the horizontal
     * ones plus 1000.
     */
    private static ConstraintWidget widget(int start, int end, boolean gone) {
        ConstraintWidget w = new ConstraintWidget();
        w.visibility = gone ? 8 : 0;
        w.horizontalRun = new BarrierRun(w);
        w.verticalRun = new BarrierRun(w);
        w.horizontalRun.start.value = start;
        w.horizontalRun.end.value = end;
        w.verticalRun.start.value = start + 1000;
        w.verticalRun.end.value = end + 1000;
        return w;
    }

    /**
     * Uses margin 5, two visible widgets spanning 10..50 and 30..80, and a gone widget spanning
     * 0..200. With allowsGoneWidget false, the gone widget must not count. Types 0 and 1 return
     * positionX, and types 2 and 3 return positionY.
     */
    private static int barrier(int type) {
        Barrier b = new Barrier();
        b.barrierType = type;
        b.margin = 5;
        b.allowsGoneWidget = false;
        b.horizontalRun = new BarrierRun(b);
        b.verticalRun = new BarrierRun(b);
        b.mWidgets[0] = widget(10, 50, false);
        b.mWidgets[1] = widget(30, 80, false);
        b.mWidgets[2] = widget(0, 200, true);
        b.mWidgetsCount = 3;
        BarrierRun run = new BarrierRun(b);
        run.buildDependencies();
        run.applyToWidget(new LayoutPass());
        run.apply();
        return type < 2 ? b.positionX : b.positionY;
    }

    @Test
    public void barrierTakesMinOrMaxOfVisibleWidgetsPlusMargin() {
        // Type 0 gives min start 10 + 5 = 15 and type 1 gives max end 80 + 5 = 85. Types 2 and 3
        // give 1010 + 5 and 1080 + 5. Counting the gone widget would give 5 and 205 instead.
        assertEquals(15, barrier(0));
        assertEquals(85, barrier(1));
        assertEquals(1015, barrier(2));
        assertEquals(1085, barrier(3));
    }

    @Test
    public void emojiSequenceCompletedAndBroken() {
        // The trie runs root, man (U+1F468), ZWJ (U+200D), woman (U+1F469). Only man and woman
        // carry metadata; the ZWJ node has none.
        EmojiNode root = new EmojiNode();
        EmojiNode man = new EmojiNode();
        man.metadata = new EmojiMetadata(null, 0);
        EmojiNode zwj = new EmojiNode();
        EmojiNode woman = new EmojiNode();
        woman.metadata = new EmojiMetadata(null, 0);
        root.children.put(0x1F468, man);
        man.children.put(0x200D, zwj);
        zwj.children.put(0x1F469, woman);

        EmojiSequenceMatcher m = new EmojiSequenceMatcher(root);
        assertEquals(2, m.processCodePoint(0x1F468));
        assertEquals(2, m.processCodePoint(0x200D));
        assertEquals(2, m.processCodePoint(0x1F469));
        // A code point with no child after the complete sequence returns 3 and leaves woman as the
        // pending emoji.
        assertEquals(3, m.processCodePoint('a'));
        assertSame(woman, m.pendingEmoji);

        EmojiSequenceMatcher broken = new EmojiSequenceMatcher(root);
        broken.processCodePoint(0x1F468);
        broken.processCodePoint(0x200D);
        // Breaking off at the ZWJ node, which has no metadata, returns 1, leaves nothing pending
        // and resets the matcher to root.
        assertEquals(1, broken.processCodePoint('a'));
        assertNull(broken.pendingEmoji);
        assertSame(root, broken.currentNode);
    }

    @Test
    public void fragmentTagWithoutIdOrTagUnderParentWithoutIdFails() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The attribute set gives only a class name, with no id or tag, and the parent View has no
        // id, so the factory must reject the tag.
        FragmentInflaterFactory f = new FragmentInflaterFactory(new FragmentManager(new ResultSink()));
        View parent = new View(ctx); // id is View.NO_ID
        try {
            f.onCreateView(parent, "fragment", ctx, Robolectric.buildAttributeSet()
                    .addAttribute(android.R.attr.name, "unnamed.Fragment").build());
            fail("expected IllegalArgumentException");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("Must specify unique android:id"));
        }
    }

    /**
     * Returns a TextView so the test can tell that the view the factory returns is the fragment's
     * own.
     */
    public static class TextFragment extends Fragment {
        @Override public View onCreateView(Context context) { return new TextView(context); }
    }

    @Test
    public void fragmentTagWithIdReturnsFragmentViewAndRecordsFragment() {
        Context ctx = RuntimeEnvironment.getApplication();
        ResultSink store = new ResultSink();
        // With a null parent and id text1, the fragment must be added to the sink and stored under
        // that id.
        View v = new FragmentInflaterFactory(new FragmentManager(store)).onCreateView(null, "fragment", ctx,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.name, TextFragment.class.getName())
                        .addAttribute(android.R.attr.id, "@android:id/text1").build());
        assertTrue(v instanceof TextView);
        assertTrue(store.added.get(0) instanceof TextFragment);
        assertSame(store.added.get(0), store.fragmentsByWho.get(android.R.id.text1));
    }

    @Test
    public void containerWithViewlessFragmentStaysEmptyAndKeepsFragment() {
        Context ctx = RuntimeEnvironment.getApplication();
        ResultSink store = new ResultSink();
        FragmentInflaterFactory factory = new FragmentInflaterFactory(new FragmentManager(store));
        // The base Fragment class used here gives the container no child view. The fragment is
        // still recorded under the id.
        View v = factory.onCreateView(null, ContainerView.class.getName(), ctx,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.name, "unnamed.Fragment")
                        .addAttribute(android.R.attr.id, "@android:id/text1").build());
        assertEquals(0, ((ContainerView) v).getChildCount());
        assertSame(store.added.get(0), store.fragmentsByWho.get(android.R.id.text1));
        // A container with no class takes the active fragment.
        View again = factory.onCreateView(null, ContainerView.class.getName(), ctx, Robolectric.buildAttributeSet().build());
        assertEquals(0, ((ContainerView) again).getChildCount());
    }

    @Test
    public void pageScrollDownIsClampedAtScrollRange() {
        Context ctx = RuntimeEnvironment.getApplication();
        NestedScrollView sv = new NestedScrollView(ctx, null);
        View child = new View(ctx);
        // Child height 250 in a view 100 high gives a scroll range of 250 - 100 = 150, since there
        // is no padding and there are no margins.
        sv.addView(child, new FrameLayout.LayoutParams(100, 250));
        // Layout is set by hand because the test runs no measure pass, and getScrollRange reads
        // these heights.
        sv.layout(0, 0, 100, 100);
        child.layout(0, 0, 100, 250);
        sv.setScrollY(100);
        NestedScrollViewAccessibilityDelegate d = new NestedScrollViewAccessibilityDelegate();

        // 4096 is AccessibilityNodeInfo.ACTION_SCROLL_FORWARD. From scrollY 100, the page target
        // is clamped to the range of 150.
        assertTrue(d.performAccessibilityAction(sv, 4096, null));
        // Idling for one second lets the 250 ms scroll animator finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(150, sv.getScrollY());
        // At the end of the range, no further forward scroll is possible, so the action must
        // report false.
        assertFalse(d.performAccessibilityAction(sv, 4096, null));
    }
}
