package com.sdk.engine;

/** Stand-in for the risk engine's id source: the app hands its ids (oaid) to the engine. */
public interface IDParams {
    String getOaid();
}
