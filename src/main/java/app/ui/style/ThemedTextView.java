/*
 * Text view that, when the theme's textAppearanceLineHeightEnabled flag resolves true or is
 * absent, copies the line height from its text appearance. At construction it first checks whether
 * the view's attributes or default style already set a line height; only if neither does, it reads
 * the textAppearance resource and applies that appearance's line height. Later setTextAppearance
 * calls apply the new appearance's line height unconditionally, even over a line height set on the
 * view. Each attribute read recycles its TypedArray before returning.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import res.Attr;
import res.Styleable;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import theme.ContextWrappers;

/**
 * Text view that takes its line height from its text appearance unless it sets one itself.
 */
public class ThemedTextView extends AppCompatTextView {
    public ThemedTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle as the default style keeps ordinary TextView styling when inflated
        // from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ThemedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before it reaches the superclass, so getContext() and its theme
        // inside applyStyleAttributes are the wrapped ones.
        super(ContextWrappers.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);

        // A defStyleRes of 0 means only defStyleAttr and the XML attributes are consulted.
        applyStyleAttributes(attrs, defStyleAttr, 0);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);

        // The flag is checked against the context passed in, not the view's own context.
        if (shouldApplyStyle(context)) {
            applyLineHeight(context.getTheme(), resid);
        }
    }

    public final void applyStyleAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();

        if (!shouldApplyStyle(context)) {
            return;
        }

        Resources.Theme theme = context.getTheme();

        // A line height set on the view itself wins over the text appearance
        if (hasLineHeightAttribute(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }

        // -1 means no textAppearance was given anywhere, in which case nothing is applied.
        int textAppearanceId = readResourceId(theme, attrs, defStyleAttr, defStyleRes);

        if (textAppearanceId != -1) {
            applyLineHeight(theme, textAppearanceId);
        }

    }

    public static boolean shouldApplyStyle(Context context) {
        // Defaults to true, so a theme that never defines the attribute keeps the behaviour on.
        return MaterialAttributes.resolveBoolean(context, Attr.textAppearanceLineHeightEnabled, true);
    }

    public static boolean hasLineHeightAttribute(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, Styleable.TextView, defStyleAttr, defStyleRes);

        // lineHeight is tried before lineHeightFallback; either one being a usable dimension
        // counts as set.
        int lineHeightResId = findFirstResourceId(context, ta, Styleable.TextView_lineHeight, Styleable.TextView_lineHeightFallback);

        ta.recycle();

        return (lineHeightResId != -1);
    }

    public static int readResourceId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, Styleable.TextView, defStyleAttr, defStyleRes);

        // Returns the raw resource id, or -1 when the attribute is absent.
        int textAppearanceResId = ta.getResourceId(Styleable.TextView_textAppearance, -1);

        ta.recycle();

        return textAppearanceResId;
    }

    public final void applyLineHeight(Resources.Theme theme, int textAppearanceResId) {
        TypedArray ta = theme.obtainStyledAttributes(textAppearanceResId, Styleable.TextAppearance);

        int lineHeightResId = findFirstResourceId(getContext(), ta, Styleable.TextAppearance_lineHeight, Styleable.TextAppearance_lineHeightFallback);

        ta.recycle();

        // A value of 0 is applied, since only -1 from the lookup means missing.
        if (lineHeightResId >= 0) {
            setLineHeight(lineHeightResId);
        }
    }

    // Returns the first non-negative dimension among the given attributes, or -1
    public static int findFirstResourceId(Context context, TypedArray ta, int... backportAttrIds) {
        // Starts at -1 so an empty attribute list returns -1 without looking anything up.
        int lineHeightResId = -1;
        int i = 0;

        // Stops at the first attribute yielding a non-negative size; for lineHeight unset and
        // fallback 20px, the loop runs twice and returns 20.
        while (i < backportAttrIds.length && lineHeightResId < 0) {
            lineHeightResId = MaterialResources.getDimensionPixelSize(context, ta, backportAttrIds[i], -1);
            i++;
        }

        return lineHeightResId;
    }

}
