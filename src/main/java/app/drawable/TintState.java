package app.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Immutable-style shared state for tint-wrapped drawables; copies share the same tint list and wrapped
 * constant state by reference rather than cloning them.
 */
public final class TintState extends Drawable.ConstantState {
    public int changingConfigurations;

    public Drawable.ConstantState drawableState;

    public ColorStateList tintList = null;

    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    
    /**
     * A null source leaves the defaults: no tint list, the default tint mode and zero
     * configuration flags.
     */
    public TintState(TintState tintState) {
        if (tintState != null) {
            this.changingConfigurations = tintState.changingConfigurations;
            this.drawableState = tintState.drawableState;
            this.tintList = tintState.tintList;
            this.tintMode = tintState.tintMode;
        }
    }

    /**
     * Union of this state's own flags and those of the wrapped drawable state, if there is one.
     */
    public int getChangingConfigurations() {
        int i = this.changingConfigurations;
        Drawable.ConstantState constantState = this.drawableState;
        return i | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }

    public boolean hasDrawableState() {
        return this.drawableState != null;
    }

    public Drawable newDrawable() {
        return newDrawable((Resources) null);
    }

    /**
     * Resources may be null; newDrawable() passes null.
     */
    public Drawable newDrawable(Resources resources) {
        // A new copy of the wrapped drawable, tinted with this state's list and mode.
        Drawable drawable = DrawableCompat.wrap(drawableState.newDrawable(resources));
        DrawableCompat.setTintList(drawable, tintList);
        DrawableCompat.setTintMode(drawable, tintMode);
        return drawable;
    }
}
