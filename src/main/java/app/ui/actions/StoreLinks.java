package app.ui.actions;

/**
 * The app's own store constants: the publisher's page in the store app and on the web, and the
 * cached package name.
 */
public final class StoreLinks {
    public static final String publisherMarketLink = "market://search?q=pub:xnano";
    public static final String publisherWebLink = "https://play.google.com/store/apps/developer?id=xnano";
    public static String packageName;
}
