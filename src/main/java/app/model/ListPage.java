/*
 * Holds one page of a list: items, paging counters, cursor and titles.
 */
package app.model;

import org.json.JSONArray;

public final class ListPage {
    public String cursor;
    public JSONArray items;
    public int pageCount;
    public int pageIndex;
    public String subtitle;
    public String title;
}
