/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package app.ads.reward;

/** The reward of a rewarded video. */
public interface Reward {
}
