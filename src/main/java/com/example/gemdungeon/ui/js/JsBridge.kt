/*
 * Exposes one JavaScript-callable entry point that hands control from the web page to the game
 * fragment's reward-ad loading, always running it on the main thread through a main-looper
 * handler.
 */
package com.example.gemdungeon.ui.js

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.example.gemdungeon.ui.fragment.GameFragment
import com.just.agentweb.AgentWeb

class JsBridge(val context: Context, val agentWeb: AgentWeb,val gameFragment: GameFragment) {
    private val handler: Handler = Handler(Looper.getMainLooper())
    @JavascriptInterface//不要忘记添加注解
    fun callAndroid() {
        //js可能会异步调用，切到主线程处理
        handler.post {
            gameFragment.adRewardLoad()
        }
    }
}
