/*
 * Holds three lookup tables that turn an enum constant's ordinal into a small case number for
 * switch statements, filled once when the class is initialized. Two tables cover
 * Timeline.Direction and one covers TokenChunkEventPersistor.Result. A caller indexes a table with
 * constant.ordinal() and switches on the value it reads.
 */
package app.matrix.timeline.switchmap;

import org.matrix.android.sdk.api.session.room.timeline.Timeline;
import org.matrix.android.sdk.internal.session.room.timeline.TokenChunkEventPersistor;

// Maps enum ordinals to switch case indices.
public final class TimelineDirectionSwitchMap {
    /**
     * Sized from values().length so every ordinal is a valid index; any constant not given a
     * number below keeps the array default 0 and so matches no positive case number.
     */
    public static final int[] $SwitchMap$org$matrix$android$sdk$api$session$room$timeline$Timeline$Direction = new int[Timeline.Direction.values().length];
    public static final int[] $SwitchMap$org$matrix$android$sdk$api$session$room$timeline$Timeline$Direction$;
    public static final int[] $SwitchMap$org$matrix$android$sdk$internal$session$room$timeline$TokenChunkEventPersistor$Result;

    static {
        $SwitchMap$org$matrix$android$sdk$api$session$room$timeline$Timeline$Direction[Timeline.Direction.FORWARDS.ordinal()] = 1;
        $SwitchMap$org$matrix$android$sdk$api$session$room$timeline$Timeline$Direction[Timeline.Direction.BACKWARDS.ordinal()] = 2;
        // Gets the same numbers as the first table, FORWARDS 1 and BACKWARDS 2, so either table
        // yields the same case for a given direction.
        $SwitchMap$org$matrix$android$sdk$api$session$room$timeline$Timeline$Direction$ = new int[Timeline.Direction.values().length];
        $SwitchMap$org$matrix$android$sdk$api$session$room$timeline$Timeline$Direction$[Timeline.Direction.FORWARDS.ordinal()] = 1;
        $SwitchMap$org$matrix$android$sdk$api$session$room$timeline$Timeline$Direction$[Timeline.Direction.BACKWARDS.ordinal()] = 2;
        $SwitchMap$org$matrix$android$sdk$internal$session$room$timeline$TokenChunkEventPersistor$Result = new int[TokenChunkEventPersistor.Result.values().length];
        // SUCCESS maps to 1, REACHED_END to 2 and SHOULD_FETCH_MORE to 3 whatever their ordinals
        // are, because ordinal() is read at run time.
        $SwitchMap$org$matrix$android$sdk$internal$session$room$timeline$TokenChunkEventPersistor$Result[TokenChunkEventPersistor.Result.SUCCESS.ordinal()] = 1;
        $SwitchMap$org$matrix$android$sdk$internal$session$room$timeline$TokenChunkEventPersistor$Result[TokenChunkEventPersistor.Result.REACHED_END.ordinal()] = 2;
        $SwitchMap$org$matrix$android$sdk$internal$session$room$timeline$TokenChunkEventPersistor$Result[TokenChunkEventPersistor.Result.SHOULD_FETCH_MORE.ordinal()] = 3;
    }
}
