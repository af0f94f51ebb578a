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
import androidx.viewpager2.widget.new__2
import com.google.gson.internal.if__2
import com.photobackup.restore.device.image.contacts.recovery.R
import helper.ColorResHelper

class DirectoryTitleView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private lateinit var binding: new__2
    var title = ""
    
    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        
        val view = inflater.inflate(R.layout.au, this)
        // Look up the child views, remembering the id to report if one is missing
        var missingId = R.id.btnDir
        val titleView = if__2.switch__3(R.id.btnDir, view) as TextView?
        if (titleView != null) {
            missingId = R.id.dirJt
            val iconView = if__2.switch__3(R.id.dirJt, view) as ImageView?
            if (iconView != null) {
                binding = new__2(view as LinearLayout, titleView, iconView)
                return
            }
        }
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
        
        if (shortenTitle) {
            (binding.for__4 as ImageView).visibility = View.GONE
            (binding.if__4 as TextView).ellipsize = TextUtils.TruncateAt.MIDDLE
        } else {
            (binding.if__4 as TextView).ellipsize = TextUtils.TruncateAt.END
        }
        
        (binding.if__4 as TextView).text = if__2.continue__3(title)
        (binding.if__4 as TextView).setOnClickListener { listener(this.title) }
    }
    
    fun applyColors() {
        (binding.if__4 as TextView).setTextColor(
            context.getColor(R.color.colorPrimary)
        )
        
        (binding.for__4 as ImageView).imageTintList = ColorResHelper.resolveColorStateList(
            R.color.colorPrimary, 
            context
        )
    }
    
    init {
        initViews()
    }
    
    companion object {
        const val INITIAL_VALUE = 0
    }
}
