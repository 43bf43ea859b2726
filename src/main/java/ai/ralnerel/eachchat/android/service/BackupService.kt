package ai.ralnerel.eachchat.android.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The key-backup service of the router (route "/matrix/backup/service"): starts the backup of the room keys
 * when a session starts, and schedules it to run in the background.
 */
interface BackupService : IProvider {

    fun startBackup() = scheduleBackup()

    fun scheduleBackup()
}
