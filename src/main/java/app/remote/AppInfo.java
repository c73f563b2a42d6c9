package app.remote;

/** Report addresses of one app: title for the default area, subtitle for area 2. */
public class AppInfo {
    public String title;
    public String subtitle;
}
