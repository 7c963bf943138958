/*
 * Injects a JavaScript call into a WebView each time a page finishes loading. The call hands the
 * page an object built from the stored auth token, the saved project preference, the user id, the
 * analysis id given to the constructor and the app's theme tokens.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.utils.Utility

import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.GsonBuilder

/** The analysis detail page's client is also known by its older name. */
typealias LoadAnalysisDetailsWebViewClient = AnalysisDetailsWebViewClient

class AnalysisDetailsWebViewClient(val analysisId: String) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // A stored token may carry a "Bearer " prefix, which is removed, so "Bearer abc" is sent
        // as "abc".
        var token = Utility.getAuthToken(AskApplication.context)
        if (token != null && token.contains("Bearer "))
            token = token!!.replace("Bearer ", "")

        val gsonbuilder = GsonBuilder()
        gsonbuilder.setPrettyPrinting()
        val gson = gsonbuilder.create()

        // The theme JSON is appended without quotes, so the page receives it as a nested object
        // rather than a string.
        val theme = gson.toJson(AskApplication.getTokens2())

        // Each let step copies the text so far into a new StringBuilder and appends one field. The
        // last step closes the object and the trailing ")" ends the call. The project value falls
        // back to "0" when the preference is unset.
        val webViewURl =
            "javascript:renderAnalysis({\"accesstoken\" :\"$token\",\"projectID\" :\" ".let {
                StringBuilder(it).append(
                    Utility.getStringPreference(
                        AskApplication.context,
                        "PROJECT_NAME",
                        "0"
                    )
                ).append(" \", ")
            }.let {
                StringBuilder(it).append("\"userID\" :\" ").append(Utility.getUserId(AskApplication.context))
            }.let {
                StringBuilder(it).append("\", \"analysisID\": \"").append(analysisId)
            }.let {
                StringBuilder(it).append("\",\"theme\":").append(theme)
            }.let {
                StringBuilder(it).append('}').toString()
            } + ")"
        view.loadUrl(
            webViewURl
        )

    }
}
