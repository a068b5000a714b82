package repository;

import com.norveza.biblekingjames.reading.toolbar.ReadingToolbar;

import base.HolderContract;

/**
 * The reading toolbar, as bound to the ReaderPresenter.
 */
public final class ToolbarBinder implements HolderContract {
    public final ReadingToolbar toolbar;

    public ToolbarBinder(ReadingToolbar toolbar) {
        this.toolbar = toolbar;
    }
}
