package events;

import com.norveza.biblekingjames.reading.verse.VerseViewPager;

import base.HolderContract;

/**
 * The verse pager, as bound to the ContentView.
 */
public final class PagerBinder implements HolderContract {
    public final VerseViewPager pager;

    public PagerBinder(VerseViewPager pager) {
        this.pager = pager;
    }
}
