package start

import ai.ralnerel.eachchat.android.ManifestProvidersRunner
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.storage.StorageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.StorageVolumeBuilder
import org.w3c.dom.Element
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.time.Duration
import javax.xml.parsers.DocumentBuilderFactory

/**
 * The README's start (build/start.sh; not a test: its name is outside surefire's default includes). Starts the
 * stand-ins (homeserver, GMS) in-process and Debian's mosquitto as a subprocess, all on loopback, points the program
 * at them, then runs the program under Robolectric: the manifest's Application and its MAIN/LAUNCHER activity,
 * following the activities it starts to the screen the user lands on. Each screen is drawn to a PNG under
 * target/start and its texts are printed. -Dstart.steps="type:<id>=<text>; click:<id>; ..." acts on views found by
 * id name, one step after another, each followed by a PNG, the texts and the toasts shown since the step before.
 * As a device it has a mounted shared storage (mountStorage) and answers the system file picker (pick:<path>).
 */
@RunWith(ManifestProvidersRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StartProgram.RunningServices::class])
class StartProgram {

    private lateinit var app: Application
    private var controller: ActivityController<out Activity>? = null
    private val below = ArrayDeque<ActivityController<out Activity>>()
    private var toasts = 0
    private val activity get() = controller!!.get()
    private val problems = mutableListOf<String>()
    private var shot = 0
    /** The system picker's request (GET_CONTENT) that the device stand-in answers with the `pick:` step. */
    private var picking: Intent? = null

