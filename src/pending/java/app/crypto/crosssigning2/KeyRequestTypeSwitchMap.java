/*
 * Maps each GossipRequestType ordinal to a case number, so a switch can branch on 1 for KEY and 2
 * for SECRET.
 */
package app.crypto.crosssigning2;

import org.matrix.android.sdk.internal.crypto.GossipRequestType;

// Ordinal lookup table for switches over GossipRequestType.
public final class KeyRequestTypeSwitchMap {
  /**
   * The array has one slot per enum constant, and any constant not set below keeps the int default
   * 0, which matches neither case.
   */
  public static final int[] $SwitchMap$org$matrix$android$sdk$internal$crypto$GossipRequestType = new int[GossipRequestType.values().length];

  static {
    $SwitchMap$org$matrix$android$sdk$internal$crypto$GossipRequestType[GossipRequestType.KEY.ordinal()] = 1;
    $SwitchMap$org$matrix$android$sdk$internal$crypto$GossipRequestType[GossipRequestType.SECRET.ordinal()] = 2;
  }
}
