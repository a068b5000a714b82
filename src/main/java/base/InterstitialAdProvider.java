package base;

import java.util.List;

import ads.InterstitialAdHolder;

import control.BaseController;

/**
 * Base of the screens built from controllers and a view model: it hands its lifecycle on to the
 * view model and unbinds the controllers when the screen is destroyed.
 */
public abstract class InterstitialAdProvider extends InterstitialAdHolder {

    public abstract List getControllers();

    public abstract ViewModelHost getViewModel();

    @Override
    protected void onStart() {
        super.onStart();
        getViewModel().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getViewModel().onResume();
    }

    @Override
    protected void onStop() {
        getViewModel().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        for (Object controller : getControllers()) {
            ((BaseController) controller).unbind();
        }
        super.onDestroy();
    }
}
