/*
 * Tests record each event as adType:key, for example video:onAdShow, and compare their order.
 */
package com.jj.mySdk;

import java.util.Map;

/**
 * Handed in by the game to SiSanJiuJiuAdHelper.init; receives every ad event as
 * umengEvent(adType, {"key": action, "value": 1}).
 */
public interface UmengCallback {
    void umengEvent(String adType, Map<String, Object> params);
}
