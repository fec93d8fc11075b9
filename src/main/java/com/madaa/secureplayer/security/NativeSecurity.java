package com.madaa.secureplayer.security;

import android.content.Context;

/** Java side of the app's native security library; when the library does not load, the Java checks decide. */
public final class NativeSecurity {
    public static final NativeSecurity INSTANCE = new NativeSecurity();
    private final boolean loaded;

    private NativeSecurity() {
        boolean ok;
        try {
            System.loadLibrary("secureplayer");
            ok = true;
        } catch (Throwable e) {
            ok = false;
        }
        loaded = ok;
    }

    public boolean isNativeLoaded() {
        return loaded;
    }

    public native boolean isEmulator();

    public native boolean isRooted();

    public native boolean verifyAppSignature(Context context, String expectedHash);
}
