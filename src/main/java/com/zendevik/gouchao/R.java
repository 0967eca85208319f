package com.zendevik.gouchao;

public final class R {
}
