/*
 * Holds named int constants for animation entries, twenty of them numbered one apart from
 * 2130968576 to 2130968595, so code can refer to each entry by a readable name instead of a raw
 * number.
 */
package com.zendevik.gouchao;

public final class R$anim {
    /**
     * Each value is a compile-time constant, so any class that reads it gets the number copied in
     * when that class is compiled, and changing it here means recompiling those readers as well.
     */
    public static final int aliwx_slide_left_in = 2130968576;
    public static final int aliwx_slide_left_out = 2130968577;
    public static final int aliwx_slide_right_in = 2130968578;
    public static final int aliwx_slide_right_out = 2130968579;
    public static final int base_slide_remain = 2130968580;
    public static final int base_slide_right_in = 2130968581;
    public static final int base_slide_right_out = 2130968582;
    public static final int cu_push_left_in = 2130968583;
    public static final int cu_push_left_out = 2130968584;
    public static final int cu_push_right_in = 2130968585;
    public static final int cu_push_right_out = 2130968586;
    public static final int dialog_dismiss = 2130968587;
    public static final int dialog_show = 2130968588;
    public static final int fade_ins = 2130968589;
    public static final int progressbar_spinner = 2130968590;
    public static final int push_bottom_in_2 = 2130968591;
    public static final int slide_in_from_bottom = 2130968592;
    public static final int slide_in_from_top = 2130968593;
    public static final int slide_out_to_bottom = 2130968594;
    public static final int slide_out_to_top = 2130968595;

    public R$anim() {
    }
}
