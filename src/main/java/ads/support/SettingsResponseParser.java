/*
 * Handles a JSON response: if isSuccessful is true, appSettingsJson goes to the app settings
 * through AdsController; ev1.g(null) is returned either way.
 */
package ads.support;

import com.google.android.gms.internal.ads.ev1;
import com.google.android.gms.internal.ads.ou1;
import com.google.android.gms.internal.ads.rv1;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsResponseParser implements ou1 {
    public static final ou1 INSTANCE = new SettingsResponseParser();

    @Override
    public final rv1 a(Object input) throws JSONException {
        JSONObject response = (JSONObject) input;
        if (response.optBoolean("isSuccessful", false)) {
            // Throws JSONException when the key is missing, which leaves a.
            String settingsJson = response.getString("appSettingsJson");
            AdsController.runtime().settings().updateAppSettings(settingsJson);
        }
        return ev1.g(null);
    }
}
