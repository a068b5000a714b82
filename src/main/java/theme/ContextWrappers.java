package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.norveza.biblekingjames.R;

public abstract class ContextWrappers {

    /**
     * Wraps the context in the theme overlay that the view's materialThemeOverlay attribute names,
     * unless there is none or the context already carries it.
     */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
        int overlay = ta.getResourceId(0, 0);
        ta.recycle();
        boolean applied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlay;
        return overlay == 0 || applied ? context : new ContextThemeWrapper(context, overlay);
    }
}
