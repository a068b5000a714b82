/*
 * Turns an ordered list of TranslationRecord into list rows, placing a TitleItem with the
 * language's display name before each run of records that share an id prefix. After each header it
 * adds one TranslationItem per record. Headers are not merged, so records of one language split by
 * another language get two headers.
 */
package app.translation;

import app.list.TitleItem;
import app.pages.TranslationRecord;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class TranslationItemBuilder {

   // Adds a language header whenever the language prefix of the id ("xx_...") changes.
   public static final List buildRows(List translations, String currentShortName, Function1 onClicked, Function2 onLongClicked) {
      ArrayList rows = new ArrayList(translations.size());
      Iterator iterator = translations.iterator();
      // Starting from an empty string gives the first record a header, unless its prefix is itself
      // empty. For example, an id of "" or "_x" splits to an empty first part and gets no header.
      String lastLanguage = "";

      while(true) {
         while(iterator.hasNext()) {
            TranslationRecord record = (TranslationRecord)iterator.next();
            String id = record.getId();
            String[] delimiters = new String[]{"_"};
            // An id without an underscore yields the whole id as its language. For example,
            // "en_kjv" gives "en" and "en" also gives "en".
            String language = (String)StringsKt.split(id, delimiters, false, 0).get(0);
            if (!Intrinsics.areEqual(lastLanguage, language)) {
               rows.add(new TitleItem((new Locale(language)).getDisplayLanguage(), true));
               lastLanguage = language;
            }

            boolean isCurrent;
            // A record counts as current only when it is downloaded and its short name equals
            // currentShortName. areEqual is null-safe, so a null currentShortName matches only a
            // null short name.
            if (record.isDownloaded() && Intrinsics.areEqual(record.getShortName(), currentShortName)) {
               isCurrent = true;
            } else {
               isCurrent = false;
            }

            // Mask 16 makes the constructor pick the drawable from isCurrent, so the 0 passed here
            // is ignored.
            TranslationItem item = new TranslationItem(record, isCurrent, onClicked, onLongClicked, 0, 16, null);
            rows.add(item);
         }

         return (List)rows;
      }
   }
}
