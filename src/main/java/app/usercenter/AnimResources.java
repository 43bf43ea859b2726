/*
 * Re-exports R.anim animation resource ids as public static final int fields, each with the same
 * name as the R.anim entry it copies, so other code can refer to the ids through this class
 * instead of R.anim. Each field is assigned once, when the class is initialized, by reading its
 * matching R.anim entry. The class holds no other state and has no methods. Being final, it cannot
 * be subclassed, and nothing here creates an instance. Fields are kept in alphabetical order of
 * their names.
 */
package app.usercenter;

public final class AnimResources {
    /**
     * The value is the integer resource id, not an animation object, so callers still need
     * something that loads animations by id. A field and the R.anim entry it names hold the same
     * int, so comparing one with the other always matches.
     */
    public static final int abc_fade_in = R.anim.abc_fade_in;

    public static final int abc_fade_out = R.anim.abc_fade_out;

    public static final int abc_grow_fade_in_from_bottom = R.anim.abc_grow_fade_in_from_bottom;

    public static final int abc_popup_enter = R.anim.abc_popup_enter;

    public static final int abc_popup_exit = R.anim.abc_popup_exit;

    public static final int abc_shrink_fade_out_from_bottom = R.anim.abc_shrink_fade_out_from_bottom;

    public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;

    public static final int abc_slide_in_top = R.anim.abc_slide_in_top;

    public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;

    public static final int abc_slide_out_top = R.anim.abc_slide_out_top;

    public static final int abc_tooltip_enter = R.anim.abc_tooltip_enter;

    public static final int abc_tooltip_exit = R.anim.abc_tooltip_exit;

    /**
     * Many entries come in pairs whose names differ only by in/out, enter/exit or show/dismiss.
     * That pairing exists only in the names: nothing in this class ties one member of a pair to
     * the other, so renaming a resource means editing each line on its own.
     */
    public static final int actionsheet_dialog_in = R.anim.actionsheet_dialog_in;

    public static final int actionsheet_dialog_out = R.anim.actionsheet_dialog_out;

    public static final int activity_slide_enter_right = R.anim.activity_slide_enter_right;

    public static final int activity_slide_exit_left = R.anim.activity_slide_exit_left;

    public static final int activity_slide_exit_right = R.anim.activity_slide_exit_right;

    public static final int alerter_pulse = R.anim.alerter_pulse;

    public static final int alerter_slide_in_from_bottom = R.anim.alerter_slide_in_from_bottom;

    public static final int alerter_slide_in_from_left = R.anim.alerter_slide_in_from_left;

    public static final int alerter_slide_in_from_top = R.anim.alerter_slide_in_from_top;

    public static final int alerter_slide_out_to_bottom = R.anim.alerter_slide_out_to_bottom;

    public static final int alerter_slide_out_to_right = R.anim.alerter_slide_out_to_right;

    public static final int alerter_slide_out_to_top = R.anim.alerter_slide_out_to_top;

    /**
     * anim_alerter_no_anim, anim_no and no_anim are three separate fields, each copying its own
     * R.anim entry. The code gives no grounds for treating them as interchangeable, so keep each
     * caller on the one it already names.
     */
    public static final int anim_alerter_no_anim = R.anim.anim_alerter_no_anim;

    public static final int anim_no = R.anim.anim_no;

    /**
     * The checkbox and radio entries differ only in their suffixes, and each is its own resource
     * id. Every initializer must name an R.anim entry that exists under exactly that name, or this
     * class will not compile.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = R.anim.btn_checkbox_to_checked_box_inner_merged_animation;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = R.anim.btn_checkbox_to_checked_box_outer_merged_animation;

    public static final int btn_checkbox_to_checked_icon_null_animation = R.anim.btn_checkbox_to_checked_icon_null_animation;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = R.anim.btn_checkbox_to_unchecked_icon_null_animation;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = R.anim.btn_radio_to_off_mtrl_dot_group_animation;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_animation;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = R.anim.btn_radio_to_on_mtrl_dot_group_animation;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_animation;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;

    /**
     * The four close_ fields match the four open_ fields further down corner for corner. Nothing
     * enforces that match, so adding or removing a corner leaves the two sets uneven unless both
     * are edited.
     */
    public static final int close_bottom_left = R.anim.close_bottom_left;

    public static final int close_bottom_right = R.anim.close_bottom_right;

    public static final int close_top_left = R.anim.close_top_left;

    public static final int close_top_right = R.anim.close_top_right;

