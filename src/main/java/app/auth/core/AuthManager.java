/*
 * Coordinates a carrier one-tap login. init wires listener objects, the shared context and the app
 * id into the carrier singletons, then queues InitTask for session 1 and starts a signal-strength
 * monitor. requestPhoneInfo runs later requests, guarded by the AuthFlags atomics. Results come
 * back through one-shot callbacks: the dispatch helpers, finishAuth and dispatchFailure post
 * Runnables in the background that call the stored callback and then clear it. context and
 * executor must be set before requestPhoneInfo, or it fails at once with 1014; applyThemeConfig
 * needs the AuthnHelper that init creates.
 */
package app.auth.core;

import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;

import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.ExecutorService;

import app.auth.sdk.AuthFlags;
import app.login.carrier.AuthReporter2;
import app.login.carrier.AuthUiConfig;
import app.login.carrier.CustomViewSetting;
import app.login.carrier.OneKeyLoginManager;
import app.auth.sdk.carrier.PhoneStateHandler;
import app.auth.sdk.carrier.PhoneStateMonitor;
import app.login.carrier.PreLoginManager;
import app.login.carrier.PrivacyClickableSpan;
import app.login.carrier.ReportManager;
import app.auth.sdk.carrier.TelecomLoginManager;
import app.auth.sdk.carrier.TimingManager;
import app.auth.sdk.carrier.VerifySmsViewModel;
import app.auth.sdk.listener.PendingCallback;
import app.auth.sdk.listener.PhoneCallback;
import app.auth.sdk.listener.StartCallback;
import app.auth.sdk.listener.StatusCallback;
import app.auth.sdk.listener.TokenCallback;
import app.util.ActivityTracker;
import app.util.Defaults;
import app.util.DeviceUtils;
import app.util.TimeoutTask;
import app.util.text.StringHelper;
import app.stats.core.AppSettings;

/**
 * Used as a process-wide singleton via getInstance. Its public fields are read and written by the
 * task classes in this package, so they act as state shared between threads.
 */
public class AuthManager {

    public AuthnHelper authnHelper;
    public Context context;

    public AuthUiConfig shanYanUIConfig = null;
    public AuthUiConfig shanPortraitUIConfig = null;
    public AuthUiConfig shanLandUIConfig = null;
    /**
     * One-shot: finishAuth's background task calls it once and then sets it to null. finishAuth
     * also sends its report only while this is set.
     */
    public TokenCallback tokenCallback;
    public boolean running;
    public String networkType = "0";
    public Button button;
    /**
     * Unlike the other callbacks, ShowButtonTask never clears this one, so every
     * dispatchStatusCallback call reaches it again. That task also re-enables button, so button
     * must be set by then.
     */
    public StatusCallback statusCallback;
    public ExecutorService executor;
    /**
     * One-shot: dispatchFailure's task clears it after calling it. While it is null,
     * dispatchFailure neither calls nor reports.
     */
    public PendingCallback pendingCallback;
    public StartCallback startCallback;
    public PhoneCallback phoneCallback;
    /**
     * The SDK start time reported with the phone-info events (AuthReporter).
     */
    public String endTime = "";

    /**
     * Posts ShowButtonTask in the background only when a status callback is set; otherwise nothing
     * is queued.
     */
    public static void dispatchStatusCallback(AuthManager manager, int code, String message) {
        if (manager.statusCallback != null) {
            DeviceUtils.runInBackground(new ShowButtonTask(manager, code, message));
        }
    }

    /**
     * resultPending is cleared before the callback check, so the flag is reset even when no start
     * callback is waiting.
     */
    public static void dispatchResult(AuthManager manager, int code, String message) {
        AuthFlags.resultPending.set(false);
        if (manager.startCallback != null) {
            DeviceUtils.runInBackground(new PostResultTask(manager, code, message));
        }
    }

