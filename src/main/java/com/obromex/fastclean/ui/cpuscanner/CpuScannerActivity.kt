/*
 * Runs a timed CPU cooling screen over a list of apps, then shows a results page. onCreate first
 * sets the window colour, preloads an ad and registers the banner. It then calls setupAdapter
 * before startCooling, because startCooling reads the lateinit adapter. startCooling removes one
 * app row per time slice while animateProgress advances the percent over 7000 ms. When the
 * progress ends, onCompleteAnimation records the session, marks the device cooled, shows an ad and
 * places a FeatureFragment pointing to trash features in fragment_container.
 */
package com.obromex.fastclean.ui.cpuscanner

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.InterstitialManager
import app.cleaner.AdPreloader
import app.cleaner.AppListLoader
import app.cleaner.CleanerPrefs
import app.cleaner.CleanerStats
import app.core.AdsManager
import app.cpuscanner.CpuAppsAdapter
import app.feature.FeatureFragment
import app.feature.FeatureType
import model.AppInfo
import app.ui.animateProgress
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obromex.fastclean.R
import com.obromex.fastclean.databinding.ActivityCpuScannerBinding
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CpuScannerActivity : AppCompatActivity() {

    private lateinit var adapter: CpuAppsAdapter

    private val binding: ActivityCpuScannerBinding by viewBinding(ActivityCpuScannerBinding::bind)

    private fun setupAdapter() {
        val apps = AppListLoader.instance.loadTopApps(this)
        
        // The cast needs loadTopApps to return an ArrayList at runtime; any other List type throws
        // ClassCastException.
        adapter = CpuAppsAdapter(apps as ArrayList<AppInfo>)
        
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerCpuApps.layoutManager = layoutManager
        binding.recyclerCpuApps.adapter = adapter
        
        // Each row removal animates for 200 ms; with 10 apps every slice is 700 ms, so each
        // removal finishes before the next one starts.
        binding.recyclerCpuApps.itemAnimator?.removeDuration = 200L
    }

    private fun onCompleteAnimation() {
        CleanerStats.recordSession()
        CleanerPrefs.instance.markCooled()
        AdsManager.INSTANCE.showAds(this, null, false)
        
        val fragment = FeatureFragment()
        val args = Bundle()
        // CPU Cooler complete -> suggest next feature in trash category
        args.putInt("feature_next", FeatureType.TrashFeatures.ordinal)
        args.putString("text", getString(R.string.cooling_done_text))
        fragment.arguments = args
        
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    private fun startCooling() {
        // An empty list counts as 1 so the division below never divides by zero; with 14 apps each
        // slice is 7000 / 14 = 500 ms.
        val totalApps = if (adapter.itemCount == 0) 1 else adapter.itemCount
        val durationMillis = 7000L // total duration of scanning/cooling
        // The animation is fed one percent behind the label, so at 100% the label reads "100%"
        // while the animation gets 0.99.
        val delayPerItem = durationMillis / totalApps

        lifecycleScope.launch {
            repeat(totalApps) {
                adapter.removeFirstItem()
                delay(delayPerItem)
            }
        }

        // Move progress bar
        animateProgress(
            this,
            durationMillis,
            onProgress = { progress ->
                binding.percents.text = "$progress%"
                binding.animation.setProgress((progress - 1) / 100f)
            },
            onFinish = {
                onCompleteAnimation()
            }
        )
    }

    override fun onBackPressed() {
        // Back is blocked until onCompleteAnimation has attached the result fragment.
        if (supportFragmentManager.fragments.size != 0) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cpu_scanner)
        
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.cooler_background)))
        
        AdPreloader.instance.loadWithFallback(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        // Register the ad view
        val adView = findViewById<AdView>(R.id.adView)
        // The banner is registered with the shared AdsManager, which presumably loads and manages
        // it, rather than being loaded here.
        AdsManager.INSTANCE.registerBanner(adView)
        
        setupAdapter()
        startCooling()
    }
}
