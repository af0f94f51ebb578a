/*
 * Shows a list of vault files of one type, chosen by an integer mode from the launching intent,
 * and ties the list to a database query for that type. onCreate builds the binding by hand, sets
 * the title from the mode, gives the adapter the activity's own files list and starts observing
 * the query. The adapter shows each file's thumbnail, name, size and time, with the label of each
 * line colored. Back presses first go to closeFragmentsOrElse, which may remove an open
 * VaultFragment or VaultFilePreviewFragment and restore the title before the activity itself
 * closes.
 */
package net.sollelor.app.ui.activity.vault

import helper.CommonHelpers
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContainerBinding
import app.binding.FileItemBinding
import app.util.callbacks.WrappedCallback
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.appbar.AppBarLayout
import helper.AppHelpers
import com.photobackup.restore.device.image.contacts.recovery.R
import app.db.bind.AppDatabase
import app.ui.handlers.ActivityClickListener
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.MultiActionClickListener
import app.helper.MiscUtils
import java.util.ArrayList
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.BaseActivity
import app.util.CommonUtils
import app.vault.VaultFileOpenAction
import app.vault.VaultFilePreviewFragment
import app.vault.VaultFragment
import app.viewmodel.VaultViewModel

class VaultListActivity : BaseActivity() {
    lateinit var binding: ContainerBinding
    lateinit var adapter: VaultFileAdapter
    /**
     * Selects both the file type queried from the database and the title; 1 is the default when
     * the intent gives no value.
     */
    var mode = 1
    /**
     * Passed to the adapter as the same list object, so the adapter reads whatever this list holds
     * when it binds.
     */
    val files = ArrayList<VaultFileBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.u, null, false)
        // Fails with the name of the first required view the layout lacks
        fun missingView(id: Int): Nothing = throw NullPointerException(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
        )
        // Because missingView returns Nothing, each elvis below yields a non-null view type, so
        // the binding is only built when all five views exist.
        val addTo = AppHelpers.findChildViewById(R.id.addTo, view) as LinearLayout? ?: missingView(R.id.addTo)
        val fragmentContainer = AppHelpers.findChildViewById(R.id.fragmentContainer, view) as FragmentContainerView?
            ?: missingView(R.id.fragmentContainer)
        val rvVaultFiles = AppHelpers.findChildViewById(R.id.rvVaultFiles, view) as RecyclerView?
            ?: missingView(R.id.rvVaultFiles)
        val toolbar = AppHelpers.findChildViewById(R.id.toolbar, view) as Toolbar? ?: missingView(R.id.toolbar)
        val appBar = AppHelpers.findChildViewById(R.id.v1, view) as AppBarLayout? ?: missingView(R.id.v1)
        // The cast throws ClassCastException if the inflated root is not a LinearLayout.
        val root = view as LinearLayout
        binding = ContainerBinding(root, appBar, fragmentContainer, toolbar, addTo, rvVaultFiles)
        setContentView(root)

        // A null intent or an absent extra both leave mode at 1.
        mode = intent?.getIntExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 1)
            ?: 1
        // These listeners and updateTitle read binding, so they must come after it is assigned;
        // reading the lateinit earlier would throw.
        binding.footerView.setNavigationOnClickListener(ActivityClickListener(this, 2))
        binding.headerView.setOnClickListener(ActivityClickListener2(this, 7))
        updateTitle()
        binding.itemView.layoutManager = LinearLayoutManager(this)
        adapter =
            VaultFileAdapter(this, files, VaultFileOpenAction(this))
        binding.itemView.adapter = adapter


        val vm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[VaultViewModel::class.java]
        // The query is filtered by mode, and the observer is bound to this activity as its
        // lifecycle owner.
        AppDatabase.getInstance().vaultFileDao().queryVaultFilesByType(mode)
            .observe(this, WrappedCallback(VaultListRefresher(this), 4))
    }

    /**
     * Builds the title from a type-specific string, a space and the shared R.string.jd suffix;
     * mode 2 gives R.string.jh, a space, then R.string.jd, and any mode other than 1 to 3 uses
     * R.string.d5.
     */
    fun updateTitle() {
        when (mode) {
            1 -> binding.footerView.title =
                getString(R.string.hi) + " " + getString(R.string.jd)

            2 -> binding.footerView.title =
                getString(R.string.jh) + " " + getString(R.string.jd)

            3 -> binding.footerView.title =
                getString(R.string.ba) + " " + getString(R.string.jd)

            else -> binding.footerView.title =
                getString(R.string.d5) + " " + getString(R.string.jd)
        }
    }

    /**
     * Each row is an inflated R.layout.b2 view bound to items at the same position, so the list's
     * size and order must match what the adapter was last notified of.
     */
    class VaultFileAdapter(
        val context: Context,
        val items: ArrayList<VaultFileBean>,
        val onItemClick: (VaultFileBean) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val view =
                LayoutInflater.from(context).inflate(R.layout.b2, parent, false)
            return VaultFileViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only creates VaultFileViewHolder, so this cast holds for every
            // holder.
            val vaultHolder = holder as VaultFileViewHolder

            val item = items[position]
            val binding = vaultHolder.binding

            CommonHelpers.loadVaultThumbnail(
                context,
                item.fileType,
                item.extension,
                binding.resource,
                binding.icPlay
            )
            binding.fileName.text = item.fileName

            // Both lines start with their label, so highlightText finds it at index 0 and colors
            // only the label; with a five-character label the span covers 0 to 5, and the two
            // spaces and the value keep the view's default color.
            val sizeText = context.getString(R.string.ce) + "  " + CommonUtils.formatNumber(item.fileSize)
            val sizeLabel = context.getString(R.string.ce)
            vaultHolder.highlightText(sizeText, sizeLabel, binding.fileSize)

            val timeText = context.getString(R.string.e5) + "  " + TimeUtils.millis2String(item.modifiedTime)
            val timeLabel = context.getString(R.string.e5)
            vaultHolder.highlightText(timeText, timeLabel, binding.recoverTime)

            // Each bind sets a new listener with the current item, so a recycled row does not act
            // on the item it showed before.
            holder.itemView.setOnClickListener(MultiActionClickListener(1, this, item))
        }

        override fun getItemCount() = items.size

        inner class VaultFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding: FileItemBinding

            init {
                binding = FileItemBinding.bind(view)
            }

            /**
             * Colors the first occurrence of highlightPart in fullText with the primary
             * description color and sets the result on textView.
             */
            fun highlightText(
                fullText: String,
                highlightPart: String,
                textView: TextView
            ) {
                val spannable = SpannableString(fullText)
                val startIndex = fullText.indexOf(highlightPart)
                val endIndex = startIndex + highlightPart.length

                spannable.setSpan(
                    ForegroundColorSpan(ColorUtils.getColor(R.color.colorPrimaryTextDesc)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                textView.text = spannable
            }
        }
    }

    /**
     * The default back action runs only when closeFragmentsOrElse finds no vault fragment.
     */
    override fun onBackPressed() {
        closeFragmentsOrElse {
            super.onBackPressed()
        }
    }

    /**
     * A found fragment consumes the back press even when its own check keeps it open, because the
     * early return depends only on finding it; when both are present, both may be removed in one
     * press. Any exception from the lookup or removal runs callback instead.
     */
    fun closeFragmentsOrElse(callback: () -> Unit) {
        try {
            // Check VaultFragment
            val vaultFragment = FragmentUtils.findFragment(
                supportFragmentManager,
                VaultFragment::class.java
            )
            if (vaultFragment != null) {
                if (vaultFragment is VaultFragment && !vaultFragment.isMovingViewVisible()) {
                    hideFragment(vaultFragment)
                }
            }

            // Check VaultFilePreviewFragment
            val previewFragment = FragmentUtils.findFragment(
                supportFragmentManager, VaultFilePreviewFragment::class.java
            )
            if (previewFragment != null) {
                if (previewFragment is VaultFilePreviewFragment && !previewFragment.isPreviewVisible()) {
                    hideFragment(previewFragment)
                }
            }

            if (vaultFragment != null || previewFragment != null) {
                return
            }
            callback()
        } catch (e: Exception) {
            callback()
        }
    }

    /**
     * Removes the fragment, hides binding.contentGroup and sets the title again from mode.
     */
    fun hideFragment(it: Fragment) {
        FragmentUtils.remove(it)
        binding.contentGroup.visibility = View.GONE
        updateTitle()
    }

}
