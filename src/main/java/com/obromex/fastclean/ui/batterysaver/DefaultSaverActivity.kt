/*
 * Runs a timed battery-saving sequence for the mode named in the launching intent. onCreate
 * registers a banner, preloads an ad and gates the sequence on the write-settings permission. When
 * it is granted, either at once or through onActivityResult or onRequestPermissionsResult with
 * request code 1, auto sync is turned on and start runs; otherwise the activity finishes. start
 * lists the mode's actions, and a coroutine removes one row and applies the matching action at
 * even intervals while an 8-second progress animation plays. When the animation ends,
 * onCompleteAnimation stores extreme mode, reschedules the alarm, shows an ad and adds a
 * FeatureFragment.
 */
package com.obromex.fastclean.ui.batterysaver

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obromex.fastclean.R
import com.obromex.fastclean.databinding.RevertToNormalBinding
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.AdsManager
import app.ui.animateProgress
import battery.BatteryAction
import battery.BatteryMode
import app.battery.BatteryLevels
import app.battery.BoostTextAdapter
import app.feature.FeatureFragment
import app.feature.FeatureType
import app.cleaner.AdPreloader
import app.cleaner.BatteryLevelReceiver
import app.cleaner.CleanerPrefs
import utils.CleanerSettings
import app.cleaner.ToastHelper

class DefaultSaverActivity : AppCompatActivity() {

    /**
     * Binds to the content view, so it can only be used after setContentView in onCreate.
     */
    private val binding by viewBinding(RevertToNormalBinding::bind)

    /**
     * These three are set in start. setupAdapter, performAction and onCompleteAnimation must not
     * run before start.
     */
    private lateinit var batteryMode: BatteryMode
    private lateinit var actions: List<BatteryAction>
    private lateinit var adapter: BoostTextAdapter

    /**
     * Stores the sync flag through CleanerSettings and also turns on the system-wide master sync
     * switch.
     */
    private fun enableAutoSync() {
        CleanerSettings.setSyncEnabled(applicationContext, true)
        ContentResolver.setMasterSyncAutomatically(true)
    }

    companion object {
        fun createIntent(context: Context, batteryMode: BatteryMode): Intent {
            // The mode travels as its enum name. start reads it back with valueOf and falls back
            // to NORMAL when the extra is missing.
            return Intent(context, DefaultSaverActivity::class.java).putExtra("battery_mode", batteryMode.name)
        }
    }

    @SuppressLint("NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches requestWriteSettings. canWrite is checked again because the
        // settings screen returns no useful result code. Any other code, or a refusal, finishes
        // the activity.
        if (requestCode == 1 && Settings.System.canWrite(this)) {
            enableAutoSync()
            start()
        } else {
            finish()
        }
    }

    private fun hasWriteSettingsPermission(): Boolean {
        // From M on, WRITE_SETTINGS is a special permission checked with canWrite; below M the
        // ordinary runtime check applies.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(this)
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }

    private fun setupAdapter() {
        // Row order follows actions, so the first remaining row always belongs to the action the
        // coroutine applies next.
        val names = actions.map { getString(it.titleRes) }
        adapter = BoostTextAdapter(names)
        binding.batteryActionsRecycler.adapter = adapter
    }

    private fun onCompleteAnimation() {
        // Records "EXTRA" and extreme mode no matter which mode this run started with.
        CleanerPrefs.instance.setLastChosenMode("EXTRA")
        CleanerPrefs.instance.setExtremeMode()
        // With !! Kotlin reads Companion as the Java static field, not the nested class of that name.
        BatteryLevelReceiver.Companion!!.getInstance().rescheduleAlarm()
        AdsManager.INSTANCE.showAds(this, null, false)

        val next = FeatureFragment().apply {
            arguments = bundleOf(
                "feature_next" to FeatureType.FilesFeatures.ordinal,
                "text" to this@DefaultSaverActivity.getString(R.string.battery_done_text, this@DefaultSaverActivity.getString(batteryMode.titleRes))
            )
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, next)
            .commit()
    }

    override fun onBackPressed() {
        // Back presses are ignored until a fragment exists, that is, until the completion fragment
        // is added.
        if (supportFragmentManager.fragments.isEmpty()) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.revert_to_normal)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.battery_background)))

        val adView = findViewById<AdView>(R.id.adView)
        AdsManager.INSTANCE.registerBanner(adView)

        AdPreloader.instance.loadWithFallback(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        )
        checkPermissionAndStart()
    }

    private fun performAction(index: Int) {
        // Actions not listed here fall to the else branch: their row is still removed, but nothing
        // is changed.
        when (actions[index]) {
            BatteryAction.WIFI -> CleanerSettings.disableWifi(this)
            BatteryAction.Brightness -> CleanerSettings.setBrightness(0)
            BatteryAction.Bluetooth -> CleanerSettings.disableBluetooth(this)
            BatteryAction.BackgroundProcess -> BatteryLevels.instance.killBackgroundProcesses()
            BatteryAction.NetworkOverload -> BatteryLevels.instance.limitNetworkOverload()
            else -> {}
        }
    }

    private fun requestWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
            }
            startActivityForResult(intent, 1)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_SETTINGS), 1)
        }
        // The toast shows right after the request is launched, on both API paths.
        ToastHelper.showToast(getString(R.string.allow_write_settings))
    }

    private fun start() {
        val modeName = intent.getStringExtra("battery_mode") ?: BatteryMode.NORMAL.name
        // valueOf throws IllegalArgumentException if the extra is not a BatteryMode name.
        batteryMode = BatteryMode.valueOf(modeName)
        actions = batteryMode.items

        setupAdapter()

        // Applies one action per step, spread evenly over the 8 second animation
        lifecycleScope.launch {
            // Integer division spreads the steps: with 4 actions each delay is 2000 ms (steps at
            // 2, 4, 6 and 8 s); with 3 it is 2666 ms. An empty list skips the loop, so the
            // division never runs.
            for (index in 0 until actions.size) {
                delay(8000L / actions.size)
                adapter.removeFirstItem()
                performAction(index)
            }
        }

        // This animation and the coroutine above share only the 8000 ms figure.
        // onCompleteAnimation fires from here, not from the end of the loop.
        animateProgress(
            this, durationMs = 8000L,
            onProgress = { percents ->
                binding.percentsText.text = "$percents%"
                binding.animationView.progress = (percents - 1) / 100f
            },
            onFinish = ::onCompleteAnimation
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This is the pre-M result path, mirroring onActivityResult: a grant leads to sync and
        // start, and anything else finishes the activity.
        if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enableAutoSync()
            start()
        } else {
            finish()
        }
    }

    private fun checkPermissionAndStart() {
        // Already granted: the sequence starts immediately, with no result round trip.
        if (hasWriteSettingsPermission()) {
            enableAutoSync()
            start()
        } else {
            requestWriteSettings()
        }
    }
}
