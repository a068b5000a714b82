package annotations;

import java.util.List;

import app.list.ListItem;

import base.HolderContract;

/**
 * Makes the rows of an annotated verse list, each opening its verse when clicked; the list's
 * presenter is bound to it.
 */
public interface AnnotatedEditor extends HolderContract {
    List<ListItem> createItems(List<AnnotatedVerse> verses, int sortOrder);
}
