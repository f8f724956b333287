package jp.talmevio.tenten.app.himatsubu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
