/*
 * Value holder for the current translation name and the lists of available and downloaded
 * translations. equals, hashCode and toString cover all three fields. The constructor stores the
 * given list references as they are, so later changes to those lists show through and change
 * equality and hash.
 */
package app.translation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationList {
   public final String currentTranslation;
   public final List availableTranslations;
   public final List downloadedTranslations;

   public TranslationList(String currentTranslation, List availableTranslations, List downloadedTranslations) {
      this.currentTranslation = currentTranslation;
      this.availableTranslations = availableTranslations;
      this.downloadedTranslations = downloadedTranslations;
   }

   public final List getAvailableTranslations() {
      return this.availableTranslations;
   }

   public final String getCurrentTranslation() {
      return this.currentTranslation;
   }

   public final List getDownloadedTranslations() {
      return this.downloadedTranslations;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TranslationList)) {
         return false;
      } else {
         // The lists compare with List.equals, so element order and each element's equals both
         // matter.
         TranslationList otherList = (TranslationList) other;
         if (!Intrinsics.areEqual(this.currentTranslation, otherList.currentTranslation)) {
            return false;
         } else if (!Intrinsics.areEqual(this.availableTranslations, otherList.availableTranslations)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.downloadedTranslations, otherList.downloadedTranslations);
         }
      }
   }

   @Override
   public int hashCode() {
      // hashCode calls hashCode on every field, so all three must be non-null here, although
      // equals accepts nulls. The result is ((h(current) * 31 + h(available)) * 31 +
      // h(downloaded)), and int overflow wraps silently.
      int result = this.currentTranslation.hashCode();
      result = result * 31 + this.availableTranslations.hashCode();
      result = result * 31 + this.downloadedTranslations.hashCode();
      return result;
   }

   @Override
   public String toString() {
      String cur = this.currentTranslation;
      List list1 = this.availableTranslations;
      List list2 = this.downloadedTranslations;
      return "TranslationList(currentTranslation=" + cur + ", availableTranslations=" + list1 + ", downloadedTranslations=" + list2 + ")";
   }
}
