/*
 * Supplies temporary storage credentials to the OSS SDK's federation provider. It fetches a JSON
 * response over HTTP from an endpoint that a system property can override, and reads a second JSON
 * object encoded as a string under "data". From that inner object it builds a token out of four
 * fields.
 */
package app.activity.bridge

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider as TokenProviderBase
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken as OssCredentials
import com.alibaba.sdk.android.oss.common.utils.IOUtils
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class OssTokenFetcher : TokenProviderBase() {


    override fun getFederationToken(): OssCredentials {
        return try {
            // The default argument makes getProperty return non-null, so the !! cannot fail here.
            val ossTokenUrl = System.getProperty("app.ossTokenUrl", "https://api.service.example/oss_token")!!
            val url = URL(ossTokenUrl)
            val open = url.openConnection() as HttpURLConnection

            val inputStream = open.getInputStream()

            val body = IOUtils.readStreamAsString(inputStream, "utf-8")

            val json = JSONObject(body)

            // "data" holds the credentials as a JSON-encoded string
            val data = json.getString("data")

            val jsonData = JSONObject(data)

            // Any missing key throws JSONException, which falls through to the catch below.
            val accessKeyId = jsonData.getString("AccessKeyId")
            val accessKeySecret = jsonData.getString("AccessKeySecret")
            val securityToken = jsonData.getString("SecurityToken")
            val expiration = jsonData.getString("Expiration")
            OssCredentials(accessKeyId, accessKeySecret, securityToken, expiration)
        } catch (e: Exception) {
            // Network errors, error HTTP statuses (getInputStream throws on them) and malformed
            // JSON are all caught, and the SDK receives a token with every field empty instead of
            // an exception.
            e.printStackTrace()
            OssCredentials("", "", "", "")
        }
    }

}
