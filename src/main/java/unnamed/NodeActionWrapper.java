package unnamed;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/**
 * Wraps a framework accessibility action; action holds the AccessibilityAction.
 */
public final class NodeActionWrapper {
    public static final NodeActionWrapper SCROLL_FORWARD = new NodeActionWrapper(AccessibilityAction.ACTION_SCROLL_FORWARD);
    public static final NodeActionWrapper SCROLL_BACKWARD = new NodeActionWrapper(AccessibilityAction.ACTION_SCROLL_BACKWARD);
    public static final NodeActionWrapper SCROLL_UP = new NodeActionWrapper(AccessibilityAction.ACTION_SCROLL_UP);
    public static final NodeActionWrapper SCROLL_DOWN = new NodeActionWrapper(AccessibilityAction.ACTION_SCROLL_DOWN);

    public final AccessibilityAction action;

    public NodeActionWrapper(AccessibilityAction action) {
        this.action = action;
    }
}
