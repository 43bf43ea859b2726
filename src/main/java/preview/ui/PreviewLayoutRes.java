/*
 * Holds only public static final int constants referenced by field name; nothing in the class
 * computes or stores state.
 */
package preview.ui;

public final class PreviewLayoutRes {
    public static final int activity_gpvideoplayer                   = 2131427389;
    public static final int activity_image_preview_photo             = 2131427395;
    public static final int fragment_image_photo_layout              = 2131427576;
    /**
     * The action and tombstone entries are separate values, and any choice between them is made by
     * the caller.
     */
    public static final int notification_action                      = 2131427782;
    public static final int notification_action_tombstone            = 2131427783;
    public static final int notification_template_custom_big         = 2131427790;
    public static final int notification_template_icon_group         = 2131427791;
    public static final int notification_template_part_chronometer   = 2131427795;
    public static final int notification_template_part_time          = 2131427796;
}
