/*
 * Builds one clickable path-bar entry by inflating a layout into this LinearLayout and binding its
 * title text and its icon. Construction runs initViews, which either fills the binding or throws,
 * so bindTitle and applyColors can use the binding once the view exists. bindTitle stores the full
 * title and shows a shortened form. A click sends the stored title back through the caller's
 * listener.
 */
package net.sollelor.app.ui.unzip

import app.helper.MiscUtils
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import binding.PathBarItemBinding
import helper.AppHelpers
import com.photobackup.restore.device.image.contacts.recovery.R
import helper.ColorResHelper

class DirectoryTitleView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private lateinit var binding: PathBarItemBinding
    /**
     * Holds the full title from the latest bindTitle call. The click handler reads it at click
     * time, so a later bindTitle changes what a click reports.
     */
    var title = ""
    
    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        
        val view = inflater.inflate(R.layout.au, this)
        // Look up the child views, remembering the id to report if one is missing
        var missingId = R.id.btnDir
        val titleView = AppHelpers.findChildViewById(R.id.btnDir, view) as TextView?
        if (titleView != null) {
            missingId = R.id.dirJt
            val iconView = AppHelpers.findChildViewById(R.id.dirJt, view) as ImageView?
            if (iconView != null) {
                binding = PathBarItemBinding(view as LinearLayout, titleView, iconView)
                return
            }
        }
        // Reached only when a lookup returned null. The resource name of the first missing id is
        // appended to the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resourceName
        )
    }
    
    fun bindTitle(
        shortenTitle: Boolean, 
        title: String, listener: Function1<String, Unit>
    ) {
        this.title = title
        
        // When shortening, the icon is hidden and the text is ellipsized in the middle, which
        // keeps both ends of the name. Otherwise the end is cut. The false branch leaves the
        // icon's visibility as it is.
        if (shortenTitle) {
            binding.dirJt.visibility = View.GONE
            binding.btnDir.ellipsize = TextUtils.TruncateAt.MIDDLE
        } else {
            binding.btnDir.ellipsize = TextUtils.TruncateAt.END
        }
        
        binding.btnDir.text = AppHelpers.lastPathSegment(title)
        binding.btnDir.setOnClickListener { listener(this.title) }
    }
    
    /**
     * Tints both the text and the icon with colorPrimary. It relies on the binding that
     * construction has already set.
     */
    fun applyColors() {
        binding.btnDir.setTextColor(
            context.getColor(R.color.colorPrimary)
        )
        
        binding.dirJt.imageTintList = ColorResHelper.resolveColorStateList(
            R.color.colorPrimary, 
            context
        )
    }
    
    /**
     * This block comes after title's initializer, so title is set before initViews runs. A failed
     * lookup throws, so construction never completes with an unset binding.
     */
    init {
        initViews()
    }
    
    companion object {
        const val INITIAL_VALUE = 0
    }
}
