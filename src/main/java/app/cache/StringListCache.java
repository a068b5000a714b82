package app.cache;

import androidx.collection.LruCache;

import java.util.List;

public final class StringListCache extends LruCache<String, List> {

    // Rough weight of an entry: four units per character of the key and of every string.
    public int computeSize(String key, List value) {

        // Key "ab" with strings "x" and "yz" weighs (2 + 1 + 2) * 4 = 20.
        int size = key.length() * 4;

        for (String s : (List<String>) value) {
            size += s.length() * 4;
        }

        return size;
    }

    public StringListCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, List value) {
        return computeSize(key, value);
    }

}
