/*
 * Empty abstract supertype that PublishMessage's content parsing returns.
 */
package ai.ralnerel.eachchat.android.base.bean;

public abstract class MsgContent {
}
