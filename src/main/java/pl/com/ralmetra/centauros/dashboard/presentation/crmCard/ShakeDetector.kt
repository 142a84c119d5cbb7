/*
 * Turns accelerometer readings into a shake gesture: after startListening registers it, each
 * reading whose total acceleration exceeds shakeThreshold is counted, and a third closely spaced
 * reading triggers onShake. Before calling back, it looks for a showing BottomSheetDialogFragment
 * among the given FragmentManager's fragments and among the child fragments of a
 * DashboardHomeFragment in R.id.fragmentContainer, and skips the callback if it finds one.
 * stopListening ends delivery.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crmCard

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardHomeFragment
import kotlin.math.sqrt

class ShakeDetector(
    private val sensorManager: SensorManager,
    private val supportedFragmentManager: FragmentManager,
    private val shakeThreshold: Float = 25.0f, // Adjust sensitivity as needed
    private val onShake: () -> Unit
) : SensorEventListener {

    private var accelerometer: Sensor? = null
    private var lastShakeTimestamp: Long = 0L
    private var shakeCount: Int = 0 // Counter for shakes
    private val shakeResetTime = 500 // Time window in milliseconds for registering 3 shakes

    init {
        // Stays null on devices without an accelerometer; startListening then registers nothing
        // and no shake is ever reported.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    fun startListening() {
        accelerometer?.also {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun stopListening() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            // This is the magnitude of the acceleration vector with gravity included, so a device
            // at rest reads about 9.8 against the default threshold of 25.
            val acceleration = sqrt(x * x + y * y + z * z)

            if (acceleration > shakeThreshold) {
                val now = System.currentTimeMillis()

                // Count shakes within a specific time window
                if (now - lastShakeTimestamp < shakeResetTime) {
                    shakeCount++
                } else {
                    shakeCount = 1
                }

                lastShakeTimestamp = now

                if (shakeCount >= 3) { // Detect 3 shakes
                    if (!checkIfAnyDialogIsShown()) {
                        onShake()
                    }
                    // The count is reset even when a showing bottom sheet suppressed the callback,
                    // so three fresh readings are needed afterwards.
                    shakeCount = 0
                }
            }
        }
    }

    private fun checkIfAnyDialogIsShown(): Boolean {
        val currentFragment =
            supportedFragmentManager.findFragmentById(R.id.fragmentContainer) as? DashboardHomeFragment
        val isShownBottomDialoh =
            supportedFragmentManager.fragments.any { isShownBottomDialogInFragment(it) }
        val isShownBottomDialogOnHome = currentFragment?.childFragmentManager?.fragments?.any {
            isShownBottomDialogInFragment(it)
        } == true
        return isShownBottomDialoh || isShownBottomDialogOnHome
    }

    private fun isShownBottomDialogInFragment(fragment: Fragment): Boolean {
        return when(fragment) {
            is BottomSheetDialogFragment -> {
                fragment.dialog?.isShowing == true
            }
            else -> false
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not used, but you can handle accuracy changes if necessary
    }
}