    @Test
    fun start() {
        app = RuntimeEnvironment.getApplication()
        println("[start] Application ${app.javaClass.name}; launcher $launcher")
        mountStorage()
        open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher))
        follow()
        show("start")
        val steps = System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            if (problems.isNotEmpty()) break
            act(step)
            follow()
            show(step)
        }
        check(problems.isEmpty()) { problems.joinToString("\n") }
    }

    private fun open(intent: Intent) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        val type = name?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (type == null || !Activity::class.java.isAssignableFrom(type)) {
            problems += "The program started $intent, whose activity ${name ?: "(none resolves)"} is not in the build."
            return
        }
        controller?.let { old -> old.pause().stop(); if (old.get().isFinishing) old.destroy() else below.addLast(old) }
        println("[start] opening ${type.name}")
        @Suppress("UNCHECKED_CAST")
        controller = Robolectric.buildActivity(type as Class<Activity>, intent).setup()
    }

    /**
     * Settles, then opens the activities that the current one (or the router, through the application) started;
     * when the current one finishes without starting another, the one below it comes back.
     */
    private fun follow() {
        repeat(20) {
            settle()
            loadPages()
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) allow() else if (next?.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION) {
                // The system's "display over other apps" screen: the user turns it on for the app and comes back.
                ShadowSettings.setCanDrawOverlays(true)
                println("[start] the device's overlay permission screen: display over other apps allowed")
            } else if (next?.action in systemPickers && next!!.component == null
                    && app.packageManager.resolveActivity(next, 0) == null) {
                picking = next
                println("[start] the device's file picker is open (${next.action} ${next.type.orEmpty()}): pick:<path under the storage> picks a file")
            } else if (next?.action == "com.android.camera.action.CROP" && app.packageManager.resolveActivity(next, 0) == null) crop(next)
            else if (next != null) open(next) else if (activity.isFinishing && below.isNotEmpty()) back() else return
            if (problems.isNotEmpty()) return
        }
    }

    /** The address each shown WebView was last asked to load, once tried. */
    private val loaded = mutableMapOf<WebView, String>()

    /**
     * Web engine stand-in: Robolectric's WebView loads nothing; a page whose address does not answer gets the
     * engine's connection error, as a device's WebView reports it to the page's client.
     */
    private fun loadPages() {
        windows().flatMap { all(it) }.filterIsInstance<WebView>().forEach { view ->
            val url = shadowOf(view).lastLoadedUrl?.takeIf { it.startsWith("http") && loaded[view] != it } ?: return@forEach
            loaded[view] = url
            val answers = runCatching { (URL(url).openConnection() as HttpURLConnection).run { connectTimeout = 3000; readTimeout = 3000; responseCode } }.isSuccess
            if (!answers) {
                println("[start] $url does not answer")
                shadowOf(view).webViewClient?.onReceivedError(view, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", url)
            }
        }
    }

    /** Device stand-in: the system crop app; the user keeps the whole (square) picture, written where the program asks. */
    private fun crop(asked: Intent) {
        println("[start] the device's crop app is open: the whole picture is kept")
        File(asked.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(File(asked.data!!.path!!).readBytes())
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent())
    }

    /** The user allows what the program asks for, as on a device's permission dialog. */
    private fun allow() {
        val asked = shadowOf(activity).lastRequestedPermission ?: return
        println("[start] permissions allowed: ${asked.requestedPermissions.joinToString()}")
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
    }

    private fun back() {
        val done = controller!!.get()
        controller!!.pause().stop().destroy()
        controller = below.removeLast().also { println("[start] back to ${it.get().javaClass.name}"); it.restart() }
        // As Android does, an activity started for a result hands its result to the one below before that resumes.
        runCatching { shadowOf(activity).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
        controller!!.resume()
    }

    /** Runs the main looper (clock included, for delayed posts) while background threads answer, until quiet. */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        for (round in 0 until 100) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            quiet = if (looper.isIdle && looper.nextScheduledTaskTime == Duration.ZERO) quiet + 1 else 0
            if (quiet >= 10 || shadowOf(app).peekNextStartedActivity() != null) return
        }
    }

    private fun act(step: String) {
        println("[start] step: $step")
        val (verb, rest) = step.split(':', limit = 2).map { it.trim() } + listOf("")
        when (verb) {
            "back" -> return dialog()?.onBackPressed() ?: activity.onBackPressed()
            "pick" -> return pick(rest)
            "wait" -> return repeat(((rest.toDoubleOrNull() ?: 1.0) * 10).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        }
        require(verb in setOf("type", "typefile", "click", "tap", "longclick", "pull")) {
            "step '$step': steps are type:<id>=<text>, typefile:<id>=<file>, click:<id>[=<text>], tap:<id>[=<text>], longclick:<id>[=<text>], pull:<id>, back, wait:<seconds> or pick:<path>"
        }
        // <id>#<n>: the n-th view that takes clicks inside the view with that id (a title bar's icons have no id).
        val (id, nth) = rest.substringBefore('=').trim().split('#').let { it[0] to it.getOrNull(1)?.toInt() }
        val text = if (!verb.startsWith("type") && '=' in rest) rest.substringAfter('=').trim() else null
        val view = find(id, text)?.let { v -> nth?.let { n -> all(v).filter { it.hasOnClickListeners() }.elementAtOrNull(n - 1) } ?: v } ?: throw IllegalStateException(
            "step '$step': no view with id '$id'${text?.let { " and text '$it'" }.orEmpty()} is shown on ${activity.javaClass.name}")
        when (verb) {
            // A form row (a title and a text box) takes the text in its text box.
            "type" -> (view as? TextView ?: all(view).filterIsInstance<EditText>().firstOrNull() ?: error("step '$step': '$id' takes no text")).run {
                requestFocus()
                setText(rest.substringAfter('=', ""))
            }
            // What the user reads elsewhere (the SMS the homeserver stand-in put in -Dstubs.inbox), typed as it is then.
            "typefile" -> (view as? TextView ?: error("step '$step': '$id' takes no text")).run {
                requestFocus()
                setText(File(rest.substringAfter('=')).readText().trim())
            }
            "tap" -> touch(view, 0)
            // A row's text takes the click or long click of the row that holds it; else the finger is held on the view.
            "longclick" -> if (generateSequence(view) { it.parent as? View }.none { it.performLongClick() }) touch(view, ViewConfiguration.getLongPressTimeout() + 100L)
            // A pull far enough ends as the gesture does: the layout refreshes and tells its listener (on a device when its
            // spinner's animation ends, which runs only as the screen draws); a disabled or refreshing layout takes no pull.
            "pull" -> (view as? SwipeRefreshLayout ?: error("step '$step': '$id' is no SwipeRefreshLayout")).run {
                if (!isEnabled || isRefreshing) return println("[start] step '$step': the view is disabled or refreshing; the pull does nothing")
                isRefreshing = true
                (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as? SwipeRefreshLayout.OnRefreshListener)?.onRefresh()
            }
            // A check box toggles on a click without a click listener (performClick then returns false).
            // A disabled view takes no tap on a device: the click does nothing.
            else -> if (!view.isEnabled) println("[start] step '$step': the view is disabled; the tap does nothing")
            else if (view is CompoundButton) view.performClick() else check(generateSequence(view) { it.parent as? View }.any { it.performClick() }) {
                "step '$step': nothing takes a click there"
            }
        }
    }

    /**
     * Device stand-in (not the program): a phone's mounted shared storage, with its standard folders, as one primary
     * volume in target/start/storage; the files of the host folder named by -Dstart.files are put in its Download
     * folder, as a user would have put them there.
     */
    private fun mountStorage() {
        val root = File("target/start/storage").absoluteFile.apply { deleteRecursively() }
        for (dir in listOf(Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_MOVIES)) File(root, dir).mkdirs()
        System.getProperty("start.files")?.let { File(it).copyRecursively(File(root, Environment.DIRECTORY_DOWNLOADS)) }
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolumeBuilder("emulated;0", root,
                "Internal shared storage", android.os.Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build())
        Robolectric.setupContentProvider(MediaStore::class.java, "media")
        println("[start] device storage $root: ${root.walk().filter { it.isFile }.joinToString { it.relativeTo(root).path }}")
    }

    /**
     * Device stand-in: the least MediaStore (authority "media") a gallery needs: every query lists the storage's
     * images with the columns asked for (`COUNT(*) AS count` as `count`), newest first; a row's uri opens its file.
     */
    class MediaStore : ContentProvider() {
        private val images get() = Environment.getExternalStorageDirectory().walk().filter {
            it.isFile && it.extension.lowercase() in setOf("png", "jpg", "jpeg", "gif", "webp") }.sorted().toList()

        // A paging gallery (API 30+) asks a page at a time through the Bundle's SQL limit ("<limit> offset <offset>").
        override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, cancel: CancellationSignal?) =
            args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.split(" offset ")?.let { list(projection, it.getOrNull(1)?.toInt() ?: 0, it[0].toInt()) } ?: list(projection)

        // A row's uri (a saved image's) lists that row alone.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            list(projection, row = uri.lastPathSegment?.toIntOrNull())

        private fun list(projection: Array<String>?, offset: Int = 0, limit: Int = Int.MAX_VALUE, row: Int? = null): Cursor {
            val columns = (projection ?: arrayOf("_id", "_data", "mime_type")).map { it.substringAfterLast(" AS ") }
            val cursor = MatrixCursor(columns.toTypedArray())
            images.withIndex().reversed().filter { row == null || it.index + 1 == row }.drop(offset).take(limit).forEach { (i, file) ->
                val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { file.readBytes().let { b -> BitmapFactory.decodeByteArray(b, 0, b.size, it) } }
                val values = mapOf("_id" to i + 1L, "_data" to file.path, "mime_type" to "image/" + file.extension.lowercase().replace("jpg", "jpeg"),
                    "width" to size.outWidth, "height" to size.outHeight, "duration" to 0L, "_size" to file.length(), "media_type" to 1,
                    "bucket_id" to file.parent.hashCode().toLong(), "bucket_display_name" to file.parentFile.name, "_display_name" to file.name,
                    "date_added" to file.lastModified() / 1000, "orientation" to 0, "count" to 1)
                cursor.addRow(columns.map { values[it] })
            }
            return cursor
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(images[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

        /**
         * A saved image (display name, relative path) becomes a file of the storage, named with the extension of its MIME
         * type where the display name has none, as the media provider names it; the resolver's output stream for
         * its uri writes the file (a stream, as a ParcelFileDescriptor's close needs java.io opened, which tests lack).
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            val dir = File(Environment.getExternalStorageDirectory(), values?.getAsString("relative_path") ?: Environment.DIRECTORY_PICTURES)
            val name = values?.getAsString("_display_name") ?: return null
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(values.getAsString("mime_type"))
            val file = File(dir.apply { mkdirs() }, if ('.' in name || extension == null) name else "$name.$extension").apply { createNewFile() }
            val row = ContentUris.withAppendedId(uri, images.indexOf(file) + 1L)
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { file.outputStream() }
            return row
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Device stand-in: a service of the app that the program binds runs, as on a device: created with the binding
     * intent, its onBind binder handed to the connection (Robolectric's own bindService hands a null binder).
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    class RunningServices : ShadowContextImpl() {
        private val bound = mutableMapOf<ServiceConnection, Pair<ServiceController<out Service>, Intent>>()

        @Implementation
        override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
            val type = intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
            if (type == null || !Service::class.java.isAssignableFrom(type)) return super.bindService(intent, connection, flags)
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(type as Class<Service>, intent).create().also { bound[connection] = it to intent }
            val binder = service.get().onBind(intent)
            Handler(Looper.getMainLooper()).post { connection.onServiceConnected(intent.component!!, binder) }
            return true
        }

        @Implementation
        override fun unbindService(connection: ServiceConnection) {
            bound.remove(connection)?.let { (service, intent) -> service.get().onUnbind(intent); service.destroy() } ?: super.unbindService(connection)
        }
    }

    /** Device stand-in: the user picks the file at this path under the storage in the system picker; it answers with its uri. */
    private fun pick(path: String) {
        val asked = picking ?: error("step 'pick:$path': no system file picker is open")
        val file = File("target/start/storage", path).absoluteFile
        check(file.isFile) { "step 'pick:$path': no file $file in the device's storage" }
        picking = null
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * A finger on the view's centre, down and (after holding it so long) up, through the window: what a list's touch
     * listener or a view's own gesture detector (a photo view's long press) acts on, which performClick passes by.
     */
    private fun touch(view: View, holdMillis: Long) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        fun send(action: Int) = view.rootView.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        send(MotionEvent.ACTION_DOWN)
        if (holdMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis))
        send(MotionEvent.ACTION_UP)
    }

    /**
     * The shown view with this id name (a dialog's first), and this text where one is given (rows and tabs share
     * ids): the app's ids, then the framework's (button1, ...).
     */
    private fun find(name: String, text: String? = null): View? {
        // "android:<id>" names the platform's id (android:content, the screen's content) where the app has one of the same name.
        val id = if (name.isEmpty()) null else (if (name.startsWith("android:")) listOf("android") else listOf(app.packageName, "android"))
            .map { app.resources.getIdentifier(name.removePrefix("android:"), "id", it) }.firstOrNull { it != 0 } ?: return null
        return windows().reversed().firstNotNullOfOrNull { root ->
            all(root).firstOrNull { (id == null || it.id == id) && it.isShown && it.getGlobalVisibleRect(Rect()) && (text == null || (it as? TextView)?.text?.toString() == text) }
        }
    }

    private fun windows(): List<View> =
        listOfNotNull(activity.window.decorView, dialog()?.window?.decorView, popup()) + overlays()

    /** Windows an app draws over other apps (a call's floating window), once the user allowed it. */
    private fun overlays(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
        .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

    /** A popup menu shown over the screen (a room's long-press menu); its items have no id: `click:=<text>`. */
    private fun popup(): View? = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.rootView

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun all(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
    }

    /** Draws the screen (and a dialog over it) to a PNG and prints the texts that it shows, in order. */
    private fun show(label: String) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        dialog()?.window?.decorView?.let { d ->
            canvas.translate((screen.width - d.width) / 2f, (screen.height - d.height) / 2f)
            d.draw(canvas)
        }
        val file = File("target/start/%02d-%s.png".format(shot++, activity.javaClass.simpleName)).absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] after '$label': ${activity.javaClass.name}, screen ${file.path}")
        for (window in overlays()) println("[start] a window over other apps: ${window.rootView.javaClass.simpleName} (${window.context.javaClass.simpleName}), ${if (window.isShown) "shown" else "hidden"}")
        for (root in windows()) for (v in all(root)) {
            // A pager's other pages are laid out beside the window: only what lies on the screen is printed.
            if (v !is TextView || !v.isShown || !v.getGlobalVisibleRect(Rect())) continue
            val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
            val hint = if (v is EditText || v.text.isNullOrEmpty()) v.hint?.let { " hint \"$it\"" }.orEmpty() else ""
            if (v.text.isNullOrEmpty() && hint.isEmpty()) continue
            val state = if (v is CompoundButton) (if (v.isChecked) " [on]" else " [off]") else ""
            println("    %-14s %-28s \"%s\"%s%s".format(v.javaClass.simpleName, id, v.text, hint, state))
        }
        val shown = shadowOf(app).shownToasts
        for (toast in shown.drop(toasts)) {
            val text = toastText.get(shadowOf(toast)) ?: toast.view?.let { all(it).filterIsInstance<TextView>().joinToString(" ") { t -> t.text } }
            println("    toast: \"$text\"")
        }
        toasts = shown.size
    }

    companion object {
        private const val ANDROID = "http://schemas.android.com/apk/res/android"
        private lateinit var launcher: String
        private val systemPickers = setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK)
        private var homeserver: HomeServer? = null
        private var gms: GmsServer? = null
        private var broker: Process? = null
        private val pidFile = File("target/start/mosquitto.pid")
        /** A toast's text (Robolectric keeps it without a getter); a toast with a view of its own has none. */
        private val toastText = org.robolectric.shadows.ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }

        /** Checks the manifest's Application and launcher before Robolectric creates them, then starts the servers. */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            val manifest = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
                .parse(File("src/main/AndroidManifest.xml")).documentElement
            val pkg = manifest.getAttribute("package")
            fun full(name: String) = if (name.startsWith(".")) pkg + name else if ('.' in name) name else "$pkg.$name"
            fun missing(name: String) = runCatching { Class.forName(name) }.isFailure
            val application = (manifest.getElementsByTagName("application").item(0) as Element).getAttributeNS(ANDROID, "name")
            val activities = listOf("activity", "activity-alias").flatMap { tag ->
                manifest.getElementsByTagName(tag).let { l -> (0 until l.length).map { l.item(it) as Element } }
            }
            val found = activities.firstOrNull { a ->
                val filters = a.getElementsByTagName("intent-filter")
                (0 until filters.length).any { i ->
                    val f = filters.item(i) as Element
                    names(f, "action").contains(Intent.ACTION_MAIN) && names(f, "category").contains(Intent.CATEGORY_LAUNCHER)
                }
            }
            val errors = mutableListOf<String>()
            if (application.isNotEmpty() && missing(full(application))) {
                errors += "The manifest's Application ${full(application)} is not in the build (src/main/java) yet."
            }
            if (found == null) {
                errors += "The manifest (src/main/AndroidManifest.xml) names no activity with a MAIN/LAUNCHER intent filter yet."
            } else {
                launcher = full(found.getAttributeNS(ANDROID, "targetActivity").ifEmpty { found.getAttributeNS(ANDROID, "name") })
                if (missing(launcher)) errors += "The launcher activity $launcher is not in the build (src/main/java) yet."
            }
            check(errors.isEmpty()) { "The program cannot start: " + errors.joinToString(" ") }

            // Servers given by -Deachchat.homeserver.url / eachchat.gms.url / eachchat.mqtt.url (started by hand) are used as they are.
            val hs = System.getProperty("eachchat.homeserver.url") ?: HomeServer.start(0).also { homeserver = it }.baseUrl()
            val g = System.getProperty("eachchat.gms.url") ?: GmsServer.start(0, hs).also { gms = it }.url()
            val mqtt = System.getProperty("eachchat.mqtt.url") ?: ("tcp://127.0.0.1:" + startBroker())
            mapOf("eachchat.homeserver.url" to hs, "eachchat.gms.url" to g, "eachchat.mqtt.url" to mqtt,
                "stubs.gms.url" to g, "stubs.mqtt.url" to mqtt).forEach { (k, v) -> System.setProperty(k, v) }
            if (System.getProperty("stubs.inbox") == null) System.setProperty("stubs.inbox", File("target/start/inbox").absolutePath)
            println("[start] homeserver $hs, GMS $g, MQTT broker $mqtt; messages to the user in ${System.getProperty("stubs.inbox")}")
        }

        private fun names(filter: Element, tag: String): List<String> =
            filter.getElementsByTagName(tag).let { l -> (0 until l.length).map { (l.item(it) as Element).getAttributeNS(ANDROID, "name") } }

        /** Runs Debian's mosquitto on a free loopback port (its pid in target/start/mosquitto.pid for build/start.sh). */
        private fun startBroker(): Int {
            val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
            val dir = pidFile.parentFile.apply { mkdirs() }
            val conf = File(dir, "mosquitto.conf")
            conf.writeText("listener $port 127.0.0.1\nallow_anonymous true\npersistence false\n")
            val bin = listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto").firstOrNull { File(it).canExecute() } ?: "mosquitto"
            val process = ProcessBuilder(bin, "-c", conf.path).redirectErrorStream(true)
                .redirectOutput(File(dir, "mosquitto.log")).start()
            broker = process
            pidFile.writeText("${process.pid()}\n")
            val deadline = System.currentTimeMillis() + 10_000
            while (runCatching { Socket(InetAddress.getLoopbackAddress(), port).close() }.isFailure) {
                check(process.isAlive && System.currentTimeMillis() < deadline) { "mosquitto did not start: see ${dir}/mosquitto.log" }
                Thread.sleep(50)
            }
            return port
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            broker?.run { destroy(); waitFor() }
            pidFile.delete()
            gms?.stop()
            homeserver?.stop()
        }
    }
}
