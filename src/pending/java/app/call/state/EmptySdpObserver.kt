/*
 * Subclass of SdpObserverAdapter with no overrides, passed when the local description is set.
 */
package app.call.state

class EmptySdpObserver : SdpObserverAdapter()
