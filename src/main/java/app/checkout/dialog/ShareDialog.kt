/*
 * Builds a bottom sheet listing six share targets in one horizontal row. When a target is tapped,
 * it shares the dialog's title, summary, link and image through that target, then closes the
 * sheet. The constructor inflates the layout, wraps it in a DialogBuilder and fills a
 * ShareAdapter; the item order fixes the positions the click handler switches on. Each click first
 * rewrites title and summary for its position, then sends the content in one of several ways: a
 * Glide bitmap load for WeChat, a bundle handed to QQ, an inline Qzone flow that checks the bundle
 * and launches a view intent, a clipboard copy, or the system chooser. The four public fields are
 * the state that every branch reads.
 */
package app.checkout.dialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.DialogBuilder
import app.base.ui.BaseAdapter
import app.activity.bridge.ToastUtils
import app.ui.binding.ListPageBinding as DialogShareBinding
import app.ui.binding.ItemRowBinding as ItemDialogShareBinding
import com.bumptech.glide.Glide
import com.ixnovel.comic.R
import com.ixnovel.comic.app.App
import java.io.File
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import org.json.JSONObject
import u2161.u182e.u2161.`u2161$u1871`

/**
 * Every resource lookup, system service, Glide request and launch uses the activity held here.
 * Callers reach the built sheet through the public dialog field and may change the public fields
 * before a tap.
 */
class ShareDialog(@JvmField val activity: Activity) {

    /**
     * Starts as the app name, but every position from 0 to 5 assigns title before sending, so a
     * value set from outside never reaches a share.
     */
    @JvmField
    var title: String = activity.resources.getString(R.string.app_name)

    /**
     * Overwritten on each click like title. Positions 4 and 5 set it to empty, and the chooser
     * text at position 5 does not use it anyway.
     */
    @JvmField
    var summary = "这个漫画太有意思了,一起来看吧~"

    /**
     * Read by the QQ, Qzone, clipboard and chooser branches and never changed by this class. The
     * Qzone type 6 rewrite only changes its copy in the bundle.
     */
    @JvmField
    var targetUrl = "https://api.share-host.example/html/share"

    /**
     * Used three ways: Glide loads it as the WeChat thumbnail, QQ gets it as the "imageUrl"
     * string, and Qzone gets it as a one-element list under the same key.
     */
    @JvmField
    var imageUrl = "https://api.share-host.example/icon/logo_320_320.png"

    /**
     * Public so the owner can show the sheet; the click handler dismisses it after every branch.
     */
    @JvmField
    val dialog: DialogBuilder
    private val binding: DialogShareBinding

    private val adapter: ShareAdapter

