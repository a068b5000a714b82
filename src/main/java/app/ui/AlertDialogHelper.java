/*
 * Builds and at once shows three kinds of AppCompat alert dialog for an Activity: a titled
 * single-choice list, a titled confirm dialog with caller-chosen button labels, and an untitled
 * yes/no dialog. Each method returns silently when the activity is already destroyed. No dialog
 * handle is returned, so the passed listeners are the only way to react to the user.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogHelper {
    public static final AlertDialogHelper instance = new AlertDialogHelper();

    /**
     * The list has no buttons, so onClickListener gets each row tap with the tapped index, and the
     * dialog stays open after a choice. checkedItem marks the preselected row, and -1 means none
     * in the platform API.
     */
    public final void showListDialog(final Activity activity, final int titleRes, String[] items, int checkedItem, final DialogInterface.OnClickListener onClickListener) {
        // No dialog is shown on a destroyed activity, and no listener is ever called in that case.
        if (activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setSingleChoiceItems(items, checkedItem, onClickListener)
                .setTitle(titleRes)
                .show();
    }

    /**
     * Both button labels and both listeners come from the caller, and cancelable decides whether
     * back or outside taps may close it.
     */
    public final void showConfirmDialog(final Activity activity, boolean cancelable, int titleRes, int messageRes, final int positiveRes, final int negativeRes, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
        if (activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(positiveRes, positiveListener)
                .setNegativeButton(negativeRes, negativeListener)
                .show();
    }

    public final void showYesNoDialog(final Activity activity, boolean cancelable, int messageRes, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
        if (activity.isDestroyed()) {
            return;
        }
        // Button labels are the platform's yes and no strings, so only the message is chosen by
        // the caller, and no title is set.
        new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.yes, positiveListener)
                .setNegativeButton(android.R.string.no, negativeListener)
                .show();
    }
}
