/*
 * Holds one model for the presenter's whole life and the bound view holder until unbind. bind
 * casts the holder to V without a check and passes it to attachView. Subclasses that override
 * attachView must call super, or view stays unset. unbind clears view before BaseController's own
 * unbind.
 */
package base;

import control.BaseController;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A controller over one model and the holder of views it is bound to.
 */
public abstract class BasePresenter<M, V extends HolderContract> extends BaseController {
    private final M model;
    private V view;

    public BasePresenter(M model, CoroutineDispatcher dispatcher) {
        super(dispatcher);
        this.model = model;
    }

    public final M getModel() {
        return model;
    }

    public final V getView() {
        return view;
    }

    public void attachView(V view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(HolderContract holder) {
        attachView((V) holder);
    }

    @Override
    public void unbind() {
        view = null;
        super.unbind();
    }
}
