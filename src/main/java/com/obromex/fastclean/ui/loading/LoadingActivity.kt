/*
 * Shows a splash screen with a spinning image while an ad is preloaded, then moves on to the main
 * screen. Navigation starts either when the ad manager reports a failed ad or after a fixed
 * timeout, whichever comes first, and a shared flag stops the second trigger from navigating
 * again. Subscribers go straight to the main screen; others get a remote "showPaywall" setting
 * that decides whether an ad is shown before the main screen opens.
 */
package com.obromex.fastclean.ui.loading

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import animation.LoadingAnimation
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.appsettings.settings.SettingsProvider
import com.obromex.fastclean.R
import com.obromex.fastclean.databinding.ActivityLoadingBinding
import com.obromex.fastclean.ui.MainActivity
import com.yandex.metrica.YandexMetrica
import app.cleaner.AdPreloader
import app.cleaner.CleanerPrefs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.AdsListener
import app.core.AdsManager
import app.core.SubscriptionManager
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

class LoadingActivity : AppCompatActivity() {
    /**
     * The binding reads the view inflated by setContentView, so it must not be touched before
     * onCreate has set the layout.
     */
    private val binding: ActivityLoadingBinding by viewBinding(emptyVbCallback()) { activity ->
        ActivityLoadingBinding.bind(findRootView(activity))
    }

    /**
     * Set once navigation begins, so a later timer expiry or ad failure cannot start it a second
     * time.
     */
    private var navigationStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        AdsManager.INSTANCE.initialize(this, false)

        AdPreloader.instance.loadWithFallback(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
        )
        binding.circleImage.startAnimation(LoadingAnimation())

        // Continue after 8 seconds even if no ad callback arrives
        lifecycleScope.launch {
            delay(8000)
            if (navigationStarted.not()) proceedToNext()
        }
        AdsManager.INSTANCE.setAdsListener(
            object : AdsListener {
                override fun onAdFailed() {
                    super.onAdFailed()
                    if (navigationStarted.not()) {
                        proceedToNext()
                    }
                }

                override fun onAdDismissed() {
                    // no-op
                }
            }
        )
    }

    private fun proceedToNext() {
        // The flag is set before any asynchronous work, so a callback that arrives while the
        // setting is still loading still sees it as true.
        navigationStarted = true
        // With !! Kotlin reads Companion as the Java static field, not the nested class of that name.
        if (SubscriptionManager.Companion!!.getInstance(this@LoadingActivity).isSubscribed()) {
            startActivity(Intent(this@LoadingActivity, MainActivity::class.java))
            return
        }
        SettingsProvider.get(this, "showPaywall") { value ->
            val showPaywall = value.toBoolean()
            reportPaywallLaunch(showPaywall)
            // With showPaywall true on a first launch, the main screen opens with no ad; with
            // showPaywall false, or on any later launch, the ad is shown and the main screen opens
            // only when it is dismissed.
            if (showPaywall && CleanerPrefs.instance.isFirstLaunch()) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                AdsManager.INSTANCE.showAds(
                    this,
                    object : AdsListener {
                        override fun onAdDismissed() {
                            startActivity(Intent(this@LoadingActivity, MainActivity::class.java))
                        }
                    },
                    false
                )
            }
        }
    }

    private fun reportPaywallLaunch(showPaywall: Boolean) {
        // The event is sent only on a first launch.
        if (CleanerPrefs.instance.isFirstLaunch()) {
            YandexMetrica.reportEvent(
                "launch",
                mapOf("paywall" to showPaywall),
            )
        }
    }

    // The loading screen closes itself whenever it navigates away
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Finishing right after launching keeps the loading screen out of the back stack.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdsManager.INSTANCE.releaseBanner()
    }
}
