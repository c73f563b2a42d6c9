// Stand-in for the device-risk SDK's session: a result code (10000 = ready) and the session token.
package net.security.device.api;

public class SecuritySession {
    public int code;
    public String session;
}