    public static final int design_bottom_sheet_slide_in = R.anim.design_bottom_sheet_slide_in;

    public static final int design_bottom_sheet_slide_out = R.anim.design_bottom_sheet_slide_out;

    public static final int design_snackbar_in = R.anim.design_snackbar_in;

    public static final int design_snackbar_out = R.anim.design_snackbar_out;

    public static final int dialog_slid_down = R.anim.dialog_slid_down;

    public static final int dialog_slid_up = R.anim.dialog_slid_up;

    public static final int down_out = R.anim.down_out;

    public static final int enter_fade_in = R.anim.enter_fade_in;

    public static final int enter_from_right = R.anim.enter_from_right;

    public static final int exit_to_left = R.anim.exit_to_left;

    public static final int exit_to_right = R.anim.exit_to_right;

    /**
     * fade_in and fade_in_150, like their fade_out twins, are distinct ids. The numeric suffix is
     * only part of the resource name, and this class attaches no meaning to it.
     */
    public static final int fade_in = R.anim.fade_in;

    public static final int fade_in_150 = R.anim.fade_in_150;

    public static final int fade_out = R.anim.fade_out;

    public static final int fade_out_150 = R.anim.fade_out_150;

    public static final int fragment_fast_out_extra_slow_in = R.anim.fragment_fast_out_extra_slow_in;

    public static final int interpolator_slight_anticipate = R.anim.interpolator_slight_anticipate;

    public static final int interpolator_slight_overshoot = R.anim.interpolator_slight_overshoot;

    public static final int mtrl_bottom_sheet_slide_in = R.anim.mtrl_bottom_sheet_slide_in;

    public static final int mtrl_bottom_sheet_slide_out = R.anim.mtrl_bottom_sheet_slide_out;

    public static final int mtrl_card_lowers_interpolator = R.anim.mtrl_card_lowers_interpolator;

    public static final int no_anim = R.anim.no_anim;

    public static final int open_bottom_left = R.anim.open_bottom_left;

    public static final int open_bottom_right = R.anim.open_bottom_right;

    public static final int open_top_left = R.anim.open_top_left;

    public static final int open_top_right = R.anim.open_top_right;

    public static final int pickerview_dialog_scale_in = R.anim.pickerview_dialog_scale_in;

    public static final int pickerview_dialog_scale_out = R.anim.pickerview_dialog_scale_out;

    public static final int pickerview_slide_in_bottom = R.anim.pickerview_slide_in_bottom;

    public static final int pickerview_slide_out_bottom = R.anim.pickerview_slide_out_bottom;

    /**
     * The picture_anim_ prefix, like ucrop_ further down, groups fields by name only; each field
     * still resolves to its own id.
     */
    public static final int picture_anim_album_dismiss = R.anim.picture_anim_album_dismiss;

    public static final int picture_anim_album_show = R.anim.picture_anim_album_show;

    public static final int picture_anim_anticipate_interpolator = R.anim.picture_anim_anticipate_interpolator;

    public static final int picture_anim_down_out = R.anim.picture_anim_down_out;

    public static final int picture_anim_enter = R.anim.picture_anim_enter;

    public static final int picture_anim_exit = R.anim.picture_anim_exit;

    public static final int picture_anim_fade_in = R.anim.picture_anim_fade_in;

    public static final int picture_anim_fade_out = R.anim.picture_anim_fade_out;

    public static final int picture_anim_modal_in = R.anim.picture_anim_modal_in;

    public static final int picture_anim_modal_out = R.anim.picture_anim_modal_out;

    public static final int picture_anim_overshoot_interpolator = R.anim.picture_anim_overshoot_interpolator;

    public static final int picture_anim_up_in = R.anim.picture_anim_up_in;

    public static final int ucrop_anim_fade_in = R.anim.ucrop_anim_fade_in;

    public static final int ucrop_close = R.anim.ucrop_close;

    public static final int ucrop_item_animation_fall_down = R.anim.ucrop_item_animation_fall_down;

    public static final int ucrop_layout_animation_fall_down = R.anim.ucrop_layout_animation_fall_down;

    public static final int ucrop_loader_circle_path = R.anim.ucrop_loader_circle_path;

    public static final int ucrop_loader_circle_scale = R.anim.ucrop_loader_circle_scale;

    /**
     * A new R.anim resource can be reached through this class only after a matching line is added,
     * because the ids are copied one by one rather than read from R.anim at run time.
     */
    public static final int up_in = R.anim.up_in;
}
