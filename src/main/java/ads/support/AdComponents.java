/*
 * Holds six Google Ads SDK component references as public final fields; it does no work itself, so
 * any wiring between the components happens in the code that builds or reads it.
 */
package ads.support;

import com.google.android.gms.internal.ads.e1_2;
import com.google.android.gms.internal.ads.eq2;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.pt;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.xq;

/** Group of Google Ads SDK components. */
public final class AdComponents {
    public final pt loader;
    public final xq config;
    public final xj renderer;
    public final eq2 signalSource;
    public final nf tracker;
    public final e1_2 dispatcher;

    public AdComponents(
        final pt loader,
        final xq config,
        final xj renderer,
        final eq2 signalSource,
        final nf tracker,
        final e1_2 dispatcher
    ) {
        // Each argument is stored as given with no null checks, so a null component stays null.
        this.loader = loader;
        this.config = config;
        this.renderer = renderer;
        this.signalSource = signalSource;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
    }
}
