package app.cache;

import java.util.List;

public final class StringListCache extends r.e_2 {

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
    public int g(Object key, Object value) {
        return computeSize((String) key, (List) value);
    }

}
