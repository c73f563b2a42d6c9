package app.loadmore;

import function.Callback;

/**
 * Holds a state callback together with the helper it reports through.
 */
public final class LoadMoreCallbackPair {
    public final Callback callback;
    public final LoadMoreHelper listener;

    public LoadMoreCallbackPair(Callback callback, LoadMoreHelper listener) {
        this.callback = callback;
        this.listener = listener;
    }
}
