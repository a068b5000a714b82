/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.ads.reward.mediation;

/** An adapter of a rewarded video network. */
public interface MediationRewardedVideoAdAdapter {
}
