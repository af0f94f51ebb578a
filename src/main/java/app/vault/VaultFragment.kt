/*
 * Shows candidate files as a selectable grid or list, keeps the chosen ones in selectedItems and
 * reflects their count on the submit button. onCreateView binds the views and sets gridLayout from
 * pickerMode. It then either turns preset scan results into preselected beans or launches a
 * background scan on the fragment's scope. setupRecyclerView hands gridLayout and vaultFiles to
 * VaultFileAdapter, whose selection callback keeps selectedItems and the button in step.
 * queryFiles reads path and size rows from a content URI into VaultFileBeans.
 */
package app.vault

import helper.AppHelpers
import app.helper.MiscUtils
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormBinding
import app.layout.GridSpacingDecoration
import app.layout.ScopeFragment
import app.ui.handlers.OnClickDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.ConvertUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.widget.FRGridLayoutManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

class VaultFragment (val pickerMode: Int = 1) : ScopeFragment() {

    /**
     * Assigned in onCreateView; updateSelectionUi, isMovingViewVisible, setupRecyclerView and
     * VaultOpenAction read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FormBinding
    val scanFiles: CopyOnWriteArrayList<ScanFileBean>? = null
    /**
     * Rows given to VaultFileAdapter; filled from the preset scan results before setupRecyclerView
     * runs.
     */
    var vaultFiles = ArrayList<VaultFileBean>()
    /**
     * The adapter callback adds a bean only when it is absent, and its size is the count shown on
     * the submit button.
     */
    val selectedItems = CopyOnWriteArrayList<VaultFileBean>()
    val projectionBase = arrayOf<String>()
    val projection = projectionBase + mutableListOf(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
    /**
     * Overwritten in onCreateView: pickerMode 1 or 2 gives the grid, while DEFAULT_MODE 0 gives
     * the list.
     */
    var gridLayout = true


    companion object{
        const val DEFAULT_MODE = 0

        /**
         * Query files from the given URI and file type.
         *
         * @param fragment The VaultFragment instance.
         * @param projection The projection to specify which columns to return.
         * @param uri The URI to query.
         * @param fileType The type of file to query.
         * @return An ArrayList of VaultFileBean objects representing the queried files.
         */
        @JvmStatic
        fun queryVaultFiles(fragment: VaultFragment, projection: Array<String>?, uri: Uri, fileType: Int) =
            fragment.queryFiles(projection , null, uri, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), fileType)
    }

    /**
        Enables the move button only when files are selected and shows the selection count in its label.
     */
    fun updateSelectionUi() {
        if (!selectedItems.isEmpty()) {
            binding.submitButton.isEnabled = true
            // The label is the string, a separator piece, the count and a closing parenthesis, so
            // three selections end it in 3).
            binding.submitButton.text = "${this.getString(R.string.fm)}${MiscUtils.xorToString(byteArrayOf(), byteArrayOf())}${selectedItems.size})"
        }
        else {
            binding.submitButton.isEnabled = false
            binding.submitButton.text = this.getString(R.string.fm)
        }
    }

    fun isMovingViewVisible(): Boolean {
        // True while the binding's secondaryInput layout is shown; VaultOpenAction sets it to
        // GONE.
        return (binding.secondaryInput as RelativeLayout).visibility == View.VISIBLE
    }

    /**
     * Uses gridLayout and vaultFiles as they are at call time, so both must be final first; each
     * call in grid mode adds one more spacing decoration.
     */
    fun setupRecyclerView() {
        //grid or list layout for the vault file list
        if(gridLayout) {
            (binding.optionCheck as RecyclerView).layoutManager = FRGridLayoutManager(requireContext(), 3)
            (binding.optionCheck as RecyclerView).addItemDecoration(GridSpacingDecoration(ConvertUtils.dp2px(3f), ConvertUtils.dp2px(3f)))
        }
        else (binding.optionCheck as RecyclerView).layoutManager = LinearLayoutManager(requireContext())

        (binding.optionCheck as RecyclerView).adapter = VaultFileAdapter(requireContext() ,gridLayout, vaultFiles) { bean, isSelected ->
            if (isSelected) {
                // The contains checks stop repeated callbacks for a bean from adding it twice or
                // removing an absent entry.
                if (!selectedItems.contains(bean)) {
                    selectedItems.add(bean)
                }
            } else {
                if (selectedItems.contains(bean)) {
                    selectedItems.remove(bean)
                }
            }
            // Runs after every toggle, so going from one selection to none disables the button and
            // restores the plain label.
            updateSelectionUi()
        }
    }



