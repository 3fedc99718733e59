/*
 * Shows a junk-cleaning sequence that lists the source paths of up to 17 installed apps. It
 * reveals them one by one while an 8000 ms progress counter runs. When the counter ends, it adds a
 * result fragment, resets cleaner prefs and requests an ad. The number in the result text comes
 * from the "junked" intent extra.
 */
package com.obromex.fastclean.ui.junkscanner

import app.core.AdsManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obromex.fastclean.R
import com.obromex.fastclean.databinding.ActivityJunkScannerBinding
import app.cleaner.AdPreloader
import app.cleaner.CleanerPrefs
import app.feature.FeatureFragment
import junklist.JunkAdapter
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.animateProgress

class JunkScannerActivity : AppCompatActivity() {

    private val binding by viewBinding(ActivityJunkScannerBinding::bind)

    private var junked = 0
    private lateinit var adapter: JunkAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_junk_scanner)

        // A missing extras bundle or a missing key both leave the count at 0, and that 0 appears
        // in the result text.
        junked = intent.extras?.getInt("junked") ?: 0

        AdPreloader.instance.loadWithFallback(
            this,
            "ca-app-pub-0000000000000000/0000000000"
        )
        AdsManager.INSTANCE.registerBanner(findViewById<AdView>(R.id.adView))

        window.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.cleaner_background))
        )

        val installedApps = packageManager.getInstalledApplications(0)
            .map { it.sourceDir }
            .toMutableList()

        // At most 17 entries; fewer apps may be visible on the device
        val apps = installedApps.subList(0, minOf(17, installedApps.size))

        adapter = JunkAdapter(apps)
        binding.boostActionsRecycler.adapter = adapter

        start()

        // The counter runs alongside start() rather than after it, and only this counter's
        // completion triggers onCompleteAnimation.
        animateProgress(
            this,
            8000L,
            { value ->
                binding.animation.progress = (value - 1) / 100f
                binding.percents.text = value.toString() + "%"
            },
            ::onCompleteAnimation
        )
    }

    /**
     * Reveals one row every 450 ms, then pads the run to at least 8000 ms. For example, 17 rows
     * take about 7650 ms plus a 350 ms wait, and 4 rows take 1800 ms plus 6200 ms. Nothing waits
     * on the returned Job, so the padding has no effect on when the result appears.
     */
    private fun start() = lifecycleScope.launch {
        val startTime = System.currentTimeMillis()
        val totalItems = adapter.itemCount
        repeat(totalItems) {
            adapter.showNextItem()
            delay(450)
        }
        val elapsed = System.currentTimeMillis() - startTime
        val minDuration = 8000L
        if (elapsed < minDuration) {
            delay(minDuration - elapsed)
        }
    }

    private fun onCompleteAnimation() {
        val resultFragment = FeatureFragment()
        val args = Bundle().apply {
            // Passes -1 as the next feature, where the files screen passes an enum ordinal.
            putInt("feature_next", -1)
            putString("text",
                getString(R.string.cleaning_done_text, junked.toString())
            )
        }
        resultFragment.arguments = args

        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, resultFragment)
            .commit()

        // Prefs are reset after the fragment transaction is committed and before the ad is
        // requested.
        CleanerPrefs.instance.resetAfterClean()
        AdsManager.INSTANCE.showAds(this, null, false)
        onFinishHook()
    }

    private fun onFinishHook() {}

    /**
     * Back is ignored until the result fragment is attached.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.fragments.size != 0) super.onBackPressed()
    }
}
