/*
 * Rebuilds an AdConfig from a SafeParcelable parcel: the header check gives the position where the
 * object ends, and tagged fields are read one by one up to it, dispatching on the field id. Fields
 * absent from the parcel keep the values set before the loop, and ids without a case are skipped.
 */
package ads.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdConfigCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields default to null, false, 0.0 and 0, so a parcel without id 7 yields maxAds
        // 0, not the -1 the eight-argument AdConfig constructor uses.
        String adUnitId = null;
        boolean testMode = false;
        boolean bannerEnabled = false;
        boolean interstitialEnabled = false;
        boolean rewardedEnabled = false;
        float scale = 0.0f;
        int maxAds = 0;
        boolean debugEnabled = false;
        boolean verboseEnabled = false;
        // Each pass consumes one header and its payload, so dataPosition moves forward until it
        // reaches end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    bannerEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    interstitialEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    adUnitId = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    testMode = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    scale = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    maxAds = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    rewardedEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    debugEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    verboseEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping by the header's size keeps the loop aligned when the parcel holds
                    // ids this reader has no case for.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not stop exactly at end, so a malformed parcel throws here instead
        // of producing a half-read AdConfig.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdConfig(
            bannerEnabled, interstitialEnabled, adUnitId, testMode,
            scale, maxAds, rewardedEnabled, debugEnabled, verboseEnabled
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdConfig[size];
    }
}
