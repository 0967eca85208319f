/*
 * Maps dimension names to int constants: sixty-one distinct values covering every number from
 * 2131296256 to 2131296316, a range that does not overlap the animation or integer constants.
 * Fields are listed by name, not by value, so the numbers jump around down the list and only the
 * value, never the position, picks out an entry.
 */
package com.zendevik.gouchao;

public final class R$dimen {
    /**
     * The two activity_ values, 2131296294 and 2131296295, follow straight after the last aliwx_
     * value, 2131296293, instead of sitting at either end of the numbering.
     */
    public static final int activity_horizontal_margin = 2131296294;
    public static final int activity_vertical_margin = 2131296295;
    /**
     * The aliwx_ group holds thirty-eight names on the thirty-eight numbers from 2131296256 to
     * 2131296293. Each number appears once, so each name picks out exactly one entry; two names
     * sharing a value would point to the same entry.
     */
    public static final int aliwx_audio_height = 2131296256;
    public static final int aliwx_audio_minwidth = 2131296257;
    public static final int aliwx_base_edit_text_top_margin = 2131296274;
    public static final int aliwx_column_top_margin = 2131296273;
    public static final int aliwx_column_up_unit_margin = 2131296272;
    public static final int aliwx_common_half_safe_margin = 2131296288;
    public static final int aliwx_common_head_size = 2131296285;
    public static final int aliwx_common_safe_margin = 2131296269;
    public static final int aliwx_common_text_size = 2131296284;
    public static final int aliwx_common_two_unit_margin = 2131296271;
    public static final int aliwx_common_unit_margin = 2131296270;
    public static final int aliwx_detail_profile_padding_bottom = 2131296290;
    public static final int aliwx_detail_profile_padding_top = 2131296289;
    public static final int aliwx_editview_h = 2131296263;
    public static final int aliwx_expand_button_size = 2131296259;
    public static final int aliwx_font_second_grade = 2131296281;
    public static final int aliwx_font_third_grade = 2131296282;
    public static final int aliwx_font_top_grade = 2131296283;
    public static final int aliwx_geo_width = 2131296280;
    public static final int aliwx_gif_item_size = 2131296279;
    public static final int aliwx_imageview_button_height = 2131296264;
    public static final int aliwx_large_padding = 2131296267;
    public static final int aliwx_max_sharetext_width = 2131296292;
    public static final int aliwx_max_text_width = 2131296262;
    public static final int aliwx_message_content_margin_right = 2131296287;
    public static final int aliwx_message_item_height = 2131296268;
    public static final int aliwx_net_alert_height = 2131296260;
    public static final int aliwx_net_alert_icon_size = 2131296265;
    public static final int aliwx_pull_down_toast_size = 2131296277;
    public static final int aliwx_send_button_w = 2131296261;
    public static final int aliwx_setting_margin = 2131296293;
    public static final int aliwx_singletp_vertical_img_padding_height = 2131296291;
    public static final int aliwx_smily_column_width = 2131296258;
    public static final int aliwx_smily_item_size = 2131296278;
    public static final int aliwx_title_bar_height = 2131296266;
    public static final int aliwx_title_middle_margin = 2131296275;
    public static final int aliwx_title_shadow_height = 2131296276;
    public static final int aliwx_unread_text_size = 2131296286;
    /**
     * The entries from comments_head_distance to star_collo_item_height take 2131296303 to
     * 2131296309, again out of step with their listing. For example, login_other_height is listed
     * first but is 2131296305, while login_other_width is 2131296304.
     */
    public static final int comments_head_distance = 2131296303;
    public static final int header_footer_left_right_padding = 2131296300;
    public static final int header_footer_top_bottom_padding = 2131296301;
    public static final int indicator_corner_radius = 2131296299;
    public static final int indicator_internal_padding = 2131296298;
    public static final int indicator_right_padding = 2131296302;
    /**
     * layout_marginBottom, myheiht and the indicator_ and header_footer_ entries fill the gap from
     * 2131296296 to 2131296302 between the activity_ values and the block starting at
     * comments_head_distance.
     */
    public static final int layout_marginBottom = 2131296296;
    public static final int login_other_height = 2131296305;
    public static final int login_other_width = 2131296304;
    public static final int mine_head_bg_distance = 2131296306;
    public static final int mine_head_bg_height = 2131296308;
    public static final int mine_head_distance = 2131296307;
    public static final int myheiht = 2131296297;
    public static final int star_collo_item_height = 2131296309;
    /**
     * The seven textsize_ entries take the last seven numbers, 2131296310 to 2131296316, but in
     * listed order their values end in 312, 315, 311, 313, 316, 314 and 310.
     */
    public static final int textsize_big = 2131296312;
    public static final int textsize_little = 2131296315;
    public static final int textsize_medibig = 2131296311;
    public static final int textsize_medium = 2131296313;
    public static final int textsize_nami = 2131296316;
    public static final int textsize_small = 2131296314;
    public static final int textsize_superbig = 2131296310;

    /**
     * The class is final and keeps only static constants, so an object made by this empty
     * constructor carries no state; callers read the fields through the class name.
     */
    public R$dimen() {
    }
}
