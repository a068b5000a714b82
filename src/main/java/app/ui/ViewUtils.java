/*
 * Styling and view helpers driven by DisplayOptions and resources. Color and dimension lookups go
 * through resolveColor and resolveHalfDimen, which memoise by resource id in two static maps that
 * are never cleared. So the first value read for an id is reused for as long as the class stays
 * loaded. The *For methods pick between paired color resources by isLightTheme, and scale a halved
 * base dimension by the text scale. applyTextStyle combines them on a TextView.
 */
package app.ui;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.pages.DisplayOptions;

import java.util.LinkedHashMap;
import java.util.Map;

import app.di2.Colors;
import app.di2.Dimens;

public abstract class ViewUtils {

    /**
     * Keyed by dimension resource id, and the stored values are already halved.
     */
    public static final Map<Integer, Float> dimenCache = new LinkedHashMap();
    public static final Map<Integer, Integer> colorCache = new LinkedHashMap();

    /**
     * useFirst picks firstColor over secondColor, and the chosen id becomes the cache key. With
     * useFirst false, only the second id is looked up and stored.
     */
    public static final int resolveColor(Resources resources, boolean useFirst, int firstColor, int secondColor) {
        if (!useFirst) {
            firstColor = secondColor;
        }
        Integer numValueOf = Integer.valueOf(firstColor);

        Integer num = colorCache.get(Integer.valueOf(numValueOf.intValue()));
        if (num != null) {
            return num.intValue();
        }
        // Uses Resources.getColor(int) without a theme, and the result is cached under the chosen
        // id.
        int color = resources.getColor(firstColor);
        colorCache.put(numValueOf, Integer.valueOf(color));
        return color;
    }

    public static final float resolveHalfDimen(Resources resources, int dimenRes) {
        Integer numValueOf = Integer.valueOf(dimenRes);

        Float cached = (Float) dimenCache.get(numValueOf);
        if (cached != null) {
            return cached.floatValue();
        }
        // Halves the pixel size before caching: a 16dp dimension at density 2 reads as 32px and is
        // stored as 16.0.
        float dimension = resources.getDimension(dimenRes) / 2.0f;
        dimenCache.put(numValueOf, Float.valueOf(dimension));
        return dimension;
    }

    public static final void hideKeyboard(View view) {
        // The keyboard is hidden only while this view holds focus, and otherwise nothing happens.
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        if (view.hasFocus()) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }

    public static final void setSelectableBackground(View view, int attrRes) {
        TypedValue typedValue = new TypedValue();
        // Follows references while resolving the attribute. If it does not resolve, resourceId
        // stays 0, and setBackgroundResource(0) removes the background.
        view.getContext().getTheme().resolveAttribute(attrRes, typedValue, true);
        view.setBackgroundResource(typedValue.resourceId);
    }

    public static final void setTextFromArray(TextView textView, TypedArray typedArray, int resId) {
        // A resource reference wins over a literal string. A missing or empty value leaves the
        // TextView's current text as it was.
        int resourceId = typedArray.getResourceId(resId, -1);
        if (resourceId != -1) {
            textView.setText(resourceId);
            return;
        }
        String string = typedArray.getString(resId);
        if (!TextUtils.isEmpty(string)) {
            textView.setText(string);
        }
    }

    public static final void applyTextStyle(TextView textView, DisplayOptions options) {
        textView.setTextColor(titleColorFor(options, textView.getResources()));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel size textSizeFor returns.
        textView.setTextSize(0, textSizeFor(options, textView.getResources()));
    }

    public static final SpannableStringBuilder appendNumber(SpannableStringBuilder spannableStringBuilder,
                                                            int number) {
        return spannableStringBuilder.append(String.valueOf(number));
    }

    public static final RelativeSizeSpan createSmallSizeSpan() {
        // Text under this span is drawn at 85% of the surrounding size.
        return new RelativeSizeSpan(0.85f);
    }

    public static final StyleSpan createBoldSpan() {
        // Style 1 is Typeface.BOLD.
        return new StyleSpan(1);
    }

    /**
     * Uses fixed platform colors rather than resources, so colorCache is not involved.
     */
    public static final int textColorFor(DisplayOptions options) {
        return options.isLightTheme() ? Color.BLACK : Color.WHITE;
    }

    public static final float textSizeFor(DisplayOptions options, Resources resources) {
        // For example, a 32px base dimension is halved to 16, and with a text scale of 1.5 it
        // gives 24px.
        return resolveHalfDimen(resources, Dimens.TEXT_SIZE) * options.getTextScale();
    }

    public static final float subtitleSizeFor(DisplayOptions options, Resources resources) {
        return resolveHalfDimen(resources, Dimens.SUBTITLE_SIZE) * options.getTextScale();
    }

    public static final int backgroundColorFor(DisplayOptions options, Resources resources) {
        // Light theme takes PRIMARY; dark theme takes the inverse color.
        return resolveColor(resources, options.isLightTheme(), Colors.PRIMARY, Colors.PRIMARY_INVERSE);
    }

    /**
     * The reverse of backgroundColorFor: a light theme takes PRIMARY_INVERSE and a dark theme
     * takes PRIMARY.
     */
    public static final int titleColorFor(DisplayOptions options, Resources resources) {
        return resolveColor(resources, options.isLightTheme(), Colors.PRIMARY_INVERSE,
                Colors.PRIMARY);
    }

    /**
     * A light theme takes SECONDARY_INVERSE and a dark theme takes SECONDARY, cached like the
     * other colors.
     */
    public static final int hintColorFor(DisplayOptions options, Resources resources) {
        return resolveColor(resources, options.isLightTheme(), Colors.SECONDARY_INVERSE,
                Colors.SECONDARY);
    }
}
