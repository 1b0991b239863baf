/*
 * Ad identifiers used by MainActivity: the app id plus the position ids for the banner and the
 * rewarded video.
 */
package com.ralrevia.AnimalReasoning;

public class Constants {

    /**
     * AppID：app的AppId
     * BannerPOS_ID：app里横幅广告的位置ID
     * CenterPos_ID：未设置
     * RewardPos_ID：激励视频的位置ID
     */
    public static final String APPID = "YOUR_APP_ID";
    public static final String BannerPOS_ID = "YOUR_BANNER_POS_ID";
    public static final String CenterPos_ID = "";
    public static final String RewardPos_ID = "YOUR_REWARD_POS_ID";
}
