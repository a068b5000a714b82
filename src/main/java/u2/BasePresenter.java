package u2;

import base.HolderContract;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A presenter over a sort-order store: attaching the view sets up its toolbar, then syncs the
 * sort order into it.
 */
public abstract class BasePresenter<V extends HolderContract, S> extends base.BasePresenter<S, V> {

    public BasePresenter(S store, CoroutineDispatcher dispatcher) {
        super(store, dispatcher);
    }

    public final S getStore() {
        return getModel();
    }

    @Override
    public void attachView(V view) {
        setupToolbar(view);
        syncSortOrder();
    }

    public void setupToolbar(V view) {
        super.attachView(view);
    }

    public void syncSortOrder() {
    }
}
