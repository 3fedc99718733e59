package com.obromex.fastclean.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obromex.fastclean.R
import com.obromex.fastclean.ui.loading.LoadingActivity

/**
 * Launcher and notification target: shows the splash layout and hands on to LoadingActivity, which
 * decides between ad, paywall and the main screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        startActivity(Intent(this, LoadingActivity::class.java))
        finish()
    }
}
