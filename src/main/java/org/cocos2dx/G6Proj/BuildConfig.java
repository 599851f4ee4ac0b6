package org.cocos2dx.G6Proj;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
