/*
 * Reports a NestedScrollView to accessibility services as a standard ScrollView and carries out
 * their page-scroll requests. Events carry the current offsets and the vertical scroll range. Node
 * info lists only the scroll actions that can move the view from its current position.
 * performAccessibilityAction moves the content by one page of visible height, clamped to the top
 * or to the scroll range.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {
   @Override
   public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(view, event);
      NestedScrollView scrollView = (NestedScrollView) view;
      event.setClassName(ScrollView.class.getName());
      event.setScrollable(scrollView.getScrollRange() > 0);
      event.setScrollX(scrollView.getScrollX());
      event.setScrollY(scrollView.getScrollY());
      // Maximum horizontal scroll is set to the current X offset and maximum vertical scroll to
      // the scroll range, since only vertical scrolling is reported.
      AccessibilityRecordHelper.setMaxScrollX(event, scrollView.getScrollX());
      AccessibilityRecordHelper.setMaxScrollY(event, scrollView.getScrollRange());
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
      AccessibilityNodeInfo info = nodeInfo.info;
      this.frameworkDelegate.onInitializeAccessibilityNodeInfo(view, info);
      NestedScrollView scrollView = (NestedScrollView) view;
      info.setClassName("android.widget.ScrollView");
      if (scrollView.isEnabled()) {
         int scrollRange = scrollView.getScrollRange();
         if (scrollRange > 0) {
            info.setScrollable(true);
            // At the top, where scrollY is 0, only forward and down are offered. At scrollY equal
            // to the range only backward and up are offered, and in between all four are.
            if (scrollView.getScrollY() > 0) {
               info.addAction(NodeActionWrapper.SCROLL_BACKWARD.action);
               info.addAction(NodeActionWrapper.SCROLL_UP.action);
            }

            if (scrollView.getScrollY() < scrollRange) {
               info.addAction(NodeActionWrapper.SCROLL_FORWARD.action);
               info.addAction(NodeActionWrapper.SCROLL_DOWN.action);
            }
         }
      }
   }

   @Override
   public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
      if (super.performAccessibilityAction(view, action, arguments)) {
         return true;
      }
      NestedScrollView scrollView = (NestedScrollView) view;
      if (scrollView.isEnabled()) {
         int height = scrollView.getHeight();
         Rect rect = new Rect();
         // The on-screen rect is used only with an identity matrix, because a scaled or rotated
         // view's global rect would not match its own height. It also shrinks the page when the
         // view is partly off screen.
         if (scrollView.getMatrix().isIdentity() && scrollView.getGlobalVisibleRect(rect)) {
            height = rect.height();
         }

         // Forward and scroll-down both reach the downward code at the end; backward and scroll-up
         // are handled here, and any other action returns false.
         if (action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD || action == android.R.id.accessibilityActionScrollUp) {
               // Scroll up by one page of visible content
               int pageHeight = height - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
               // Example: a height of 1000 with padding of 50 top and bottom gives a page of 900.
               // From scrollY 300 the target is max(-600, 0) = 0, a smooth scroll of -300.
               int target = Math.max(scrollView.getScrollY() - pageHeight, 0);
               if (target != scrollView.getScrollY()) {
                  // The X delta of minus scrollX also returns any horizontal offset to 0. When the
                  // target already equals the current Y, the action returns false.
                  scrollView.smoothScrollBy(0 - scrollView.getScrollX(), target - scrollView.getScrollY(), true);
                  return true;
               }
               return false;
            }
            if (action != android.R.id.accessibilityActionScrollDown) {
               return false;
            }
         }

         // Scroll down by one page of visible content
         int pageHeight = height - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
         // From scrollY 300 with a 900 page and a range of 1000, the target is min(1200, 1000) =
         // 1000, a scroll of 700. At the end of the range it returns false.
         int target = Math.min(scrollView.getScrollY() + pageHeight, scrollView.getScrollRange());
         if (target != scrollView.getScrollY()) {
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), target - scrollView.getScrollY(), true);
            return true;
         }
      }
      return false;
   }
}
