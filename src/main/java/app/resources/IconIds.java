/*
 * Gathers icon ids from both R.mipmap and R.drawable under one set of names; either kind works
 * with setImageResource.
 */
package app.resources;

import ai.ralnerel.eachchat.R;

/**
 * Icon resource ids, named as their callers use them.
 */
public final class IconIds {
    public static final int emoji_del = R.mipmap.emoji_del;
    /**
     * The spelling matches the resource name, which must stay as it is.
     */
    public static final int emoji_del_foucs = R.mipmap.emoji_del_foucs;
    public static final int emoji_icon = R.mipmap.emoji_icon;
    public static final int ic_contacts_group_chat = R.drawable.ic_contacts_group_chat;
    public static final int ic_contacts_org = R.drawable.ic_contacts_org;
    public static final int keyboard_icon = R.mipmap.keyboard_icon;
    public static final int voice_icon = R.mipmap.voice_icon;
}
