package unnamed

/**
 * What the recovery screen shows over its cards (RecoveryActivity.selectedFolder; null shows
 * nothing): RecoveryScreenContent 7 draws the password form for [LockedState] and [SetupState],
 * the turn-off question for [TurnOffConfirmState], the backup notice for [UnlockedState] and the
 * restore's password dialog for a picked folder ([RestoreKey], the screen's RestorePromptState).
 * RecoveryAction named them FolderPicked (change password: the form asks for the current one),
 * FolderCleared (turn off), BackupAvailable and BackupUnavailable (turn on with and without an
 * earlier backup).
 */
interface RecoveryState

object LockedState : RecoveryState

object SetupState : RecoveryState

object TurnOffConfirmState : RecoveryState

object UnlockedState : RecoveryState
