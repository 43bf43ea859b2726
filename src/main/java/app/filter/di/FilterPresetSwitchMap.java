/*
 * Maps each FilterService.FilterPreset ordinal to a small case number so a switch can branch on
 * int values: RiotFilter gives 1 and NoFilter gives 2. Both tables get identical contents, filled
 * once by the static initializer when the class is first used.
 */
package app.filter.di;

import org.matrix.android.sdk.api.session.sync.FilterService;

// Ordinal lookup tables for switches over FilterService.FilterPreset.
public final class FilterPresetSwitchMap {
    /**
     * The table is sized by the enum's constant count. Any preset not set below keeps the default
     * 0, which matches no case number.
     */
    public static final int[] $SwitchMap$org$matrix$android$sdk$api$session$sync$FilterService$FilterPreset = new int[FilterService.FilterPreset.values().length];
    public static final int[] $SwitchMap$org$matrix$android$sdk$api$session$sync$FilterService$FilterPreset$;

    static {
        $SwitchMap$org$matrix$android$sdk$api$session$sync$FilterService$FilterPreset[FilterService.FilterPreset.RiotFilter.ordinal()] = 1;
        $SwitchMap$org$matrix$android$sdk$api$session$sync$FilterService$FilterPreset[FilterService.FilterPreset.NoFilter.ordinal()] = 2;
        // This second table is a blank final, so it must be assigned here before its entries are
        // written; the first table was already sized at its declaration.
        $SwitchMap$org$matrix$android$sdk$api$session$sync$FilterService$FilterPreset$ = new int[FilterService.FilterPreset.values().length];
        $SwitchMap$org$matrix$android$sdk$api$session$sync$FilterService$FilterPreset$[FilterService.FilterPreset.RiotFilter.ordinal()] = 1;
        $SwitchMap$org$matrix$android$sdk$api$session$sync$FilterService$FilterPreset$[FilterService.FilterPreset.NoFilter.ordinal()] = 2;
    }
}
