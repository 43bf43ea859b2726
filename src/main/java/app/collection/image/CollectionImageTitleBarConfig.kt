/*
 * Empty subclass that adds nothing to BaseViewModel.
 */
package app.collection.image

import app.base.BaseViewModel

class CollectionImageTitleBarConfig: BaseViewModel()
