/*
 * Reports a failure by calling the callback with null and one of three fixed Arabic messages
 * chosen by type. Types 0 and 1 each have their own message, and any other type gets the third.
 */
package unnamed;

public final class ErrorCallbackRunnable implements Runnable {
    public final ErrorCallback callback;
    public final int type;

    public ErrorCallbackRunnable(ErrorCallback errorCallback, int i) {
        this.type = i;
        this.callback = errorCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.callback.invoke(null, "خطأ في قراءة بيانات الفيديو.");
                return;
            case 1:
                this.callback.invoke(null, "فشلت تهيئة المشغل (Timeout). يرجى التحقق من اتصال الإنترنت.");
                return;
            default:
                this.callback.invoke(null, "تم مقاطعة عملية تهيئة المشغل.");
                return;
        }
    }
}
