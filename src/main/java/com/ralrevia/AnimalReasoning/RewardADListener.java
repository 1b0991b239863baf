/*
 * Singleton rewarded-video listener that forwards each ad lifecycle event to the Unity object
 * named ADManager via UnitySendMessage. Each event calls its own method on that object with a text
 * argument. The load and cache events also set the adLoaded and videoCached flags on
 * MainActivity.Instance. showRewardAd reads adLoaded before it shows the ad. These two callbacks
 * need Instance to be set first.
 */
package com.ralrevia.AnimalReasoning;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class RewardADListener implements RewardVideoADListener {

    private static RewardADListener instance = new RewardADListener();
    private RewardADListener() { }

    public static RewardADListener getInstance() {
        return instance;
    }

    //激励视频广告加载成功回调
    @Override
    public void onADLoad() {
        //提示信息
        MainActivity.Instance.adLoaded = true;
        // The third argument reaches the ADManager method as its single string parameter.
        UnityPlayer.UnitySendMessage("ADManager", "OnAdLoad", "激励视加载成功");
    }

    //激励视频素材缓存完成回调
    @Override
    public void onVideoCached() {
        //提示信息
        MainActivity.Instance.videoCached = true;
        UnityPlayer.UnitySendMessage("ADManager", "OnVideoCached", "激励视频缓存完成");
    }

    //激励视频广告展示回调
    @Override
    public void onADShow() {
        //提示信息
        UnityPlayer.UnitySendMessage("ADManager", "OnAdShow", "激励视频展示");
    }

    //激励视频广告曝光回调
    @Override
    public void onADExpose() {
        //提示信息
        UnityPlayer.UnitySendMessage("ADManager", "OnAdExpose", "激励视频曝光");
    }

    //激励视频触发激励回调
    @Override
    public void onReward() {
        //提示信息
        UnityPlayer.UnitySendMessage("ADManager", "GetReward", "");
        // GetReward is sent with an empty string, before the OnReward notification.
        UnityPlayer.UnitySendMessage("ADManager", "OnReward", "激励视频获得奖励");
    }

    @Override
    public void onADClick() {
        //提示信息
        UnityPlayer.UnitySendMessage("ADManager", "OnAdClick", "激励视频被点击");
    }

    //激励视频播放完毕回调
    @Override
    public void onVideoComplete() {
        //提示信息
        UnityPlayer.UnitySendMessage("ADManager", "OnVideoComplete", "激励视频播放完成");
    }

    //激励视频被关闭回调
    @Override
    public void onADClose() {
        //提示信息
        UnityPlayer.UnitySendMessage("ADManager", "OnAdClose", "激励视频被关闭");
    }

    /**
     * The Unity method is called OnEerro exactly. Its argument joins a fixed prefix with the error
     * code and message, formatted using the default locale.
     */
    @Override
    public void onError(AdError adError) {
        //提示信息
        UnityPlayer.UnitySendMessage("ADManager", "OnEerro", "激励视频加载错误" + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(),
                adError.getErrorMsg()));
    }
}
