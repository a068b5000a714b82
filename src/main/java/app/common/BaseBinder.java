package app.common;

import app.base.BaseViewModel;

import base.BasePresenter;
import base.HolderContract;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A presenter that binds a view model's state to a holder of views.
 */
public abstract class BaseBinder extends BasePresenter<BaseViewModel, HolderContract> {

    public BaseBinder(BaseViewModel viewModel, CoroutineDispatcher dispatcher) {
        super(viewModel, dispatcher);
    }

    public final BaseViewModel getViewModel() {
        return getModel();
    }

    @Override
    public void bind(HolderContract holder) {
        bindView(holder);
    }

    public void bindView(HolderContract holder) {
        super.bind(holder);
    }
}
