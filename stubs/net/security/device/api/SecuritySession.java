package net.security.device.api;

/** Stand-in for the device-risk SDK's session: a result code (10000 = ready) and the session token. */
public class SecuritySession {
    public int code;
    public String session;
}
