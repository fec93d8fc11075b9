/*
 * Delivers a Result either to a single ResultSink (kind 0) or to every callback queued under a
 * string key in PendingRequests (any other kind).
 */
package unnamed;

import java.util.ArrayList;

public final class ResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void dispatch(Object obj) {
        ArrayList arrayList;
        switch (this.kind) {
            case 0:
                Result result = (Result) obj;
                // A null result is replaced with new Result(-3), so the sink never receives null.
                Result result2 = result == null ? new Result(-3) : result;
                ((ResultSink) this.target).deliver(result2);
                return;
            default:
                Result result3 = (Result) obj;
                // The waiting list is taken and removed under LOCK, then dispatched after the lock
                // is released. A second dispatch for the same key finds nothing and returns.
                synchronized (PendingRequests.LOCK) {
                    StringArrayMap stringArrayMap = PendingRequests.PENDING;
                    arrayList = stringArrayMap.getOrDefault((String) this.target, null);
                    if (arrayList == null) {
                        return;
                    }
                    stringArrayMap.remove((String) this.target);
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ResultCallback) arrayList.get(i)).dispatch(result3);
                }
                return;
        }
    }
}
