/*
 * Base activity that hides the soft keyboard after a tap that did not scroll, passes NFC intents
 * with name and mac query parameters to NFCNotifyHelper, wraps the context through LanguageUtils,
 * and applies AutoSize density conversion on non-tablets. On each touch, dispatchTouchEvent
 * records the down position in lastY and flags movement in isMoved. On release it calls
 * hideKeyboard, which may call hideSoftInput. Both fields are reset at every gesture start and
 * end. Subclasses can set disableKeyboardDispatch to stop the hiding.
 */
package com.evbelor.lib.mvvm.view

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.nfc.NfcAdapter
import android.nfc.tech.MifareClassic
import android.nfc.tech.NfcF
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.evbelor.lib.mvvm.utils.NFCNotifyHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import java.util.Locale
import kotlin.math.abs

open class KeyboardActivity : AppCompatActivity() {
    /**
     * Relaunches this same activity class with single-top. It is mutable on Android 12 and above
     * and one-shot below that, and it is built lazily on first access.
     */
    private val mPendingIntent by lazy {
        PendingIntent.getActivity(
            this, 0, Intent(this, javaClass)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_ONE_SHOT
        )
    }

    /**
     * Matches NDEF messages carrying an https URI, plus any tech or generic tag discovery.
     */
    private val mFilters by lazy {
        arrayOf(
            IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
                addDataScheme("https")
            },
            IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
            IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
        )
    }

    /**
     * Each inner array is a separate tech list, one for NfcF and one for MifareClassic.
     */
    private val mTechLists by lazy {
        arrayOf(
            arrayOf(NfcF::class.java.name),
            arrayOf(MifareClassic::class.java.name)
        )
    }


    /**
     * Under single-top, a new intent for an instance already on top arrives here instead of
     * creating a new activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        toConnectMac(intent)
    }


    var disableKeyboardDispatch = false

    /**
     * Both name and mac must be non-empty, otherwise nothing is sent. For example, mac=aa:bb is
     * passed on as "AA:BB", and a missing path is sent as an empty string.
     */
    private fun toConnectMac(intent: Intent) {
        // 处理带数据的Intent
        intent.data?.let { data ->
            val name = data.getQueryParameter("name")
            val mac = data.getQueryParameter("mac")?.uppercase(Locale.CANADA)
            if (name.isNullOrEmpty() || mac.isNullOrEmpty()) return
            GlobalScope.launch {
                NFCNotifyHelper.onDiscovery(data.path ?: "", name, mac)
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The wrapped context is handed to super, so resources resolve with the language chosen
        // through LanguageUtils.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }


    private var lastY = 0f
    private var isMoved = false
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Children handle the event first. The keyboard logic only observes it and returns their
        // result unchanged.
        val ret = super.dispatchTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                isMoved = false
            }

            MotionEvent.ACTION_MOVE -> {
                // For example, a down at y=200 and a move to y=215 gives 15, which is over 10, so
                // the later release keeps the keyboard open.
                if (abs(event.y - lastY) > 10f) {
                    isMoved = true
                }
            }

            MotionEvent.ACTION_UP -> {
                currentFocus?.let {
                    if (!isMoved) hideKeyboard(event, it, this)
                }
                isMoved = false
            }
        }
        return ret
    }

    private fun hideKeyboard(
        event: MotionEvent,
        view: View,
        activity: Activity
    ) {
        try {
            // This check sits inside the try, and any exception in the hiding path is silently
            // dropped.
            if (disableKeyboardDispatch) return
            if (view is EditText) {
                val location = IntArray(2)
                view.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val right = left + view.width
                val bottom = top + view.height
                // For an EditText with left 100 and width 200, right is 300. A release at rawX 350
                // hides the keyboard, while one at 250 leaves it open.
                if (event.rawX < left || event.rawX > right
                    || event.rawY < top || event.rawY > bottom
                ) {
                    hideSoftInput(view, activity)
                }
            } else {
                // Any focused view that is not an EditText hides the keyboard on every non-scroll
                // tap.
                hideSoftInput(view, activity)
            }
        } catch (_: Exception) {
        }
    }

    private fun hideSoftInput(
        view: View,
        activity: Activity
    ) {
        val token = view.windowToken
        val inputMethodService = activity.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodService.hideSoftInputFromWindow(
            token, InputMethodManager.HIDE_NOT_ALWAYS
        )
        // Clearing focus stops the view from holding input after the keyboard closes.
        view.clearFocus()
    }


    override fun getResources(): Resources {
        val originRes: Resources = super.getResources()
        // Classes that AutoSize is told to cancel are skipped. The conversion runs later in a
        // lifecycle coroutine, so the original Resources return immediately.
        if (!AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(javaClass)) {
            lifecycleScope.launch {
                if (!DeviceUtils.isTablet()) {
                    AutoSizeCompat.autoConvertDensityOfGlobal(originRes)
                }
            }
        }
        return originRes
    }
}
