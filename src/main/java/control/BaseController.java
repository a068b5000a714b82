package control;

import base.HolderContract;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Base of the presenters and controllers that drive a screen's views. Work launched in the scope
 * lasts from bind until unbind.
 */
public abstract class BaseController {
    private final CoroutineScope scope;
    private final String logTag = getClass().getSimpleName();

    public BaseController(CoroutineDispatcher dispatcher) {
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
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

    public void bind(HolderContract holder) {
    }

    public final void attach(HolderContract holder) {
        bind(holder);
    }

    public void unbind() {
        JobKt.cancelChildren(scope.getCoroutineContext(), null);
    }
}
