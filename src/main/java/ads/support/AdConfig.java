/*
 * Immutable set of ad configuration values that writes itself into an Android Parcel in the
 * SafeParcelable layout, with AdConfigCreator reading it back as CREATOR. writeToParcel tags each
 * field with a numeric id from 2 to 10 inside one object header, and the creator's switch uses the
 * same ids, so the two must change together. The eight-argument constructor delegates to the
 * nine-argument one with fixed values.
 */
package ads.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.parcel.ParcelWriter;

/**
 * App-side configuration values for ads.
 */
public final class AdConfig extends AbstractSafeParcelable {
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<AdConfig> CREATOR = new AdConfigCreator();

    public final boolean bannerEnabled;
    public final boolean interstitialEnabled;
    public final String adUnitId;
    public final boolean testMode;
    public final float scale;
    public final int maxAds;
    public final boolean rewardedEnabled;
    public final boolean debugEnabled;
    public final boolean verboseEnabled;

    // testMode, scale and maxAds are ignored; defaults are used instead.
    public AdConfig(
        final boolean bannerEnabled,
        final boolean interstitialEnabled,
        final boolean testMode,
        final float scale,
        final int maxAds,
        final boolean rewardedEnabled,
        final boolean debugEnabled,
        final boolean verboseEnabled
    ) {
        // Fixed values passed: null adUnitId, false testMode, 0.0 scale and -1 maxAds.
        this(
            bannerEnabled,
            interstitialEnabled,
            null,
            false,
            0.0F,
            -1,
            rewardedEnabled,
            debugEnabled,
            verboseEnabled
        );
    }

    public AdConfig(
        boolean bannerEnabled,
        boolean interstitialEnabled,
        String adUnitId,
        boolean testMode,
        float scale,
        int maxAds,
        boolean rewardedEnabled,
        boolean debugEnabled,
        boolean verboseEnabled
    ) {
        this.bannerEnabled = bannerEnabled;
        this.interstitialEnabled = interstitialEnabled;
        this.adUnitId = adUnitId;
        this.testMode = testMode;
        this.scale = scale;
        this.maxAds = maxAds;
        this.rewardedEnabled = rewardedEnabled;
        this.debugEnabled = debugEnabled;
        this.verboseEnabled = verboseEnabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned value must be handed to finishObjectHeader, and every field write has to
        // sit between the two calls so the reader's end bound covers them.
        int fields = ParcelWriter.beginObjectHeader(dest);
        // Ids must match the cases in AdConfigCreator; renumbering or reusing an id makes existing
        // parcels decode into the wrong field.
        ParcelWriter.writeBoolean(dest, 2, this.bannerEnabled);
        ParcelWriter.writeBoolean(dest, 3, this.interstitialEnabled);
        ParcelWriter.writeString(dest, 4, this.adUnitId, false);
        ParcelWriter.writeBoolean(dest, 5, this.testMode);
        ParcelWriter.writeFloat(dest, 6, this.scale);
        ParcelWriter.writeInt(dest, 7, this.maxAds);
        ParcelWriter.writeBoolean(dest, 8, this.rewardedEnabled);
        ParcelWriter.writeBoolean(dest, 9, this.debugEnabled);
        ParcelWriter.writeBoolean(dest, 10, this.verboseEnabled);
        ParcelWriter.finishObjectHeader(dest, fields);
    }
}
