package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds one dialog that any thread can show or dismiss: both are posted to the main thread
 * (DialogShower creates the dialog on first show, DialogDismisser closes it).
 */
public class DialogHost {
    final Context context;
    final boolean cancelable;
    HostDialog dialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DialogHost(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    public void show() {
        // Posted rather than run here, so the dialog is created and shown on the main thread
        // whichever thread calls show().
        mainHandler.post(new DialogShower(this));
    }

    public void dismiss() {
        // Posts go in order on the main looper, so this runs after any show posted before it.
        mainHandler.post(new DialogDismisser(this));
    }

    /**
     * The dialog the host shows, bound to the host's context.
     */
    class HostDialog extends Dialog {
        HostDialog(Context context) {
            super(context);
        }
    }
}
