/*
 * Runs an OAuth sign-in page in a WebView for the service named in the launching intent and
 * returns the authorization code as the activity result. onCreate installs a WebViewClient that
 * inspects each navigation. A URL starting with either redirect URI ends the flow: RESULT_OK with
 * the text after "code=", or a cancelled result if there is none. A missing or unrecognised
 * service extra cancels at once, and Back walks the page history before cancelling.
 */
package app.evtevan.ui.main.authwebview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.evtevan.R

@SuppressLint("SetJavaScriptEnabled")
class AuthWebViewActivity: AppCompatActivity() {

    /**
     * Looks the view up again on every access; the non-null assertion throws if it is read before
     * setContentView or if the layout has no such id.
     */
    private val webview: WebView get() = findViewById<WebView>(R.id.webview)!!

    companion object {
        const val INTENT_EXTRA_STRING_MUSIC_SERVICE = "AUTH_WEB_VIEW"
        const val INTENT_EXTRA_STRING_AUTH_CODE = "AUTH_WEB_VIEW_AUTH_CODE"

        const val SPOTIFY_CLIENT_ID = "YOUR_SPOTIFY_CLIENT_ID"
        const val SPOTIFY_SCOPE = "playlist-modify-public"
        const val SPOTIFY_REDIRECT_URI = "https://127.0.0.1/spotify"

        const val DEEZER_APP_ID = "YOUR_DEEZER_APP_ID"
        const val DEEZER_PERMS = "basic_access,manage_library,offline_access"
        const val DEEZER_REDIRECT_URI = "https://127.0.0.1/deezer"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        webview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Catch the OAuth redirect and hand the code back to the caller
                val shouldIntercept = url.startsWith(DEEZER_REDIRECT_URI) || url.startsWith(SPOTIFY_REDIRECT_URI)
                return if (shouldIntercept) {
                    val authCode = url.substringAfter("code=")
                    if (authCode != url) {
                        val intent = Intent()
                        intent.putExtra(INTENT_EXTRA_STRING_AUTH_CODE, authCode)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        // Returning true keeps the WebView from navigating to the redirect address
                        // itself.
                        true
                    } else {
                        cancelAuth()
                        false
                    }
                } else {
                    // Every other URL is loaded in this same view, so the whole login stays inside
                    // the activity.
                    view.loadUrl(url)
                    false
                }
            }
        }
        webview.settings.javaScriptEnabled = true
        webview.settings.javaScriptCanOpenWindowsAutomatically = true

        // The extra must be exactly "SPOTIFY" or "DEEZER"; anything else, including null, returns
        // a cancelled result without loading a page.
        when (intent.getStringExtra(INTENT_EXTRA_STRING_MUSIC_SERVICE)) {
            "SPOTIFY" -> {
                val url = "https://accounts.spotify.com/authorize?response_type=code&client_id=$SPOTIFY_CLIENT_ID&scope=$SPOTIFY_SCOPE&redirect_uri=$SPOTIFY_REDIRECT_URI"
                webview.loadUrl(url)
            }
            "DEEZER" -> {
                val url = "https://connect.deezer.com/oauth/auth.php?app_id=$DEEZER_APP_ID&redirect_uri=$DEEZER_REDIRECT_URI&perms=$DEEZER_PERMS"
                webview.loadUrl(url)
            }
            else -> {
                cancelAuth()
            }
        }
    }

    /**
     * Callers see RESULT_CANCELED with an empty intent, so there is no auth code extra to read.
     */
    private fun cancelAuth() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * Back first steps through pages inside the WebView and only cancels the flow once there is no
     * history left.
     */
    override fun onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            cancelAuth()
        }
    }
}
