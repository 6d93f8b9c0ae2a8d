/*
 * Plain holder for one channel's settings, filled by SdkInfo.getSdkInfo: an analytics key, ad
 * platform app credentials and one placement ID per ad format.
 */
package org.cocos2dx.javascript.sdk;

public class SdkData {
    public String platform;
    public String umengKey;
    public String appId;
    public String toponKey;
    public String toponNative;
    public String toponRewardVideo;
    public String toponInterstitial;
    public String toponFullScreen;
    public String toponBannerView;
    public String toponSplash;
    public String toponAppStartID;
    public String toponStartSplash;
    public String toponAdvertStartID;
}
