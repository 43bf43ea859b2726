/*
 * A view model that adds nothing to BaseViewModel.
 */
package app.ui.profile.listeners

import app.base.BaseViewModel

class EmptyViewModel : BaseViewModel()
