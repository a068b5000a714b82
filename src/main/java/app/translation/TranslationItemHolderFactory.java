package app.translation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.ListItemViewHolder;

public final class TranslationItemHolderFactory extends z7.m_2 implements y7.p_2 {
   /**
    * One shared instance, passed by every TranslationItem as its holder factory.
    */
   public static final TranslationItemHolderFactory factory = new TranslationItemHolderFactory();

   public TranslationItemHolderFactory() {
      super(2);
   }

   public final ListItemViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
      return new TranslationViewHolder(inflater, parent);
   }

   /**
    * Arguments arrive untyped. Anything other than an inflater and a view group throws
    * ClassCastException.
    */
   @Override
   public Object k(Object inflater, Object parent) {
      return createHolder((LayoutInflater) inflater, (ViewGroup) parent);
   }
}
