/*
 * Passes each dmid received through Listener.handler to TrackHelper.updateDMID. Logger messages
 * are accepted and discarded. Both shared instances are stateless.
 */
package com.solroto.anti.internal;

import cn.solroto.api.TrackHelper;
import cn.shuzilm.core.Listener;

import com.igexin.sdk.IUserLoggerInterface;

public final class EventForwarder implements Listener, IUserLoggerInterface {
    public static final EventForwarder instance = new EventForwarder();
    public static final EventForwarder loggerInstance = new EventForwarder();

    public EventForwarder() {
    }

    @Override
    public void handler(String dmid) {
        TrackHelper.INSTANCE.updateDMID(dmid);
    }

    @Override
    public void log(String message) {

    }
}
