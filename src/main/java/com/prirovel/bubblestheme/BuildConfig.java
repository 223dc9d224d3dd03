package com.prirovel.bubblestheme;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
