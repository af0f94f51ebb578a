/*
 * All of the page's setup happens in onCreate. The layout is set before the toolbar is looked up,
 * because findViewById only searches content that has already been set.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.ui.handlers.ActivityClickListener
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.ui.BaseActivity

// The cleanup tools page; its toolbar leaves it (ActivityClickListener 0).
class CleanupToolsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_tools)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ActivityClickListener(this, 0))
    }
}
