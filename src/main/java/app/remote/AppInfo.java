package app.remote;

/** Report addresses of one app: defaultUrl for the default area, area2Url for area 2. */
public class AppInfo {
    public String defaultUrl;
    public String area2Url;
}
