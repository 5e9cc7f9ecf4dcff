/*
 * Relays payment results between an external wallet app and a thread in this process that waits
 * for the outcome. A launch whose intent carries orderSuffix remembers the order hash in
 * PayUtils.currentOrderHash and starts the wallet through a deep link. A later launch carrying the
 * result checks its hash against that value, stores the outcome in PayUtils.payResult and wakes
 * the monitor registered in waiters under the hash. Every launch finishes itself soon after.
 * PayUtils also builds click-event view paths by walking a view's parents up to its window root,
 * using window classes that initReflection looks up once, and holds helpers for gzip, SHA-1 hex,
 * encrypted preferences, stat records and bitmap orientation.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;

import org.json.JSONObject;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import util.crypto.Base64Codec;
import util.crypto.TripleDesCipher;
import lib.pay.core.data.ResultCodes;
import lib.pay.core.data.stats.StatLogger;
import lib.pay.core.data.stats.StatRecord;
import lib.pay.core.env.AppContext;
import lib.pay.core.request.PayRequest;
import lib.pay.core.storage.PrefStore;
import app.device.fp.DeviceFpClient;
import app.device.fp.report.DeviceFpReportApi;
import app.device.fp.report.DeviceFpReporter;
import app.util.text.StringHelper;
import app.stats.core.ActivityTracker;
import app.stats.core.AppSettings;
import app.stats.core.ClickEvent;
import app.stats.core.EventQueue;
import app.stats.core.LoginAuthListener;
import app.stats.core.PageEvent;
import app.util.Defaults;
import lib.tracking.core.ViewPaths;
import lib.tracking.core.WidgetSupport;
import app.analytics.ClickReporter;

/**
 * Activity that stays up only briefly: each launch either starts the wallet or delivers a result,
 * then schedules its own finish, or finishes at once when something throws.
 */
public final class PayResultActivity extends Activity {

    /**
     * Keyed by order-hash string; each value is a monitor object that a waiting thread blocks on,
     * and notifyWaiter wakes it. This class only reads entries from the map and never adds them.
     */
    public static final HashMap<String, Object> waiters = new HashMap<String, Object>();

    /**
     * Returns true only when a monitor is registered under the hash and was notified; a null map,
     * a null hash or a missing key returns false without waking anyone.
     */
    public static boolean notifyWaiter(HashMap<String, Object> hashMap, String currentOrderHash) {
        if (hashMap != null && currentOrderHash != null) {
            Object waiter = hashMap.get(currentOrderHash);
            if (waiter == null) {
                return false;
            }

            // notifyAll may only be called while holding the object's monitor; calling it outside
            // this block would throw IllegalMonitorStateException.
            synchronized (waiter) {
                waiter.notifyAll();
                return true;
            }
        }

        return false;
    }

