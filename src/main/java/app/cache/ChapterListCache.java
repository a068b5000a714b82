package app.cache;

import app.pages.Diagnostic;

import androidx.collection.LruCache;

import java.util.List;

public final class ChapterListCache extends LruCache<String, List> {

    // Rough weight of an entry: four units per character plus a fixed part per element.
    public int computeSize(String key, List value) {

        int size = key.length() * 4;

        for (Diagnostic ch : (List<Diagnostic>) value) {

            // Each element adds 12 fixed units. Key "ab" with one element labelled "T" and an empty
            // text weighs 8 + 12 + 4 = 24.
            size += Integer.BYTES * 3;

            size += (ch.getMessage().getLabel().length()
                   + ch.getMessage().getText().length())
                   * 4;

        }

        return size;
    }

    public ChapterListCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, List value) {
        return computeSize(key, value);
    }

}
