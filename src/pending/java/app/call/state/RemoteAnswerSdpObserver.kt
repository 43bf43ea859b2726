/*
 * Subclass of SdpObserverAdapter with no overrides, passed when the remote answer is set.
 */
package app.call.state

class RemoteAnswerSdpObserver : SdpObserverAdapter()
