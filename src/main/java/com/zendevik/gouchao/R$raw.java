/*
 * Integer constants that identify three raw resources for lookup by ID.
 */
package com.zendevik.gouchao;

public final class R$raw {
    public static final int aliwx_itemmatch=0x7f050000;
    public static final int aliwx_play_completed=0x7f050001;
    public static final int aliwx_sent=0x7f050002;
}
