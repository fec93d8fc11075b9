package unnamed;

import android.os.IBinder;

/** Sends side-channel calls to a remote binder. */
public final class NotifySideChannelProxy implements NotifySideChannel {
    public final IBinder remote;

    public NotifySideChannelProxy(IBinder remote) {
        this.remote = remote;
    }
}
