/*
 * Shows a dialog of toggleable filter options for a given filter type and writes the user's
 * choices into a shared ScanFileFilter. onCreate inflates and binds the layout, fills labels and
 * initial selection from the store, and wires clicks so each toggle flips a view and records its
 * new state in pendingSelections. Pressing the action button copies those pending states into the
 * store through applyFilters, calls the apply callback and dismisses. Closing any other way
 * inverts the recorded toggles on the views instead, and hasPendingChange tells the dismiss and
 * cancel handlers which of the two happened.
 */
package app.filedetail

import app.helper.MiscUtils
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.ListItemBinding
import app.scan.ScanFileFilter
import app.ui.handlers.ApplyFilterAction
import helper.AppHelpers
import com.photobackup.restore.device.image.contacts.recovery.R

/**
 * filterType chooses the labels, the title string and whether the binding's actionsLayout is
 * hidden in onCreate; filterStore is read for initial selection and written only in applyFilters.
 */
class FilterDialog(
    context: Context,
    val filterType: String,
    val filterStore: ScanFileFilter,
    onApplyListener: ApplyFilterAction
) : BaseDialog(context) {

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Returns true if at least one passed view is selected; with no arguments it returns
         * false.
         */
        @JvmStatic
        fun anySelected(vararg textViews: TextView): Boolean =
            textViews.any { it.isSelected }
    }

    val onApplyListener: () -> Unit = onApplyListener
    /**
     * Maps an option key to the latest state chosen since opening, so toggling the same option
     * twice keeps only the last value; filled only by setSelection and read by applyFilters and
     * revertSelections.
     */
    val pendingSelections = hashMapOf<String, Boolean>()
    /**
     * Assigned only in onCreate after every child view is found; refreshLabels and
     * revertSelections read it and would throw UninitializedPropertyAccessException if run before
     * that.
     */
    lateinit var binding: ListItemBinding
    /**
     * Set just before applyFilters so the dismiss it triggers does not revert the choices just
     * applied.
     */
    var hasPendingChange: Boolean = false

    // Whether the scan page's scan is running (the page sets it)
    var canRescan: Boolean = false

    /**
     * Whatever the map's iteration order, isActive ends equal to whether every stored option is
     * on: a false entry forces false, and a later true entry recomputes over options that already
     * hold every earlier write. For example, pending a=true, b=false with stored c=true leaves
     * isActive false in either order. With no pending entries isActive is left unchanged.
     */
    fun applyFilters() {
        pendingSelections.forEach {
            filterStore.options[it.key] = it.value
            if (!it.value) {
                filterStore.isActive = false
            } else {
                // Active only while every stored option is switched on
                filterStore.isActive = filterStore.options.values.all { selected -> selected }
            }
        }
        // The callback runs before dismiss, so it sees the updated store while the dialog is still
        // showing.
        onApplyListener.invoke()
        dismiss()
    }

    fun setSelection(type: String, selected: Boolean) {
        // Overwrites any earlier entry for the key; nothing reaches filterStore until
        // applyFilters.
        pendingSelections[type] = selected
    }

    // Undoes the toggles recorded since the dialog was opened
    fun revertSelections() {
        // Each recorded state is inverted onto its matching view; keys that match no branch are
        // skipped.
        for ((key, selected) in pendingSelections) {
            // The hash code picks a branch and the string comparison confirms the exact key, so a
            // different key sharing that hash changes nothing.
            when (key.hashCode()) {
                3087 -> if (key == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    binding.titleText.isSelected = !selected
                }
                3088 -> if (key == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    binding.subtitleText.isSelected = !selected
                }
                3089 -> if (key == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    binding.descriptionText.isSelected = !selected
                }
                3090 -> if (key == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    binding.dateText.isSelected = !selected
                }
                3091 -> if (key == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    binding.sizeText.isSelected = !selected
                }
                3092 -> if (key == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    binding.pathText.isSelected = !selected
                }
                3093 -> if (key == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    binding.nameText.isSelected = !selected
                }
            }
        }
    }

    /**
     * Called only from onCreate, for three of the filter types: it sets the first three option
     * labels for the type, loads their selection from the store and makes each click toggle the
     * view and record the new state.
     */
    fun refreshLabels() {
        when (filterType.hashCode()) {
            2040156531 -> if (filterType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                binding.titleText.text = context.getString(
                    R.string.c7,
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                )
                binding.subtitleText.text = context.getString(
                    R.string.c7,
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                )
                binding.descriptionText.text = context.getString(
                    R.string.c7,
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                )
            }
            2053632975 -> if (filterType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                binding.titleText.text = context.getString(R.string.j)
                binding.subtitleText.text = context.getString(R.string.k)
                binding.descriptionText.text = context.getString(R.string.q)
            }
            2059192856 -> if (filterType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                binding.titleText.text = context.getString(
                    R.string.c7,
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                )
                binding.subtitleText.text = context.getString(
                    R.string.c7,
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                )
                binding.descriptionText.text = context.getString(
                    R.string.c7,
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                )
            }
        }
        // Selection comes from the stored options, not from pendingSelections, so the views show
        // the last applied state.
        binding.titleText.isSelected = filterStore.isOptionOn(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        )
        binding.subtitleText.isSelected = filterStore.isOptionOn(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        )
        binding.descriptionText.isSelected = filterStore.isOptionOn(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        )
        // The view is flipped first and its new value recorded, so pendingSelections holds what
        // the view shows after the click.
        binding.titleText.setOnClickListener {
            it.isSelected = !it.isSelected
            setSelection(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), it.isSelected)
        }
        binding.subtitleText.setOnClickListener {
            it.isSelected = !it.isSelected
            setSelection(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), it.isSelected)
        }
        binding.descriptionText.setOnClickListener {
            it.isSelected = !it.isSelected
            setSelection(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), it.isSelected)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val view = getLayoutInflater().inflate(R.layout.ap, null, false)
        // id always holds the view id being looked up, so when a lookup yields null and the block
        // returns early, the code after it can name the missing view in the exception.
        var id = R.id.b1
        run bind@{
            val option1 = AppHelpers.findChildViewById(R.id.b1, view) as TextView? ?: return@bind
            id = R.id.b2
            val option2 = AppHelpers.findChildViewById(R.id.b2, view) as TextView? ?: return@bind
            id = R.id.b3
            val option3 = AppHelpers.findChildViewById(R.id.b3, view) as TextView? ?: return@bind
            id = R.id.b4
            val option4 = AppHelpers.findChildViewById(R.id.b4, view) as TextView? ?: return@bind
            id = R.id.b5
            val option5 = AppHelpers.findChildViewById(R.id.b5, view) as TextView? ?: return@bind
            id = R.id.b6
            val option6 = AppHelpers.findChildViewById(R.id.b6, view) as TextView? ?: return@bind
            id = R.id.b7
            val option7 = AppHelpers.findChildViewById(R.id.b7, view) as TextView? ?: return@bind
            id = R.id.btns3
            val buttonRow = AppHelpers.findChildViewById(R.id.btns3, view) as LinearLayout? ?: return@bind
            id = R.id.btns4
            // These two lookups keep no reference; they only require the views to exist, otherwise
            // the dialog throws.
            AppHelpers.findChildViewById(R.id.btns4, view) as LinearLayout? ?: return@bind
            id = R.id.closeDialog
            val closeView = AppHelpers.findChildViewById(R.id.closeDialog, view) as ImageView? ?: return@bind
            id = R.id.filterTips
            AppHelpers.findChildViewById(R.id.filterTips, view) as TextView? ?: return@bind
            id = R.id.filterTitle
            val titleView = AppHelpers.findChildViewById(R.id.filterTitle, view) as TextView? ?: return@bind
            id = R.id.submit
            val submitButton = AppHelpers.findChildViewById(R.id.submit, view) as Button? ?: return@bind

            val root = view as RelativeLayout
            binding = ListItemBinding(
                root, option1, option2, option3, option4, option5, option6, option7,
                buttonRow, closeView, titleView, submitButton
            )
            // Content is set before super.onCreate, and the binding must exist before the
            // filterType branches below use it.
            setContentView(root)
            super.onCreate(savedInstanceState)
            // Title string used when filterType matches none of the branches.
            var stringId: Int = R.string.m
            when (filterType.hashCode()) {
                -1606790146 -> if (filterType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    // For this type and the next, actionsLayout is hidden and refreshLabels is not
                    // called, so the first three options keep their layout text and get no click
                    // handling here.
                    binding.actionsLayout.visibility = View.GONE
                    stringId = R.string.u
                }
                -981669419 -> if (filterType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    binding.actionsLayout.visibility = View.GONE
                    stringId = R.string.f
                }
                2040156531 -> if (filterType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    refreshLabels()
                    stringId = R.string.b
                }
                2053632975 -> if (filterType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    refreshLabels()
                    stringId = R.string.m
                }
                2059192856 -> if (filterType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    refreshLabels()
                    stringId = R.string.ji
                }
            }
            // The last four options are labelled, loaded from the store and wired the same way for
            // every filter type.
            binding.dateText.text = context.getString(R.string.c8, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            binding.sizeText.text = context.getString(R.string.c8, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            binding.pathText.text = context.getString(R.string.c9, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            binding.nameText.text = context.getString(R.string.c9, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            binding.dateText.isSelected = filterStore.isOptionOn(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            binding.sizeText.isSelected = filterStore.isOptionOn(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            binding.pathText.isSelected = filterStore.isOptionOn(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            binding.nameText.isSelected = filterStore.isOptionOn(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            binding.dateText.setOnClickListener {
                it.isSelected = !it.isSelected
                setSelection(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), it.isSelected)
            }
            binding.sizeText.setOnClickListener {
                it.isSelected = !it.isSelected
                setSelection(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), it.isSelected)
            }
            binding.pathText.setOnClickListener {
                it.isSelected = !it.isSelected
                setSelection(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), it.isSelected)
            }
            binding.nameText.setOnClickListener {
                it.isSelected = !it.isSelected
                setSelection(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), it.isSelected)
            }
            binding.durationText.text = context.getString(stringId)
            // Closing through the icon dismisses without setting hasPendingChange, so the toggles
            // are reverted.
            binding.iconView.setOnClickListener { dismiss() }
            binding.actionButton.setOnClickListener {
                hasPendingChange = true
                applyFilters()
            }
            // Dismiss and cancel both revert the view toggles unless the action button was
            // pressed; the store is untouched on this path because only applyFilters writes it.
            setOnDismissListener {
                if (!hasPendingChange) {
                    revertSelections()
                }
            }
            setOnCancelListener {
                if (!hasPendingChange) {
                    revertSelections()
                }
            }
            // Reached only when every lookup succeeded; leaving the block any other way means one
            // returned null.
            return
        }
        // getResourceName turns the failed id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resourceName)
    }
}
