/*
 * Empty view model subclass that adds nothing to BaseViewModel.
 */
package app.auth.result

import app.base.BaseViewModel

class BackupBaseScreen :
    BaseViewModel()
