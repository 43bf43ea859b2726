/*
 * Declares four distinct int state constants, assigned once in the static initializer below.
 */
package app.binding;

public class ViewIds {
  public static final int STATE_IDLE;
  public static final int STATE_LOADING;
  public static final int STATE_SUCCESS;
  public static final int STATE_ERROR;

  static {
    // Because these fields are assigned here and not in their declarations, Java does not treat
    // them as compile-time constants, so they cannot be used as switch case labels.
    STATE_IDLE = 0;
    STATE_LOADING = 2;
    STATE_SUCCESS = 4;
    STATE_ERROR = 6;
  }
}