    init {
        // Inflated without a parent because the root becomes the content view handed to
        // DialogBuilder on the next line.
        binding = DialogShareBinding.inflate(LayoutInflater.from(activity))
        // Gravity.BOTTOM anchors the sheet to the bottom of the screen. setSize and apply run
        // once, before the list is filled.
        dialog = DialogBuilder(activity, binding.root, Gravity.BOTTOM).apply {
            setSize(true, false)
            apply()
        }

        // The adapter needs the activity as its context because bindItem starts Glide with it.
        adapter = ShareAdapter(activity)
        binding.rv.apply {
            adapter = this@ShareDialog.adapter
            // The manager is created vertical and switched to horizontal on the next line, so the
            // targets end up in a single horizontal row.
            val l = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            l.orientation = RecyclerView.HORIZONTAL
            layoutManager = l

        }
        // The order of these six items defines positions 0 to 5 in both when blocks below.
        // Reordering or inserting an item means changing both blocks to match.
        val list = ArrayList<ShareItem>()
        list.add(ShareItem(R.drawable.share_wechat, "微信"))
        list.add(ShareItem(R.drawable.share_wechat_moment, "朋友圈"))
        list.add(ShareItem(R.drawable.share_qq, "QQ"))
        list.add(ShareItem(R.drawable.share_qq_zone, "QQ空间"))
        list.add(ShareItem(R.drawable.share_link, "复制链接"))
        list.add(ShareItem(R.drawable.share_more, "更多"))
        adapter.setItems(list)
        // Inside the ShareSource(this) supertype call, `this` is the ShareDialog. Inside
        // onItemClick, `this` is this listener object, which is what WeChatShareTarget receives.
        adapter.listener = object : ShareSource(this), BaseAdapter.OnItemClickListener<ItemDialogShareBinding, ShareItem> {
            override fun onItemClick(
                    view: View?,
                    binding: ItemDialogShareBinding,
                    item: ShareItem?,
                    position: Int
            ) {
                item as ShareItem?
                when (position) {
                    0 -> {
                        title = "OMG！发现个超棒的漫画软件，盘它！"
                        summary = "免费看漫画，还送超多金币，漫画福利已到，赶紧点击下载吧！"
                    }
                    1 -> {
                        title = "春风十里不如你，也不如${activity.resources.getString(R.string.app_name)}App"
                        summary = "金币免费领，畅读海量精彩漫画，漫画迷必备的看漫神器！"
                    }
                    2 -> {
                        title = "后来遇见它，陪我春秋冬夏~"
                        summary =
                                "最棒的东西总是在最合适的时间展示到你的面前，比如${activity.resources.getString(R.string.app_name)}App~"
                    }
                    3 -> {
                        title = "今晚月色真美，${activity.resources.getString(R.string.app_name)}也温柔~"
                        summary =
                                "好看的漫画不千篇一律，有趣的灵魂也万里挑一，一切尽在${activity.resources.getString(R.string.app_name)}！"
                    }
                    4 -> {
                        title = ""
                        summary = ""
                    }
                    5 -> {
                        title = "OMG！发现个超棒的漫画软件，盘它！"
                        summary = ""
                    }
                }

                // Second pass: sends with the text just assigned. Every branch ends at the dismiss
                // call at the bottom, whether it succeeded or stopped early.
                when (position) {
                    0, 1 -> {
                        // The image arrives as the message's thumbnail; the target then sends it.
                        Glide.with(activity)
                                .asBitmap()
                                .load(imageUrl)
                                .into(WeChatShareTarget(this, position))
                    }
                    2 -> {
                        // QQ share bundle: four string keys. The image goes in as a single URL
                        // string, not a list.
                        val bundle = Bundle()
                        bundle.putString("title", title)
                        bundle.putString("summary", summary)
                        bundle.putString("targetUrl", targetUrl)
                        bundle.putString("imageUrl", imageUrl)
                        // The `!!` throws a NullPointerException if App.tencent has not been set
                        // before a QQ or Qzone tap. The listener may be null, and it is passed on
                        // as is.
                        val tencent = App.tencent!!
                        val listener = App.shareListener
                        u2161.u182e.u2161.u1c4f.u18d8.ᡱ("openSDK_LOG.Tencent", "shareToQQ()")
                        u2161.u182e.u18d8.u1c4f.u1844(tencent.`Ⅱ`.`Ⅱ`).Ỿ(activity, bundle, listener)
                    }
                    3 -> {
                        val bundle = Bundle()
                        bundle.putString("title", title)
                        bundle.putString("summary", summary)
                        bundle.putString("targetUrl", targetUrl)
                        // Collections.singleton is immutable, so it is copied into an ArrayList.
                        // The image filter below may call removeAt on the list read back from the
                        // bundle.
                        val list = Collections.singleton(imageUrl)
                        bundle.putStringArrayList("imageUrl", ArrayList(list))
                        val tencent = App.tencent!!
                        val listener = App.shareListener
                        u2161.u182e.u2161.u1c4f.u18d8.ᡱ("openSDK_LOG.Tencent", "shareToQzone()")
                        // Built from the same App.tencent field as the QQ branch. The rest of the
                        // Qzone flow reads and sets ᡱ, ή and Ỿ on this object.
                        val qzoneShare = u2161.u182e.u18d8.u1c4f.u1c4f(tencent.`Ⅱ`.`Ⅱ`)
                        // Qzone share through the QQ open SDK; every failed check reports and stops here
                        run qzone@{
                            u2161.u182e.u2161.u1c4f.u18d8.ᡱ("openSDK_LOG.QzoneShare", "shareToQzone() -- start")
                            // shareTitle and shareTargetUrl are vars because the default branch
                            // can replace the title and type 6 replaces the target URL.
                            var shareTitle: String? = bundle.getString("title")
                            val shareSummary: String? = bundle.getString("summary")
                            var shareTargetUrl: String? = bundle.getString("targetUrl")
                            // This dialog never puts the mini program keys, so both are null here.
                            // They matter only in the type 7 branch.
                            val miniProgramAppId: String? = bundle.getString("mini_program_appid")
                            val miniProgramPath: String? = bundle.getString("mini_program_path")
                            val imageUrls = bundle.getStringArrayList("imageUrl")
                            // Long names are cut to 20 characters plus "...": a 25-character name
                            // becomes 23 characters. A null result falls back to the bundle's
                            // "appName", which is absent here, so appName can stay null.
                            var appName: String? = u2161.u182e.u2161.u198f.u1ba0_2.ᡄ(activity)
                            if (appName == null) {
                                appName = bundle.getString("appName")
                            } else if (appName.length > 20) {
                                appName = appName.substring(0, 20) + "..."
                            }
                            // This dialog never puts "req_type", so getInt returns 0. That selects
                            // the "1" mapping below and the default branch of the next when.
                            val reqType = bundle.getInt("req_type")
                            u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.QzoneShare",
                                    "shareToQzone() get SHARE_TO_QZONE_KEY_TYPE: $reqType")
                            // Maps the request type onto qzoneShare.ᡱ: 1 gives "1", 5 gives "2", 6
                            // gives "4", and every other value, including 0, gives "1". The
                            // mapping is later passed to the report call at 481.
                            when (reqType) {
                                1 -> qzoneShare.ᡱ = "1"
                                5 -> qzoneShare.ᡱ = "2"
                                6 -> qzoneShare.ᡱ = "4"
                                else -> qzoneShare.ᡱ = "1"
                            }
                            // Sets the two flags that decide, at 236 and 256, whether the target
                            // URL and the title are checked. Type 5 stops here, and type 6 can
                            // stop here.
                            when (reqType) {
                                1 -> {
                                    u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.QzoneShare",
                                            "-->shareToQzone, SHARE_TO_QZONE_TYPE_IMAGE_TEXT needTitle = true")
                                    qzoneShare.ή = true
                                    qzoneShare.Ỿ = true
                                }
                                // Type 5 always ends the flow here: a check failure with status 1
                                // is reported and nothing is launched.
                                5 -> {
                                    Objects.requireNonNull(listener)
                                    u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.QzoneShare",
                                            "shareToQzone() error--end请选择支持的分享类型")
                                    `u2161$u1871`.ᣘ().`Ⅱ`(1, "SHARE_CHECK_SDK", "1000", qzoneShare.ᦏ.`Ⅱ`,
                                            4.toString(), SystemClock.elapsedRealtime(), 0, 1,
                                            "shareToQzone() 请选择支持的分享类型")
                                    return@qzone
                                }
                                // Type 6 needs the version check to come out false. It then
                                // replaces the target URL, both locally and in the bundle, with a
                                // fixed jump address that carries qzoneShare.ᦏ.Ⅱ and from=mqq.
                                6 -> {
                                    if (u2161.u182e.u2161.u198f.u1ba0_2.ỷ(activity, "5.0.0")) {
                                        Objects.requireNonNull(listener)
                                        u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.QzoneShare",
                                                "-->shareToQzone, app share is not support below qq5.0.")
                                        `u2161$u1871`.ᣘ().`Ⅱ`(1, "SHARE_CHECK_SDK", "1000", qzoneShare.ᦏ.`Ⅱ`,
                                                4.toString(), SystemClock.elapsedRealtime(), 0, 1,
                                                "shareToQzone, app share is not support below qq5.0.")
                                        return@qzone
                                    }
                                    shareTargetUrl = String.format(
                                            "http://fusion.qq.com/cgi-bin/qzapps/unified_jump?appid=%1\$s&from=%2\$s&isOpenAppID=1",
                                            qzoneShare.ᦏ.`Ⅱ`, "mqq")
                                    bundle.putString("targetUrl", shareTargetUrl)
                                }
                                // Type 7 clears both flags, so neither the target URL checks nor
                                // the title check below runs for it.
                                7 -> {
                                    if (TextUtils.isEmpty(miniProgramAppId) || TextUtils.isEmpty(miniProgramPath)) {
                                        Objects.requireNonNull(listener)
                                    }
                                    qzoneShare.Ỿ = false
                                    qzoneShare.ή = false
                                }
                                else -> {
                                    // Default branch, the one this dialog reaches with type 0.
                                    // When title and summary both pass ᴋ and images exist, the URL
                                    // checks are skipped. With no images, the title becomes a
                                    // phrase built from appName and the URL checks are required.
                                    // Otherwise they are required too.
                                    if (u2161.u182e.u2161.u198f.u1ba0_2.ᴋ(shareTitle)
                                            && u2161.u182e.u2161.u198f.u1ba0_2.ᴋ(shareSummary)) {
                                        if (imageUrls != null && imageUrls.size != 0) {
                                            qzoneShare.ή = false
                                        } else {
                                            shareTitle = "来自" + appName + "的分享"
                                            qzoneShare.ή = true
                                        }
                                    } else {
                                        qzoneShare.ή = true
                                    }
                                    u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.QzoneShare",
                                            "-->shareToQzone, default needTitle = true, shareType = $reqType")
                                    qzoneShare.Ỿ = true
                                }
                            }
                            // If this combined check holds, a status 1 report is sent and nothing
                            // else runs. The else branch holds the whole remaining flow, so no
                            // return is needed.
                            if (!u2161.u182e.u2161.u198f.u1ba0_2.Ḻ()
                                    && u2161.u182e.u2161.u198f.u1ba0_2.ỷ(activity, "4.5.0")) {
                                Objects.requireNonNull(listener)
                                u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.QzoneShare",
                                        "shareToQzone() sdcard is null--end")
                                `u2161$u1871`.ᣘ().`Ⅱ`(1, "SHARE_CHECK_SDK", "1000", qzoneShare.ᦏ.`Ⅱ`,
                                        4.toString(), SystemClock.elapsedRealtime(), 0, 1,
                                        "分享图片失败，检测不到SD卡!")
                            } else {
                                // Only when ή was set above: an empty target URL stops the flow
                                // first, then a URL that fails Ὡ stops it.
                                if (qzoneShare.ή) {
                                    if (TextUtils.isEmpty(shareTargetUrl)) {
                                        Objects.requireNonNull(listener)
                                        u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.QzoneShare",
                                                "shareToQzone() targetUrl null error--end")
                                        `u2161$u1871`.ᣘ().`Ⅱ`(1, "SHARE_CHECK_SDK", "1000", qzoneShare.ᦏ.`Ⅱ`,
                                                4.toString(), SystemClock.elapsedRealtime(), 0, 1,
                                                "targetUrl为必填项，请补充后分享")
                                        return@qzone
                                    }
                                    if (!u2161.u182e.u2161.u198f.u1ba0_2.Ὡ(shareTargetUrl)) {
                                        Objects.requireNonNull(listener)
                                        u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.QzoneShare",
                                                "shareToQzone() targetUrl error--end")
                                        `u2161$u1871`.ᣘ().`Ⅱ`(1, "SHARE_CHECK_SDK", "1000", qzoneShare.ᦏ.`Ⅱ`,
                                                4.toString(), SystemClock.elapsedRealtime(), 0, 1,
                                                "targetUrl有误")
                                        return@qzone
                                    }
                                }
                                // When Ỿ is set and the title fails ᴋ, the flow reports and stops
                                // without a return, because the send steps sit in the else branch.
                                if (qzoneShare.Ỿ && u2161.u182e.u2161.u198f.u1ba0_2.ᴋ(shareTitle)) {
                                    Objects.requireNonNull(listener)
                                    u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.QzoneShare",
                                            "shareToQzone() title is null--end")
                                    `u2161$u1871`.ᣘ().`Ⅱ`(1, "SHARE_CHECK_SDK", "1000", qzoneShare.ᦏ.`Ⅱ`,
                                            4.toString(), SystemClock.elapsedRealtime(), 0, 1,
                                            "shareToQzone() title is null")
                                } else {
                                    // Only a title over 200 characters or a summary over 600 is
                                    // rewritten in the bundle. A title replaced in the default
                                    // branch is written back here only if it is over 200
                                    // characters.
                                    if (!u2161.u182e.u2161.u198f.u1ba0_2.ᴋ(shareTitle) && shareTitle!!.length > 200) {
                                        bundle.putString("title",
                                                u2161.u182e.u2161.u198f.u1ba0_2.ᱏ(shareTitle, 200, null, null))
                                    }
                                    if (!u2161.u182e.u2161.u198f.u1ba0_2.ᴋ(shareSummary) && shareSummary!!.length > 600) {
                                        bundle.putString("summary",
                                                u2161.u182e.u2161.u198f.u1ba0_2.ᱏ(shareSummary, 600, null, null))
                                    }
                                    // Stores the possibly truncated appName only when it is
                                    // non-empty. Both send paths below read it from the bundle.
                                    if (!TextUtils.isEmpty(appName)) {
                                        bundle.putString("appName", appName)
                                    }
                                    if (imageUrls != null && imageUrls.size != 0) {
                                        // drop entries that are neither a web url nor an existing local file
                                        var index = 0
                                        // After removeAt, index-- followed by index++ keeps the
                                        // same slot, so the element shifted into it is checked
                                        // too. For [bad, good], bad is removed at 0, the index
                                        // returns to 0, and good is checked.
                                        while (index < imageUrls.size) {
                                            val url = imageUrls[index]
                                            if (!u2161.u182e.u2161.u198f.u1ba0_2.Ὡ(url)
                                                    && !u2161.u182e.u2161.u198f.u1ba0_2.ₒ(url)) {
                                                imageUrls.removeAt(index)
                                                index--
                                            }
                                            index++
                                        }
                                        // If every entry was dropped, a status 1 report is sent
                                        // and the share ends.
                                        if (imageUrls.size == 0) {
                                            Objects.requireNonNull(listener)
                                            u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.QzoneShare",
                                                    "shareToQzone() MSG_PARAM_IMAGE_URL_FORMAT_ERROR--end")
                                            `u2161$u1871`.ᣘ().`Ⅱ`(1, "SHARE_CHECK_SDK", "1000", qzoneShare.ᦏ.`Ⅱ`,
                                                    4.toString(), SystemClock.elapsedRealtime(), 0, 1,
                                                    "shareToQzone() 非法的图片地址!")
                                            return@qzone
                                        }
                                        // Puts the filtered list back so the send paths read only
                                        // the entries that passed.
                                        bundle.putStringArrayList("imageUrl", imageUrls)
                                    }
                                    // The mqqapi URI path runs when this version check on the
                                    // activity comes out false. The else-if and else branches
                                    // cover the other outcomes.
                                    if (!u2161.u182e.u2161.u198f.u1ba0_2.ỷ(activity, "4.6.0")) {
                                        u2161.u182e.u2161.u1c4f.u18d8.ᡱ("openSDK_LOG.QzoneShare",
                                                "shareToQzone() qqver greater than 4.6.0")
                                        u2161.u182e.u2161.u1c4f.u18d8.ᡱ("openSDK_LOG.QzoneShare",
                                                "doshareToQzone() --start")
                                        // Each value appended below goes after this fixed query. A
                                        // value is added only when present, except req_type and
                                        // cflag, which are always added.
                                        val buffer = StringBuffer("mqqapi://share/to_qzone?src_type=app&version=1&file_type=news")
                                        val shareImageUrls = bundle.getStringArrayList("imageUrl")
                                        val finalTitle = bundle.getString("title")
                                        val finalSummary = bundle.getString("summary")
                                        val finalTargetUrl = bundle.getString("targetUrl")
                                        val audioUrl = bundle.getString("audio_url")
                                        // Defaults to 1 because this dialog never sets the key.
                                        // The URI therefore carries 1, while reqType above was 0.
                                        val shareReqType = bundle.getInt("req_type", 1)
                                        val shareAppName = bundle.getString("appName")
                                        val miniAppId = bundle.getString("mini_program_appid")
                                        val miniPath = bundle.getString("mini_program_path")
                                        val miniType = bundle.getString("mini_program_type")
                                        // The default is 0 because the bundle has no "cflag" here;
                                        // only the QQ fallback at 516 ever puts one.
                                        val cflag = bundle.getInt("cflag", 0)
                                        val qqExtStr = bundle.getString("share_qq_ext_str")
                                        // An "extMap" sub-bundle becomes a JSON object string. A
                                        // missing or empty map, or an exception while building it,
                                        // gives "" (the exception is logged), and "" keeps
                                        // share_qzone_ext_str out of the URI.
                                        val qzoneExtStr: String = try {
                                            val extMap = bundle.getBundle("extMap")
                                            if (extMap != null) {
                                                val keys = extMap.keySet()
                                                val json = JSONObject()
                                                for (key in keys) {
                                                    json.put(key, extMap.get(key))
                                                }
                                                if (keys.size > 0) json.toString() else ""
                                            } else {
                                                ""
                                            }
                                        } catch (e: Exception) {
                                            u2161.u182e.u2161.u1c4f.u18d8.ᱏ("openSDK_LOG.QzoneShare",
                                                    "ShareToQzone()  --error parse extmap", e)
                                            ""
                                        }
                                        // The value read as appId also becomes share_id, the
                                        // FileProvider lookup key and the report argument. openId
                                        // is added only if it passes ᴋ.
                                        val token = qzoneShare.ᦏ
                                        val appId = token.`Ⅱ`
                                        val openId = token.ᱏ()
                                        u2161.u182e.u2161.u1c4f.u18d8.Ỿ("openSDK_LOG.QzoneShare", "openId:$openId")
                                        // Only the first image reaches the URI. The rest of the
                                        // filtered list is ignored on this path.
                                        if (shareImageUrls != null && shareImageUrls.size > 0) {
                                            var imagePath: String? = shareImageUrls[0]
                                            // The image path is URL-encoded, passed through ᴉ,
                                            // then Base64-encoded with flag 2 (Base64.NO_WRAP), so
                                            // no line break lands inside the query. The other
                                            // values skip URL encoding but follow the same
                                            // ᴉ-then-Base64 step.
                                            buffer.append("&image_url=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(URLEncoder.encode(imagePath)), 2))
                                            // For an image that fails Ὡ, the same check used by
                                            // the filter at 280, a content URI is also added when
                                            // one can be made.
                                            if (!u2161.u182e.u2161.u198f.u1ba0_2.Ὡ(imagePath)) {
                                                // copy a local image into app-specific storage and grant QQ access to it
                                                val imageUri: String? = run mediaUri@{
                                                    try {
                                                        val appSpecificDir = u2161.u182e.u2161.u198f.u1ba0_2.ẏ(imagePath)
                                                        val hasSdPermission = u2161.u182e.u2161.u198f.u1ba0_2.ᤓ()
                                                        u2161.u182e.u2161.u1c4f.u18d8.ᡱ("openSDK_LOG.Util",
                                                                "doPublishMood() check file: isAppSpecificDir=$appSpecificDir,hasSDPermission=$hasSdPermission")
                                                        // When ẏ reports false, the file is copied under its
                                                        // own name into a folder under external files
                                                        // "Images", or under cacheDir if that is
                                                        // unavailable. If cacheDir is null too, no URI is
                                                        // made.
                                                        if (!appSpecificDir) {
                                                            val externalFilesDir = u2161.u1f75.u2161.u182e.ᡄ()
                                                                    .getExternalFilesDir("Images")
                                                            val destDir: String
                                                            // Context.getExternalFilesDir can return null when
                                                            // shared storage is not available, so the cache
                                                            // directory is the fallback.
                                                            if (externalFilesDir != null) {
                                                                destDir = externalFilesDir.absolutePath + File.separator +
                                                                        u2161.u182e.u18d8.u1844.u2161_2.`Ⅱ`
                                                            } else {
                                                                val cacheDir = u2161.u1f75.u2161.u182e.ᡄ().cacheDir
                                                                if (cacheDir == null) {
                                                                    u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.Util",
                                                                            "getMediaFileUri error, cacheDir is null")
                                                                    return@mediaUri null
                                                                }
                                                                destDir = cacheDir.absolutePath + File.separator +
                                                                        u2161.u182e.u18d8.u1844.u2161_2.`Ⅱ`
                                                            }
                                                            val file = File(imagePath)
                                                            val absolutePath = file.absolutePath
                                                            val name = file.name
                                                            // imagePath now points at the copy. If ᤒ returns
                                                            // false, the path is cleared and the next check logs
                                                            // and yields no URI.
                                                            imagePath = destDir + File.separator + name
                                                            if (!u2161.u182e.u2161.u198f.u1ba0_2.ᤒ(absolutePath, imagePath)) {
                                                                imagePath = null
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(imagePath)) {
                                                            val file = File(imagePath)
                                                            // FileProvider.getUriForFile throws
                                                            // IllegalArgumentException when no provider matches
                                                            // the authority or the path is outside its roots.
                                                            // The catch at 390 turns that into a logged null.
                                                            val authorities = u2161.u182e.u1844.u1844.ᡄ(appId)
                                                            if (!TextUtils.isEmpty(authorities)) {
                                                                val uriForFile = FileProvider.getUriForFile(activity,
                                                                        authorities, file)
                                                                // Flag 3 is FLAG_GRANT_READ_URI_PERMISSION plus
                                                                // FLAG_GRANT_WRITE_URI_PERMISSION, granted to the QQ
                                                                // package for this one URI.
                                                                activity.grantUriPermission("com.tencent.mobileqq",
                                                                        uriForFile, 3)
                                                                return@mediaUri uriForFile.toString()
                                                            }
                                                            u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.Util",
                                                                    "getMediaFileUri error, authorities is null")
                                                        } else {
                                                            u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.Util",
                                                                    "getMediaFileUri error, destAppSpecific is null")
                                                        }
                                                    } catch (e: Exception) {
                                                        u2161.u182e.u2161.u1c4f.u18d8.ᱏ("openSDK_LOG.Util",
                                                                "getMediaFileUri error", e)
                                                    }
                                                    // Reached after every logged failure, so image_uri
                                                    // is simply left out while image_url stays in the
                                                    // URI.
                                                    null
                                                }
                                                if (!TextUtils.isEmpty(imageUri)) {
                                                    buffer.append("&image_uri=" + Base64.encodeToString(
                                                            u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(URLEncoder.encode(imageUri)), 2))
                                                }
                                            }
                                        }
                                        if (!TextUtils.isEmpty(finalTitle)) {
                                            buffer.append("&title=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(finalTitle), 2))
                                        }
                                        if (!TextUtils.isEmpty(finalSummary)) {
                                            buffer.append("&description=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(finalSummary), 2))
                                        }
                                        // share_id is appended raw. Every other value gets the
                                        // ᴉ-and-Base64 encoding.
                                        if (!TextUtils.isEmpty(appId)) {
                                            buffer.append("&share_id=$appId")
                                        }
                                        if (!TextUtils.isEmpty(finalTargetUrl)) {
                                            buffer.append("&url=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(finalTargetUrl), 2))
                                        }
                                        if (!TextUtils.isEmpty(shareAppName)) {
                                            buffer.append("&app_name=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(shareAppName), 2))
                                        }
                                        if (!u2161.u182e.u2161.u198f.u1ba0_2.ᴋ(openId)) {
                                            buffer.append("&open_id=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(openId), 2))
                                        }
                                        if (!u2161.u182e.u2161.u198f.u1ba0_2.ᴋ(audioUrl)) {
                                            buffer.append("&audioUrl=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(audioUrl), 2))
                                        }
                                        // Always present, even without a "req_type" key in the
                                        // bundle, because of the default of 1 above.
                                        buffer.append("&req_type=" + Base64.encodeToString(
                                                u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(shareReqType.toString()), 2))
                                        if (!TextUtils.isEmpty(miniAppId)) {
                                            buffer.append("&mini_program_appid=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(miniAppId.toString()), 2))
                                        }
                                        if (!TextUtils.isEmpty(miniPath)) {
                                            buffer.append("&mini_program_path=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(miniPath.toString()), 2))
                                        }
                                        if (!TextUtils.isEmpty(miniType)) {
                                            buffer.append("&mini_program_type=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(miniType.toString()), 2))
                                        }
                                        if (!u2161.u182e.u2161.u198f.u1ba0_2.ᴋ(qqExtStr)) {
                                            buffer.append("&share_qq_ext_str=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(qqExtStr), 2))
                                        }
                                        if (!TextUtils.isEmpty(qzoneExtStr)) {
                                            buffer.append("&share_qzone_ext_str=" + Base64.encodeToString(
                                                    u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(qzoneExtStr), 2))
                                        }
                                        // Always appended, with 0 on this path because nothing put
                                        // "cflag" before it.
                                        buffer.append("&cflag=" + Base64.encodeToString(
                                                u2161.u182e.u2161.u198f.u1ba0_2.ᴉ(cflag.toString()), 2))
                                        u2161.u182e.u2161.u1c4f.u18d8.Ỿ("openSDK_LOG.QzoneShare",
                                                "doshareToQzone, url: $buffer")
                                        // Runs before any launch, with the application-level value
                                        // from ᡄ() rather than the activity.
                                        u2161.u182e.u18d8.u18d8.u18d8.ᣘ(u2161.u1f75.u2161.u182e.ᡄ(),
                                                qzoneShare.ᦏ, "requireApi", "shareToNativeQQ")
                                        // The built query becomes the data of an ACTION_VIEW
                                        // intent. pkg_name carries this app's package.
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(buffer.toString())
                                        intent.putExtra("pkg_name", activity.packageName)
                                        // When the version check holds, the listener is registered
                                        // under request code 11104 and the intent starts with
                                        // 11104. Otherwise, a non-null result from ᱏ only adds a
                                        // log line and the intent starts with 10104. Either launch
                                        // happens only if ᡱ(intent) is true.
                                        if (u2161.u182e.u2161.u198f.u1ba0_2.ỷ(activity, "4.6.0")) {
                                            if (qzoneShare.ᡱ(intent)) {
                                                u2161.u182e.u18d8.u1844.u1844.ᣘ().ᡄ(11104, listener)
                                                qzoneShare.ᦏ(activity, intent, 11104)
                                            }
                                            u2161.u182e.u2161.u1c4f.u18d8.ᡱ("openSDK_LOG.QzoneShare",
                                                    "doShareToQzone() -- QQ Version is < 4.6.0")
                                        } else {
                                            u2161.u182e.u2161.u1c4f.u18d8.ᡱ("openSDK_LOG.QzoneShare",
                                                    "doShareToQzone() -- QQ Version is > 4.6.0")
                                            if (u2161.u182e.u18d8.u1844.u1844.ᣘ().ᱏ("shareToQzone", listener) != null) {
                                                u2161.u182e.u2161.u1c4f.u18d8.ᡱ("openSDK_LOG.QzoneShare",
                                                        "doShareToQzone() -- do listener onCancel()")
                                            }
                                            if (qzoneShare.ᡱ(intent)) {
                                                qzoneShare.ᱏ(activity, 10104, intent, false)
                                            }
                                        }
                                        // ᡱ(intent) is asked again to choose the report: status 0
                                        // with an empty message, or status 1 with
                                        // "hasActivityForIntent fail".
                                        if (qzoneShare.ᡱ(intent)) {
                                            val report = `u2161$u1871`.ᣘ()
                                            val reportToken = qzoneShare.ᦏ
                                            report.ᦏ(reportToken.ᱏ, reportToken.`Ⅱ`, "ANDROIDQQ.SHARETOQZ.XX", "11", "3", "0",
                                                    qzoneShare.ᡱ, "0", "1", "0")
                                            `u2161$u1871`.ᣘ().`Ⅱ`(0, "SHARE_CHECK_SDK", "1000", qzoneShare.ᦏ.`Ⅱ`,
                                                    4.toString(), SystemClock.elapsedRealtime(), 0, 1, "")
                                        } else {
                                            val report = `u2161$u1871`.ᣘ()
                                            val reportToken = qzoneShare.ᦏ
                                            report.ᦏ(reportToken.ᱏ, reportToken.`Ⅱ`, "ANDROIDQQ.SHARETOQZ.XX", "11", "3", "1",
                                                    qzoneShare.ᡱ, "0", "1", "0")
                                            `u2161$u1871`.ᣘ().`Ⅱ`(1, "SHARE_CHECK_SDK", "1000", qzoneShare.ᦏ.`Ⅱ`,
                                                    4.toString(), SystemClock.elapsedRealtime(), 0, 1,
                                                    "hasActivityForIntent fail")
                                        }
                                        u2161.u182e.u2161.u1c4f.u18d8.ᡱ("openSDK_LOG", "doShareToQzone() --end")
                                    } else if (u2161.u182e.u2161.u198f.u182e.ᣘ(u2161.u182e.u2161.u198f.u182e.ᱏ(activity,
                                                    "com.tencent.mobileqq"), "4.2.0") >= 0
                                            && u2161.u182e.u2161.u198f.u182e.ᣘ(u2161.u182e.u2161.u198f.u182e.ᱏ(activity,
                                                    "com.tencent.mobileqq"), "4.6.0") < 0) {
                                        u2161.u182e.u2161.u1c4f.u18d8.ᝋ("openSDK_LOG.QzoneShare",
                                                "shareToQzone() qqver between 4.2.0 and 4.6.0, will use qqshare")
                                        val qqShare = u2161.u182e.u18d8.u1c4f.u1844(qzoneShare.ᦏ)
                                        // Only the first filtered image is added, under
                                        // "imageLocalUrl".
                                        if (imageUrls != null && imageUrls.size > 0) {
                                            val firstImage = imageUrls[0]
                                            if (reqType == 5 && !u2161.u182e.u2161.u198f.u1ba0_2.ₒ(firstImage)) {
                                                Objects.requireNonNull(listener)
                                                u2161.u182e.u2161.u1c4f.u18d8.ᡄ("openSDK_LOG.QzoneShare",
                                                        "shareToQzone()手Q版本过低，纯图分享不支持网路图片")
                                                `u2161$u1871`.ᣘ().`Ⅱ`(1, "SHARE_CHECK_SDK", "1000", qzoneShare.ᦏ.`Ⅱ`,
                                                        4.toString(), SystemClock.elapsedRealtime(), 0, 1,
                                                        "shareToQzone()手Q版本过低，纯图分享不支持网路图片")
                                                return@qzone
                                            }
                                            bundle.putString("imageLocalUrl", firstImage)
                                        }
                                        // cflag is set to 1 only when this version check comes out
                                        // false, before the bundle goes to the QQ share call.
                                        if (!u2161.u182e.u2161.u198f.u1ba0_2.ỷ(activity, "4.5.0")) {
                                            bundle.putInt("cflag", 1)
                                        }
                                        qqShare.Ỿ(activity, bundle, listener)
                                    } else {
                                        u2161.u182e.u2161.u1c4f.u18d8.ᝋ("openSDK_LOG.QzoneShare",
                                                "shareToQzone() qqver below 4.2.0, will show download dialog")
                                        // Final fallback for older or missing QQ: a dialog with an
                                        // empty title is built and shown right away, and nothing
                                        // is shared.
                                        u2161.u182e.u2161.u18d8(activity, "", qzoneShare.ᡄ(""), null,
                                                qzoneShare.ᦏ).show()
                                    }
                                    u2161.u182e.u2161.u1c4f.u18d8.ᡱ("openSDK_LOG.QzoneShare",
                                            "shareToQzone() --end")
                                }
                            }
                        }
                    }
                    // Copies only targetUrl, under the clip label "Label". The title and summary
                    // cleared above are not used.
                    4 -> {
                        val cmb =
                                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", targetUrl))
                        ToastUtils.showGlobalToast(activity, "复制成功，快去分享给小伙伴一起快乐吧！")
                    }
                    5 -> {
                        // The chooser gets plain text of the title, a space, then the link, for
                        // example "<title> <targetUrl>". The summary is never sent.
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, "$title $targetUrl")
                            type = "text/plain"
                        }
                        val shareIntent = Intent.createChooser(sendIntent, "分享到")
                        activity.startActivity(shareIntent)
                    }
                }
                // Runs right after any branch: the sheet closes while Glide may still be loading
                // the WeChat bitmap, and after every early return@qzone.
                dialog.dismiss()
            }

        }
    }

    /**
     * An inner class, so each item holds a reference to its ShareDialog. Both fields are mutable,
     * but the adapter only reads them.
     */
    inner class ShareItem(var iconRes: Int, var label: String)

    /**
     * Binds each ShareItem to one row: the icon comes from the drawable resource, the label is its
     * text.
     */
    inner class ShareAdapter(context: Context) : BaseAdapter<ItemDialogShareBinding, ShareItem>(context) {
        override fun inflateBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
        ): ItemDialogShareBinding {
            // Inflates without attaching and adds the view only when attachToRoot is true. This
            // gives the same result as inflate with that flag, while still returning the binding.
            val view = inflater.inflate(R.layout.item_share, parent, false)
            if (attachToRoot) parent.addView(view)
            return ItemDialogShareBinding.bind(view)
        }

        override fun bindingOf(view: View): ItemDialogShareBinding {
            return ItemDialogShareBinding.bind(view)
        }

        /**
         * A null item passes null to Glide and shows an empty label instead of failing.
         */
        override fun bindItem(binding: ItemDialogShareBinding, item: ShareItem?, position: Int) {
            Glide.with(context)
                    .load(item?.iconRes)
                    .into(binding.icon)
            binding.title.text = item?.label ?: ""
            // Each bind replaces the click listener on textContainer with one holding the current
            // item and position, so a reused row never fires for the item it showed before.
            binding.textContainer.setOnClickListener(
                    BoundClickListener(
                            this,
                            binding,
                            item,
                            position
                    )
            )
        }
    }
}
