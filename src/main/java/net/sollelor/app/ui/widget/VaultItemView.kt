/*
 * Shows one vault entry as a row with a type icon, a name label and a file count. The attribute
 * constructor inflates the layout, wraps its child views in a VaultItemBinding, reads the icon,
 * background and label from styled attributes, and then calls refresh to push them into the views.
 * After construction, callers change only the count, through setFileCount.
 */
package net.sollelor.app.ui.widget

import app.helper.MiscUtils
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ImageLoader
import binding.VaultItemBinding
import helper.AppHelpers
import com.photobackup.restore.device.image.contacts.recovery.R
import com.photobackup.restore.device.image.contacts.recovery.R.styleable

class VaultItemView : FrameLayout {

    /**
     * Falls back to R.mipmap.a when styleable index 1 is absent.
     */
    var iconResId: Int = R.mipmap.a

    private var label: String? = ""

    lateinit var itemViews: VaultItemBinding
    /**
     * Read from styleable index 0; when it is null, refresh leaves the name view's own background
     * unchanged.
     */
    private var background: Drawable? = null

    /**
     * The delegated constructor already calls refresh, so refresh runs twice here.
     */
    constructor(context: Context) : this(context, null) {
        refresh()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, styleable.VaultItemView)
        LayoutInflater.from(context).inflate(R.layout.b4, this).apply {
            // Look up the layout's child views, failing with the missing view's resource name
            val fileCount = AppHelpers.findChildViewById(R.id.fileCount, this) as TextView?
                ?: throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resources.getResourceName(R.id.fileCount))
            val name = AppHelpers.findChildViewById(R.id.name, this) as TextView?
                ?: throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resources.getResourceName(R.id.name))
            val typeIcon = AppHelpers.findChildViewById(R.id.typeIcon, this) as ImageView?
                ?: throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resources.getResourceName(R.id.typeIcon))
            this@VaultItemView.itemViews = VaultItemBinding(this as FrameLayout,
                fileCount,
                name,
                typeIcon)
            // The apply block only stores the drawable as a side effect; the resource id itself is
            // what gets assigned.
            iconResId = array.getResourceId(1, R.mipmap.a).apply {
                this@VaultItemView.background = array.getDrawable(0)
            }
            label = array.getString(2)
        }
        // Recycled only after every attribute has been read, since the array must not be used
        // after recycle.
        array.recycle()
        refresh()
    }

    /**
     * defStyleAttr is not passed on, so only attrs affect the styling.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs) {
        refresh()
    }

    fun refresh() {
        ImageLoader.loadImage(context, iconResId, itemViews.typeIcon)
        itemViews.name.setText(label)
        background?.let { background ->
            itemViews.name
                .setBackgroundDrawable(background)
        }
    }

    /**
     * Writes the count as plain decimal text.
     */
    fun setFileCount(j: Int) {
        itemViews.fileCount.setText(j.toString())
    }
}
