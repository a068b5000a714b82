/*
 * An abstract ConstraintLayout base that also implements ViewCallbacks and is built from a Context
 * alone.
 */
package ui.base;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewsupport.ViewCallbacks;

public abstract class BaseConstraintView extends ConstraintLayout implements ViewCallbacks {
    public static boolean initialized = false;

    protected BaseConstraintView(Context context) {
        // Passes a null attribute set, so no XML attributes apply.
        super(context, null);
    }
}
