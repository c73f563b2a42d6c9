// Stand-in for the pager-bottom-tab-strip library: told which tab became selected and which was before.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
