/*
 * Wraps a shown AlertDialog, and in one case a ProgressBar, so callers can update progress, change
 * the title and dismiss it. The companion's showProgress inflates a ProgressBar layout as the
 * whole dialog view and sets its maximum. showSpinner inflates a separate spinner layout and keeps
 * no bar, so the progress setters do nothing on a spinner wrapper. Both factories create and show
 * the dialog before returning, and dismiss is the caller's job.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import app.di2.Layouts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProgressDialogWrapper {
    public static final Companion Companion = new Companion(null);
    public final AlertDialog dialog;

    public final ProgressBar progressBar;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ProgressDialogWrapper showProgress(Context context, int titleRes, int maxProgress,
                                                        final Function0<Unit> cancelAction) {
            // The inflated layout's root is cast straight to ProgressBar, so that layout must have
            // a ProgressBar as its root, or this throws ClassCastException.
            final ProgressBar progressBar = (ProgressBar) View.inflate(context,
                    Layouts.DIALOG_PROGRESS, null);
            progressBar.setMax(maxProgress);
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(titleRes)
                    .setView(progressBar);

            // With a cancel action, a back or outside tap and the Cancel button each run it once.
            // The button also dismisses the dialog. Without an action, the user cannot close the
            // dialog, and only dismiss() ends it.
            if (cancelAction != null) {
                builder.setCancelable(true)
                        .setOnCancelListener(dialog -> invokeOnCancel(cancelAction, dialog))
                        .setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> invokeOnCancelButton(cancelAction, dialog, which));
            } else {
                builder.setCancelable(false);
            }

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            return new ProgressDialogWrapper(alertDialog, progressBar, null);
        }

        public final ProgressDialogWrapper showSpinner(Context context, int titleRes) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(titleRes)
                    .setView(View.inflate(context, Layouts.DIALOG_SPINNER, null))
                    .create();
            dialog.show();
            return new ProgressDialogWrapper(dialog, null, null);
        }

        /**
         * This and invokeOnCancelButton adapt the Kotlin function to the two listener signatures,
         * ignoring the dialog and button index.
         */
        public static final void invokeOnCancel(Function0 function0, DialogInterface dialogInterface) {
            function0.invoke();
        }

        public static final void invokeOnCancelButton(Function0 function0, DialogInterface dialogInterface, int which) {
            function0.invoke();
        }
    }

    public ProgressDialogWrapper(AlertDialog dialog, ProgressBar progressBar) {
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    public ProgressDialogWrapper(AlertDialog alertDialog, ProgressBar progressBar,
                                 DefaultConstructorMarker defaultConstructorMarker) {
        this(alertDialog, progressBar);
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }

    /**
     * This and setProgress silently do nothing when progressBar is null, as it is for wrappers
     * made by showSpinner.
     */
    public final void setIndeterminate(boolean indeterminate) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        }
    }

    /**
     * ProgressBar clamps the value to its range, so after showProgress with max 100, a call with
     * 150 shows a full bar.
     */
    public final void setProgress(int progress) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public final void setTitle(int titleRes) {
        this.dialog.setTitle(titleRes);
    }
}
