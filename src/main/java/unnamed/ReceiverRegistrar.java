/*
 * Registers a broadcast receiver on the given context and returns what registration returns,
 * choosing the call by platform level.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class ReceiverRegistrar {
    private ReceiverRegistrar() {
    }

    /** Registers the receiver, marked exported on API 33+ (system broadcasts such as downloads). */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The overload taking a flag exists from API 33, so older releases take the two-argument
        // call.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
