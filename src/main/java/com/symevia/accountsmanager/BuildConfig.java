package com.symevia.accountsmanager;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
