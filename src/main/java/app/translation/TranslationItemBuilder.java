package app.translation;

import app.list.TitleItem;
import app.pages.TranslationRecord;

import h8.n_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import y7.l_2;

public abstract class TranslationItemBuilder {

   // Adds a language header whenever the language prefix of the id ("xx_...") changes.
   public static final List buildRows(List translations, String currentShortName, l_2 onClicked, y7.p_2 onLongClicked) {
      ArrayList rows = new ArrayList(translations.size());
      Iterator iterator = translations.iterator();
      String lastLanguage = "";

      while(true) {
         while(iterator.hasNext()) {
            TranslationRecord record = (TranslationRecord)iterator.next();
            String id = record.getId();
            String[] delimiters = new String[]{"_"};
            // A header is added only when the prefix differs from the previous record's. Records
            // must arrive grouped by language, or a language gets several headers.
            String language = (String)n_2.P(id, delimiters, false, 0, 6, (Object)null).get(0);
            if (!z7.l_2.a(lastLanguage, language)) {
               rows.add(new TitleItem((new Locale(language)).getDisplayLanguage(), true));
               lastLanguage = language;
            }

            boolean isCurrent;
            // Only a downloaded record whose short name matches currentShortName is marked
            // current.
            if (record.isDownloaded() && z7.l_2.a(record.getShortName(), currentShortName)) {
               isCurrent = true;
            } else {
               isCurrent = false;
            }

            // Mask 16 lets the item choose its right drawable from isCurrent, so the 0 here is
            // ignored.
            TranslationItem item = new TranslationItem(record, isCurrent, onClicked, onLongClicked, 0, 16, null);
            rows.add(item);
         }

         return (List)rows;
      }
   }
}
