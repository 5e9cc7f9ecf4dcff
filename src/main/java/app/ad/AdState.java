/*
 * Keeps app-wide values in static fields that any code reads and writes directly, with no locking
 * and nothing saved to disk. Login and UserRefreshViewModel write the user fields,
 * HeaderInterceptor reads token on every request, and the ad fields stay null until something
 * assigns them. appKey is read from a system property once, when the class loads. The two maps are
 * plain HashMaps, so code that uses them from several threads needs its own locking.
 */
package app.ad;

import androidx.lifecycle.MutableLiveData;

import com.ixnovel.comic.mvvm.model.bean.Config;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * The app's shared state in memory: the server config, the signed-in user, agreement links and
 * the ads waiting to be shown.
 */
public final class AdState {
    /**
     * The only instance, since the constructor is private; every member is static, though, so code
     * reaches them through the class.
     */
    public static final AdState INSTANCE = new AdState();

    /**
     * The server config; it is null until assigned, so readers must allow for null.
     */
    public static Config config;
    /**
     * The signed-in user's id; "" for a guest.
     */
    public static String uid = "";
    /**
     * The signed-in user, null for a guest; every login path sets it together with uid, token and
     * userInfoLiveData.
     */
    public static UserInfo userInfo;
    /**
     * Observers get each new user bean. UserRefreshViewModel sets it with setValue, which LiveData
     * allows only on the main thread.
     */
    public static final MutableLiveData<Bean<UserInfo>> userInfoLiveData = new MutableLiveData<>();
    /**
     * The signed-in user's access token, sent by HeaderInterceptor; "" for a guest.
     */
    public static String token = "";
    /**
     * The number an SMS code was last requested for and when (ms), so a reopened screen resumes
     * the resend countdown.
     */
    public static String lastSmsMobile = "";
    public static long lastSmsTime;
    /**
     * The agreement pages, settings set when the app starts (App): the user agreement (the first
     * link of the consent dialog, the login screens and the one-key page) and the privacy policy
     * (the second link of each, and the wallet's agreement link).
     */
    public static String userAgreementUrl = "";
    public static String privacyPolicyUrl = "";
    /**
     * An ad code handed in from outside; when set, the splash ad uses its own scene.
     */
    public static String pendingAdCode = "";
    public static KsSplashScreenAd splashAd;
    /**
     * The object-storage endpoint the avatar upload goes to (OssUploader), a setting like
     * app.baseUrl.
     */
    public static String appKey = System.getProperty("app.ossEndpoint", "https://oss.service.example");
    /**
     * The screen size in pixels, taken by the reader when it opens; pages are drawn at this width.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Chapters already read, by "workId|chapterId", so they open again without the network.
     */
    public static final java.util.Map<String, Object> chapterCache = new java.util.HashMap<>();
    /**
     * Prefs file and key counting the home Hot tab's first view (0 until it has been seen).
     */
    public static final String prefKey = "hotShowCount";
    /**
     * Interstitial slots already requested in this process, by report key: one request each.
     */
    public static final java.util.Map<String, Boolean> shownAds = new java.util.HashMap<>();
    /**
     * Reward videos loaded ahead of use (app/ad/reward): type 3 and type 1 scenes.
     */
    public static com.kwad.sdk.api.KsRewardVideoAd rewardVideoAd;
    public static com.kwad.sdk.api.KsRewardVideoAd extraRewardVideoAd;
    /**
     * The ad that AdDialog shows and opens.
     */
    public static com.ixnovel.comic.mvvm.model.bean.AD currentAd;

    private AdState() {
    }
}
