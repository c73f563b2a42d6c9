// Stand-in for the risk engine's id source: the app hands its ids (oaid) to the engine.
package com.sdk.engine;

public interface IDParams {
    String getOaid();
}
