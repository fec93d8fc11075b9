/*
 * Keeps a single AccessibilityNodeInfo reference, set once at construction and never reassigned.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

// Wraps a framework node info.
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
