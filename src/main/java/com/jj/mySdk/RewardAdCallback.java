/*
 * Game-side hook; the tests count one call per fully played reward video.
 */
package com.jj.mySdk;

/**
 * Handed in by the game to SiSanJiuJiuAdHelper.showRewardAd; called when the reward video completes.
 */
public interface RewardAdCallback {
    void onRewarded();
}