    /**
     * Hands the code and message to PostTokenTask, which calls the phone callback once and then
     * clears it.
     */
    public static void dispatchToken(AuthManager manager, int code, String message) {
        if (manager.phoneCallback != null) {
            DeviceUtils.runInBackground(new PostTokenTask(manager, code, message));
        }
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile AuthManager instance;

    /**
     * The first null check skips the lock on the common path. The second check, made under the
     * class lock, stops two threads that both saw null from creating two managers.
     */
    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * sessionId, startTime and startMillis are forwarded to the timeout task and to every report.
     * Session 3 is the one that may be flagged for retry while another request is in flight.
     */
    public void requestPhoneInfo(int sessionId, final String extra, final long startTime, final long startMillis) {

        Runnable getPhoneInfoMethod = new Runnable() {
            @Override
            public void run() {
                try {
                    // The timeout is read in seconds, default 4, so the timeout task below runs
                    // after 4 × 1000 = 4000 ms.
                    int timeOut = AppSettings.getInt(context, "getPhoneInfoTimeOut", 4);
                    String carrier = DeviceUtils.getCarrier(context);
                    // Shared timer that fires the timeout report if no result arrives in time
                    if (AppSettings.timer == null) {
                        AppSettings.timer = new Timer();
                    }
                    // This is scheduled before the state check, so the timeout task is queued even
                    // when the run returns early below.
                    AppSettings.timer.schedule(new TimeoutTask(carrier, sessionId, SystemClock.uptimeMillis(), startTime, startMillis), (long) (timeOut * 1000));
                    // A phoneState of 0 goes on to the request, 2 reports a retry, and any other
                    // value ends the run with no report.
                    int value = AuthFlags.phoneState.get();
                    if (value != 0) {
                        if (value != 2) {
                            return;
                        }
                        AuthReporter2.getInstance().reportRetry(sessionId, extra, startTime, startMillis);
                        return;
                    }
                    // When accOff is 1, the request is refused and reported as code 1032 instead
                    // of starting the timing.
                    if (1 == AppSettings.getInt(context, "accOff", 0)) {
                        AuthReporter2.getInstance().report(1032, DeviceUtils.getCarrier(context), AppSettings.format(1032, "用户被禁用", "用户被禁用"), sessionId, "1032", "check_error", 0, startTime, startMillis, true);
                    } else {
                        TimingManager.getInstance().startTiming(sessionId, startTime, startMillis);
                    }
                } catch (Exception e) {
                    // Any failure here is reported as code 1014, with the exception's simple class
                    // name as the error type.
                    AppSettings.flush();
                    e.printStackTrace();
                    e.toString();
                    int i = Defaults.defaultValue;
                    AuthReporter2.getInstance().report(1014, DeviceUtils.getCarrier(context), StringHelper.formatError(e, StringHelper.newBuilderWith("getPhoneInfoMethod--Exception_e="), 1014, e.getClass().getSimpleName()), sessionId, "1014", e.getClass().getSimpleName(), 0, startTime, startMillis, false);
                }
            }
        };
        // Without a context or an executor, the request fails at once with 1014 through
        // dispatchFailure, which only reaches a waiting pendingCallback.
        if (this.context == null || this.executor == null) {
            dispatchFailure(1014, "Unknown_Operator", sessionId, "1", "0", AppSettings.format(1014, "未初始化", "未初始化"), StringHelper.concatLongString(startMillis, ""), 0, 0, "1014", "getPhoneInfoMethod()未初始化", true, true);
            return;
        }
        int i = Defaults.defaultValue;
        // getAndSet lets only one request run at a time, and finishAuth clears the flag. A session
        // 3 request that arrives meanwhile is not run but is flagged in retryPending; requests
        // from other sessions are dropped.
        if (!AuthFlags.requesting.getAndSet(true)) {
            this.executor.execute(getPhoneInfoMethod);
        } else if (sessionId == 3) {
            AuthFlags.retryPending.set(true);
        }
    }

    /**
     * Must run before the other methods, because this is where the AuthnHelper and the carrier
     * managers get their context and app id.
     */
    public final void init(Context context, final String appId) {
        // Each listener holds this manager, so the carrier singletons can call back into it.
        TimingHolder timing = new TimingHolder(this);
        TimingManager.getInstance().callback = timing;

        ReportListener report = new ReportListener(this);
        AuthReporter2.getInstance().listener = report;

        ConfigListener config = new ConfigListener(this);
        OneKeyLoginManager.getInstance().listener = config;

        ManagerListener service = new ManagerListener(this);
        TelecomLoginManager.getInstance().listener = service;

        // One AuthnHelper is shared by this manager, the reporter and both login managers set up
        // below.
        authnHelper = AuthnHelper.getInstance(context);

        TimingManager timingManager = TimingManager.getInstance();
        timingManager.appId = appId;
        timingManager.context = context;
        AuthReporter2 reporter = AuthReporter2.getInstance();
        reporter.context = context;
        reporter.authnHelper = authnHelper;
        reporter.state = 0;
        OneKeyLoginManager oneKeyLogin = OneKeyLoginManager.getInstance();
        oneKeyLogin.context = context;
        oneKeyLogin.authnHelper = authnHelper;
        oneKeyLogin.secret = appId;
        TelecomLoginManager telecomLogin = TelecomLoginManager.getInstance();
        telecomLogin.context = context;
        telecomLogin.authnHelper = authnHelper;
        telecomLogin.appId = appId;
        PreLoginManager preLogin = PreLoginManager.getInstance();
        preLogin.context = context;
        preLogin.carrierName = appId;
        ReportManager rpt = ReportManager.getInstance();
        rpt.context = context;
        rpt.appId = appId;
        try {
            // Activity tracking is set up only when reporting is on, reportFlag (default 600) is
            // neither -1 nor 0, and backrp (default "1") equals "1".
            if (AuthFlags.reportEnabled) {
                long flag = AppSettings.getLong(context, "reportFlag", 600L);
                String backrp = AppSettings.getString(context, "backrp", "1");
                if (flag != -1L && flag != 0L && "1".equals(backrp)) {
                    // The context must be the Application itself. Any other Context makes this
                    // cast throw, which the catch below swallows, so init carries on without
                    // tracking.
                    Application application = (Application) context;
                    // Create the lifecycle tracker once and attach it to the application
                    if (ActivityTracker.instance == null) {
                        ActivityTracker created = ActivityTracker.instance = new ActivityTracker(null);
                        if (application != null) {
                            application.registerActivityLifecycleCallbacks(created);
                        }
                    }
                    ActivityTracker.TrackerListener l = rpt.trackerListener;
                    ActivityTracker tracker = ActivityTracker.instance;
                    if (tracker == null) {
                        throw new RuntimeException(" has not been initialized.");
                    }
                    // The listener is removed before it is added, so it stays registered once even
                    // when init runs more than once.
                    synchronized (tracker.listeners) {
                        ActivityTracker.instance.listeners.remove(l);
                    }
                    ActivityTracker.TrackerListener listenerToAdd = rpt.trackerListener;
                    ActivityTracker trackerForAdd = ActivityTracker.instance;
                    if (trackerForAdd == null) {
                        throw new RuntimeException(" has not been initialized.");
                    }
                    synchronized (trackerForAdd.listeners) {
                        ActivityTracker.instance.listeners.add(listenerToAdd);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The SDK starts by asking the carrier for the number (session 1) on its executor.
        if (executor != null) {
            executor.execute(new InitTask(this, 1));
        }

        // Signal-strength monitoring is started off the caller's thread. Its exceptions are
        // swallowed, so init never fails because of it.
        DeviceUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                PhoneStateMonitor monitor = PhoneStateMonitor.getInstance();
                Context appContext = context;
                if (appContext != null) {
                    try {
                        monitor.context = appContext;
                        if (monitor.telephonyManager == null) {
                            monitor.telephonyManager = (TelephonyManager) appContext.getSystemService("phone");
                        }
                        // A handler thread that exists but is not alive gets started, and a
                        // missing one is created, so getLooper below has a started thread.
                        if (monitor.handlerThread != null) {
                            if (!monitor.handlerThread.isAlive()) {
                                monitor.handlerThread.start();
                            }
                        } else {
                            monitor.handlerThread = new HandlerThread("handlerThread");
                            monitor.handlerThread.start();
                        }
                        monitor.handler = new PhoneStateHandler(monitor, monitor.handlerThread.getLooper());
                        monitor.telephonyManager.listen(monitor.phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                    } catch (Exception e) {
                        e.toString();
                        int i6 = Defaults.defaultValue;
                    }
                }
            }
        });
    }

    /**
     * Ends a request. It clears retryPending and requesting so requestPhoneInfo can start a new
     * one, then hands the flag and message to the token callback.
     */
    public void finishAuth(int flag, final String key, int sessionId, String carrier, String netType, final String message, String ip, long startTime, long endTime, String clientIp, String errMsg, boolean b, boolean failed) {
        AppSettings.flush();
        AuthFlags.retryPending.set(false);
        AuthFlags.requesting.set(false);
        final int finalFlag = flag;
        if (tokenCallback != null) {
            // The callback is read again inside the task and cleared after it fires, so a task
            // that runs after it has fired finds null and skips it.
            DeviceUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    TokenCallback cb = tokenCallback;
                    if (cb != null) {
                        cb.onResult(finalFlag, message);
                        tokenCallback = null;
                    }
                }
            });
            // The report goes out only if a token callback was set when finishAuth was called.
            ReportManager.getInstance().report(flag, key, sessionId, carrier, netType, message, ip, startTime, endTime, clientIp, errMsg, b, failed);
        }
    }

