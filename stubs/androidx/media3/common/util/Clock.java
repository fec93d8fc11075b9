// Stand-in for androidx.media3 Clock: time source handed to the analytics collector.
package androidx.media3.common.util;

public interface Clock {
    Clock DEFAULT = System::currentTimeMillis;

    long currentTimeMillis();
}
