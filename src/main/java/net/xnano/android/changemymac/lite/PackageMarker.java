package net.xnano.android.changemymac.lite;

// Its package is the app's id, which OpenMarketDialogListener opens in the store.
public final class PackageMarker {
}
