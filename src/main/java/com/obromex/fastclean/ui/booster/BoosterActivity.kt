/*
 * Runs a timed boost screen that ends on a results page. onCreate reads the "junked" amount from
 * the launching intent and fills the list with the boost_actions strings. It then runs two 7000 ms
 * timelines side by side: a coroutine removes list rows one by one, and animateProgress drives the
 * percent label and animation. When the progress finishes, onComplete shows an ad and swaps a
 * FeatureFragment into fragment_container, which also re-enables the back button.
 */
package com.obromex.fastclean.ui.booster

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.booster.BoostingAdapter
import app.cleaner.AdPreloader
import app.cleaner.CleanerPrefs
import app.cleaner.CleanerStats
import app.core.AdsManager
import app.feature.FeatureFragment
import app.feature.FeatureType
import app.ui.animateProgress
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obromex.fastclean.R
import com.obromex.fastclean.databinding.ActivityBoosterBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BoosterActivity : AppCompatActivity() {
    /**
     * Taken from the "junked" extra, 0 when absent, and only used in the completion text.
     */
    private var junkedAmount = 0L

    private val binding: ActivityBoosterBinding by viewBinding(ActivityBoosterBinding::bind)

    private fun recordBoost() {
        CleanerPrefs.instance.setBoostered(true)
        CleanerStats.recordSession()
    }

    private fun onComplete() {
        CleanerPrefs.instance.setBoostered(true)
        AdsManager.INSTANCE.showAds(this, null, false)
        val fragment = FeatureFragment()
        val args = Bundle()
        // The enum is passed by ordinal, so the fragment must decode it with the same FeatureType
        // order; reordering the enum changes which feature is suggested.
        args.putInt("feature_next", FeatureType.BatteryFeatures.ordinal)
        args.putString("text", getString(R.string.boosting_done_text, junkedAmount.toString()))
        fragment.arguments = args
        // Skips the fragment swap when the activity is already finishing.
        if (!isFinishing) supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    override fun onBackPressed() {
        // Back is ignored while no fragment is attached, that is, during the animation; once
        // onComplete adds the result fragment, back behaves normally.
        if (supportFragmentManager.fragments.size != 0) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdPreloader.instance.loadWithFallback(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        setContentView(R.layout.activity_booster)
        junkedAmount = intent.extras?.getLong("junked") ?: 0L
        val tasks = resources.getStringArray(R.array.boost_actions).toList()
        val tasksAdapter = BoostingAdapter(tasks)
        binding.boostActionsRecycler.adapter = tasksAdapter
        lifecycleScope.launch {
            // Spreads the row removals over the same 7000 ms as the progress, with integer
            // division: 7 rows give 1000 ms each, 3 rows give 2333 ms.
            val stepDelay = 7000L / tasksAdapter.itemCount
            repeat(tasksAdapter.itemCount) { tasksAdapter.removeFirstItem(); delay(stepDelay) }
        }

        // The percent is shown as text and scaled to a fraction for the animation, for example 50
        // becomes 0.5; the trailing lambda fires once the 7000 ms run ends.
        animateProgress(this, 7000L, { binding.percents.text = "$it%"; binding.animation.setProgress(it / 100f) }) { onComplete() }
    }

    private var resumeAdPending = false

    override fun onResume() {
        super.onResume()
        // Only records a boost when the flag is set.
        if (resumeAdPending) {
            recordBoost()
        }
    }
}
