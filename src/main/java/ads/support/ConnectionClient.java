package ads.support;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Abstract. Passes its arguments through to BaseGmsClient unchanged, except the account name.
 */
public abstract class ConnectionClient extends BaseGmsClient {

    public ConnectionClient(
        final Context context,
        final Looper looper,
        final int actionCode,
        final BaseGmsClient.BaseConnectionCallbacks connectionCallbacks,
        final BaseGmsClient.BaseOnConnectionFailedListener connectionFailedCallbacks,
        final String accountName
    ) {
        // The account name is not forwarded
        super(context, looper, actionCode, connectionCallbacks, connectionFailedCallbacks, null);
    }

}
