/*
 * Shows one ScanFileBean taken from the launching intent: its name, path, formatted size,
 * modification time and type, a preview chosen by showPreviewByType, and two badges. One badge is
 * for a hidden location, the other for the result of ValueFilter.isAllowed. onCreate reads the
 * extras first and finishes at once when the bean is missing, then inflates the layout by hand
 * into SolleLorBinding and fills it. resolveMimeType gives both the type label and the type the
 * preview is chosen by. Several click listeners are built with this activity and the bean, so each
 * acts on the same file.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SolleLorBinding
import app.filter.ValueFilter
import app.helper.MiscUtils
import app.ui.handlers.ActionClickListener
import app.ui.handlers.ActivityClickListener
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.DialogActionClickListener
import app.ui.handlers.MultiActionClickListener
import app.ui.handlers.RecoverClickListener
import app.util.CommonUtils
import com.blankj.utilcode.util.TimeUtils
import binding.IconTextBinding
import com.gyf.immersionbar.ImmersionBar
import com.photobackup.restore.device.image.contacts.recovery.R
import java.io.File
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.showPreviewByType

// One found file before it is recovered: its preview and details, open it with another app, or
// restore it (RecoverClickAction, then the recover page with this file alone). Its senders give
// the file, the scan type it was found by and the type its content shows, under hidden keys.
class RecoverActivity : BaseActivity() {
    /**
     * Built by hand in onCreate from positional arguments, so their order has to follow
     * SolleLorBinding's constructor; two views of one type swapped would compile and bind wrongly.
     */
    lateinit var binding: SolleLorBinding
    lateinit var bean: ScanFileBean
    /**
     * Both stay empty when their extra is absent; an empty detectType makes resolveMimeType fall
     * back to the bean's extension.
     */
    var scanType = ""
    var detectType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a bean the page finishes and onCreate returns before any view is set, so nothing
        // later runs with bean uninitialised.
        bean = intent.getParcelableExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            ?: return finish()
        scanType = intent.getStringExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) ?: ""
        detectType = intent.getStringExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) ?: ""
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.colorPrimary).init()

        // Inflated with no parent and not attached, then cast to ConstraintLayout; a layout with
        // another root type throws here.
        val view = layoutInflater.inflate(R.layout.activity_recover, null, false)
        binding = SolleLorBinding(
            view as ConstraintLayout,
            view.findViewById<FrameLayout>(R.id.adContainer),
            IconTextBinding.bind(view.findViewById(R.id.btnRecover)),
            view.findViewById<FrameLayout>(R.id.fl_content),
            view.findViewById<ImageView>(R.id.icPlay),
            view.findViewById<ImageView>(R.id.ivDisguise),
            view.findViewById<ImageView>(R.id.ivHidden),
            view.findViewById<ImageView>(R.id.ivOpen),
            view.findViewById<LinearLayout>(R.id.ll_title),
            view.findViewById<ImageView>(R.id.otherResource),
            view.findViewById<FrameLayout>(R.id.otherResourceRoot),
            view.findViewById<ImageView>(R.id.resource),
            view.findViewById<Toolbar>(R.id.toolbar),
            view.findViewById<TextView>(R.id.tvTitle),
            view.findViewById<TextView>(R.id.tv_name),
            view.findViewById<TextView>(R.id.tv_file_time),
            view.findViewById<TextView>(R.id.tv_file_size),
            view.findViewById<TextView>(R.id.tv_file_path),
            view.findViewById<TextView>(R.id.tv_file_type)
        )
        setContentView(view)
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 2))

        // file serves only the date and the hidden check; name, path and size come from the bean.
        // If the path no longer exists, lastModified returns 0 and the date shown is that of time
        // zero.
        val file = File(bean.filePath)
        binding.titleText.text = bean.fileName
        binding.nameText.text = bean.fileName
        binding.pathText.text = bean.filePath
        binding.sizeText.text = CommonUtils.formatNumber(bean.fileSize)
        binding.dateText.text = TimeUtils.millis2String(file.lastModified())
        // resolveMimeType is called twice, for the label and for the preview; both calls give the
        // same value because nothing in this class changes detectType or bean after they are set
        // above.
        binding.statusText.text = resolveMimeType()
        showPreviewByType(
            bean.filePath, resolveMimeType(),
            binding.iconSix, binding.iconFive, binding.frameThree, binding.iconOne
        )

        // A hidden file, or one in a hidden folder; an extension that is not its scan's kind
        val hidden = generateSequence(file) { it.parentFile }.any { it.isHidden }
        // generateSequence yields the file, then its parent and each ancestor until parentFile is
        // null, so a path such as /storage/x/.cache/a.jpg shows the badge because of .cache.
        binding.iconThree.visibility = if (hidden) View.VISIBLE else View.GONE
        // Visible exactly when ValueFilter.isAllowed(scanType, extension) returns true; an empty
        // scanType is passed on unchanged.
        binding.iconTwo.visibility =
            if (ValueFilter.isAllowed(scanType, bean.extension)) View.VISIBLE else View.GONE
        binding.iconThree.setOnClickListener(ActivityClickListener(this, 1))
        binding.iconTwo.setOnClickListener(ActivityClickListener2(this, 2))

        // Each of these listeners receives index 0, this activity and the bean, so whatever it
        // does on click concerns this same file.
        binding.iconSix.setOnClickListener(MultiActionClickListener(0, this, bean))
        binding.frameThree.setOnClickListener(RecoverClickListener(0, this, bean))
        binding.iconFour.setOnClickListener(DialogActionClickListener(0, this, bean))
        binding.actionPanel.iconTwo.setOnClickListener(ActionClickListener(0, this, bean))
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called; finish followed by CommonUtils.pushRight(this) is the
        // whole back handling.
        finish()
        CommonUtils.pushRight(this)
    }

    // The type the file is opened and shown as: the one its content shows, else its extension
    fun resolveMimeType(): String = detectType.ifEmpty { bean.extension }
}
