/*
 * Shared two-argument Kotlin function that creates a TranslationViewHolder from an inflater and a
 * parent. TranslationItem hands this singleton to ListItem as its holder creator. invoke casts its
 * untyped arguments, so they must be a LayoutInflater and a ViewGroup or it throws
 * ClassCastException.
 */
package app.translation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.ListItemViewHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TranslationItemHolderFactory extends Lambda implements Function2 {
   public static final TranslationItemHolderFactory factory = new TranslationItemHolderFactory();

   public TranslationItemHolderFactory() {
      super(2);
   }

   public final ListItemViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
      return new TranslationViewHolder(inflater, parent);
   }

   @Override
   public Object invoke(Object inflater, Object parent) {
      return createHolder((LayoutInflater) inflater, (ViewGroup) parent);
   }
}
