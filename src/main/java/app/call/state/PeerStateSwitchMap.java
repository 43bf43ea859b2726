/*
 * Holds two lookup tables that turn WebRTC peer-connection states and ICE-connection states into
 * fixed case numbers for switch statements, each indexed by the constant's ordinal. Both tables
 * are filled once, in the static block, when the class first loads. A constant without an entry
 * reads as 0, which matches no numbered case.
 */
package app.call.state;

import org.webrtc.PeerConnection;

public final class PeerStateSwitchMap {
    /**
     * Sized from the enum's current constant count, so any ordinal is a valid index; CONNECTED
     * gives 1 and DISCONNECTED gives 6.
     */
    public static final int[] $SwitchMap$org$webrtc$PeerConnection$PeerConnectionState = new int[PeerConnection.PeerConnectionState.values().length];
    public static final int[] $SwitchMap$org$webrtc$PeerConnection$IceConnectionState;

    static {
        $SwitchMap$org$webrtc$PeerConnection$PeerConnectionState[PeerConnection.PeerConnectionState.CONNECTED.ordinal()] = 1;
        $SwitchMap$org$webrtc$PeerConnection$PeerConnectionState[PeerConnection.PeerConnectionState.FAILED.ordinal()] = 2;
        $SwitchMap$org$webrtc$PeerConnection$PeerConnectionState[PeerConnection.PeerConnectionState.NEW.ordinal()] = 3;
        $SwitchMap$org$webrtc$PeerConnection$PeerConnectionState[PeerConnection.PeerConnectionState.CONNECTING.ordinal()] = 4;
        $SwitchMap$org$webrtc$PeerConnection$PeerConnectionState[PeerConnection.PeerConnectionState.CLOSED.ordinal()] = 5;
        $SwitchMap$org$webrtc$PeerConnection$PeerConnectionState[PeerConnection.PeerConnectionState.DISCONNECTED.ordinal()] = 6;
        // This table is declared without an initializer, so it must be allocated here before the
        // writes below. FAILED gives 5 here but 2 in the peer-connection table.
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState = new int[PeerConnection.IceConnectionState.values().length];
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState[PeerConnection.IceConnectionState.NEW.ordinal()] = 1;
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState[PeerConnection.IceConnectionState.CHECKING.ordinal()] = 2;
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState[PeerConnection.IceConnectionState.CONNECTED.ordinal()] = 3;
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState[PeerConnection.IceConnectionState.DISCONNECTED.ordinal()] = 4;
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState[PeerConnection.IceConnectionState.FAILED.ordinal()] = 5;
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState[PeerConnection.IceConnectionState.COMPLETED.ordinal()] = 6;
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState[PeerConnection.IceConnectionState.CLOSED.ordinal()] = 7;
    }
}