    /**
     * Maps each row of uri to a VaultFileBean of fileType. A null cursor, an empty result or a
     * failing column lookup yields an empty list.
     */
    fun queryFiles(
        projection: Array<String>?,
        selectionArgs: Array<String>?,
        uri: Uri,
        sortOrder: String?,
        fileType: Int,
    ): ArrayList<VaultFileBean> {
        val contentResolver = requireContext().contentResolver
        val sb = StringBuilder(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        // Appends one piece per argument, with a separator between neighbours: three arguments
        // give three pieces and two separators.
        if (selectionArgs != null) for (i in selectionArgs.indices) {
            sb.append(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            if (i < (selectionArgs.size) - 1) sb.append(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        }

        // The built selection gets a closing piece and is sent only when arguments exist;
        // otherwise no selection is passed.
        val cursor = contentResolver.query(uri, projection,
            if (selectionArgs != null) sb.append(MiscUtils.xorToString(byteArrayOf(), byteArrayOf())).toString() else null,
            selectionArgs, sortOrder)
        val files = ArrayList<VaultFileBean>()
        try {
            if (cursor != null && cursor.count > 0) {
                val dataIndex = cursor.getColumnIndexOrThrow(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                val sizeIndex = cursor.getColumnIndexOrThrow(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                // The result is discarded, so a missing column only throws before any row is read,
                // and the catch then returns the empty list.
                cursor.getColumnIndexOrThrow(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                while (cursor.moveToNext()) {
                    val filePath = cursor.getString(dataIndex)
                    val fileSize = cursor.getLong(sizeIndex)
                    // The name and extension come from the path: /x/y/photo.jpg gives photo.jpg
                    // and jpg.
                    val fileName = File(filePath).name
                    val source = File(filePath)
                    val extension = source.extension

                    files.add(VaultFileBean(filePath = filePath, fileName = fileName, fileSize = fileSize, type = fileType, extension = extension))
                }
            }
        }
        catch (e: Exception) {
            // keep the files read before the failure
        }
        finally {
            // Closing in finally releases the cursor on both the normal path and the failing one.
            CloseUtils.closeIO(cursor)
        }
        return files
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bf, container, false)

        // view binding; a missing child view fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id))

        val btnMoveIn = AppHelpers.findChildViewById(R.id.btnMoveIn, view) as Button?
            ?: missingView(R.id.btnMoveIn)
        val lottieView = AppHelpers.findChildViewById(R.id.lottie_view, view) as LottieAnimationView?
            ?: missingView(R.id.lottie_view)
        val moveInCount = AppHelpers.findChildViewById(R.id.moveInCount, view) as TextView?
            ?: missingView(R.id.moveInCount)
        val movingView = AppHelpers.findChildViewById(R.id.movingView, view) as RelativeLayout?
            ?: missingView(R.id.movingView)
        val sfRv = AppHelpers.findChildViewById(R.id.sfRv, view) as RecyclerView?
            ?: missingView(R.id.sfRv)
        val v2 = AppHelpers.findChildViewById(R.id.v2, view) as TextView?
            ?: missingView(R.id.v2)

        binding = FormBinding(view as RelativeLayout, btnMoveIn, lottieView, moveInCount, movingView, sfRv, v2)


        btnMoveIn.setOnClickListener(OnClickDispatcher(this, 5))


        //set layout style for RecyclerView
        gridLayout = (pickerMode == 1 || pickerMode == 2)


        //load preset files
        if (!scanFiles.isNullOrEmpty()) {
            // Each preset becomes a bean stamped with the current time, a display path under
            // VaultImporter.vaultPath and pickerMode as its type.
            for (file in scanFiles!!) {
                val bean = VaultFileBean(
                    filePath = file.filePath,
                    fileName = file.fileName,
                    fileSize = file.fileSize,
                    vaultDate = System.currentTimeMillis(),
                    displayPath = "${VaultImporter.vaultPath}/${file.fileName}",
                    type = pickerMode,
                    extension = file.extension
                )
                bean.selected= true
                vaultFiles.add(bean)
            }

            // Mirrors the preselection so the button starts enabled with the full count: four
            // presets give a label ending in 4).
            selectedItems.addAll(vaultFiles)

            setupRecyclerView()
            updateSelectionUi()
        }
        else {
            //load the files in the background
            scope.launch { scanFilesInBackground() }
        }


        return  binding.formContainer as RelativeLayout
    }

}
