/*
 * Builds the preview screen for one vault file. onCreateView inflates the layout, resolves its
 * root and ten child views by id, and throws, naming the first missing view, if any of them is
 * absent. When all are present it fills in the name, formatted size and thumbnail from the
 * constructor's file, and gives the move-out and open buttons click handlers built around this
 * fragment. isPreviewVisible reports whether the movingView panel is shown and needs onCreateView
 * to have run first, because binding is lateinit.
 */
package app.vault

import helper.CommonHelpers
import helper.AppHelpers
import app.helper.MiscUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.layout.ScopeFragment
import com.airbnb.lottie.LottieAnimationView
import com.photobackup.restore.device.image.contacts.recovery.R
import databinding.FragmentVaultFileBinding
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.MultiClickListener
import net.sollelor.app.db.VaultFileBean
import app.util.CommonUtils

/**
 * When the system recreates the fragment it uses the no-argument constructor that Kotlin generates
 * from this default, so a recreated preview holds an empty bean rather than the file first passed
 * in.
 */
class VaultFilePreviewFragment(val file: VaultFileBean = VaultFileBean()) : ScopeFragment() {
    /**
     * Assigned only inside onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVaultFileBinding

    companion object {
        const val INITIAL_STATE = 0
    }


    fun isPreviewVisible(): Boolean {
        // True only while the movingView panel is on screen.
        return binding.movingView.visibility == View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment returns the root for the framework to
        // add to the container.
        val firstResult = inflater.inflate(
            R.layout.bg, container, false
        )
        // Resolve each child view; the first missing one is reported by its resource name
        var missingId = R.id.fileName
        val fileName = AppHelpers.findChildViewById(R.id.fileName, firstResult) as TextView?
        if (fileName != null) {
            missingId = R.id.fileSize
            val fileSize = AppHelpers.findChildViewById(R.id.fileSize, firstResult) as TextView?
            if (fileSize != null) {
                missingId = R.id.icPlay
                val icPlay = AppHelpers.findChildViewById(R.id.icPlay, firstResult) as ImageView?
                if (icPlay != null) {
                    missingId = R.id.lottie_view
                    val lottieView =
                        AppHelpers.findChildViewById(R.id.lottie_view, firstResult) as LottieAnimationView?
                    if (lottieView != null) {
                        missingId = R.id.moveOut
                        val moveOut = AppHelpers.findChildViewById(R.id.moveOut, firstResult) as TextView?
                        if (moveOut != null) {
                            missingId = R.id.movingView
                            val movingView =
                                AppHelpers.findChildViewById(R.id.movingView, firstResult) as RelativeLayout?
                            if (movingView != null) {
                                missingId = R.id.open
                                val open = AppHelpers.findChildViewById(R.id.open, firstResult) as TextView?
                                if (open != null) {
                                    missingId = R.id.resource
                                    val resource =
                                        AppHelpers.findChildViewById(R.id.resource, firstResult) as ImageView?
                                    if (resource != null) {
                                        missingId = R.id.v1
                                        val v1 = AppHelpers.findChildViewById(R.id.v1, firstResult) as FrameLayout?
                                        if (v1 != null) {
                                            missingId = R.id.v2
                                            val v2 = AppHelpers.findChildViewById(R.id.v2, firstResult) as TextView?
                                            if (v2 != null) {
                                                // The root must be a RelativeLayout for this cast to
                                                // succeed.
                                                binding = FragmentVaultFileBinding(
                                                    firstResult as RelativeLayout, fileName, fileSize, icPlay,
                                                    lottieView, moveOut, movingView, open, resource, v1, v2
                                                )

                                                file?.let { file ->
                                                    with(binding) {
                                                        fileName.text = file.fileName
                                                        fileSize.text = CommonUtils.formatNumber(file.fileSize)
                                                        CommonHelpers.loadVaultThumbnail(
                                                            requireContext(), file.fileType, file.extension, resource, icPlay
                                                        )
                                                        moveOut.setOnClickListener(ClickDispatcher(this@VaultFilePreviewFragment, 6))
                                                        open.setOnClickListener(MultiClickListener(this@VaultFilePreviewFragment, 3))
                                                    }
                                                }

                                                // This return is reached only after every view
                                                // resolved and the fields were filled; every other
                                                // path falls through to the throw below.
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = firstResult.resources.getResourceName(missingId)
        // Throwing here aborts view creation, so no partial preview is shown; the message ends
        // with the missing view's resource name.
        throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resourceName)
    }
}
