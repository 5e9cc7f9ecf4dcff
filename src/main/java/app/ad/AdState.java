package app.ad;

import com.ixnovel.comic.mvvm.model.bean.Config;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * The app's shared state in memory: the server config, the signed-in user, agreement links and
 * the ads waiting to be shown.
 */
public final class AdState {
    public static final AdState INSTANCE = new AdState();

    public static Config config;
    /**
     * The signed-in user's id; "" for a guest.
     */
    public static String uid = "";
    public static String userAgreementUrl = "";
    public static String privacyPolicyUrl = "";
    /**
     * An ad code handed in from outside; when set, the splash ad uses its own scene.
     */
    public static String pendingAdCode = "";
    public static KsSplashScreenAd splashAd;
    /**
     * The screen size in pixels, taken by the reader when it opens; pages are drawn at this width.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Chapters already read, by "workId|chapterId", so they open again without the network.
     */
    public static final java.util.Map<String, Object> chapterCache = new java.util.HashMap<>();

    private AdState() {
    }
}
