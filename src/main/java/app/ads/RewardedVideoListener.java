/*
 * Callbacks for the lifecycle of a rewarded video ad, from load through opening, playback, reward,
 * clicks and closing. Each callback except onExtrasReceived is given the mediation adapter that
 * raised it, so one listener can serve several adapters.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;

import app.ads.reward.Reward;

public interface RewardedVideoListener {
    void onExtrasReceived(Bundle bundle);
    void onAdClicked(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);
    void onAdClosed(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);
    /**
     * errorCode is passed through as the raw int the adapter reports.
     */
    void onAdFailedToLoad(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter, int errorCode);
    void onAdLeftApplication(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);
    void onAdLoaded(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);
    void onAdOpened(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);
    void onRewarded(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter, Reward reward);
    void onVideoCompleted(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);
    void onVideoStarted(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);
}
