/*
 * Gathers cross-signing, secret storage and key backup state into one SecurityStatusInfo. It posts
 * that info to statusLiveData, then calls onInfoChanged and onRefreshRequested in that order.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.security

import ai.ralnerel.eachchat.android.usercenter.settings.security.data.SecurityStatusInfo
import im.chat.android.sdk.api.session.crypto.crosssigning.CrossSigningInfo
import im.chat.android.sdk.api.util.Optional2
import im.chat.android.sdk.internal.crypto.store.PrivateKeysInfo

internal suspend fun Keys4SViewModle.combinedDataConvert(crossSigningInfo: Optional2<CrossSigningInfo>?,
                                                      pInfo: Optional2<PrivateKeysInfo>?) {
  val is4SSetup = session.sharedSecretStorage().isSetUp()
  // A null or empty Optional2 counts as false for each of these flags.
  val isCrossSigningEnabled = crossSigningInfo?.getOrNull() != null
  val isCrossSigningTrusted = crossSigningInfo?.getOrNull()?.isTrusted() == true
  val allPrivateKeysKnown = pInfo?.getOrNull()?.allKnown() == true
  val keysBackupService = session.cryptoService().keysBackupService()
  val currentBackupVersion = keysBackupService.currentBackupVersion()
  val megolmBackupAvailable = currentBackupVersion != null
  // With no current backup and no saved key, both sides are null, so this is true while
  // megolmBackupAvailable is false. A saved key for an older version gives false.
  val isMegolmKeyKnown = keysBackupService.savedBackupKey()?.version() == currentBackupVersion
  val info = SecurityStatusInfo(is4SSetup, isCrossSigningEnabled, isCrossSigningTrusted, allPrivateKeysKnown, megolmBackupAvailable, isMegolmKeyKnown, session.sharedSecretStorage().storageState())
  statusLiveData.postValue(info)
  onInfoChanged(info)
  onRefreshRequested()
}
