/*
 * Declares only the binder interface descriptor for the notification side channel.
 */
package unnamed;

public interface NotifySideChannel {
    String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";
}
