/*
 * Binds each row of R.layout.settings to a listener object built with this activity and an index;
 * the page keeps no state, and all of its work is this wiring in onCreate.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.MultiClickListener
import app.ui.handlers.OnClickDispatcher
import app.ui.handlers.SettingClickListener
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.ui.BaseActivity

// Settings: rate the app, write feedback, share the app, read the privacy policy and the terms.
class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings)
        // The toolbar arrow and the rating row share SettingClickListener, told apart only by
        // index 0 and 1; the other rows each use a different listener class, each with its own
        // index.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(SettingClickListener(this, 0))
        findViewById<android.view.View>(R.id.btn_ratingUs).setOnClickListener(SettingClickListener(this, 1))
        findViewById<android.view.View>(R.id.btn_mailUs).setOnClickListener(ClickDispatcher(this, 5))
        findViewById<android.view.View>(R.id.btn_share).setOnClickListener(ActivityClickListener2(this, 5))
        findViewById<android.view.View>(R.id.btn_privacyPolicy).setOnClickListener(OnClickDispatcher(this, 4))
        findViewById<android.view.View>(R.id.btn_termsOfService).setOnClickListener(MultiClickListener(this, 1))
    }
}
