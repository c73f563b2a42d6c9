/*
 * Keeps one MetaBean list per season plus the selected season index, and turns the selected list
 * into skill items.
 */
package com.mc.fish_news.ui.home;

import androidx.annotation.NonNull;

import com.mc.fish_news.net.MetaBean;
import com.mc.fish_news.ui.skill.FishNewsSkillItem;

import java.util.ArrayList;
import java.util.List;

public final class SkillSeasonFilter {

    public int checkedSeason;

    public List<MetaBean> springList;
    public List<MetaBean> summerList;
    public List<MetaBean> autumnList;
    public List<MetaBean> winterList;

    /**
     * @throws IllegalArgumentException 如果当前的checkedSeason不在合理范围中
     */
    @NonNull
    public List<FishNewsSkillItem> buildSkillList() {
        // Any value outside 0 to 3, such as 5, throws before a list is chosen.
        if (checkedSeason != 0
                && checkedSeason != 1
                && checkedSeason != 2
                && checkedSeason != 3) {
            throw new IllegalArgumentException(
                    "checkedSeason must in 0..3, checkedSeason:" + checkedSeason);
        }

        // 0 maps to spring, 1 to summer, 2 to autumn and 3 to winter, so 2 selects autumnList.
        List<MetaBean> metaList = checkedSeason == 0 ? springList
                : checkedSeason == 1 ? summerList
                : checkedSeason == 2 ? autumnList
                : winterList;
        // A season with no list gives an empty result instead of failing on null.
        if (metaList == null) {
            metaList = new ArrayList<>();
        }
        List<FishNewsSkillItem> newList = new ArrayList<>(metaList.size());
        // Each entry is wrapped as is, null included, so three autumn entries give three items in
        // the same order.
        for (MetaBean meta : metaList) {
            FishNewsSkillItem item = new FishNewsSkillItem();
            item.meta = meta;
            newList.add(item);
        }
        return newList;
    }
}