    /**
     * Works like finishAuth but for the pending callback, and it does not clear the request flags.
     * The report is sent from inside the task, and only if the callback is still set there.
     */
    public final void dispatchFailure(int flag, final String key, int sessionId, String carrier, String netType, final String message, String ip, long startTime, long endTime, String clientIp, String errMsg, boolean b, boolean failed) {

        final int finalFlag = flag;
        if (this.pendingCallback != null) {
            AppSettings.flush();
            DeviceUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    PendingCallback cb = pendingCallback;
                    if (cb != null) {
                        cb.onResult(finalFlag, message);
                        pendingCallback = null;
                        ReportManager.getInstance().report(flag, key, sessionId, carrier, netType, message, ip, startTime, endTime, clientIp, errMsg, b, failed);
                    }
                }
            });
        }
    }

    /**
     * The landscape and portrait configs take precedence. shanYanUIConfig is passed only when
     * neither is set. With none set, a default built config is stored directly on the view model.
     */
    public void applyThemeConfig() {
        StringHelper.newBuilderWith("setAuthThemeConfig--shanYanUIConfig==").append(this.shanYanUIConfig).append("_shanPortraitYanUIConfig==").append(this.shanPortraitUIConfig).append("_shanLandYanUIConfig=").append(this.shanLandUIConfig).toString();
        int i = Defaults.defaultValue;
        if (this.shanLandUIConfig != null && this.shanPortraitUIConfig != null) {
            VerifySmsViewModel.getInstance().applyConfigs(this.shanPortraitUIConfig, this.shanLandUIConfig, null);
        } else if (this.shanLandUIConfig != null && this.shanPortraitUIConfig == null) {
            VerifySmsViewModel.getInstance().applyConfigs(null, this.shanLandUIConfig, null);
        } else if (this.shanLandUIConfig == null && this.shanPortraitUIConfig != null) {
            VerifySmsViewModel.getInstance().applyConfigs(this.shanPortraitUIConfig, null, null);
        } else if (this.shanYanUIConfig != null) {
            VerifySmsViewModel.getInstance().applyConfigs(null, null, this.shanYanUIConfig);
        } else {
            AuthUiConfig config = new AuthUiConfig.Builder().build();
            VerifySmsViewModel.getInstance().uiConfig = config;
        }
        // The helper gets the theme of the config chosen above, with the app's own views and the
        // agreement line: the prefix, the two agreements as links to their pages, the closing text.
        AuthUiConfig ui = VerifySmsViewModel.getInstance().uiConfig;
        // Only the view from each custom view setting is passed on to the theme.
        List<View> views = new ArrayList<>();
        if (ui.customViews != null) {
            for (CustomViewSetting setting : ui.customViews) {
                views.add(setting.view);
            }
        }
        // A null prefix or null text becomes an empty string, so missing pieces leave no "null" in
        // the line.
        SpannableStringBuilder privacy = new SpannableStringBuilder(Objects.toString(ui.privacyPrefix, ""));
        // appendClause gets privacyUrlA as the link text and privacyUrlB as its page; the second
        // call pairs privacyUrlC with privacyUrlD.
        appendClause(privacy, ui, ui.privacyUrlA, ui.privacyUrlB);
        privacy.append(Objects.toString(ui.privacyTextA, ""));
        appendClause(privacy, ui, ui.privacyUrlC, ui.privacyUrlD);
        privacy.append(Objects.toString(ui.privacyTextD, ""));
        authnHelper.setAuthThemeConfig(ui.themeBuilder.setCustomViews(views).setPrivacyText(privacy).build());
    }

    /**
     * Appends an agreement's name as a link to its page; an agreement without a name or page is
     * left out.
     */
    private void appendClause(SpannableStringBuilder text, AuthUiConfig ui, String name, String url) {
        // Both values must pass AppSettings.isNotEmpty; otherwise nothing is appended, not even
        // the name.
        if (AppSettings.isNotEmpty(name) && AppSettings.isNotEmpty(url)) {
            // The span covers only the appended name. With 5 characters already present and the
            // name "Terms", it runs from 5 to 10, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
            // later outside the link.
            int start = text.length();
            text.append(name);
            text.setSpan(new PrivacyClickableSpan(name, name, ui, context, url, ui.clauseUrlColor), start, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
