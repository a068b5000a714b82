package app.base;

import androidx.lifecycle.ViewModel;

import app.pages.Chapters;

import base.ViewModelHost;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Base of the view models, repositories and stores. Each runs its coroutines in a scope on the
 * given dispatcher and hands the screen lifecycle on to its child models. start() runs on every
 * onStart; what was launched in the scope is cancelled at onStop, and the scope ends in onCleared.
 */
public class BaseViewModel extends ViewModel implements ViewModelHost {
    protected final Chapters pageState;
    private final List<? extends ViewModelHost> children;
    private final CoroutineScope scope;
    private final String logTag = getClass().getSimpleName();

    public BaseViewModel(Chapters pageState, List<? extends ViewModelHost> children, CoroutineDispatcher dispatcher) {
        this.pageState = pageState;
        this.children = children;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
    }

    public BaseViewModel(Chapters pageState, CoroutineDispatcher dispatcher) {
        this(pageState, Collections.<ViewModelHost>emptyList(), dispatcher);
    }

    public BaseViewModel(CoroutineDispatcher dispatcher) {
        this(null, Collections.<ViewModelHost>emptyList(), dispatcher);
    }

    public final CoroutineScope getScope() {
        return scope;
    }

    public final String getLogTag() {
        return logTag;
    }

    public final String getTag() {
        return logTag;
    }

    @Override
    public void start() {
    }

    @Override
    public void onStart() {
        start();
        for (ViewModelHost child : children) {
            child.onStart();
        }
    }

    @Override
    public void onResume() {
        for (ViewModelHost child : children) {
            child.onResume();
        }
    }

    @Override
    public void onStop() {
        JobKt.cancelChildren(scope.getCoroutineContext(), null);
        for (ViewModelHost child : children) {
            child.onStop();
        }
    }

    @Override
    protected void onCleared() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
