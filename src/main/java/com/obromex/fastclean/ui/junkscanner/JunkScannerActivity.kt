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
import kotlinx.android.synthetic.main.activity_junk_scanner.adView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import progress.animateProgress

class JunkScannerActivity : g.b_2() {

    private val binding by viewBinding(ActivityJunkScannerBinding::bind)

    private var junked = 0
    private lateinit var adapter: JunkAdapter

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_junk_scanner)

        junked = intent.extras?.getInt("junked") ?: 0

        AdPreloader.loadWithFallback(
            this,
            "ca-app-pub-0000000000000000/0000000000"
        )
        AdsManager.registerAdView(adView)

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
            putInt("feature_next", -1)
            putString("text",
                getString(R.string.cleaning_done_text, junked.toString())
            )
        }
        resultFragment.B1(args)

        t().l()
            .b(R.id.fragment_container, resultFragment)
            .h()

        CleanerPrefs.resetAfterClean()
        AdsManager.showInterstitial(this, null, false)
        onFinishHook()
    }

    private fun onFinishHook() {}

    override fun onBackPressed() {
        if (t().s0().size != 0) super.onBackPressed()
    }
}
