/*
 * Sets up the application process. On API 28 and above it gives each secondary process its own
 * WebView data directory. It then fills the shared request header fields, and it builds one OkHttp
 * client builder and one Retrofit instance, which the companion holds. The header values are set
 * before the client is built, because HeaderInterceptor is given this application. Both companion
 * properties are lateinit, so reading them before onCreate has finished throws
 * UninitializedPropertyAccessException.
 */
package app.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.multidex.MultiDex
import app.base.ui.`RequestLogger$1`
import app.comic.common.net.DeviceInfo
import app.comic.common.net.HeaderInterceptor
import com.kwad.sdk.R
import com.ixnovel.comic.app.App
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

abstract class BaseApplication : Application(){


    companion object {
        /**
         * Assigned only at the end of onCreate, so getRetrofit fails if it is called before then.
         */
        private lateinit var retrofit: Retrofit
        lateinit var clientBuilder : okhttp3.OkHttpClient.Builder
        @JvmStatic
        fun getRetrofit(): Retrofit {
            return retrofit
        }
    }

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= 28) {
            // 获取当前进程名
            var processName: String?
            processName = try {
                val pid = Process.myPid()
                val mActivityManager =
                    getSystemService(ACTIVITY_SERVICE) as ActivityManager
                val test = mActivityManager.runningAppProcesses
                // Finds the entry for this process id; if none matches, processName stays null and
                // no suffix is set.
                test.firstOrNull {
                    it.pid == pid
                }
                    ?.processName
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // The main process, whose name equals the package name, keeps the default WebView
            // directory, and only other processes get a suffix, since WebView cannot share one
            // data directory across processes.
            if (packageName != processName && null != processName) {
                //【webView崩溃异常处理】设置每个进程，不同的数据目录
                WebView.setDataDirectorySuffix(processName)
            }

        }




        clientBuilder = okhttp3.OkHttpClient.Builder()

        val instance = this
        // Casts this to App so that baseHeader can be reached; any subclass that is not App fails
        // here with ClassCastException.
        instance as App
        instance.baseHeader.apply {
            applicationId = "com.ixnovel.comic"
            versionName = "6.6.0"
            versionCode = 55
            deviceId = DeviceInfo.deviceId
            brand = Build.BRAND
            model = Build.MODEL
            release = Build.VERSION.RELEASE
            channel = instance.applicationContext.getString(com.melvitix.tools.R.string.channel)
            os = "Android"
        }
        instance.baseHeader.mac = ""
        instance.baseHeader.imei = ""
        // The digest input is the channel string followed by the app name.
        val md5 = instance.applicationContext.getString(com.melvitix.tools.R.string.channel) + instance.resources.getString(
            R.string.app_name)
        var sign: String? = null
        sign = try {
            val instance = MessageDigest.getInstance("MD5")
            instance.update(md5.toByteArray(charset("UTF-8")))
            val digest = instance.digest()
            val sbBuilder = StringBuilder()
            for (item in digest) {
                var hex = item.toInt()
                // Kotlin bytes are signed, so negative values are shifted into the range 0 to 255;
                // e.g. -1 becomes 255 and prints as ff.
                if (hex < 0){
                    hex += 256
                }
                // Pads values below 16 so that each byte gives two hex characters, e.g. 10 becomes
                // 0a, which keeps the result at 32 characters.
                if(hex<16) sbBuilder.append("0")
                sbBuilder.append(Integer.toHexString(hex))
            }
            sbBuilder.toString()
        }catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
        instance.baseHeader.md5 = sign
        // 应用名逐个字符转为字符编码，以逗号分隔，做为请求头
        val appNameBuffer = StringBuffer()
        val appNameChars = instance.resources.getString(R.string.app_name).toCharArray()
        // Each character's code is appended with a comma between codes and none after the last;
        // e.g. "AB" yields "65,66".
        for (i in appNameChars.indices) {
            if (i != appNameChars.size - 1) {
                appNameBuffer.append(appNameChars[i].toInt())
                appNameBuffer.append(",")
            } else {
                appNameBuffer.append(appNameChars[i].toInt())
            }
        }
        instance.baseHeader.appName = appNameBuffer.toString()

        // HeaderInterceptor is added before the logging interceptor, and OkHttp runs application
        // interceptors in the order they were added.
        clientBuilder
                .addInterceptor(HeaderInterceptor(this))
                .addInterceptor(`RequestLogger$1`.instance)
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS)

        retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(clientBuilder.build())
                .baseUrl(System.getProperty("app.baseUrl", "https://api.appserver.example/")!!)
                .build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        //解决4.x环境下 65535 问题
        MultiDex.install(this)

    }

}
