/*
 * Maps a channel name to a filled SdkData holding that channel's analytics key, ad app credentials
 * and placement IDs. Each call builds a new object, stores it in the static sdkInfo field and
 * returns it, so the field always holds the result of the most recent lookup. SplashAdActivity
 * gets its ad settings through this method with a fixed channel name.
 */
package org.cocos2dx.javascript.sdk;

public class SdkInfo {
    //传入渠道标识
    public static SdkData sdkInfo;
    /**
     * The match on platform is exact and case-sensitive, so a name such as "XX4" or " xx4" matches
     * no case.
     */
    public static SdkData getSdkInfo( String platform) {
        // A new SdkData replaces the earlier one in sdkInfo, so objects returned by previous calls
        // keep their values while the static field moves on.
        sdkInfo = new SdkData();
        // A switch on a null String throws NullPointerException. An unknown name matches no case
        // and, since there is no default branch, returns an SdkData with every field null.
        switch (platform) {
            // platform is set to the same string that selected the case, so callers can read back
            // which channel matched.
            case "kubi":
                // In SplashAdActivity, appId and toponKey go to ATSDK.init, and toponSplash is the
                // placement passed to ATSplashAd. toponAppStartID and toponStartSplash build the
                // TTATRequestInfo, and toponAdvertStartID becomes its ad source ID.
                sdkInfo.platform = "kubi";
                sdkInfo.umengKey = "YOUR_UMENG_APP_KEY";
                sdkInfo.appId = "YOUR_TOPON_APP_ID";
                sdkInfo.toponKey = "YOUR_TOPON_APP_KEY";
                sdkInfo.toponNative = "b5f9163f017013";
                sdkInfo.toponRewardVideo = "b5f91640344193";
                sdkInfo.toponInterstitial = "b5f916432e6230";
                sdkInfo.toponFullScreen = "b5f91643fe75c4";
                sdkInfo.toponBannerView = "b5f91641e1ed3c";
                sdkInfo.toponSplash = "b5f916452f1b72";
                sdkInfo.toponAppStartID = "YOUR_PANGLE_APP_ID";
                sdkInfo.toponStartSplash = "887394530";
                sdkInfo.toponAdvertStartID = "158103";
                break;
            // Every case sets all thirteen fields, so a matched channel never leaves a field null.
            case "meitu":
                sdkInfo.platform = "meitu";
                sdkInfo.umengKey = "YOUR_UMENG_APP_KEY";
                sdkInfo.appId = "YOUR_TOPON_APP_ID";
                sdkInfo.toponKey = "YOUR_TOPON_APP_KEY";
                sdkInfo.toponNative = "b5f86d0f9d00b8";
                sdkInfo.toponRewardVideo = "b5f86d104dc1e1";
                sdkInfo.toponInterstitial = "b5f86d12190eba";
                sdkInfo.toponFullScreen = "b5f86d12bba1b1";
                sdkInfo.toponBannerView = "b5f86d110cecae";
                sdkInfo.toponSplash = "b5f86d135e61f1";
                sdkInfo.toponAppStartID = "YOUR_PANGLE_APP_ID";
                sdkInfo.toponStartSplash = "887391604";
                sdkInfo.toponAdvertStartID = "148244";
                break;
            case "xx1":
                sdkInfo.platform = "xx1";
                sdkInfo.umengKey = "YOUR_UMENG_APP_KEY";
                sdkInfo.appId = "YOUR_TOPON_APP_ID";
                sdkInfo.toponKey = "YOUR_TOPON_APP_KEY";
                sdkInfo.toponNative = "b5f8661f88e6d0";
                sdkInfo.toponRewardVideo = "b5f866218be9e1";
                sdkInfo.toponInterstitial = "b5f866245cf050";
                sdkInfo.toponFullScreen = "b5f8663397d7e1";
                sdkInfo.toponBannerView = "b5f86622db8275";
                sdkInfo.toponSplash = "b5f866351943a9";
                sdkInfo.toponAppStartID = "YOUR_PANGLE_APP_ID";
                sdkInfo.toponStartSplash = "887391244";
                sdkInfo.toponAdvertStartID = "146962";
                break;
            case "xx2":
                sdkInfo.platform = "xx2";
                sdkInfo.umengKey = "YOUR_UMENG_APP_KEY";
                sdkInfo.appId = "YOUR_TOPON_APP_ID";
                sdkInfo.toponKey = "YOUR_TOPON_APP_KEY";
                sdkInfo.toponNative = "b5f86cbab1ffa0";
                sdkInfo.toponRewardVideo = "b5f86cbbb9ba05";
                sdkInfo.toponInterstitial = "b5f86cbd9ea6c2";
                sdkInfo.toponFullScreen = "b5f86cbe696e76";
                sdkInfo.toponBannerView = "b5f86cbcd090ca";
                sdkInfo.toponSplash = "b5f86cbf49604a";
                sdkInfo.toponAppStartID = "YOUR_PANGLE_APP_ID";
                sdkInfo.toponStartSplash = "887391589";
                sdkInfo.toponAdvertStartID = "148194";
                break;
            case "xx3":
                sdkInfo.platform = "xx3";
                sdkInfo.umengKey = "YOUR_UMENG_APP_KEY";
                sdkInfo.appId = "YOUR_TOPON_APP_ID";
                sdkInfo.toponKey = "YOUR_TOPON_APP_KEY";
                sdkInfo.toponNative = "b5f86ce680f32a";
                sdkInfo.toponRewardVideo = "b5f86ce7631edf";
                sdkInfo.toponInterstitial = "b5f86ce98ac840";
                sdkInfo.toponFullScreen = "b5f86cea5dd383";
                sdkInfo.toponBannerView = "b5f86ce869d725";
                sdkInfo.toponSplash = "b5f86ceb0270af";
                sdkInfo.toponAppStartID = "YOUR_PANGLE_APP_ID";
                sdkInfo.toponStartSplash = "887391599";
                sdkInfo.toponAdvertStartID = "148223";
                break;
            case "xx4":
                sdkInfo.platform = "xx4";
                sdkInfo.umengKey = "YOUR_UMENG_APP_KEY";
                sdkInfo.appId = "YOUR_TOPON_APP_ID";
                sdkInfo.toponKey = "YOUR_TOPON_APP_KEY";
                sdkInfo.toponNative = "b5f86d0f9d00b8";
                sdkInfo.toponRewardVideo = "b5f86d104dc1e1";
                sdkInfo.toponInterstitial = "b5f86d12190eba";
                sdkInfo.toponFullScreen = "b5f86d12bba1b1";
                sdkInfo.toponBannerView = "b5f86d110cecae";
                sdkInfo.toponSplash = "b5f86d135e61f1";
                sdkInfo.toponAppStartID = "YOUR_PANGLE_APP_ID";
                sdkInfo.toponStartSplash = "887391604";
                sdkInfo.toponAdvertStartID = "148244";
                break;
            case "xx5":
                sdkInfo.platform = "xx5";
                sdkInfo.umengKey = "YOUR_UMENG_APP_KEY";
                sdkInfo.appId = "YOUR_TOPON_APP_ID";
                sdkInfo.toponKey = "YOUR_TOPON_APP_KEY";
                sdkInfo.toponNative = "b5f86d3555f502";
                sdkInfo.toponRewardVideo = "b5f86d35ebadb4";
                sdkInfo.toponInterstitial = "b5f86d372d88d1";
                sdkInfo.toponFullScreen = "b5f86d37cabcad";
                sdkInfo.toponBannerView = "b5f86d367ee182";
                sdkInfo.toponSplash = "b5f86d385bbd4c";
                sdkInfo.toponAppStartID = "YOUR_PANGLE_APP_ID";
                sdkInfo.toponStartSplash = "887391612";
                sdkInfo.toponAdvertStartID = "148275";
                break;

        }
        // Returns the same object now held in sdkInfo, so a caller that changes its fields also
        // changes the static copy.
        return sdkInfo;
    }

}
