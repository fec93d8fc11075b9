package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Collects a dialog's title, message and buttons, then builds and shows an AlertDialog. */
public final class DialogBuilder {
    /** The values collected so far. */
    public static final class Params {
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
    }

    public final Context context;
    public final Params params = new Params();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    /** Nothing to prepare; kept so calls can chain. */
    public DialogBuilder create() {
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    /** Builds the AlertDialog from the collected values and shows it. */
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message);
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
