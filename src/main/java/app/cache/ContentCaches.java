/*
 * Holds three size-bounded LRU caches of string lists, each keyed by string and capped at a share
 * of the JVM's maximum heap. Every get and put passes straight through to one cache. Text and
 * verses each get a sixteenth of max heap, and chapters an eighth.
 */
package app.cache;

import java.util.List;

public final class ContentCaches {

    public final long maxMemory = Runtime.getRuntime().maxMemory();

    public final StringListCache textCache =
        new StringListCache((int) (maxMemory / 16));

    public final StringListCache verseCache =
        new StringListCache((int) (maxMemory / 16));

    public final ChapterListCache chapterCache =
        new ChapterListCache((int) (maxMemory / 8));


    /**
     * A miss returns null, which is what LruCache.get gives when no entry exists.
     */
    public final List getText(String key) {
        return (List) textCache.get(key);
    }

    public final List getVerses(String key) {
        return (List) verseCache.get(key);
    }

    public final List getChapter(String key) {
        return (List) chapterCache.get(key);
    }

    public final void putText(String key, List value) {
        textCache.put(key, value);
    }

    public final void putVerses(String key, List value) {
        verseCache.put(key, value);
    }

    public final void putChapter(String key, List value) {
        chapterCache.put(key, value);
    }
}
