package strongnumber;

import com.norveza.biblekingjames.reading.detail.VerseDetailViewLayout;

import base.HolderContract;

/**
 * The verse detail panel, as bound to the ReaderScroller.
 */
public final class DetailBinder implements HolderContract {
    public final VerseDetailViewLayout detailView;

    public DetailBinder(VerseDetailViewLayout detailView) {
        this.detailView = detailView;
    }
}
