/*
 * Plays a timed cleaning sequence for a fixed list of file categories. It waits 2000 ms, switches
 * to the found animation, waits 1200 ms more, then starts list reveals alongside an 8000 ms
 * progress counter. When the counter finishes, it requests an ad and adds the result fragment.
 */
package com.obromex.fastclean.ui.files

import app.core.AdsManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obromex.fastclean.R
import com.obromex.fastclean.databinding.ActivityFilesSearchBinding
import app.cleaner.AdPreloader
import common.CleanerEngine
import app.cleaner.CleanerPrefs
import app.feature.FeatureFragment
import app.feature.FeatureType
import fileslist.FilesAdapter
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.animateProgress
import java.io.File

class FilesSearchActivity : AppCompatActivity() {

    private val binding by viewBinding(ActivityFilesSearchBinding::bind)

    private var needsResume = false

    /**
     * Each entry is a File built from a string resource, but only its name and the list size are
     * read here. The five entries become five adapter rows and the count in the result text.
     */
    private val filesToDelete by lazy {
        listOf(
            File(getString(R.string.corrupted_files)),
            File(getString(R.string.hidden_files_of_deleted_apps)),
            File(getString(R.string.empty_files)),
            File(getString(R.string.unused_filders)),
            File(getString(R.string.malicious_files))
        )
    }

    /**
     * Lazy, so the first access creates one adapter that the recycler and the reveal coroutine
     * share; its items are the names from filesToDelete.
     */
    private val resultsAdapter by lazy {
        FilesAdapter(filesToDelete.map { it.name }.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_files_search)
        applyWindowBackground()
        loadBannerAd()
        runScanningAndDeleting()
    }

    private fun applyWindowBackground() {
        window.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.files_background))
        )
    }

    private fun loadBannerAd() {
        AdPreloader.instance.loadWithFallback(this,
            "ca-app-pub-0000000000000000/0000000000"
        )
        AdsManager.INSTANCE.registerBanner(findViewById<AdView>(R.id.adView))
    }

    /**
     * Runs in lifecycleScope, so both delays are cancelled if the activity is destroyed before
     * startDeleting is reached.
     */
    private fun runScanningAndDeleting() {
        lifecycleScope.launch {
            delay(2000L)
            showFoundAnimation()
            delay(1200L)
            startDeleting()
        }
    }

    private fun showFoundAnimation() {
        with(binding) {
            animation.setAnimation(R.raw.files)
            animation.progress = 0f
            typeOfOperation.text = getString(R.string.several_unnecessary_files_found)
        }
    }

    private fun startDeleting() {
        with(binding) {
            animation.playAnimation()
            typeOfOperation.text = getString(R.string.cleaning)

            filesDeletingRecycler.adapter = resultsAdapter
            filesDeletingRecycler.visibility = View.VISIBLE
        }

        lifecycleScope.launch {
            // Spreads the reveals over the same 8000 ms as the progress counter: with five items
            // each waits 1600 ms, and the last row appears at about 8000 ms.
            val stepDelay = 8000L / resultsAdapter.itemCount
            repeat(resultsAdapter.itemCount) {
                delay(stepDelay)
                resultsAdapter.showNextItem()
            }
        }

        animateProgress(
            this,
            8000L,
            { value ->
                binding.animation.progress = (value - 1) / 100f
                binding.percents.text = "$value%"
            },
            ::onCompleteAnimation
        )
    }

    private fun onCompleteAnimation() {
        AdsManager.INSTANCE.showAds(this, null, false)
        openResultFragment()
    }

    private fun openResultFragment() {
        val resultFragment = FeatureFragment()
        val args = Bundle().apply {
            // The next feature is passed as the int ordinal of the enum constant, not the constant
            // itself.
            putInt("feature_next", FeatureType.CoolerFeatures.ordinal)
            putString(
                "text",
                getString(R.string.files_done_text, filesToDelete.size.toString())
            )
        }
        resultFragment.arguments = args

        // The completion callback can fire after the user has left, so the fragment is added only
        // while the activity is not finishing.
        if (!isFinishing) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, resultFragment)
                .commit()
        }
    }

    /**
     * Back is ignored while no fragment is attached, so the sequence cannot be left midway; once
     * the result fragment is added, the default handling applies.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.fragments.size != 0) super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        if (needsResume) resetScanState()
    }

    private fun resetScanState() {
        CleanerPrefs.instance.markCooled()
        CleanerEngine.reset()
    }
}
