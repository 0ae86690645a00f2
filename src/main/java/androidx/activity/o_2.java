package androidx.activity;

/**
 * The app's own store constants: the publisher's page in the store app and on the web, and the
 * cached package name.
 */
public final class o_2 {
    public static final String d_3 = "market://search?q=pub:xnano";
    public static final String e = "https://play.google.com/store/apps/developer?id=xnano";
    public static String f;
}
