/*
 * Opens a URL passed as a fragment argument in a WebView with JavaScript enabled, and relays
 * messages the page posts to native code. onViewCreated registers an "Android" JavaScript
 * interface whose receiveMessage posts each string into a LiveData. On every page start,
 * WebPageClient injects a script that forwards window "message" events, JSON-stringified, to that
 * interface. The observer logs each message, parses it with Gson, and calls onBackPressed when the
 * text contains "closeIframe". onBackPressed loads the user profile and then the
 * isSyviRixAvailableUserStory flag in viewModelScope, and uses them to choose between the
 * delivery-info screen and going back.
 */
package app.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.observe
import androidx.lifecycle.viewModelScope
import app.ui.binding.WebViewBinding
import com.google.gson.Gson
import com.welmetor.yogaclub.feature.main.webview.WebViewViewModel
import kotlinx.coroutines.launch
import utils.FragmentViewBindingProperty

class WebViewFragment2: WebViewFragment() {
    private val binding by FragmentViewBindingProperty(this, WebViewBinding::class)

    private val viewModel:WebViewViewModel by viewModels()

    companion object {
        // The URL is stored under "arg_url_to_open", the same key onViewCreated reads.
        fun newInstance(url:String): WebViewFragment2 {
            return WebViewFragment2().apply {
                val bundle = bundleOf("arg_url_to_open" to url)
                arguments = bundle
            }
        }
    }

    /**
     * The second check is launched only inside the first one's success branch, so the two checks
     * run in order. Example: profile loaded, flag true and subscriptionKindGift true gives
     * navigateTo with "deliveryInfoKey" set to null. Any failure, a false flag or a non-true gift
     * calls goBack.
     */
    override fun onBackPressed() {
        viewModel.viewModelScope.launch {
            viewModel.getUserProfileUseCase.invoke(Unit).fold(
                {userProfile ->
                    launch {
                        viewModel.isSyviRixAvailableUserStory.invoke(Unit).fold(
                            {isSyviRix->
                                if (isSyviRix) {
                                    // Comparing with `== true` treats a null gift value like
                                    // false, so it leads to goBack.
                                    if (userProfile.subscriptionKindGift == true) {
                                        //если контент платный и есть подарок - открыть заполнение данных
                                        viewModel.navigator.navigateTo(bundleOf(Pair("deliveryInfoKey", null)))
                                    } else {
                                        //если контент платный и нет подарка - открыть назад
                                        viewModel.navigator.goBack()
                                    }
                                } else {
                                    //если контент не платный - открыть назад
                                    viewModel.navigator.goBack()
                                }
                            },
                            {
                                //ошибка о получении информации о наличии или отсутствии платной услуги. отправить обратно
                                viewModel.navigator.goBack()
                            }
                        )
                    }
                },
                {
                    //мы не смогли определить поступал ли подарок, поэтому просто закрываем окно
                    viewModel.navigator.goBack()
                }
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the argument is missing, the empty string is passed to loadUrl unchanged.
        val urlToOpen = requireArguments().getString("arg_url_to_open") ?: ""
        binding.webView.apply {
            settings.javaScriptEnabled = true
        }

        // The initial value "" is skipped by the observer's check, so an empty message from the
        // page is ignored as well.
        val messageLiveData = MutableLiveData<String>("")
        // The activity is the lifecycle owner here, so delivery follows the activity's lifecycle
        // rather than the fragment view's.
        messageLiveData.observe(requireActivity()){

            if (it != ""){
                Log.e("observe webView", "message = ${it}")
                try{
                // A message that is not valid JSON for WebMessageData throws into the catch and is
                // dropped. The close check then tests the raw string, so "closeIframe" anywhere in
                // a parsed message triggers back navigation.
                val result = Gson().fromJson(it, WebMessageData::class.java)
                Log.e("observe webView", "result = ${result}")

                    if (it.contains("closeIframe")) {
                        onBackPressed()
                    }

                }catch (e: Exception){
                    Log.e("observe webView", "Error parsing JSON: $it")
                }
            }
        }

        binding.webView.apply {
            // JavaScript calls receiveMessage on a background thread, so postValue hands each
            // value to the main-thread observer.
            addJavascriptInterface(object {
                @JavascriptInterface
                fun receiveMessage(data: String) {
                    messageLiveData.postValue(data)
                }
            }, "Android")

            loadUrl(urlToOpen)
            createWebMessageChannel()

            // The client keeps the binding so it can inject the listener script into this same
            // WebView.
            webViewClient = WebPageClient(binding)
        }
    }
    private class WebPageClient(private val binding: WebViewBinding): WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            Log.e("webView", "onPageFinished $url")
            super.onPageFinished(view, url)
        }

        /**
         * A new document loses the previous page's listeners, so the script is injected again on
         * every page start.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.e("webView", "onPageStarted")
            // forwards the page's window messages to the "Android" JavaScript interface
            binding.webView.loadUrl("""javascript:(function() {function receiveMessage(event) {
                |Android.receiveMessage(JSON.stringify(event.data));
                |}window.addEventListener("message", receiveMessage, false);})()""".trimMargin())

            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            Log.e("webView", "${error.toString()}")
            Log.e("webView", "error.toString()")
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            Log.e("webView", "shouldOverrideUrlLoading")
            // Returning the default lets the WebView load every link itself.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
