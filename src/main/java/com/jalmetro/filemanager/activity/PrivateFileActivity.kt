/*
 * Runs the private-vault screen. On create it may show an interstitial ad and a one-time warning,
 * creates the private folder when fileIsCreate finds no match, binds the views and the speed-dial
 * FAB, and then attaches the single fileListFragment. The FAB puts that same fragment into import
 * mode, either browsing storageRoot or loading the "7" photo listing. toggleStatus records the
 * mode in isImport, pageState and the title, and back presses and title taps go through
 * executeWithFragment, which leaves import mode by returning to lastPath. Checked items go to
 * import2Private, which copies them into importPath or storageRoot/Download, and onActivityResult
 * resumes move or rename work held in the pending fields.
 */
package com.jalmetro.filemanager.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.storage.StorageManager
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.arch.core.util.Function
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.ads.AdError
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.PrivateFileAdapter.Companion.VAULT_ROOT
import com.jalmetro.filemanager.adapters.data.LayoutElementParcelable
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.asynchronous.asynctasks.MoveFiles
import com.jalmetro.filemanager.asynchronous.asynctasks.PrivatePrepareCopyTask
import com.jalmetro.filemanager.database.SortHandler
import com.jalmetro.filemanager.database.UtilsHandler
import com.jalmetro.filemanager.databinding.ActivityPrivateFileBinding
import com.jalmetro.filemanager.filesystem.HybridFile
import com.jalmetro.filemanager.filesystem.HybridFileParcelable
import com.jalmetro.filemanager.filesystem.OpenMode
import com.jalmetro.filemanager.filesystem.Operations
import com.jalmetro.filemanager.filesystem.RootHelper
import com.jalmetro.filemanager.fragment.CustomFileListFragment
import com.jalmetro.filemanager.infc.OnAdMobShowListener
import com.jalmetro.filemanager.ui.dialogs.GeneralDialogCreation
import com.jalmetro.filemanager.ui.drag.TabFragmentBottomDragListener
import com.jalmetro.filemanager.ui.fragments.CompressedExplorerFragment
import com.jalmetro.filemanager.ui.views.CustomZoomFocusChange
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.DataUtils
import com.jalmetro.filemanager.utils.DialogManager
import com.jalmetro.filemanager.utils.KVUtils
import com.jalmetro.filemanager.utils.LogTracer
import com.jalmetro.filemanager.utils.ToastUtils
import com.jalmetro.filemanager.utils.ToolsEnterUtil
import com.jalmetro.filemanager.utils.Utils
import com.jalmetro.filemanager.view.CustomDialog
import com.leinardi.android.speeddial.FabWithLabelView
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialOverlayLayout
import com.leinardi.android.speeddial.SpeedDialView
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Method

/**
 * Screen for the private folder under /storage/emulated/0/.laserFilePrivateFolder. The same list
 * fragment, fileListFragment, is used for browsing private files and for picking files or photos to import,
 * and pageState and isImport tell the modes apart.
 */
@Suppress("DEPRECATION")
@SuppressLint("RestrictedApi")
class PrivateFileActivity : BaseActivity<ActivityPrivateFileBinding>() {
    lateinit var topFileSort: ImageView
    lateinit var topFileName: TextView
    lateinit var topFileCount: TextView
    lateinit var topGroup2: Group
    lateinit var importBtn: TextView
    /**
     * Shown only while importBtn is hidden; updateImportButton keeps the two in opposite states.
     */
    private lateinit var topGroup: Group
    lateinit var botGroup: Group
    lateinit var botBackground: View
    /**
     * Overlay drawn behind the open speed dial. Tapping it calls hideFab, which hides the whole
     * FAB rather than only closing its menu.
     */
    private lateinit var fabBgView: SpeedDialOverlayLayout
    private lateinit var indicator_layout: View
    /**
     * Comes from the "path" extra, or VAULT_ROOT if it is absent. It is the parent passed to mkdir
     * by the create-folder action, whatever folder the list currently shows.
     */
    lateinit var path: String
    var mReturnIntent = false
    var mRingtonePickerIntent = false
    /**
     * Read from the "openprocesses" extra in onCreate.
     */
    var openProcesses = false
    var dragPlaceholder: ConstraintLayout? = null
    /**
     * Set to true by import2Private when it starts an export to storageRoot/Download.
     */
    var isExport = false
    /**
     * True while the list shows a source to import from. It controls importBtn visibility, and
     * back and title handling use it to leave import mode.
     */
    var isImport = false
    /**
     * Set by the sort icon before the popup opens and cleared when the popup is dismissed or after
     * executeWithFragment runs the sort action. While it is true, executeWithFragment skips all of
     * its path-based back navigation.
     */
    private var isSort = false
    /**
     * Opens a two-second window in exit(); a second call inside that window finishes the activity.
     */
    private var backPressedToExitOnce = false
    /**
     * One instance is reused for private browsing, file import and photo import. It is null to
     * currentMainFragment until initFragment has added it.
     */
    val fileListFragment: CustomFileListFragment by lazy {
        CustomFileListFragment()
    }
    lateinit var botDelete: TextView
    lateinit var botExport: TextView
    lateinit var botSelectAll: TextView
    /**
     * A single list of files waiting to be moved, paired with pendingPath. onActivityResult
     * request 2 folds it into pendingFileLists and pendingPaths.
     */
    var pendingFiles: java.util.ArrayList<HybridFileParcelable>? = null
    /**
     * Parallel to pendingPaths: each inner list is moved to the path at the same index when
     * MoveFiles runs.
     */
    var pendingFileLists: java.util.ArrayList<java.util.ArrayList<HybridFileParcelable>>? = null
    var pendingPaths: java.util.ArrayList<String>? = null
    private lateinit var titleText: TextView
    private lateinit var floatingActionButton : SpeedDialView
    var operation = -1
    /**
     * Serves as the source path for the request-4 rename, and as the destination paired with
     * pendingFiles for request 2. onActivityResult resets it to "" after wrapping.
     */
    var pendingPath = ""
    /**
     * New path given to rename together with pendingPath on request 4.
     */
    var pendingNewPath: String = ""

