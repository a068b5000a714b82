/*
 * Shows short toasts, resolving a string resource id to its text first.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static final ToastHelper instance = new ToastHelper();

    public final void showToast(Context context, int textRes) {
        showToast(context, context.getText(textRes));
    }

    public final void showToast(Context context, CharSequence charSequence) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, charSequence, 0).show();
    }
}
