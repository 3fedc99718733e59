package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reports 1..100 percent, one step every durationMs / 100, then calls onFinish once. Runs in the
 * owner's lifecycle scope, so both callbacks stop when the owner is destroyed.
 */
fun animateProgress(owner: LifecycleOwner, durationMs: Long, onProgress: (Int) -> Unit, onFinish: () -> Unit) {
    owner.lifecycleScope.launch {
        for (percent in 1..100) {
            delay(durationMs / 100)
            onProgress(percent)
        }
        onFinish()
    }
}
