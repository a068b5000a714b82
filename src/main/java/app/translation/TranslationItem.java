/*
 * List row model for one translation. It pairs a TranslationRecord with a current-translation
 * flag, click and long-click callbacks and a right-hand drawable id. Every instance uses the
 * item_translation layout and the shared TranslationItemHolderFactory to create its view holder.
 * equals, hashCode and toString cover all five fields, so the callbacks take part in row equality.
 */
package app.translation;

import app.di2.Drawables;
import app.di2.Layouts;
import app.list.ListItem;
import app.pages.TranslationRecord;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TranslationItem extends ListItem {
   public final Function1 onClicked;
   public final Function2 onLongClicked;
   public final int rightDrawable;
   public final TranslationRecord translationInfo;
   public final boolean currentTranslation;

   public TranslationItem(TranslationRecord translationInfo, boolean currentTranslation, Function1 onClicked, Function2 onLongClicked, int rightDrawable) {
      super(Layouts.item_translation, TranslationItemHolderFactory.factory);
      this.translationInfo = translationInfo;
      this.currentTranslation = currentTranslation;
      this.onClicked = onClicked;
      this.onLongClicked = onLongClicked;
      this.rightDrawable = rightDrawable;
   }

   // When mask bit 16 is set, the current translation gets the default right drawable and others none.
   public TranslationItem(TranslationRecord translationInfo, boolean currentTranslation, Function1 onClicked, Function2 onLongClicked, int rightDrawable, int mask, DefaultConstructorMarker marker) {
      // With mask 16, a current row gets Drawables.ic_current_translation and any other row gets
      // 0. With mask 0 the passed rightDrawable is kept. The marker argument is not read.
      this(translationInfo, currentTranslation, onClicked, onLongClicked, (mask & 16) != 0 ? currentTranslation ? Drawables.ic_current_translation : 0 : rightDrawable);
   }

   public final Function1 getOnClicked() {
      return this.onClicked;
   }

   public final Function2 getOnLongClicked() {
      return this.onLongClicked;
   }

   public final int getRightDrawable() {
      return this.rightDrawable;
   }

   public final TranslationRecord getTranslationInfo() {
      return this.translationInfo;
   }

   public final boolean isCurrentTranslation() {
      return this.currentTranslation;
   }

   /**
    * Compares the fields one by one and stops at the first difference. Callbacks compare through
    * their own equals, so two rows holding different callback objects are unequal unless those
    * objects define equality.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TranslationItem)) {
         return false;
      } else {
         TranslationItem otherItem = (TranslationItem)other;
         if (!Intrinsics.areEqual(this.translationInfo, otherItem.translationInfo)) {
            return false;
         } else if (this.currentTranslation != otherItem.currentTranslation) {
            return false;
         } else if (!Intrinsics.areEqual(this.onClicked, otherItem.onClicked)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onLongClicked, otherItem.onLongClicked)) {
            return false;
         } else {
            return this.rightDrawable == otherItem.rightDrawable;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in equals order with multiplier 31. Unlike equals, which is null-safe
      // through Intrinsics.areEqual, this calls hashCode on the record and both callbacks, so a
      // null in any of them throws here.
      int result = this.translationInfo.hashCode() * 31;
      int current = this.currentTranslation ? 1 : 0;
      // The boolean contributes 1 when true and 0 when false. For example, a current row adds 1 to
      // translationInfo.hashCode() * 31 before the next multiply.
      return (((result + (current != 0 ? 1 : current)) * 31 + this.onClicked.hashCode()) * 31 + this.onLongClicked.hashCode()) * 31 + this.rightDrawable;
   }

   @Override
   public String toString() {
      TranslationRecord info = this.translationInfo;
      boolean current = this.currentTranslation;
      Function1 clicked = this.onClicked;
      Function2 longClicked = this.onLongClicked;
      int drawable = this.rightDrawable;
      return "TranslationItem(translationInfo=" + info + ", isCurrentTranslation=" + current + ", onClicked=" + clicked + ", onLongClicked=" + longClicked + ", rightDrawable=" + drawable + ")";
   }
}
