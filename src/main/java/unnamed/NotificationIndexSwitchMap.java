/*
 * Builds eleven identical lookup tables. Each is indexed by a NotificationIndex ordinal and turns
 * OFF into 1, SILENT into 2 and NOISY into 3. The static initializer fills them one after another
 * when the class is first initialized, and callers read entries straight from the public fields.
 * Any other constant of the enum keeps the int default of 0 in every table, so 0 marks a constant
 * outside these three. Because entries are keyed by ordinal() at load time, reordering the enum's
 * constants keeps the tables correct without edits here.
 */
package unnamed;

public final class NotificationIndexSwitchMap {
    /**
     * Sized from values().length so every ordinal of the enum has a slot, including any beyond the
     * three mapped here; this first table is created at declaration, and the rest inside the
     * static block.
     */
    public static final int[] $SwitchMap$unnamed$NotificationIndex = new int[NotificationIndex.values().length];
    /**
     * Each remaining table is a blank final, so the static block must assign it exactly once
     * before the class finishes initializing.
     */
    public static final int[] $SwitchMap$unnamed$NotificationIndex$;
    public static final int[] $SwitchMap$unnamed$NotificationIndex$$;
    public static final int[] $SwitchMap$unnamed$NotificationIndex$$$;
    public static final int[] $SwitchMap$unnamed$NotificationIndex$$$$;
    public static final int[] $SwitchMap$unnamed$NotificationIndex$$$$$;
    public static final int[] $SwitchMap$unnamed$NotificationIndex$$$$$$;
    public static final int[] $SwitchMap$unnamed$NotificationIndex$$$$$$$;
    public static final int[] $SwitchMap$unnamed$NotificationIndex$$$$$$$$;
    public static final int[] $SwitchMap$unnamed$NotificationIndex$$$$$$$$$;
    public static final int[] $SwitchMap$unnamed$NotificationIndex$$$$$$$$$$;

    static {
        // Worked example: a constant with ordinal k reads table[k]; if OFF had ordinal 0, entry 0
        // would become 1, while an unmapped ordinal stays 0.
        $SwitchMap$unnamed$NotificationIndex[NotificationIndex.OFF.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationIndex[NotificationIndex.SILENT.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationIndex[NotificationIndex.NOISY.ordinal()] = 3;
        // Each later table is allocated just before it is filled, repeating the same three
        // assignments so all eleven hold identical values.
        $SwitchMap$unnamed$NotificationIndex$ = new int[NotificationIndex.values().length];
        $SwitchMap$unnamed$NotificationIndex$[NotificationIndex.OFF.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationIndex$[NotificationIndex.SILENT.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationIndex$[NotificationIndex.NOISY.ordinal()] = 3;
        $SwitchMap$unnamed$NotificationIndex$$ = new int[NotificationIndex.values().length];
        $SwitchMap$unnamed$NotificationIndex$$[NotificationIndex.OFF.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationIndex$$[NotificationIndex.SILENT.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationIndex$$[NotificationIndex.NOISY.ordinal()] = 3;
        $SwitchMap$unnamed$NotificationIndex$$$ = new int[NotificationIndex.values().length];
        $SwitchMap$unnamed$NotificationIndex$$$[NotificationIndex.OFF.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationIndex$$$[NotificationIndex.SILENT.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationIndex$$$[NotificationIndex.NOISY.ordinal()] = 3;
        $SwitchMap$unnamed$NotificationIndex$$$$ = new int[NotificationIndex.values().length];
        $SwitchMap$unnamed$NotificationIndex$$$$[NotificationIndex.OFF.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationIndex$$$$[NotificationIndex.SILENT.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationIndex$$$$[NotificationIndex.NOISY.ordinal()] = 3;
        $SwitchMap$unnamed$NotificationIndex$$$$$ = new int[NotificationIndex.values().length];
        $SwitchMap$unnamed$NotificationIndex$$$$$[NotificationIndex.OFF.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationIndex$$$$$[NotificationIndex.SILENT.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationIndex$$$$$[NotificationIndex.NOISY.ordinal()] = 3;
        $SwitchMap$unnamed$NotificationIndex$$$$$$ = new int[NotificationIndex.values().length];
        $SwitchMap$unnamed$NotificationIndex$$$$$$[NotificationIndex.OFF.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationIndex$$$$$$[NotificationIndex.SILENT.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationIndex$$$$$$[NotificationIndex.NOISY.ordinal()] = 3;
        $SwitchMap$unnamed$NotificationIndex$$$$$$$ = new int[NotificationIndex.values().length];
        $SwitchMap$unnamed$NotificationIndex$$$$$$$[NotificationIndex.OFF.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationIndex$$$$$$$[NotificationIndex.SILENT.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationIndex$$$$$$$[NotificationIndex.NOISY.ordinal()] = 3;
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$ = new int[NotificationIndex.values().length];
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$[NotificationIndex.OFF.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$[NotificationIndex.SILENT.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$[NotificationIndex.NOISY.ordinal()] = 3;
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$$ = new int[NotificationIndex.values().length];
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$$[NotificationIndex.OFF.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$$[NotificationIndex.SILENT.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$$[NotificationIndex.NOISY.ordinal()] = 3;
        // The last table is filled the same way; once this block ends all eleven fields are
        // assigned, so later reads never see a null table.
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$$$ = new int[NotificationIndex.values().length];
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$$$[NotificationIndex.OFF.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$$$[NotificationIndex.SILENT.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationIndex$$$$$$$$$$[NotificationIndex.NOISY.ordinal()] = 3;
    }
}