    private var dataUtils: DataUtils = DataUtils.getInstance()
    private var utilsHandler: UtilsHandler = AppConfig.getInstance().utilsHandler

    /**
     * Shows the failed-operations dialog, creates folders from the FAB, and performs renames from
     * onActivityResult.
     */
    var privateFileActHelper = ActivityHelper(this)
    /**
     * The private-folder path saved when an import action starts. Title taps and back presses
     * return there. It stays empty until the first import action.
     */
    private var lastPath: String = ""
    /**
     * Key of the KV flag. Once the flag is true, onCreate skips the warning dialog.
     */
    private val keyFirst: String = "firstInPrivate"
    /**
     * Destination for imports, captured from the current path when an import action is picked.
     * When it equals VAULT_ROOT, import2Private appends the private_folder_name subfolder.
     */
    var importPath: String = ""
    var listItemSelected = false
    /**
     * Set by toggleStatus: 0 for private browsing, 1 for photo import and 2 for file import.
     * bottomUI2Update uses it to choose between the import and the delete/export bottom bars.
     */
    var pageState = 0
    /**
     * Re-read on every access. It is the start folder for file import and the parent of the export
     * Download folder.
     */
    private val storageRoot: String get() = Environment.getExternalStorageDirectory().path

    /**
     * Outside import mode the button is hidden, topGroup is shown and the title goes back to the
     * private-file text. In import mode the button's label is reset to select_all_file.
     * toggleStatus sets the title after calling this, so its own title wins.
     */
    fun updateImportButton() {
        importBtn.visibility = if (isImport) View.VISIBLE else View.INVISIBLE
        importBtn.text = getString(R.string.select_all_file)
        topGroup.visibility = if (importBtn.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        if (importBtn.visibility != View.VISIBLE) titleText.text = getString(R.string.text_private_file)
    }

    /**
     * Re-applies the button state on every resume. The import button's label therefore goes back
     * to select_all_file even if updateSelectAll had changed it.
     */
    override fun onResume() {
        super.onResume()
        updateImportButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showAd()
        val kvInstance = KVUtils.get()
        // If KVUtils.get() returns null, the flag can be neither read nor stored, so the warning
        // appears on every launch.
        if (kvInstance == null || !kvInstance.getBoolean(keyFirst)) {
            showWarningDialog()
        }
        // fileIsCreate checks its default target, VAULT_ROOT. When nothing matches, the
        // private_folder_name subfolder under VAULT_ROOT is created.
        if (!fileIsCreate()) {
            createPrivateFolder(
                "$VAULT_ROOT/${getString(R.string.private_folder_name)}"
            )
        }
        initView()
        path = intent.getStringExtra("path") ?: VAULT_ROOT
        openProcesses = intent.getBooleanExtra("openprocesses", false)
        // Failed operations handed over by the launching intent are shown in a dialog before the
        // list is attached.
        if (intent.getStringArrayListExtra("failedOps") != null) {
            val failedOperationPaths: ArrayList<HybridFileParcelable>? = intent.getParcelableArrayListExtra("failedOps")
            failedOperationPaths?.let { privateFileActHelper.showFailedOperationDialog(it, this) }
        }
        // This runs after initView, because fileListFragment reads the views and FAB that initView sets up.
        initFragment()
    }

    /**
     * With AdMob, the cached "int_private" interstitial is shown if there is one; otherwise
     * nothing is shown. Both dismissal and a failure to show destroy the cached ad. Without AdMob,
     * showMaxOtherAds is used instead.
     */
    private fun showAd(){
        if (AppConfig.isAdMob) {
            val ads = AdsUtil.getPrivateHomeInterstitialAds()
            ads?.showAd(this , "int_private" , object :
                OnAdMobShowListener {
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                }
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    AdsUtil.destroyAdMobInterstitialAds("int_private")
                }
                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    // The check compares with the literal string "null", not with a null
                    // reference. In that case the cached ad is kept and no activity is started.
                    if (AppEvent.netName == "null") return
                    AdsUtil.destroyAdMobInterstitialAds("int_private")
                    startActivity(Intent(this@PrivateFileActivity , FakeAdActivity::class.java))
                }
            })
        } else {
            AdsUtil.showMaxOtherAds("int_private")
        }
    }

    private fun showWarningDialog() {
        // The flag is stored before the dialog opens, so the warning counts as seen however the
        // dialog is closed.
        KVUtils.get()?.putBoolean(keyFirst , true)
        val customDialogItemClickListener = CustomDialog.OnCustomDialogItemClickListener { dialog, which ->
            dialog?.dismiss()
            // Any button dismisses the dialog. Only tv_warn_no also finishes the activity, and
            // tv_warn_ok just returns to the screen.
            when (which?.id) {
                R.id.tv_warn_ok -> {

                }
                R.id.tv_warn_no -> {
                    finish()
                }
            }
        }
        DialogManager.showPrivateFileWarningDialog(this , customDialogItemClickListener)
    }

    /**
     * Shows the fragment if it is added but hidden, or adds it to content_frame if it is not
     * added. If it is already added and visible, nothing is committed. commitAllowingStateLoss
     * lets this run after state has been saved, at the cost of the change being lost on restore.
     */
    private fun initFragment(){
        val transaction = supportFragmentManager.beginTransaction()
        try {
            if (fileListFragment.isAdded && fileListFragment.isHidden) {
                transaction.show(fileListFragment)
                transaction.commitAllowingStateLoss()
            }
            else if (!fileListFragment.isAdded) {
                transaction.add(R.id.content_frame, fileListFragment)
                transaction.commitAllowingStateLoss()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * The order matters: isImport is set before updateImportButton reads it, and the title is set
     * afterwards so the reset there is overwritten. Example: toggleStatus(true, text_import_photo)
     * hides the FAB, sets pageState to 1 and calls setList(false). A name that matches none of the
     * three strings leaves pageState unchanged.
     */
    private fun toggleStatus(import: Boolean , name : String) {
        isImport = import
        updateImportButton()
        if (import) {
            hideFab()
        } else {
            showFab()
        }
        titleText.text = name
        if (name == getString(R.string.text_private_file)) {
            pageState = 0
        } else if (name == getString(R.string.text_import_photo)) {
            pageState = 1
        } else if (name == getString(R.string.text_import_files)) {
            pageState = 2
        }
        // Passes to the view model whether the file-import mode, pageState 2, is active.
        fileListFragment.viewModel.setList(pageState == 2)
    }

    /**
     * Assumes binding is non-null. Every lateinit view used by the other methods is assigned here,
     * so this must run before any of them.
     */
    private fun initView() {
        botDelete = binding!!.tvBotDelete
        // Passes the fragment's full element list and its checked items to the delete dialog.
        // Nothing happens before the fragment is attached.
        botDelete.setOnClickListener {
            val mainFragment = currentMainFragment
            if (mainFragment != null) {
                val elementArrayList: ArrayList<LayoutElementParcelable> = mainFragment.viewModel.listElements
                val selectedStorages = mainFragment.adapter!!.getCheckedItems()
                GeneralDialogCreation.deleteFilesDialog(this, elementArrayList, this, selectedStorages)
            }
        }
        botSelectAll = binding!!.tvBotAll
        botSelectAll.setOnClickListener {
            updateSelectAll(botSelectAll)
        }
        botExport = binding!!.tvBotExport
        botExport.setOnClickListener {
            importAndExportFiles(false)
        }
        botGroup = binding!!.groupBottom
        botBackground = binding!!.groupBackground
        topFileName = binding!!.tvToolsFileName
        topFileCount = binding!!.tvToolsCount
        topFileSort = binding!!.ivToolsSort
        topGroup2 = binding!!.topGroup2
        // isSort is raised before the popup opens, so the chosen sort item reaches the fragment
        // without executeWithFragment's back-navigation checks.
        topFileSort.setOnClickListener {
            isSort = true
            showMenu2Sort(it)
            return@setOnClickListener
        }
        dragPlaceholder = binding!!.dragPlaceholder.root
        titleText = binding!!.tvToolsBack
        // If a selection was active, the tap only cancels it. Otherwise, in import mode with a
        // saved lastPath, it returns to private browsing there, and in any other case it acts like
        // Back.
        titleText.setOnClickListener {
            if (!checkedActionMode()) {
                if (isImport && lastPath.isNotEmpty()) {
                    val name = getString(R.string.text_private_file)
                    toggleStatus(false , name)
                    fileListFragment.viewModel.setCurrentPath(lastPath)
                    fileListFragment.updateList()
                } else {
                    onBackPressed()
                }
            }
            return@setOnClickListener
        }
        topGroup = binding!!.topGroup
        importBtn = binding!!.tvImport
        // The label decides the action. With select_all_file it imports the checked items. With
        // the select_all or cancel label set by updateSelectAll in private browsing, it toggles
        // select-all instead.
        importBtn.setOnClickListener {
            if (importBtn.text == getString(R.string.select_all_file)) {
                importAndExportFiles()
            } else {
                updateSelectAll(importBtn)
            }
        }
        // Looked up with findViewById rather than through binding.
        indicator_layout = findViewById<View>(R.id.indicator_layout)
        initFab()
        fabBgView.setOnClickListener {
            hideFab()
        }
        binding!!.ivHelp.setOnClickListener {
            startActivity(Intent(this@PrivateFileActivity , HelpActivity::class.java))
            AppEvent.sendPrivateClick("help")
        }
        binding!!.ivSet.setOnClickListener {
            startActivity(Intent(this@PrivateFileActivity , PrivateFileSetActivity::class.java))
            AppEvent.sendPrivateClick("setting")
        }
    }

    /**
     * With isClick true it toggles all items under the current path. With false it only refreshes
     * the label: cancel when all are checked, otherwise select_all. If checking all still leaves
     * areAllChecked false, a toast is shown and the label stays select_all. Nothing happens until
     * the fragment and its adapter exist.
     */
    private fun updateSelectAll(tip: TextView , isClick: Boolean = true) {
        val mainFragment = currentMainFragment
        mainFragment?.let { fragment ->
            val elementCheckedAdapter = fragment.adapter
            if (elementCheckedAdapter != null) {
                if (elementCheckedAdapter.areAllChecked(fragment.viewModel.currentPath)) {
                    if (isClick) {
                        elementCheckedAdapter.toggleChecked(false , fragment.viewModel.currentPath)
                        tip.setText(R.string.select_all)
                    } else {
                        tip.setText(R.string.cancel)
                    }
                } else {
                    if (isClick) {
                        elementCheckedAdapter.toggleChecked(true , fragment.viewModel.currentPath)
                        if (!elementCheckedAdapter.areAllChecked(fragment.viewModel.currentPath)) {
                            ToastUtils.showShortToast(this, getString(R.string.text_default_folder_inoperable))
                            tip.setText(R.string.select_all)
                        } else {
                            tip.setText(R.string.cancel)
                        }
                    } else {
                        tip.setText(R.string.select_all)
                    }
                }
            }
        }
    }

    /**
     * Does nothing further when no item is checked. The "import" click event is sent in every
     * case, exports and empty selections included.
     */
    private fun importAndExportFiles(import : Boolean =true) {
        currentMainFragment?.let { fragment ->
            val selectedElement: ArrayList<LayoutElementParcelable> = fragment.adapter!!.getCheckedItems()
            if (selectedElement.size == 0) return@let
            import2Private(Array(selectedElement.size){selectedElement[it].generateBaseFile()}, import)
        }
        AppEvent.sendPrivateClick("import")
    }

    /**
     * Both menu items run through executeWithFragment. Because isSort is already true, the action
     * is applied to fileListFragment right away, and isSort is cleared there.
     */
    @SuppressLint("NonConstantResourceId")
    private fun showMenu2Sort(root: View) {
        try {
            val menu: PopupMenu = PopupMenu(this, root)
            menu.menuInflater.inflate(R.menu.sort_tool, menu.menu)
            menu.show()
            menu.setOnDismissListener { isSort = false }
            menu.setOnMenuItemClickListener { item: MenuItem ->
                executeWithFragment(Function<CustomFileListFragment, Void> { mainFragment: CustomFileListFragment ->
                    when (item.itemId) {
                        R.id.show_sort_dialog -> {
                            AppEvent.sendFileButtonClick("sort")
                            GeneralDialogCreation.showSortDialog(mainFragment, prefs)
                        }

                        R.id.show_dir_at_top -> {
                            // The mode is stored as the string form of the chosen index, and the
                            // current value preselects the list. Example: picking the third entry
                            // writes "2". The stored value must parse as an integer, or toInt
                            // throws.
                            val dirontop: Array<String> = resources.getStringArray(R.array.directorysortmode)
                            val builder = MaterialDialog.Builder(this)
                            builder.title(R.string.folder_location)
                            val value: String? = prefs.getString("dirontop", "0")
                            val valueT = value!!.toInt()
                            builder.items(*dirontop).itemsCallbackSingleChoice(
                                valueT
                            ) { dialog: MaterialDialog, _: View?, which: Int, _: CharSequence? ->
                                prefs.edit().putString("dirontop", "$which").commit()
                                // After the preference changes, the sort modes are rebuilt from
                                // the saved sort type for the current path and the list is
                                // reloaded.
                                mainFragment.viewModel.initSortModes(
                                    SortHandler.getSortType(this, mainFragment.viewModel.currentPath), prefs
                                )
                                mainFragment.updateList()
                                dialog.dismiss()
                                true
                            }
                            builder.build().show()
                        }
                    }
                    null
                })
                true
            }
        } catch (e: java.lang.Exception) {
            LogTracer.print("Error", "TabFragment line 248")
        }
    }
    /**
     * Works out the destination and starts PrivatePrepareCopyTask on the thread pool. Example:
     * importing while importPath is VAULT_ROOT copies into VAULT_ROOT/<private_folder_name>, and
     * exporting copies into storageRoot/Download. The selection is cleared and the bottom bar
     * hidden even when no fragment is attached and nothing was copied.
     */
    fun import2Private(selectedStorages: Array<HybridFileParcelable>, import: Boolean = true) {
        val currentMainFragment = this.currentMainFragment
        if (currentMainFragment?.adapter != null) {
            val arrayList = ArrayList(listOf(*selectedStorages))
            var copyPath = ""
            if (import) {
                copyPath = if (importPath == VAULT_ROOT) {
                    "$importPath/${AppConfig.getInstance().getString(R.string.private_folder_name)}"
                } else {
                    importPath
                }
            } else {
                isExport = true
                copyPath = "$storageRoot/Download"
            }
            val asyncTask: PrivatePrepareCopyTask = PrivatePrepareCopyTask(
                copyPath, true, this, isRootExplorer,
                if ((currentMainFragment.viewModel.currentPath == "7")) OpenMode.FILE else currentMainFragment.viewModel.openMode
            )
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, arrayList)
        }
        fileListFragment.viewModel.setSelection(false)
        botGroup.visibility = View.INVISIBLE
    }

    private fun initFab(){
        fabBgView = binding!!.fabsOverlayLayout
        // Semi-transparent overlay colour (alpha 200) shown behind the open menu.
        fabBgView.setBackgroundColor(Color.argb(200, 73, 134, 204))

        floatingActionButton = binding!!.fabsMenu
        // The items are added in this order and the focus chain below relies on it. All three items
        // must be non-null, because they are dereferenced with !! further down.
        val importFilesItem: FabWithLabelView? = initFabTitle(R.id.sd_import_more, R.string.text_import_files, R.drawable.ic_fab_private_video, "#FFEBF0")
        val importPhotosItem: FabWithLabelView? = initFabTitle(R.id.sd_import_pictures, R.string.text_import_photo, R.drawable.ic_fab_private_music, "#E5F8F2")
        val createFolderItem: FabWithLabelView? = initFabTitle(R.id.sd_create_folder, R.string.newfolder, R.drawable.ic_fab_createfolder, "#FFF3DC")

        // Both import actions first save the current folder as importPath and lastPath, then
        // switch the list: file import browses storageRoot, and photo import loads "7" in CUSTOM
        // mode. toggleStatus then enters import mode. Create-folder uses path as the parent.
        floatingActionButton.setOnActionSelectedListener { actionItem: SpeedDialActionItem ->
            when (actionItem.id) {
                R.id.sd_import_more -> {
                    importPath = fileListFragment.viewModel.currentPath
                    lastPath = importPath
                    fileListFragment.viewModel.currentPath = (storageRoot)
                    fileListFragment.updateList()
                    val tip = getString(R.string.text_import_files)
                    toggleStatus(true , tip)
                }
                R.id.sd_import_pictures -> {
                    importPath = fileListFragment.viewModel.currentPath
                    lastPath = importPath
                    fileListFragment.loadlist("7", false, OpenMode.CUSTOM)
                    val tip = getString(R.string.text_import_photo)
                    toggleStatus(true , tip)
                }
                R.id.sd_create_folder -> privateFileActHelper.mkdir(fileListFragment.viewModel.openMode, path, fileListFragment)
            }
            // The menu closes after any action, including create-folder.
            floatingActionButton.close(true)
            true
        }
        // A tap toggles the menu. Opening it moves focus to importFilesItem.
        floatingActionButton.setOnClickListener {
            fabButtonClick(importFilesItem!!)
        }
        floatingActionButton.setOnChangeListener(object : SpeedDialView.OnChangeListener {
            override fun onMainActionSelected(): Boolean {
                return false
            }

            // When the menu opens inside a subfolder of VAULT_ROOT, the create-folder item is
            // removed. Example: at VAULT_ROOT it stays, and at VAULT_ROOT/x it is removed. In any
            // other case it is re-added once only the two import items are left.
            override fun onToggleChanged(isOpen: Boolean) {
                if (isOpen && fileListFragment.viewModel.currentPath != VAULT_ROOT && fileListFragment.viewModel.currentPath.contains(VAULT_ROOT)) {
                    floatingActionButton.removeActionItemById(R.id.sd_create_folder)
                } else {
                    if (floatingActionButton.actionItems.size == 2) {
                        initFabTitle(R.id.sd_create_folder, R.string.newfolder, R.drawable.ic_fab_createfolder, "#FFF3DC")
                    }
                }

            }
        })
        floatingActionButton.onFocusChangeListener = CustomZoomFocusChange()
        floatingActionButton.mainFab.onFocusChangeListener = CustomZoomFocusChange()
        floatingActionButton.setNextFocusUpId(importFilesItem!!.id)
        floatingActionButton.mainFab.nextFocusUpId = importFilesItem.id

        // Only key-down events for LEFT, CENTER, BACK and other keys are acted on. LEFT moves
        // focus to the list, CENTER toggles the menu, and BACK runs onBackPressed. Other key-down
        // keys return false. RIGHT, DOWN and every key-up event are consumed without effect.
        floatingActionButton.setOnKeyListener { v, _, event ->
            if (event!!.action == KeyEvent.ACTION_DOWN && event.keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    binding!!.contentFrame.requestFocus()
                } else if (event.keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                        fabButtonClick(importFilesItem)
                    } else if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                        onBackPressed()
                    } else return@setOnKeyListener false
                }
            }
            true
        }
        // Focus runs createFolderItem -> importPhotosItem -> importFilesItem -> main FAB going down, and the
        // reverse going up. This matches the order in which the items were added.
        importFilesItem.nextFocusDownId = (floatingActionButton.mainFab.id)
        // Uses the views returned when the items were first added. An item re-added by
        // onToggleChanged is a new view that is not part of this chain.
        importFilesItem.setNextFocusUpId(importPhotosItem!!.id)
        importFilesItem.onFocusChangeListener = CustomZoomFocusChange()


        importPhotosItem.nextFocusDownId = (importFilesItem.id)
        importPhotosItem.setNextFocusUpId(createFolderItem!!.id)
        importPhotosItem.onFocusChangeListener = CustomZoomFocusChange()

        createFolderItem.nextFocusDownId = (importPhotosItem.id)
        createFolderItem.onFocusChangeListener = CustomZoomFocusChange()
    }

    /**
     * Opening the menu moves focus to firstItem, so D-pad users land on the first item.
     */
    private fun fabButtonClick(firstItem: FabWithLabelView){
        if (floatingActionButton.isOpen) {
            floatingActionButton.close(true)
        } else {
            floatingActionButton.open(true)
            firstItem.requestFocus()
        }
    }

    /**
     * Builds an item with a transparent label background and black label text. The colour must be
     * a string that Color.parseColor accepts, or it throws. Returns the view the speed dial
     * created for the item, which may be null.
     */
    private fun initFabTitle(@IdRes item : Int, @StringRes titleId : Int , @DrawableRes iconId: Int , color : String) : FabWithLabelView?{
        val actionItem = SpeedDialActionItem.Builder(item  , iconId)
            .setLabel(titleId)
            .setFabBackgroundColor(Color.parseColor(color))
            .setLabelBackgroundColor(Color.TRANSPARENT)
            .setLabelColor(Utils.getColor(this , R.color.black))
            .create()
        return floatingActionButton.addActionItem(actionItem)
    }

    /**
     * Lets fragments and helpers reach the speed dial. initFab must have run first.
     */
    fun getFAB(): SpeedDialView {
        return floatingActionButton
    }

    fun showFab() {
        getFAB().visibility = View.VISIBLE
        getFAB().show()
        // The FAB sits in a CoordinatorLayout. The scrolling behaviour is restored here because
        // hideFab removes it.
        val params = getFAB().layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = SpeedDialView.ScrollingViewSnackbarBehavior()
        getFAB().requestLayout()
    }

    /**
     * Called on entering import mode and when the overlay is tapped. The behaviour is swapped for
     * NoBehavior here, and showFab restores the scrolling one.
     */
    fun hideFab() {
        getFAB().visibility = View.GONE
        getFAB().hide()
        val params = getFAB().layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = SpeedDialView.NoBehavior()
        getFAB().requestLayout()
    }

    /**
     * A first call shows a toast and arms backPressedToExitOnce. A second call within 2000 ms
     * finishes the activity. After the delay the flag drops back to false.
     */
    fun exit() {
        if (backPressedToExitOnce) {
            finish()
        } else {
            backPressedToExitOnce = true
            val toast = Toast.makeText(this, getString(R.string.press_again_exit), Toast.LENGTH_SHORT)
            WeakReference(toast).get()?.show()
            Handler().postDelayed({ backPressedToExitOnce = false }, 2000)
        }
    }

    /**
     * Sets up the drag targets at the screen edges for dragging list items.
     */
    fun initCornersDragListener(hasCompressed: Boolean, isDrawerVisible: Boolean) {
        initBottomDragListener(hasCompressed)
        initLeftRightAndTopDragListeners(hasCompressed, isDrawerVisible)
    }

    /**
     * With compressed content the bottom drop zone is removed and hidden. Otherwise, dragging over
     * it scrolls the list down, and leaving it stops the scroll.
     */
    private fun initBottomDragListener(hasCompressed: Boolean) {
        val bottomView = findViewById<View>(R.id.placeholder_drag_bottom)
        if (hasCompressed) {
            bottomView.setOnDragListener(null)
            bottomView.visibility = View.GONE
        } else {
            bottomView.visibility = View.VISIBLE
            bottomView.setOnDragListener(TabFragmentBottomDragListener({
                val mainFragment = currentMainFragment
                mainFragment?.smoothScrollListView(false)
            }, {
                val mainFragment = currentMainFragment
                mainFragment?.stopSmoothScrollListView()
            }))
        }
    }

    /**
     * Delegated only when the fragment is attached; otherwise the call does nothing.
     */
    private fun initLeftRightAndTopDragListeners(hasCompressed: Boolean, isDrawerVisible: Boolean) {
        if (fileListFragment.isAdded) {
            fileListFragment.initLeftRightAndTopDragListeners(hasCompressed, isDrawerVisible)
        }
    }

    /**
     * On N and later it compares target with each storage volume's directory path. Below N it
     * looks for target among the entry names of the external storage directory. It returns false
     * when nothing matches or the listing is null or empty.
     */
    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.N)
    private fun fileIsCreate(target : String = VAULT_ROOT): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val mStorageManager = getSystemService(
                StorageManager::class.java
            )
            for (volume in mStorageManager.storageVolumes) {
                val directory: File = Utils.getVolumeDirectory(volume)
                if (directory.path.equals(target)) {
                    return true
                }
            }
        } else {
            val list = Environment.getExternalStorageDirectory().list()
            if (list != null && !list.isEmpty()) {
                return list.indexOf(target) > -1
            }
        }
        return false
    }

    /**
     * Creates the folder through Operations.mkdir in FILE mode without root. The callbacks only
     * log; the result of done is not used.
     */
    private fun createPrivateFolder(target : String) {
        Operations.mkdir(
           HybridFile(OpenMode.FILE, target),
            RootHelper.generateBaseFile(File(target), true),
            this, false,
            object : Operations.ErrorCallBack {
                override fun launchSAF(file: HybridFile, file1: HybridFile) {
                    TODO("Not yet implemented")
                }

                override fun launchSAF(file: HybridFile) {
                    TODO("Not yet implemented")
                }

                override fun exists(file: HybridFile) {
                    Log.e("papaya" , "已存在")
                }

                override fun done(hFile: HybridFile, success: Boolean) {
                }

                override fun invalidName(file: HybridFile) {
                    Log.e("papaya" , "非法文件名")

                }
            }
        )
    }

    /**
     * The topmost fragment in content_frame. After openCompressed it is a
     * CompressedExplorerFragment, and onBackPressed then does nothing.
     */
    val fragmentAtFrame: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.content_frame)

    /**
     * Runs function on fileListFragment, or handles back navigation itself. A sort request bypasses the path
     * checks. At the private root outside import mode the activity finishes. In import mode at the
     * storage root, or in the photo list "7", it returns to lastPath or the private root instead.
     * In those cases function is not called.
     */
    private fun executeWithFragment(function: Function<CustomFileListFragment, Void>, showToast: Boolean = false) {
        if (isSort) {
            function.apply(fileListFragment)
            isSort = false
            return
        }
        // showToast defaults to false, so back presses made before the fragment is attached are
        // silently ignored.
        if (!fileListFragment.isAdded || fileListFragment.viewModel == null) {
            if (showToast) {
                AppConfig.toast(this, R.string.fragmentready)
            }
        } else if (!isImport && (fileListFragment.viewModel.currentPath == VAULT_ROOT && !isSort )) {
            finish()
        } else if (isImport && (fileListFragment.viewModel.currentPath == storageRoot && !isSort)) {
            // Example: leaving file import that started in VAULT_ROOT/a returns to VAULT_ROOT/a.
            // Without a saved lastPath, the list goes to VAULT_ROOT.
            if (lastPath.isNotEmpty()) {
                val tip = getString(R.string.text_private_file)
                toggleStatus(false , tip)
                fileListFragment.viewModel.setCurrentPath(lastPath)
                fileListFragment.updateList()
            } else {
                val tip = getString(R.string.text_private_file)
                toggleStatus(false , tip)
                fileListFragment.viewModel.setCurrentPath(VAULT_ROOT)
                fileListFragment.updateList()
            }
        } else if (fileListFragment.viewModel.currentPath == "7") {
            val tip = getString(R.string.text_private_file)
            toggleStatus(false , tip)
            fileListFragment.viewModel.setCurrentPath(lastPath)
            fileListFragment.updateList()
        } else {
            function.apply(fileListFragment)
        }
    }

    /**
     * Returns whether a selection was active, and if so ends it. Checked items are cleared under
     * the current path, or across all items when viewModel.results is true. Callers treat true as
     * the tap having been used up.
     */
    private fun checkedActionMode(): Boolean {
        val selection = currentMainFragment?.viewModel?.selection ?:false
        if (selection) {
            currentMainFragment?.mActionMode = null
            currentMainFragment?.viewModel?.setSelection(false)
            if (!currentMainFragment!!.viewModel.results) {
                currentMainFragment!!.adapter!!.toggleChecked(false , currentMainFragment!!.viewModel.currentPath)
            } else {
                currentMainFragment?.adapter!!.toggleChecked(false)
            }
        }
        return selection
    }

    /**
     * The order is: cancel any selection, then close an open FAB menu, then navigate back through
     * executeWithFragment. If something other than the list fragment is on top, the press is
     * ignored and super is not called.
     */
    override fun onBackPressed() {
        if (fragmentAtFrame is CustomFileListFragment && !checkedActionMode()) {
            if (floatingActionButton.isOpen) {
                floatingActionButton.close(true)
            } else {
                executeWithFragment(Function<CustomFileListFragment, Void> { fragment: CustomFileListFragment ->
                    fragment.goBack()
                    null
                })
            }
        }
    }

    /**
     * Null until fileListFragment is attached, which is why callers check or guard it.
     */
    val currentMainFragment: CustomFileListFragment?
        get() = if (fileListFragment.isAdded) fileListFragment else null

    /**
     * Request 2 moves the pending files. A single pending list is wrapped into the list-of-lists
     * form together with its path, and the single fields are cleared. If pendingFiles is null, the
     * existing pendingFileLists and pendingPaths are used unchanged. Request 4 renames pendingPath to
     * pendingNewPath.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // resultCode is not checked, so both requests run whether or not the launched activity
        // reported success.
        super.onActivityResult(requestCode, resultCode, intent)
        ToolsEnterUtil.isHasUsageStatsPermission()
        // Example: pendingFiles = [a, b] with pendingPath "/x" becomes pendingFileLists [[a, b]]
        // and pendingPaths ["/x"]. An empty pendingFiles is left in place and not wrapped.
        if (requestCode == 2) {
            if (pendingFiles != null) {
                if (pendingFiles!!.size != 0) {
                    pendingFileLists = java.util.ArrayList()
                    pendingFileLists!!.add(pendingFiles!!)
                    pendingFiles = null
                    pendingPaths = java.util.ArrayList()
                    pendingPaths!!.add(pendingPath)
                    pendingPath = ""
                }
            }
            // Moves each list to the path at the same index of pendingPaths, using FILE mode and
            // the current list path.
            val task = MoveFiles(pendingFileLists, isRootExplorer,
                fileListFragment.viewModel.currentPath, this, OpenMode.FILE)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pendingPaths)
        } else if (requestCode == 4) {
            // The list is refreshed as soon as rename returns.
            privateFileActHelper.rename(fileListFragment.viewModel.openMode, pendingPath, pendingNewPath, null, false, this, isRootExplorer)
            fileListFragment.updateList()
        }
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Only an exact MenuBuilder matches; subclasses are skipped. If the reflective call fails,
        // the stack trace is printed and the menu opens without icons being forced.
        if (menu.javaClass == MenuBuilder::class.java) {
            // 强制显示ActionBar的overflow menu中的所有图标
            try {
                val clazz: Class<*> = menu.javaClass
                val m: Method = clazz.getDeclaredMethod(
                    "setOptionalIconsVisible",
                    java.lang.Boolean.TYPE
                )
                m.isAccessible = true
                m.invoke(menu, true)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return super.onMenuOpened(featureId, menu)
    }

    /**
     * Requires the fragment to be attached. With a selection in import mode, only select-all shows
     * at the bottom and importBtn reads select_all_file. With a selection in private browsing,
     * delete and export show and importBtn becomes the select-all toggle. With no selection, the
     * bar is hidden and importBtn is shown only in import mode.
     */
    fun bottomUI2Update(){
        if (currentMainFragment!!.viewModel.selection && pageState != 0) {
            botGroup.visibility = View.VISIBLE
            botDelete.visibility = View.INVISIBLE
            botExport.visibility = View.INVISIBLE
            botSelectAll.visibility = View.VISIBLE

            importBtn.visibility = View.VISIBLE
            importBtn.text = getString(R.string.select_all_file)
            updateSelectAll(botSelectAll, false)
        } else if (currentMainFragment!!.viewModel.selection && pageState == 0) {
            botGroup.visibility = View.VISIBLE
            botDelete.visibility = View.VISIBLE
            botExport.visibility = View.VISIBLE
            botSelectAll.visibility = View.INVISIBLE

            importBtn.visibility = View.VISIBLE
            updateSelectAll(importBtn, false)
        } else if (!currentMainFragment!!.viewModel.selection && pageState != 0) {
            botGroup.visibility = View.INVISIBLE
            importBtn.visibility = View.VISIBLE
            importBtn.text = getString(R.string.select_all_file)
        } else if (!currentMainFragment!!.viewModel.selection && pageState == 0) {
            botGroup.visibility = View.INVISIBLE
            importBtn.visibility = View.INVISIBLE
        } else {
            importBtn.visibility = View.INVISIBLE
            botGroup.visibility = View.INVISIBLE
        }
    }

    /**
     * Adds the archive viewer on top of fileListFragment instead of replacing it, passing path as
     * its "path" argument.
     */
    public fun openCompressed(path: String) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
        val compressedExplorerFragment = CompressedExplorerFragment()
        val bundle = Bundle()
        bundle.putString("path", path)
        compressedExplorerFragment.arguments = bundle
        transaction.add(R.id.content_frame, compressedExplorerFragment)
        transaction.commitAllowingStateLoss()
    }
}
