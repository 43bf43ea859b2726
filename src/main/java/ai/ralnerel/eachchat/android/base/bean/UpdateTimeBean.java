/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package ai.ralnerel.eachchat.android.base.bean;

public class UpdateTimeBean {
}
