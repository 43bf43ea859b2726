/*
 * Implements CryptoManager.RecordResultListener without a body of its own.
 */
package app.auth.result

class BackupCallback:CryptoManager.RecordResultListener
