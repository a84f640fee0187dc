package com.renvirel.tablav2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
