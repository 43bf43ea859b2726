/*
 * Empty subclass that adds nothing to BaseViewModel.
 */
package app.collection.text

import app.base.BaseViewModel

class CollectionTextTitleBarConfig: BaseViewModel()
