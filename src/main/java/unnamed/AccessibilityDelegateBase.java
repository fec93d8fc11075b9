/*
 * Wraps a framework View.AccessibilityDelegate and forwards event setup, node info and actions to
 * it, so a subclass overrides only the behaviour it changes.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility delegate whose defaults forward to the framework's behaviour.
 */
public class AccessibilityDelegateBase {
    public final View.AccessibilityDelegate frameworkDelegate = new View.AccessibilityDelegate();

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        frameworkDelegate.onInitializeAccessibilityEvent(view, event);
    }

    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // The framework receives the node info held in the wrapper's info field.
        frameworkDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
    }

    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        return frameworkDelegate.performAccessibilityAction(view, action, arguments);
    }
}
