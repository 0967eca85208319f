/*
 * Names integer entries with seven constants that together cover 2131099648 to 2131099654 once
 * each, listed by name rather than by number.
 */
package com.zendevik.gouchao;

public final class R$integer {
    public static final int __leak_canary_max_stored_leaks = 2131099648;
    public static final int aliwx_max_chat_inputtext_lines = 2131099651;
    public static final int aliwx_max_chatting_word_length = 2131099649;
    public static final int aliwx_max_gif_in_wifi_size = 2131099652;
    public static final int aliwx_max_gif_not_wifi_size = 2131099653;
    public static final int aliwx_once_read_msg_size = 2131099650;
    public static final int aliwx_visible = 2131099654;

    public R$integer() {
    }
}
