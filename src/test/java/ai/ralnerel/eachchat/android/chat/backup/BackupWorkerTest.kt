/*
 * Runs BackupWorker against a stub homeserver and a stub GMS server, with two of Alice's devices
 * in turn. startSession signs a device in, makes it the SessionManager's current session and waits
 * for its first sync. runWorker builds WorkerParameters by hand and runs doWork on a separate
 * thread. The first run, on the device holding a room key, backs the key up. After AppConfig's
 * uploaded flag is reset, a run on the second device restores the key. The second test wraps the
 * session so that the first trust call fails, and expects a retry and then a success.
 */
package ai.ralnerel.eachchat.android.chat.backup

import app.sync.startGms
import app.sync.stopGms
import android.app.Application
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.backup.prefs.AppConfig
import app.crypto.keyshare.SessionManager
import app.sync.RecordingBackupService
import app.sync.await
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.crypto.CryptoService
import org.matrix.android.sdk.api.session.crypto.KeysBackupService
import org.matrix.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.session.room.DefaultRoom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors

/**
 * On Alice's first device the backup worker creates a key backup on the homeserver, puts her room keys in it
 * and leaves the recovery key with the GMS server; on her next device it fetches that recovery key and restores
 * the room keys from the backup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupWorkerTest {

    private lateinit var homeserver: HomeServer
    private lateinit var gms: GmsServer
    /**
     * Every session started, so tearDown can stop the sync of each one.
     */
    private val sessions = mutableListOf<Session>()
    /**
     * A getter, so each test reads the Application that Robolectric made for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Utils.init(app)
        homeserver = HomeServer.start(0)
        gms = startGms(homeserver.baseUrl())
        RecordingBackupService.route(app)
    }

    @After
    fun tearDown() {
        sessions.forEach { it.stopSync() }
        // Clearing the manager's session keeps the next test from starting with this one's.
        SessionManager.getOrCreate(app).clearSession()
        RecordingBackupService.started = 0
        stopGms(gms)
        homeserver.stop()
    }

    private fun startSession(device: String): Session {
        val manager = SessionManager.getOrCreate(app)
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeserver.baseUrl()).build()
        val session = await<Session> { manager.clientConfig.directAuthentication(config, "alice", "password", device, it) }
        // Made the manager's current session; the second test swaps this in for a wrapped session
        // to change what the worker uses.
        manager.startSession(session)
        session.open()
        session.startSync()
        sessions += session
        waitUntil("the first sync") { session.hasAlreadySynced() }
        return session
    }

    private fun runWorker(): ListenableWorker.Result {
        // One executor thread runs doWork and the worker's background tasks, which keeps the test
        // thread free to poll.
        val executor = Executors.newSingleThreadExecutor()
        // The progress and foreground updaters return futures already set, so any call to them
        // completes at once.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
                WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
                ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
                ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } })
        // runBlocking runs the suspending doWork on the executor thread.
        val work = executor.submit<ListenableWorker.Result> { runBlocking { BackupWorker(app, params).doWork() } }
        waitUntil("the backup worker") { work.isDone }
        return work.get()
    }

    /** The first device sends a message in a new encrypted room, so it holds one room key. */
    private fun phoneSendsInAnEncryptedRoom(): Session {
        val phone = startSession("phone")
        val roomId = await<String> { phone.createRoom(CreateRoomParams().apply { name = "Secret"; enableEncryption() }, it) }
        waitUntil("the encrypted room") { phone.getRoom(roomId)?.isEncrypted() == true }
        phone.getRoom(roomId)!!.sendTextMessage("the plan")
        // Any sent event in the timeline means the message went out encrypted, so the phone holds
        // a room key.
        waitUntil("the message sent") { (phone.getRoom(roomId) as DefaultRoom).timelineEvents().any { it.sendState.isSent() } }
        return phone
    }

    @Test
    fun roomKeysBackedUpOnOneDeviceAreRestoredOnTheNext() {
        val phone = phoneSendsInAnEncryptedRoom()
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(1, phone.cryptoService().keysBackupService().getTotalNumbersOfBackedUpKeys())

        // The next device: a new install, without the keys of the first.
        AppConfig.setBackupUploaded(false)
        val laptop = startSession("laptop")
        // The laptop starts with no keys; after the worker's run it holds the phone's one key,
        // restored from the backup.
        assertEquals(0, laptop.cryptoService().keysBackupService().getTotalNumbersOfKeys())
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(1, laptop.cryptoService().keysBackupService().getTotalNumbersOfKeys())
    }

    @Test
    fun aFailedTrustOfTheRestoredBackupIsDoneAgainOnTheRetry() {
        phoneSendsInAnEncryptedRoom()
        assertEquals(ListenableWorker.Result.success(), runWorker())

        // On the next device the homeserver answers the first trust request with an error.
        AppConfig.setBackupUploaded(false)
        val laptop = startSession("laptop")
        var trusts = 0
        val backup = laptop.cryptoService().keysBackupService()
        // Delegation wraps the laptop's backup service: the first trust call fails with an
        // IOException, and every later call passes through.
        val failingOnce = object : KeysBackupService by backup {
            override fun trustKeysBackupVersion(keysVersionResult: KeysVersionResult, trust: Boolean, callback: MatrixCallback<Unit>) {
                if (trusts++ == 0) callback.onFailure(IOException("HTTP 502")) else backup.trustKeysBackupVersion(keysVersionResult, trust, callback)
            }
        }
        val crypto = object : CryptoService by laptop.cryptoService() {
            override fun keysBackupService() = failingOnce
        }
        // Only the manager gets the wrapped session; laptop itself still returns the real service,
        // which the final count reads.
        SessionManager.getOrCreate(app).startSession(object : Session by laptop {
            override fun cryptoService() = crypto
        })
        // The failed trust gives retry; the next run trusts again and succeeds, so trusts counts
        // the failing call and the real one.
        assertEquals(ListenableWorker.Result.retry(), runWorker())
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(2, trusts)
        assertEquals(1, laptop.cryptoService().keysBackupService().getTotalNumbersOfKeys())
    }
}