    /**
     * Filled only on the wallet-launch path of onCreate and passed to StatLogger when a result
     * arrives with the wrong hash.
     */
    public PayRequest payRequest = null;

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, normally the main thread; i is the delay in milliseconds.
     */
    public static void finishDelayed(final Activity activity, int i) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        }, i);
    }

    /**
     * Opens the wallet with a deep link whose query holds four URL-encoded values: payCent as the
     * pay session, str2 as the order suffix, and str3 as both the package name and the external
     * package name. It returns without starting anything when str2 or str3 is empty.
     */
    public static void launchHkWallet(Activity activity, String payCent, String str2, String str3) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3)) {
            return;
        }

        Intent intent = new Intent();
        try {
            // Pinning the intent to one package means that when that app is missing, startActivity
            // throws and the catch below closes this activity instead of leaving it on screen.
            intent.setPackage("hk.alipay.wallet");
            String params = "alipayhk://platformapi/startApp?appId=20000125&schemePaySession="
                    + URLEncoder.encode(payCent, "UTF-8")
                    + "&orderSuffix="
                    + URLEncoder.encode(str2, "UTF-8")
                    + "&packageName="
                    + URLEncoder.encode(str3, "UTF-8")
                    + "&externalPkgName="
                    + URLEncoder.encode(str3, "UTF-8");
            intent.setData(Uri.parse(params));
        } catch (UnsupportedEncodingException e) {
            PayUtils.logThrowable(e);
        }

        try {
            activity.startActivity(intent);
        } catch (Throwable exception) {
            // 打开钱包失败，关闭白屏
            activity.finish();
        }
    }

    /**
     * Handles two kinds of launch: one that carries orderSuffix starts the wallet, and any other
     * is treated as the wallet returning a result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            if (!TextUtils.isEmpty(intent.getStringExtra("orderSuffix"))) {
                // Kept in a static volatile field because the result arrives in a different
                // activity instance, which reads this value to check the hash.
                PayUtils.currentOrderHash = intent.getStringExtra("phonecashier.pay.hash");
                String orderSuffix = intent.getStringExtra("orderSuffix");
                String externalPkgName = intent.getStringExtra("externalPkgName");
                PayRequest payRequest = PayRequest.Lookup.fromIntent(intent);
                this.payRequest = payRequest;
                if (payRequest == null) {
                    finish();
                }
                // The delayed finish is scheduled whether or not the wallet started; if
                // startActivity failed, finish has already been called inside launchHkWallet.
                launchHkWallet(this, PayUtils.currentOrderHash, orderSuffix, externalPkgName);
                finishDelayed(this, 300);
                return;
            }

            if (this.payRequest == null) {
                finish();
            }

            // Result path: the returned hash arrives as an int extra but is stored as a string, so
            // it is compared through String.valueOf; for example, the extra 12345 matches the
            // stored "12345".
            String stringExtra = intent.getStringExtra("phonecashier.pay.result");
            int orderHash = intent.getIntExtra("phonecashier.pay.resultOrderHash", 0);
            // A missing extra reads as 0 and always counts as a mismatch. After a delivery the
            // stored hash is reset to "", so a repeated result with the same hash also lands here.
            if (orderHash == 0 || !TextUtils.equals(PayUtils.currentOrderHash, String.valueOf(orderHash))) {
                StatLogger.logEvent(this.payRequest, "biz", "SchemePayWrongHashEx", "Expected " + PayUtils.currentOrderHash + ", got " + orderHash);
                String currentOrderHash = PayUtils.currentOrderHash;
                // Even on a mismatch the waiter registered under the stored hash is woken, with
                // the fallback result, so that thread does not stay blocked; the stored hash is
                // left as it was.
                PayUtils.payResult = ResultCodes.fallbackResult();
                notifyWaiter(waiters, currentOrderHash);
                finishDelayed(this, 300);
                return;
            }

            // An empty result string is replaced by the same fallback result used for a mismatch,
            // so the waiting thread always reads a non-empty value.
            if (!TextUtils.isEmpty(stringExtra)) {
                String currentOrderHash = PayUtils.currentOrderHash;
                PayUtils.payResult = stringExtra;
                notifyWaiter(waiters, currentOrderHash);
            } else {
                String currentOrderHash = PayUtils.currentOrderHash;
                PayUtils.payResult = ResultCodes.fallbackResult();
                notifyWaiter(waiters, currentOrderHash);
            }

            // Clearing the hash after delivery makes any later result for this order fall into the
            // mismatch branch above.
            PayUtils.currentOrderHash = "";
            finishDelayed(this, 300);
        } catch (Throwable t) {
            // 非法结果返回，关闭白屏
            finish();
        }
    }

    /**
     * Records the raw touch position before normal dispatch so click reports can use it; super
     * must still be called or touches never reach the views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ClickReporter.recordTouchPosition(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Static helpers shared by payment, preference and click-tracking code. The reflection fields
     * below are filled once by initReflection and read by buildViewInfo, isWindowRootView,
     * getRootViews and findMenuItemView; currentOrderHash and payResult are volatile because the
     * main thread writes them while a waiting thread reads them.
     */
    public static final class PayUtils {

        /**
         * Set to true at the end of initReflection even when some lookups fail, so failed lookups
         * are never retried and their fields stay null.
         */
        public static boolean reflectionReady;
        /**
         * Together with viewsAreList, records which of the two shapes the mViews field has, so
         * getRootViews knows how to read it; if neither flag is set, getRootViews reads nothing
         * from that field.
         */
        public static boolean viewsAreArray;
        /**
         * Value of WindowManagerGlobal's sDefaultWindowManager field; when null, getRootViews
         * returns only the current activity's decor view.
         */
        public static Object windowManagerGlobal;
        /**
         * Compared by exact class identity, together with decorViewClass, to decide whether a view
         * is a window root and what kind of window it belongs to.
         */
        public static Class popupDecorClass;
        public static volatile String currentOrderHash;
        public static Class decorViewClass;
        public static Field mViewsField;
        public static boolean viewsAreList;
        /**
         * Accessor used by findMenuItemView for views whose class is exactly
         * listMenuItemViewClass.
         */
        public static Method getItemDataMethod;
        public static Class<?> listMenuItemViewClass;
        public static volatile String payResult;

        /**
         * Returns an array sized to the cipher's block size, built from a random fill that is then
         * overwritten from a second array derived from str.
         */
        public static byte[] generateIv(Cipher cipher, String str) {
            SecureRandom secureRandom = new SecureRandom();
            byte[] iv = new byte[cipher.getBlockSize()];
            // An empty str is replaced by the text of a random double, so the modulo by
            // str.length() below never divides by zero.
            if (TextUtils.isEmpty(str)) {
                str = String.valueOf(secureRandom.nextDouble());
            }

            byte[] bytes = new byte[iv.length * 2];
            secureRandom.nextBytes(iv);

            for (int i = 1; i < bytes.length; ++i) {
                bytes[i] = (byte) (str.codePointAt(i % str.length()) & 0x7f);
                if (i >= iv.length) {
                    bytes[i] = (byte) (bytes[i] & bytes[0]);
                }
            }

            System.arraycopy(bytes, iv.length, iv, 0, iv.length);

            return iv;
        }

        /**
         * Synchronized on the PayUtils class like load, append and remove, so their
         * read-modify-write sequences cannot interleave; a failed write is logged and dropped.
         */
        public static synchronized void saveStatRecord(Context context, StatRecord record) {
            try {
                PrefStore.write(null, context, "alipay_cashier_statistic_record", record.serialize());
            } catch (Throwable t) {
                logThrowable(t);
            }
        }

        /**
         * Depth-first search for the view whose item data is the given MenuItem, compared by
         * identity. Item data comes from the reflected accessor for platform menu views, or from
         * getItemData for library ListMenuItemView. Returns null when nothing matches, and any
         * failure is rethrown unchanged through sneakyThrow.
         */
        public static View findMenuItemView(View paramView1, MenuItem paramMenuItem) throws InvocationTargetException, IllegalAccessException {
            try {
                Object itemData;
                if (paramView1.getClass() == listMenuItemViewClass) {
                    itemData = getItemDataMethod.invoke(paramView1);
                } else if ((WidgetSupport.hasSupportMenuItemView && paramView1 instanceof ListMenuItemView)
                        || (WidgetSupport.hasAndroidxMenuItemView && paramView1 instanceof ListMenuItemView)) {
                    itemData = ((ListMenuItemView) paramView1).getItemData();
                } else {
                    itemData = null;
                }
                if (itemData == paramMenuItem) {
                    return paramView1;
                }
                // Children are searched in index order and the first hit wins, so when two views
                // share an item, the one earliest in the tree is returned.
                if (paramView1 instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) paramView1).getChildCount(); ++i) {
                        View found = findMenuItemView(((ViewGroup) paramView1).getChildAt(i), paramMenuItem);
                        if (found != null) {
                            return found;
                        }
                    }
                }

                return null;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Stores the pair with value as the map key and key as the map value, and returns value.
         * An empty key returns null and writes nothing; an empty value is replaced by a random
         * UUID, which is then the return value.
         */
        public static synchronized String appendStatRecord(Context context, String key, String value) {
            formatLog("RecordPref", "stat append " + value + " , " + key);
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            if (TextUtils.isEmpty(value)) {
                value = UUID.randomUUID().toString();
            }

            String str2 = value;
            StatRecord record = loadStatRecord(context);
            // Caps growth: once the store holds more than 20 entries, all are dropped before the
            // new one is added, so it never exceeds 21. For example, with 21 stored, the next
            // append leaves just 1.
            if (record.entries.size() > 20) {
                record.entries.clear();
            }

            // Because value is the map key, appending the same value twice overwrites the earlier
            // pair instead of adding a second one.
            record.entries.put(value, key);
            saveStatRecord(context, record);

            return str2;
        }

        /**
         * Removes every pair that appendStatRecord stored with the given key argument, which is
         * the map value here, and returns how many were removed. Null context or empty value
         * returns 0 without touching the store.
         */
        public static synchronized int removeStatRecords(Context context, String value) {
            formatLog("RecordPref", "stat remove " + value);

            if (context != null && !TextUtils.isEmpty(value)) {
                StatRecord record = loadStatRecord(context);
                if (record.entries.isEmpty()) {
                    return 0;
                }
                try {
                    // Matching keys are collected first and removed afterwards, because removing
                    // from the map while iterating its entry set would throw
                    // ConcurrentModificationException.
                    ArrayList<String> keyList = new ArrayList<String>();
                    for (Map.Entry entry : record.entries.entrySet()) {
                        if (value.equals(entry.getValue())) {
                            keyList.add((String) entry.getKey());
                        }
                    }

                    for (String k : keyList) {
                        record.entries.remove(k);
                    }

                    saveStatRecord(context, record);
                    return keyList.size();
                } catch (Throwable t) {
                    // On any failure the whole store is reset to an empty record, and the number
                    // of entries it held before the reset is returned.
                    logThrowable(t);
                    int size = record.entries.size();
                    saveStatRecord(context, new StatRecord());
                    return size;
                }
            }
            return 0;
        }

        /**
         * Returns the second '='-separated piece with every double quote removed: a="b" gives b,
         * and a=b=c gives only b. Text with no '=' or with nothing after it, such as "a=", gives
         * null because split drops trailing empty pieces. Null text throws.
         */
        public static String extractQuotedValue(String text) {
            String tmp = null;
            String[] textArray = text.split("=");
            if (textArray.length > 1) {
                tmp = textArray[1];
                if (tmp.contains("\"")) {
                    tmp = tmp.replaceAll("\"", "");
                }
            }

            return tmp;
        }

        /**
         * Does nothing while AppContext.context is unset. When encryption is requested, the value
         * is triple-DES encrypted with the key from getPackageKey and then Base64-encoded before
         * it is stored.
         */
        public static void putLocalPreference(String spFileName, String key, String value, boolean enableEncrypt) {
            Context context = AppContext.context;
            if (context == null) {
                return;
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            if (enableEncrypt) {
                String packageKey = getPackageKey();
                String result = null;
                try {
                    byte[] bytes = value.getBytes();
                    result = Base64Codec.encode(TripleDesCipher.encrypt(packageKey, bytes, value));
                } catch (Exception e) {
                }

                if (TextUtils.isEmpty(result)) {
                    String.format("LocalPreference::putLocalPreferences failed %s，%s", value, packageKey);
                }

                // If encryption failed, result is null, and putString with a null value acts as a
                // removal, so the key disappears instead of keeping plain text.
                value = result;
            }

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            sharedPreferences.edit().putString(key, value).apply();
        }

        /**
         * Builds a 24-character key from the package name, padded with '0' and cut to length. For
         * example, "com.example.app" (15 characters) gets nine zeros appended; names longer than
         * 24 characters are truncated.
         */
        public static String getPackageKey() {
            String packageName;
            try {
                packageName = AppContext.context.getApplicationContext().getPackageName();
            } catch (Throwable t) {
                logThrowable(t);
                packageName = "";
            }

            packageName = (packageName + "0000000000000000000000000000").substring(0, 24);

            return packageName;
        }

        public static void logThrowable(Throwable t) {
            try {
                StringWriter sw = new StringWriter();
                t.printStackTrace(new PrintWriter(sw));
                sw.toString();
            } catch (Throwable ignored) {
            }

        }

        /**
         * An empty event name is dropped; otherwise params are serialized to a JSON string, or
         * passed as null, and the payload is queued with the given priority.
         */
        public static void reportEvent(String event, JSONObject params, int priority) {
            if (TextUtils.isEmpty(event)) {
                int level = Defaults.defaultValue;
            } else {
                LoginAuthListener payload;
                if (params != null) {
                    payload = new LoginAuthListener(event, false, params.toString(), priority);
                } else {
                    payload = new LoginAuthListener(event, false, null, priority);
                }

                EventQueue.enqueue(payload);
            }

        }

        /**
         * Describes a clicked view as a ClickEvent. It finds the hosting Activity, collects the
         * view and its ancestors, names the window kind, and walks back down to build a path of
         * class names and positions. List positions go into label and show as [-] in wndXmlPath,
         * while indexedPath keeps the actual numbers. Returns null when there is no Activity, or
         * when flag is set and the view or any ancestor carries the ignore tag.
         */
        public static ClickEvent buildViewInfo(final View view, boolean flag) {
            Context ctx = view.getContext();
            String positionTag = null;
            Activity activity = null;

            // Unwraps ContextWrapper layers until it reaches an Activity; an Activity is itself a
            // ContextWrapper, so it must be checked before unwrapping further.
            for (; ctx instanceof ContextWrapper; ctx = ((ContextWrapper) ctx).getBaseContext()) {
                if (ctx instanceof Activity) {
                    activity = (Activity) ctx;
                    break;
                }
            }

            if (activity == null) {
                // The same release call is made just before the normal return further down.
                ViewPaths.releaseHash(ViewPaths.hashOf(view));

                return null;
            }

            if (flag) {
                SparseArray<String> idNames = ViewPaths.idNames;
                if (view.getTag(R.id.applog_tag_ignore) != null) {
                    return null;
                }
            }

            // 1.收集 view 自身及其所有父节点，任一节点被标记忽略时直接返回
            ArrayList<View> tree = new ArrayList<View>(8);
            // Stops at the first parent that is not a ViewGroup, such as the window's
            // ViewRootImpl, so tree ends at the topmost view.
            ViewParent parentView = view.getParent();
            tree.add(view);
            while (parentView instanceof ViewGroup) {
                if (flag) {
                    View parent = (View) parentView;
                    SparseArray<String> idNames = ViewPaths.idNames;
                    if (parent == null || parent.getTag(R.id.applog_tag_ignore) != null) {
                        // 视图忽略，直接返回
                        return null;
                    }
                }

                tree.add((ViewGroup) parentView);
                parentView = parentView.getParent();
            }

            // 2.最后一个即是 Window 根布局，其索引为 tree.size() - 1
            int index = tree.size() - 1;
            View root = tree.get(index);
            // 初始化反射成员
            initReflection();
            // 窗体结构的路径
            String wndXmlPath = null;
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            // Window types are split by the platform's range limits: 1 is the base application
            // window, below 99 is the application range, below 1999 the sub-window range and below
            // 2999 the system range.
            if (lp instanceof WindowManager.LayoutParams) {
                int type = ((WindowManager.LayoutParams) lp).type;
                if (type == 1) {
                    wndXmlPath = "/MainWindow";
                } else if (type < 99 && root.getClass() == decorViewClass) {
                    wndXmlPath = "/DialogWindow";
                } else if (type < 1999 && root.getClass() == popupDecorClass) {
                    wndXmlPath = "/PopupWindow";
                } else if (type < 2999) {
                    wndXmlPath = "/CustomWindow";
                }
            }
            // Used when the layout params are not window params, or when the type matched no
            // branch above, such as a dialog type whose root is not a decor view.
            if (wndXmlPath == null) {
                if (root.getClass() == decorViewClass) {
                    wndXmlPath = "/MainWindow";
                } else if (root.getClass() == popupDecorClass) {
                    wndXmlPath = "/PopupWindow";
                } else {
                    wndXmlPath = "/CustomWindow";
                }
            }

            // 根布局不是 Window 根视图且没有父视图时，将其加入路径
            boolean flag_ = false;
            // A detached root that is not a decor or popup root adds its own class name and an
            // optional id suffix, for example "/CustomWindow/LinearLayout".
            if (!isWindowRootView(root) && !(root.getParent() instanceof View)) {
                wndXmlPath = StringHelper.newBuilderPair(wndXmlPath, "/").append(ViewPaths.classNameOf(root.getClass()))
                        .toString();
                String wndId = ViewPaths.getViewSuffix(root, false);
                if (wndId != null) {
                    flag_ = root.getTag(84159242) != null;
                    wndXmlPath = StringHelper.concat(wndXmlPath, "#", wndId);
                }
            }

            ArrayList<String> label = null;
            // At each step viewGroup is the parent of nextView, starting with the root, so
            // indexOfChild and the list checks below always look at the direct container.
            if (root instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) root;
                // 带具体索引的路径
                String indexedPath = wndXmlPath;
                for (int i = index - 1; i >= 0; --i) {
                    View nextView = tree.get(i);
                    Object tag = nextView.getTag(R.id.applog_tag_view_name);
                    if (tag != null) {
                        // 存在自动埋点标签时基于该标签构建路径
                        indexedPath = "/" + tag;
                        wndXmlPath = wndXmlPath + "/" + tag;
                    } else {
                        // 获取节点类名
                        String viewName = ViewPaths.classNameOf(nextView.getClass());

                        // 遍历查找时 view 在父节点的位置
                        int position = viewGroup.indexOfChild(nextView);

                        // ViewPager 的 position 为当前页签位置
                        if (WidgetSupport.hasSupportViewPager && viewGroup instanceof ViewPager) {
                            position = ((ViewPager) viewGroup).getCurrentItem();
                        } else if (WidgetSupport.hasAndroidxViewPager && viewGroup instanceof ViewPager) {
                            position = ((ViewPager) viewGroup).getCurrentItem();
                        } else if (viewGroup instanceof AdapterView) {
                            // AdapterView children are recycled, so the visible index is shifted
                            // by the first visible position: child 2 with first visible 40 becomes
                            // 42.
                            position = ((AdapterView<?>) viewGroup).getFirstVisiblePosition() + position;
                        } else if (WidgetSupport.isRecyclerView(viewGroup) || WidgetSupport.isLegacyRecyclerView(viewGroup)
                                || (WidgetSupport.hasCustomRecyclerView
                                && WidgetSupport.customRecyclerViewClass.isAssignableFrom(viewGroup.getClass()))) {
                            // RecyclerView 取 adapter 中的位置
                            int adapterPosition;
                            // Recycler-style containers use the adapter position when one is
                            // available; for a custom recycler class the reflected method is used
                            // only on an exact class match. A negative result keeps the child
                            // index.
                            if (WidgetSupport.isRecyclerView(viewGroup)) {
                                adapterPosition = ((RecyclerView) viewGroup).getChildAdapterPosition(nextView);
                            } else if (WidgetSupport.isLegacyRecyclerView(viewGroup)) {
                                try {
                                    adapterPosition = ((RecyclerView) viewGroup).getChildAdapterPosition(nextView);
                                } catch (Throwable t) {
                                    adapterPosition = ((RecyclerView) viewGroup).getChildPosition(nextView);
                                }
                            } else if (WidgetSupport.hasCustomRecyclerView) {
                                try {
                                    if (viewGroup.getClass() == WidgetSupport.customRecyclerViewClass) {
                                        adapterPosition = (Integer) WidgetSupport.childAdapterPositionMethod.invoke(viewGroup,
                                                nextView);
                                    } else {
                                        adapterPosition = -1;
                                    }
                                } catch (IllegalAccessException | InvocationTargetException e) {
                                    int level = Defaults.defaultValue;
                                    adapterPosition = -1;
                                }
                            } else {
                                adapterPosition = -1;
                            }
                            if (adapterPosition >= 0) {
                                position = adapterPosition;
                            }
                        }

                        if (viewGroup instanceof ExpandableListView) {
                            ExpandableListView listView = (ExpandableListView) viewGroup;
                            // Converts the flat list position into a packed group/child position
                            // so headers, footers, group rows and child rows can be told apart.
                            long packedPosition = listView.getExpandableListPosition(position);
                            // 2 为 PACKED_POSITION_TYPE_NULL，即头部或尾部视图
                            if (ExpandableListView.getPackedPositionType(packedPosition) == 2) {
                                String prefix;
                                if (position < listView.getHeaderViewsCount()) {
                                    prefix = "/ELH[";
                                } else {
                                    // Footer positions are counted from the first footer: with 12
                                    // items, 2 footers and position 11, the result is 11 - 10 = 1,
                                    // giving "/ELF[1]".
                                    position -= listView.getCount() - listView.getFooterViewsCount();
                                    prefix = "/ELF[";
                                }
                                indexedPath = indexedPath + prefix + position + "]/" + viewName + "[0]";
                                wndXmlPath = wndXmlPath + prefix + position + "]/" + viewName + "[0]";
                            } else {
                                int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
                                int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
                                // A child row records both the group and child positions in label;
                                // a group row records only the group position.
                                if (childPosition != -1) {
                                    if (label == null) {
                                        label = new ArrayList<String>(4);
                                    }
                                    label.add(String.valueOf(groupPosition));
                                    label.add(String.valueOf(childPosition));
                                    wndXmlPath = wndXmlPath + "/ELVG[-]/ELVC[-]/" + viewName + "[0]";
                                    indexedPath = indexedPath + "/ELVG[" + groupPosition + "]/ELVC[" + childPosition + "]/"
                                            + viewName + "[0]";
                                } else {
                                    if (label == null) {
                                        label = new ArrayList<String>(4);
                                    }
                                    label.add(String.valueOf(groupPosition));
                                    wndXmlPath = wndXmlPath + "/ELVG[-]/" + viewName + "[0]";
                                    indexedPath = indexedPath + "/ELVG[" + groupPosition + "]/" + viewName + "[0]";
                                }
                            }
                        } else if (viewGroup instanceof AdapterView || WidgetSupport.isRecyclerView(viewGroup)
                                || (WidgetSupport.hasSupportViewPager && viewGroup instanceof ViewPager)
                                || WidgetSupport.isLegacyRecyclerView(viewGroup)
                                || (WidgetSupport.hasAndroidxViewPager && viewGroup instanceof ViewPager)) {
                            // 列表类控件：位置记入 label，路径中以 [-] 代替
                            Object positionTags = viewGroup.getTag(84159247);
                            // When the container holds a list of position tags, the position wraps
                            // around it, so 3 tags and position 7 pick tag 1. The innermost list
                            // container's tag is what reaches collectTexts.
                            if (positionTags instanceof List) {
                                List tagList = (List) positionTags;
                                if (tagList.size() > 0) {
                                    position %= tagList.size();
                                    positionTag = ViewPaths.normalizeTag((String) tagList.get(position));
                                }
                            }
                            if (label == null) {
                                label = new ArrayList<String>(4);
                            }
                            label.add(String.valueOf(position));
                            wndXmlPath = wndXmlPath + "/" + viewName + "[-]";
                            indexedPath = indexedPath + "/" + viewName + "[" + position + "]";
                        } else if (!(WidgetSupport.hasAndroidxSwipeRefresh && viewGroup instanceof SwipeRefreshLayout)
                                && !(WidgetSupport.hasSupportSwipeRefresh && viewGroup instanceof SwipeRefreshLayout)) {
                            indexedPath = indexedPath + "/" + viewName + "[" + position + "]";
                            wndXmlPath = wndXmlPath + "/" + viewName + "[" + position + "]";
                        } else {
                            // 父节点是下拉刷新控件时位置固定为 0
                            indexedPath = indexedPath + "/" + viewName + "[0]";
                            wndXmlPath = wndXmlPath + "/" + viewName + "[0]";
                        }

                        // The id suffix is appended to both paths, and flag_ stays set for every
                        // deeper level once a view carrying that tag has been passed.
                        String viewId = ViewPaths.getViewSuffix(nextView, flag_);
                        if (viewId != null) {
                            if (nextView.getTag(84159242) != null) {
                                flag_ = true;
                            }
                            indexedPath = StringHelper.concat(indexedPath, "#", viewId);
                            wndXmlPath = StringHelper.concat(wndXmlPath, "#", viewId);
                        }
                    }

                    // 更新成员
                    if (nextView instanceof ViewGroup) {
                        viewGroup = (ViewGroup) nextView;
                    } else {
                        break;
                    }
                }
            }

            ViewPaths.releaseHash(ViewPaths.hashOf(view));

            // The page name is the pending page event's id when it has one, otherwise the
            // Activity's class name.
            PageEvent pageEvent = ActivityTracker.getPendingEvent();

            String viewText = "";
            String activityName = "";
            if (pageEvent != null) {
                activityName = pageEvent.pageId;
            }

            if (TextUtils.isEmpty(activityName)) {
                activityName = activity.getClass().getName();
            }

            // 获取视图布局大小
            int width = view.getWidth();
            int height = view.getHeight();

            String title = AppSettings.getPageTitle(activity);
            // 获取 View 的 id
            Object tag = view.getTag(R.id.applog_tag_view_id);
            String viewId = "";
            if (tag != null && !TextUtils.isEmpty((String) tag)) {
                viewId = (String) tag;
            } else {
                if (view.getId() != View.NO_ID) {
                    try {
                        viewId = view.getResources().getResourceEntryName(view.getId());
                    } catch (Throwable t) {
                        int level = Defaults.defaultValue;
                    }
                }
            }

            // 获取 View 的控件类型
            if (view instanceof CheckBox) {
                viewText = "CheckBox";
            } else if (view instanceof RadioButton) {
                viewText = "RadioButton";
            } else if (view instanceof ToggleButton) {
                viewText = "ToggleButton";
            } else if (view instanceof CompoundButton) {
                if (!AppSettings.isInstanceOf(view, "android.widget.Switch")) {
                    if (AppSettings.isInstanceOf(view, "androidx.appcompat.widget.SwitchCompat",
                            "androidx.appcompat.widget.SwitchCompat")) {
                        viewText = "SwitchCompat";
                    }
                } else {
                    viewText = "Switch";
                }
            } else if (view instanceof Button) {
                viewText = "Button";
            } else if (view instanceof CheckedTextView) {
                viewText = "CheckedTextView";
            } else if (view instanceof TextView) {
                viewText = "TextView";
            } else if (view instanceof ImageView) {
                viewText = "ImageView";
            } else if (view instanceof RatingBar) {
                viewText = "RatingBar";
            } else if (view instanceof SeekBar) {
                viewText = "SeekBar";
            } else if (view instanceof Spinner) {
                viewText = "Spinner";
            } else {
                boolean isMaterial = false;
                try {
                    // 不依赖 Material 组件，反射查找 TabLayout.TabView
                    Class<?> clazz = AppSettings.findClass(
                            "com.google.android.material.tabs.TabLayout$TabView",
                            "com.google.android.material.tabs.TabLayout$TabView");

                    isMaterial = clazz != null && clazz.isAssignableFrom(view.getClass());
                } catch (Throwable t) {
                    int level = Defaults.defaultValue;
                }

                if (isMaterial) {
                    viewText = "TabLayout";
                } else if (AppSettings.isInstanceOf(view,
                        "com.google.android.material.navigation.NavigationView",
                        "com.google.android.material.navigation.NavigationView")) {
                    viewText = "NavigationView";
                } else if (view instanceof ViewGroup
                        && AppSettings.isInstanceOf(view, "androidx.cardview.widget.CardView",
                        "androidx.cardview.widget.CardView")) {
                    viewText = "CardView";
                } else if (view instanceof ViewGroup
                        && AppSettings.isInstanceOf(view, "com.google.android.material.navigation.NavigationView",
                        "com.google.android.material.navigation.NavigationView")) {
                    viewText = "NavigationView";
                } else {
                    try {
                        // getCanonicalName returns null for anonymous and local classes, so
                        // viewText can end up null here.
                        viewText = view.getClass().getCanonicalName();
                    } catch (Throwable t) {
                        int level = Defaults.defaultValue;
                    }
                }
            }

            // 点击元素的坐标
            int x = width / 2;
            int y = height / 2;
            ArrayList<String> viewContent = ViewPaths.collectTexts(view, positionTag);
            return new ClickEvent(activityName, title, wndXmlPath, viewId, viewText,
                    width, height, x, y, viewContent, label);
        }

        /**
         * Returns null while AppContext.context is unset. A stored value is decrypted only when
         * requested and non-empty, and a failed decryption returns null instead of the raw stored
         * text.
         */
        public static String getLocalPreference(String spFileName, String key, boolean enableDecrypt) {
            Context context = AppContext.context;
            if (context == null) {
                return null;
            }

            String tmp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE).getString(key, null);
            if (!TextUtils.isEmpty(tmp) && enableDecrypt) {
                String packageKey = getPackageKey();
                String decrypted = null;
                try {
                    byte[] bytes = TripleDesCipher.decrypt(packageKey, Base64Codec.decode(tmp), tmp);
                    decrypted = new String(bytes);
                } catch (Exception e) {
                }

                if (TextUtils.isEmpty(decrypted)) {
                    formatLog("mspl", "tid_str: pref failed");
                }

                tmp = decrypted;
            }

            formatLog("mspl", "tid_str: from local");

            return tmp;
        }

        /**
         * Returns the shared reporter, creating the client and the reporter on first use;
         * paramString matters only when the client is first created, and a null context returns
         * null.
         */
        public static DeviceFpReportApi getInstance(Context context, String paramString) {
            // 检查上下文是否为空，如果为空则返回null
            if (context == null) {
                return null;
            } else {
                // 检查设备指纹报告实例是否已经存在
                if (DeviceFpReporter.instance == null) {
                    DeviceFpClient deviceFpClient = null;
                    // The client is created under the class lock with a second null check, so
                    // concurrent first calls build only one client.
                    synchronized (DeviceFpClient.class) {
                        // 双重检查锁定机制，以确保只有一个实例被创建
                        if (DeviceFpClient.instance == null) {
                            DeviceFpClient.instance = new DeviceFpClient(context, paramString);
                        }
                        deviceFpClient = DeviceFpClient.instance;
                    }
                    // 设置设备指纹客户端到设备指纹报告器
                    DeviceFpReporter.client = deviceFpClient;
                    // 创建设备指纹报告器实例
                    DeviceFpReporter.instance = new DeviceFpReporter();
                }

                return DeviceFpReporter.instance;
            }
        }

        public static StringBuilder newStringBuilder(String text) {
            return StringHelper.newBuilderWith(text);
        }

        /**
         * Two nulls count as equal; a null and a non-null value never do.
         */
        public static boolean equalsNullable(String obj1, String obj2) {
            if (obj1 == null) {
                return obj2 == null;
            }
            return obj1.equals(obj2);
        }

        /**
         * Runs the reflection setup on first use. Only exact matches of the decor or popup-decor
         * class count, so subclasses of those classes are not treated as window roots.
         */
        public static boolean isWindowRootView(View view) {
            if (!reflectionReady) {
                initReflection();
            }

            Class cls = view.getClass();
            if (cls != decorViewClass && cls != popupDecorClass) {
                return false;
            } else {
                return true;
            }
        }

        public static boolean isExternalStorageReady() {
            String state = Environment.getExternalStorageState();
            // Read-only mounted storage counts as ready, so callers can read from it but may not
            // be able to write.
            return state != null && state.length() > 0 &&
                    (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
                    && Environment.getExternalStorageDirectory() != null;
        }

        /**
         * Decodes Base64 image data as though it were drawn at 480 dpi and scales it to the screen
         * density: a 96-pixel-wide image on a 240 dpi screen decodes 48 pixels wide. Any failure
         * returns null.
         */
        public static Drawable decodeDrawable(String base64, Context context) {
            Bitmap bitmap = null;
            BitmapDrawable drawable = null;
            ByteArrayInputStream inputStream = null;
            try {
                inputStream = new ByteArrayInputStream(Base64Codec.decode(base64));
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDensity = 480;
                options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            } catch (Throwable ignored) {
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Throwable ignored) {
                }
            }

            return drawable;
        }

        /**
         * A missing file returns null. Lines are joined without separators, so "a\nb" comes back
         * as "ab", and an IOException partway through returns whatever was read so far.
         */
        public static String readFileText(String file, final String fileName) {
            StringBuilder content = new StringBuilder();
            BufferedReader reader = null;
            try {
                File f = new File(file, fileName);
                if (!f.exists()) {
                    return null;
                }
                reader = new BufferedReader(
                        new InputStreamReader(new FileInputStream(f), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line);
                }
            } catch (IOException e) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable t) {
                    }
                }
            }
            return content.toString();
        }

        /**
         * Inflates the whole input in 4096-byte chunks into memory; exceptions from malformed data
         * reach the caller after the finally block has tried to close the streams.
         */
        public static byte[] gunzip(byte[] data) throws IOException {
            GZIPInputStream inputStream = null;
            ByteArrayOutputStream outputStream = null;
            ByteArrayInputStream byteArrayOutputStream = null;

            byte[] buffer;
            try {
                byteArrayOutputStream = new ByteArrayInputStream(data);
                inputStream = new GZIPInputStream(byteArrayOutputStream);
                buffer = new byte[4096];
                int read;
                outputStream = new ByteArrayOutputStream();
                while ((read = inputStream.read(buffer, 0, 4096)) != -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
                buffer = outputStream.toByteArray();
            } finally {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }

                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }

                try {
                    byteArrayOutputStream.close();
                } catch (Exception ignored) {
                }
            }

            return buffer;
        }

        /**
         * True for null, empty, or text made only of whitespace, such as " \t".
         */
        public static boolean isBlank(String s) {
            int strLen;
            if (s == null || (strLen = s.length()) == 0) {
                return true;
            }
            for (int i = 0; i < strLen; i++) {
                if ((Character.isWhitespace(s.charAt(i)) == false)) {
                    return false;
                }
            }
            return true;
        }

        public static boolean isNotBlank(String s) {
            return !isBlank(s);
        }

        /**
         * Falls back to defaultName for a null map, a missing key, or a key mapped to null.
         */
        public static String getOrDefaultValue(Map<String, String> map, String name, String defaultName) {
            if (map == null) {
                return defaultName;
            }

            String result = map.get(name);
            if (result == null) {
                return defaultName;
            }

            return result;
        }

        /**
         * All pairs go into one editor, and commit writes them synchronously in a single batch.
         */
        public static void saveMapToPrefs(Context context, String spName, Map<String, String> map) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                for (String key : map.keySet()) {
                    editor.putString(key, map.get(key));
                }

                editor.commit();
            }
        }

        /**
         * getConfig returns null for bitmaps whose format has no public config, and ARGB_8888 is
         * used as the fallback.
         */
        public static Bitmap.Config getBitmapConfig(Bitmap bitmap) {
            return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        }

        /**
         * Maps orientation codes to a matrix: 2 mirrors horizontally, 3 turns 180 degrees, 4 turns
         * 180 and mirrors, 5 and 7 turn plus or minus 90 and mirror, and 6 and 8 turn 90 and -90.
         * Any other code leaves the identity matrix, and the input bitmap is returned unchanged.
         */
        public static Bitmap rotateBitmap(Bitmap bitmap, BitmapPool bitmapPool, int i) {
            Matrix matrix = new Matrix();
            switch (i) {
                case 2:
                    matrix.setScale(-1.0f, 1.0f);
                    break;
                case 3:
                    matrix.setRotate(180.0f);
                    break;
                case 4:
                    matrix.setRotate(180.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 5:
                    matrix.setRotate(90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 6:
                    matrix.setRotate(90.0f);
                    break;
                case 7:
                    matrix.setRotate(-90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 8:
                    matrix.setRotate(-90.0f);
                    break;
            }

            if (matrix.isIdentity()) {
                return bitmap;
            }

            // Mapping the source bounds gives the output size: rotating 100x50 by 90 degrees
            // yields the rect (-50, 0, 0, 100), so the output is 50x100.
            RectF rectF = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
            matrix.mapRect(rectF);
            int width = Math.round(rectF.width());
            int height = Math.round(rectF.height());

            Bitmap.Config config = getBitmapConfig(bitmap);
            // A pooled bitmap of the right size and config is reused when available; otherwise a
            // new one is allocated.
            Bitmap result = bitmapPool.get(width, height, config);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, config);
            }

            // Shifts the rotated image back to the origin; in the 90-degree example it moves 50 to
            // the right, so the drawing lands inside the bitmap.
            matrix.postTranslate(-rectF.left, -rectF.top);

            Canvas canvas = new Canvas(result);
            // Flag value 6 combines bitmap filtering and dithering, which smooths the rotated
            // pixels.
            Paint paint = new Paint(6);
            canvas.drawBitmap(bitmap, matrix, paint);
            return result;
        }

        /**
         * Looks up the hidden window classes and fields once. Each group sits in its own try, so
         * one failed lookup does not block the others; anything not found stays null.
         */
        public static void initReflection() {
            if (!reflectionReady) {
                Class<?> windowManagerImpl = null;
                Class<?> listMenuItemViewClassCache = null;
                try {
                    windowManagerImpl = Class.forName("android.view.WindowManagerGlobal");
                    mViewsField = windowManagerImpl.getDeclaredField("mViews");
                    Field wmField = windowManagerImpl.getDeclaredField("sDefaultWindowManager");
                    mViewsField.setAccessible(true);
                    // The declared type of mViews decides whether getRootViews reads it as a list
                    // or as an array.
                    if (mViewsField.getType() == ArrayList.class) {
                        viewsAreList = true;
                    } else if (mViewsField.getType() == View[].class) {
                        viewsAreArray = true;
                    }

                    wmField.setAccessible(true);
                    windowManagerGlobal = wmField.get(null);
                } catch (NoSuchFieldException | IllegalAccessException | ClassNotFoundException e) {
                    int level = Defaults.defaultValue;
                }

                try {
                    // getItemData is looked up on the MenuView$ItemView interface, and
                    // findMenuItemView invokes it only on views whose class is exactly
                    // ListMenuItemView.
                    listMenuItemViewClass = Class.forName("com.android.internal.view.menu.ListMenuItemView");
                    listMenuItemViewClassCache = Class.forName("com.android.internal.view.menu.MenuView$ItemView");
                    getItemDataMethod = listMenuItemViewClassCache.getDeclaredMethod("getItemData");
                } catch (ClassNotFoundException | NoSuchMethodException e) {
                    int level = Defaults.defaultValue;
                }

                // API 23 及以上先尝试 PhoneWindow$DecorView，失败后再用 DecorView
                String decorViewName;
                boolean decorViewFound = false;
                // Below API 23 only the older nested DecorView name is tried; from API 23 the
                // nested PhoneWindow name is tried first and the standalone DecorView class is
                // used if it is missing.
                if (Build.VERSION.SDK_INT < 23) {
                    decorViewName = "com.android.internal.policy.impl.PhoneWindow$DecorView";
                } else {
                    decorViewName = "com.android.internal.policy.DecorView";
                    try {
                        decorViewClass = Class.forName("com.android.internal.policy.PhoneWindow$DecorView");
                        decorViewFound = true;
                    } catch (ClassNotFoundException e) {
                    }
                }
                if (!decorViewFound) {
                    try {
                        decorViewClass = Class.forName(decorViewName);
                    } catch (ClassNotFoundException e) {
                        int level = Defaults.defaultValue;
                    }
                }

                try {
                    // The popup root class also changed name at API 23, so the name chosen here
                    // follows the same split.
                    if (Build.VERSION.SDK_INT >= 23) {
                        windowManagerImpl = Class.forName("android.widget.PopupWindow$PopupDecorView");
                        popupDecorClass = windowManagerImpl;
                    } else {
                        windowManagerImpl = Class.forName("android.widget.PopupWindow$PopupViewContainer");
                        popupDecorClass = windowManagerImpl;
                    }

                } catch (ClassNotFoundException e1) {
                    int level = Defaults.defaultValue;
                }

                reflectionReady = true;
            }
        }

        /**
         * Lists visible window root views, top window last. Without the global window manager it
         * returns only the current activity's decor view, or an empty array when there is no
         * current activity.
         */
        public static View[] getRootViews() {
            View[] arrays = new View[0];
            Object global = windowManagerGlobal;
            if (global == null) {
                Activity activity = (Activity) ActivityTracker.currentActivity;
                if (activity != null) {
                    View decorView = activity.getWindow().getDecorView();
                    arrays = new View[]{decorView};
                }
            } else {
                try {
                    View[] found = null;
                    if (viewsAreList) {
                        ArrayList viewList = (ArrayList) mViewsField.get(global);
                        found = (View[]) viewList.toArray(arrays);
                    } else if (viewsAreArray) {
                        found = (View[]) mViewsField.get(global);
                    }

                    if (found != null) {
                        arrays = found;
                    }
                } catch (Exception e) {
                    int level = Defaults.defaultValue;
                }

                ArrayList<View> list = new ArrayList<View>(arrays.length);
                HashSet<Integer> rootHashes = new HashSet<Integer>();

                // 反转遍历视图集合，顶层视图优先；跳过不可见视图，
                // 以及与已收录的 Window 根视图哈希相同的视图
                for (int i = arrays.length - 1; i >= 0; i--) {
                    View v = arrays[i];
                    // 0 is View.VISIBLE for both checks, and views with no width or height are
                    // left out.
                    if (v != null && v.getWindowVisibility() == 0 && v.getVisibility() == 0
                            && v.getWidth() != 0 && v.getHeight() != 0) {
                        int xml_hash = ViewPaths.hashOf(v);
                        if (!rootHashes.contains(xml_hash)) {
                            list.add(0, v);
                            if (isWindowRootView(v)) {
                                rootHashes.add(xml_hash);
                            }
                        }
                    }
                }

                arrays = new View[list.size()];
                list.toArray(arrays);
            }

            return arrays;
        }

        /**
         * Builds "[module][content]", with null parts shown as empty, so formatLog(null, "x")
         * gives "[][x]".
         */
        public static String formatLog(String module, String content) {
            return String.format("[%s][%s]", module == null ? "" : module, content == null ? "" : content);
        }

        /**
         * An empty or unreadable stored value gives a fresh empty record, so callers never receive
         * null.
         */
        public static synchronized StatRecord loadStatRecord(Context context) {
            try {
                String stored = PrefStore.read(null, context, "alipay_cashier_statistic_record", null);
                if (TextUtils.isEmpty(stored)) {
                    return new StatRecord();
                }

                return new StatRecord(stored);
            } catch (Throwable t) {
                logThrowable(t);
                return new StatRecord();
            }
        }

        public static byte[] gzip(byte[] content) throws IOException {
            ByteArrayInputStream inputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            GZIPOutputStream outputStream = null;
            byte[] result;
            try {
                inputStream = new ByteArrayInputStream(content);
                byteArrayOutputStream = new ByteArrayOutputStream();
                outputStream = new GZIPOutputStream(byteArrayOutputStream);

                byte[] buffer = new byte[4096];
                int read = 0;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }

                // finish writes the gzip trailer; reading the buffer before it would give
                // truncated data.
                outputStream.flush();
                outputStream.finish();
                result = byteArrayOutputStream.toByteArray();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception ignored) {
                }

                try {
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                } catch (Exception ignored) {
                }

                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception ignored) {
                }

            }

            return result;
        }

        /**
         * Output is Base64 of a 4-byte little-endian length followed by the gzip data, and any
         * failure returns "". The length counts chars, not UTF-8 bytes, so "héllo" stores 5
         * although it encodes to 6 bytes.
         */
        public static String gzipBase64(String plaintext) {
            try {
                // 原始明文长度，分配四字节存储
                byte[] textLength = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(plaintext.length()).array();

                // 将明文 GZIP 压缩
                ByteArrayOutputStream cipherText = new ByteArrayOutputStream(plaintext.length());
                GZIPOutputStream encrypt = new GZIPOutputStream(cipherText);
                encrypt.write(plaintext.getBytes("UTF-8"));
                // Closing the gzip stream writes its trailer, which must happen before toByteArray
                // reads the compressed bytes.
                encrypt.close();
                cipherText.close();

                // 拼装需要 Base64 编码的内容：长度 + 压缩数据
                byte[] totalData = new byte[4 + cipherText.toByteArray().length];
                System.arraycopy(textLength, 0, totalData, 0, 4);
                System.arraycopy(cipherText.toByteArray(), 0,
                        totalData, 4, cipherText.toByteArray().length);
                // Flag 8 is Base64.URL_SAFE, which uses '-' and '_' instead of '+' and '/'.
                return Base64.encodeToString(totalData, 8);
            } catch (Exception e) {
            }
            return "";
        }

        /**
         * Clears the system property named key, then deletes the file .SystemConfig/<key> under
         * external storage. Returns "" when that file existed and deletion was attempted, and null
         * otherwise.
         */
        public static String clearSystemConfig(String key) {
            try {
                System.clearProperty(key);
            } catch (Throwable ignored) {
            }

            String result = "";
            if (isBlank("")) {
                String relativePath = StringHelper.appendTwo(new StringBuilder(".SystemConfig"), File.separator, key);

                try {
                    if (isExternalStorageReady()) {
                        String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        File configFile = new File(storagePath, relativePath);
                        if (configFile.exists()) {
                            configFile.delete();
                            return result;
                        }
                    }
                } catch (Exception ignored) {
                }

                result = null;
            }

            return result;
        }

        /**
         * Blank input gives null. Otherwise returns the SHA-1 of the UTF-8 bytes as 40 lowercase
         * hex characters; %02x prints each byte, including negative ones, as two unsigned digits.
         */
        public static String sha1Digest(String text) {
            try {
                if (isBlank(text)) {
                    return null;
                }

                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                digest.update(text.getBytes("UTF-8"));
                byte[] bytes = digest.digest();
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < bytes.length; ++i) {
                    builder.append(String.format("%02x", bytes[i]));
                }

                return builder.toString();
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Same computation as sha1Digest: null for blank input, otherwise 40 lowercase hex
         * characters of the UTF-8 SHA-1.
         */
        public static String sha1Hex(String data) {
            try {
                if (isBlank(data)) {
                    return null;
                }

                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                digest.update(data.getBytes("UTF-8"));
                byte[] bytes = digest.digest();
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < bytes.length; ++i) {
                    builder.append(String.format("%02x", bytes[i]));
                }

                return builder.toString();
            } catch (Exception e) {
                return null;
            }
        }

        // 原样抛出受检异常，无需在方法签名中声明
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so it never fails, and the throwable leaves as
            // it is. Declaring a RuntimeException return lets callers write throw sneakyThrow(t)
            // to satisfy the compiler.
            throw (T) thrown;
        }

    }
}
