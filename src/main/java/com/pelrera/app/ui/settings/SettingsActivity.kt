/*
 * Shows a SettingsFragment full screen and, on back press, either restarts the wall or returns to
 * it with a result. A language change reported through onLanguageChanged sets a flag that is kept
 * in the saved state bundle across recreation. While that flag is set, back press starts the wall
 * in its Start state instead of returning a result.
 */
package com.pelrera.app.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelrera.app.base.BaseActivity
import com.pelrera.app.ui.wall.WallActivity
import com.pelrera.app.ui.wall.WallState
import com.pelrera.app.ui.wall.WallState.StateEnum

class SettingsActivity : BaseActivity(), SettingsUpdate {

    companion object {
        private const val STATE_UPDATE_REQUIRED = "STATE_UPDATE_REQUIRED"

        fun getStartIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }

    /**
     * Becomes true after a language change and decides which way back press goes.
     */
    private var requiresUpdate = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, SettingsFragment()).commitAllowingStateLoss()
        } else {
            requiresUpdate = savedInstanceState.getBoolean(STATE_UPDATE_REQUIRED)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_UPDATE_REQUIRED, requiresUpdate)
    }

    override fun onBackPressed() {
        // With a pending update, the wall is started in its Start state instead of being handed a
        // result.
        if (requiresUpdate) {
            val intent = WallActivity.getIntent(this, WallState(StateEnum.Start))
            startActivity(intent)
        } else {
            closeActions()
        }
    }

    override fun onLanguageChanged() {
        requiresUpdate = true
    }

    private fun closeActions() {
        // The result carries a wall intent tagged AppSettings.
        val intent = WallActivity.getIntent(this, WallState(StateEnum.AppSettings))
        setResult(RESULT_OK, intent)
        finish()
    }
}
