/*
 * View holder for one translation row that uses the inflated item_translation root directly as a
 * TextView. Its click and long-click listeners forward to the callbacks of the currently bound
 * TranslationItem, and bindItem styles the text and sets the name and right drawable. The
 * listeners are set once in the constructor and read the item at click time, so rebinding needs no
 * new listeners.
 */
package app.translation;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.di2.Layouts;
import app.list.ListItem;
import app.list.ListItemViewHolder;
import app.pages.DisplayOptions;
import app.ui.ViewUtils;

import java.util.List;

public final class TranslationViewHolder extends ListItemViewHolder {
   public final TextView titleView;

   public TranslationViewHolder(LayoutInflater inflater, ViewGroup parent) {
      super(inflater.inflate(Layouts.item_translation, parent, false));
      this.titleView = (TextView)this.itemView;
      this.itemView.setOnClickListener((view) -> {
         TranslationItem item = (TranslationItem)this.getItem();
         // A null item makes the click do nothing.
         if (item != null) {
            item.getOnClicked().invoke(item.getTranslationInfo());
         }

      });
      this.itemView.setOnLongClickListener((view) -> {
         TranslationItem item = (TranslationItem)this.getItem();
         if (item != null) {
            item.getOnLongClicked().invoke(item.getTranslationInfo(), item.isCurrentTranslation());
         }

         // Returning true consumes the long press, so no ordinary click follows it.
         return true;
      });
   }

   public void bindItem(DisplayOptions options, TranslationItem item, List payloads) {
      TextView view = this.titleView;
      ViewUtils.applyTextStyle(view, options);
      view.setText(item.getTranslationInfo().getDisplayName());
      // Only the end slot gets a drawable, and an id of 0 leaves it empty.
      view.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getRightDrawable(), 0);
   }

   @Override
   public void bindItem(DisplayOptions options, ListItem item, List payloads) {
      bindItem(options, (TranslationItem)item, payloads);
   }
}
