package app.matrix.timeline.switchmap;

import org.matrix.android.sdk.internal.session.room.timeline.PaginationDirection;

// Maps each PaginationDirection ordinal to the case index used when switching on it.
public final class PaginationDirectionSwitchMap {

  /**
   * Indexed by ordinal. Any constant not set below keeps 0, which matches no case label here.
   */
  public static final int[] $SwitchMap$org$matrix$android$sdk$internal$session$room$timeline$PaginationDirection =
      new int[PaginationDirection.values().length];

  static {
    // Case labels start at 1 because 0 already means that a constant has no case.
    $SwitchMap$org$matrix$android$sdk$internal$session$room$timeline$PaginationDirection[PaginationDirection.FORWARDS.ordinal()] = 1;
    $SwitchMap$org$matrix$android$sdk$internal$session$room$timeline$PaginationDirection[PaginationDirection.BACKWARDS.ordinal()] = 2;
  }
}
