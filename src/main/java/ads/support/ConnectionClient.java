package ads.support;

import android.content.Context;
import android.os.Looper;

import app.client.BaseClient;

/**
 * Abstract. Passes its arguments through to BaseClient unchanged, except the account name.
 */
public abstract class ConnectionClient extends BaseClient {

    public ConnectionClient(
        final Context context,
        final Looper looper,
        final int actionCode,
        final BaseClient.ConnectionCallbacks connectionCallbacks,
        final BaseClient.ConnectionFailedListener connectionFailedCallbacks,
        final String accountName
    ) {
        // The account name is not forwarded
        super(context, looper, actionCode, connectionCallbacks, connectionFailedCallbacks, null);
    }

}
