/*
 * Builds the home screen's data in code instead of fetching it: a HomeBean with two carousel
 * entries and three book entries, plus four text paragraphs. loadData wraps the carousel list, the
 * book list and the text list in one holder each. It returns the three holders in that order for
 * the LceViewModel base class. No state is kept between calls, so each load creates new holders.
 */
package com.mc.fish_news.ui.home;

import com.mc.fish_news.net.HomeBean;
import com.mc.fish_news.net.MetaBean;
import com.solroto.base.lce.LceViewModel;
import com.ixnovik.vm_action.loadable.LceRequest;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.reflect.AppGlobals;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FishNewsHomeVM extends LceViewModel<Object> {

    /**
     * Implements a Kotlin suspend function from Java. It returns its list directly and never
     * returns the suspension marker, so the call completes at once and the continuation goes
     * unused.
     */
    @Nullable
    @Override
    public Object loadData(@NotNull LceRequest request,
                           @NotNull Continuation<? super List<? extends Object>> continuation) {
        // Carousel entries carry asset HTML paths, while book entries pass null in that position.
        // The six trailing nulls fill the remaining HomeBean constructor arguments.
        HomeBean homeBean = new HomeBean(
                AppGlobals.listOf(
                        new MetaBean(1, "小学阶段必须掌握的8个运算技巧", "file:///android_asset/banner1/b1.html", null, null),
                        new MetaBean(2, "不瞒你说，我有特殊的算数技巧~", "file:///android_asset/banner2/b2.html", null, null)
                ),
                AppGlobals.listOf(
                        new MetaBean(12, "幼儿数数的方法", null, null, null),
                        new MetaBean(13, "幼儿园速心算方法教学", null, null, null),
                        new MetaBean(14, "教幼儿学算术", null, null, null)
                ),
                null, null, null, null, null, null
        );
        // Each string is one content paragraph, and all four go to tab 0 below.
        List<String> contentList = AppGlobals.listOf(
                "在乘法运算中，提取公因式法是最常见的一种方法。其是利用了乘法运算律中的分配律，将题目中相同的因数提取出来，以便于计算。其口诀是“提、组、得”，即找到相同因数、组合剩下的数以及快速得到答案。\n" +
                        "例如：0.83×2.46＋0.83×6.54\n" +
                        "解析：\n" +
                        "（1）提：提取相同因数，即0.83\n" +
                        "（2）组：将剩下的数组合，即（2.46＋6.54）\n" +
                        "（3）得：得到正确答案，即0.83×（2.46＋6.54）=7.47",

                "家长在辅导孩子学习数学的时候，不仅要训练孩子的计算能力，还需要培养孩子的观察能力，让孩子能够在做题时，发现其中的规律。\n" +
                        "比如，在遇到题目中含有类似于9.9、99、999等接近很容易计算的整数的数的时候，就可以将其进行凑整，即借一个数字进行凑整，再去掉这个数字。这种方法就是“借来借去法”，其口诀是“有借要有还，就能得结果”。\n" +
                        "例如：998+56+99\n" +
                        "解析：\n" +
                        "（1）有借：998+2+56+99+1\n" +
                        "（2）要有还：（998+2）+56+（99+1）-2-1\n" +
                        "（3）得结果：1000+56+100-3=1153",

                "拆分法是指将某个数拆分成两个或者两个以上的数，方便计算。家长在指导孩子使用这种方法时，需要让孩子熟悉掌握便于计算的数字的组合，比如2与5为10、4与5为20、4与25为100等。其口诀是：“拆一拆，找朋友；计算快，答案准！”\n" +
                        "例如：32×12.5×5\n" +
                        "解析：\n" +
                        "（1）拆一拆：32可以拆分成4和8\n" +
                        "（2）找朋友：4与5，8与12.5\n" +
                        "（3）计算快，答案准：4×5×8×12.5=20×100=2000",

                "在孩子小学阶段，分数的计算是难度较大的一个知识点。家长在辅导孩子做有关分数计算题时，可以让孩子尝试使用“裂项法”进行解题。裂项法是指将分数算式中所涉及的每一项进行合理拆分，从而达到拆分后的项可以进行相互抵消。\n" +
                        "孩子在做题时常用到的裂项法是将算式中的分数拆分成两个或者两个以下的分数的和或差。所以，在指导孩子使用这种方法时，要让孩子学会仔细观察，从而找到解题的关键点，即分数算式中分子与分母之间共用的部分，以便于进行简单运算。其常用公式是：“1/n(n+1)=1/n-1/n-1”。\n" +
                        "例如：1/1×2+1/2×3+1/3×4……+1/19×20\n" +
                        "解析：\n" +
                        "（1）根据观察可得，题目中分子都为“1”，而分母是从1开始的递增的数字乘以比前一个数字多1的积。\n" +
                        "（2）按照公式就可以求得答案，即：1/1×2+1/2×3+1/3×4……+1/19×20=1/1-1/20=19/20。");
        // The holders are filled through the HomeBean getters, so changing the HomeBean arguments
        // above changes what the carousel and book rows receive.
        HomeCarouselHolder carouselHolder = new HomeCarouselHolder();
        carouselHolder.carouselList = homeBean.getCarouselList();
        BookListHolder bookListHolder = new BookListHolder();
        bookListHolder.bookList = homeBean.getBookList();
        // The order of this list sets the row order: carousel first, books second, content last.
        return AppGlobals.listOf(
                carouselHolder,
                bookListHolder,
                new ContentListHolder(0, contentList)
        );
    }
}
