/*
 * Holds a notification post request (package, id and notification) and sends it as a one-way
 * Binder call to a notification side-channel service through its proxy.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class NotifyTask2 {
   public final Notification notification;
   public final int id;
   public final String packageName;

   public NotifyTask2(String packageName, int id, Notification notification) {
      this.packageName = packageName;
      this.id = id;
      this.notification = notification;
   }

   public final void writeToService(NotifySideChannel channel) throws RemoteException {
      String packageName = this.packageName;
      int id = this.id;
      Parcelable notification = this.notification;
      NotifySideChannelProxy proxy = (NotifySideChannelProxy) channel;
      Parcel parcel = Parcel.obtain();

      try {
         // Fields are written in the order the receiving stub reads them: token, package, id, tag,
         // then the notification. The 1 marks a non-null parcelable, following the AIDL
         // convention.
         parcel.writeInterfaceToken(NotifySideChannel.DESCRIPTOR);
         parcel.writeString(packageName);
         parcel.writeInt(id);
         parcel.writeString(null); // tag
         parcel.writeInt(1);
         notification.writeToParcel(parcel, 0);
         // FLAG_ONEWAY returns without waiting for the receiver and uses no reply parcel; the
         // finally block recycles the request parcel even when transact throws.
         proxy.remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
      } finally {
         parcel.recycle();
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("NotifyTask[");
      builder.append("packageName:");
      builder.append(this.packageName);
      builder.append(", id:");
      builder.append(this.id);
      builder.append(", tag:");
      // The tag is printed as null, matching the null written to the parcel.
      builder.append((String)null);
      builder.append("]");
      return builder.toString();
   }
}
