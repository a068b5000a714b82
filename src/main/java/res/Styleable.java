/*
 * Copies the MaterialTextView and MaterialTextAppearance styleable arrays and indices from R under
 * shorter names. In both groups, the android:lineHeight index is named lineHeight and the app's
 * own lineHeight index is named lineHeightFallback.
 */
package res;

import com.norveza.biblekingjames.R;

/**
 * The view's line height wins over its fallback attribute, as in the text appearance.
 */
public abstract class Styleable {

  public static int[] TextView = R.styleable.MaterialTextView;
  public static int TextView_textAppearance = R.styleable.MaterialTextView_android_textAppearance;
  public static int TextView_lineHeight = R.styleable.MaterialTextView_android_lineHeight;
  public static int TextView_lineHeightFallback = R.styleable.MaterialTextView_lineHeight;

  public static int[] TextAppearance = R.styleable.MaterialTextAppearance;
  public static int TextAppearance_lineHeight = R.styleable.MaterialTextAppearance_android_lineHeight;
  public static int TextAppearance_lineHeightFallback = R.styleable.MaterialTextAppearance_lineHeight;
}
