/*
 * Reads a path from the launching intent and shows the file's name above the picture. The back
 * icon goes to ClickDispatcher with code 1.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.helper.MiscUtils
import app.ui.handlers.ClickDispatcher
import com.bumptech.glide.Glide
import com.photobackup.restore.device.image.contacts.recovery.R
import java.io.File
import net.sollelor.app.ui.BaseActivity

// A picture full screen, at the path that openFile gives under a hidden key; back closes it.
class PhotoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)
        // With no extra the path is empty, so the name line stays blank and Glide is given a file
        // with an empty path.
        val file = File(intent.getStringExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) ?: "")
        findViewById<TextView>(R.id.photoName).text = file.name
        // Glide.with(this) ties the load to this activity's lifecycle, so it stops when the
        // activity is destroyed.
        Glide.with(this).load(file).into(findViewById<ImageView>(R.id.mainPhoto))
        findViewById<View>(R.id.icBack).setOnClickListener(ClickDispatcher(this, 1))
    }
}
