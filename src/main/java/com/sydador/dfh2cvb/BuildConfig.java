package com.sydador.dfh2cvb;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
