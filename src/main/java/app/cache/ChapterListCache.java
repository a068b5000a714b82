package app.cache;

import app.pages.Diagnostic;

import java.util.List;

public final class ChapterListCache extends r.e_2 {

    // Rough weight of an entry: four units per character plus a fixed part per element.
    public int computeSize(String key, List value) {

        int size = key.length() * 4;

        for (Diagnostic ch : (List<Diagnostic>) value) {

            // Each element adds 12 fixed units. Key "ab" with one element titled "T" and an empty
            // subtitle weighs 8 + 12 + 4 = 24.
            size += Integer.BYTES * 3;

            // A null title or subtitle throws NullPointerException.
            size += (ch.getDetails().getTitle().length()
                   + ch.getDetails().getSubtitle().length())
                   * 4;

        }

        return size;
    }

    public ChapterListCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int g(Object key, Object value) {
        return computeSize((String) key, (List) value);
    }

}
