/*
 * Shows a paged content feed in a pull-to-refresh list and takes the results back as the loader's
 * callback. Views and arguments are set up once, in the first onCreateView, and that setup starts
 * the first load. Pull-down, the empty-view retry, refresh() and load-more all go through
 * loadBdContent, which lets one request run at a time and moves pageIndex on. onAdLoaded and
 * onAdError clear the request flag and settle the refresh layout. The isPullDown flag decides
 * whether a batch replaces the list or is appended to it.
 */
package cn.ixravan.mad.bdnews.fragment;

import app.cpuad.CpuAdCallback;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cpu.CpuAdLoader;
import app.ui2.AppContextHolder;

import cn.solroto.config.ConfigManager;
import cn.ixravan.mad.bdnews.adapter.MadNewsBdAdapter;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.who.aiabc.create.R;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import refreshfooter.NewsRefreshFooter;

import refreshheader.NewsRefreshHeader;

/**
 * Shows a Baidu content feed page by page through the shared CpuAdLoader, and receives the results
 * as its CpuAdCallback.
 */
public class MadNewsBdFragment extends BasePagerFragment implements CpuAdCallback {

    /**
     * Bundle keys written by both instance(...) factories and read back in initArguments, so each
     * name must match on both sides.
     */
    private static String EXTRA_MIDAS_BD_APP_ID = "extra_midas_bd_app_id";
    private static String EXTRA_MIDAS_BD_CHANNEL_ID = "extra_midas_bd_channel_id";
    private static String EXTRA_ENABLE_REFRESH = "extra_enable_refresh";

    /**
     * initArguments overwrites this with the bundle value, and getBoolean yields false when the
     * key is absent.
     */
    private boolean enableRefresh = true;

    private View view;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MadNewsBdAdapter madNewsBdAdapter;
    private ViewGroup emptyViewGroup;
    private ProgressBar progressBar;

    /**
     * When true, the next non-empty batch replaces the list instead of being appended; only a
     * non-empty batch clears it.
     */
    public boolean isPullDown = false;
    /**
     * Set when a request starts and cleared only in onAdError or onAdLoaded; while it is set,
     * loadBdContent and refresh() do nothing.
     */
    private boolean isRequesting = false;

    private String appId;
    private int channelId;

    //百度SDK
    private int pageIndex = 1;

    /**
     * With no arguments, appId stays null and channelId stays 0.
     */
    private void initArguments() {
        if(getArguments() != null) {
            appId = getArguments().getString(EXTRA_MIDAS_BD_APP_ID);
            channelId = getArguments().getInt(EXTRA_MIDAS_BD_CHANNEL_ID);

            enableRefresh = getArguments().getBoolean(EXTRA_ENABLE_REFRESH);
        }
    }

    private void initViews() {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyViewGroup = view.findViewById(R.id.lock_empty_layout);
        progressBar = view.findViewById(R.id.progress_bar);

        madNewsBdAdapter = new MadNewsBdAdapter(getContext());

        recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        getContext()
                )
        );
        recyclerView.setAdapter(madNewsBdAdapter);
        //设置 Header 样式
        swipeRefreshLayout.setRefreshHeader(new NewsRefreshHeader(getContext()));
        //设置 Footer 样式
        swipeRefreshLayout.setRefreshFooter(new NewsRefreshFooter(getContext()));

        // Load-more stays at its default here; the callbacks switch it on after a success and off
        // after an error.
        swipeRefreshLayout.setEnableRefresh(enableRefresh);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isPullDown = true;
                loadBdContent();
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadBdContent();
            }
        });

        View emptyRetryView = view.findViewById(R.id.lock_sv_empty_retry);
        if (emptyRetryView != null) {
            emptyRetryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isPullDown = true;
                    loadBdContent();
                }
            });
        }

        // The first load counts as a pull-down, so its batch fills the list through refreshData.
        isPullDown = true;
        loadBdContent();
    }

    /**
     * Synchronized on this fragment, so a check of isRequesting and the setting of it cannot
     * interleave between threads. pageIndex is increased before each request: starting from 1, the
     * first request asks for page 2, the next for page 3, and after a reset to 1 the following
     * request asks for page 2 again.
     */
    public final synchronized void loadBdContent() {
        //保证不必要的同时多个请求
        if(!isRequesting) {
            isRequesting = true;
            Log.d("MadNewsBdFragment", "reload baidu ad");
            pageIndex++;
            // Double-checked creation on the class lock, so a single loader is created and then
            // shared by every fragment of this type.
            if(CpuAdLoader.instance == null) {
                synchronized (CpuAdLoader.class) {
                    if(CpuAdLoader.instance == null) {
                        CpuAdLoader.instance = new CpuAdLoader();
                    }
                }
            }
            // The fragment is passed as the callback, and results come back through onAdLoaded or
            // onAdError.
            CpuAdLoader.instance.loadAd(appId, channelId, pageIndex, this);
        }
    }

    @Override
    public void onAdError(String msg, int code) {
        isRequesting = false;

        //重置
        pageIndex = 1;
        // The empty view appears only when the adapter holds nothing, so items already shown stay
        // visible after a failed load.
        emptyViewGroup.setVisibility(madNewsBdAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // A pull-down refresh can load again (the retry view does so while the list is empty);
        // load-more stays off until a successful load turns it back on.
        swipeRefreshLayout.setEnableRefresh(enableRefresh);
        // finishRefresh and finishLoadMore are both called because either gesture may have started
        // this request.
        swipeRefreshLayout.setEnableLoadMore(false);
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> data) {
        isRequesting = false;

        swipeRefreshLayout.setEnableRefresh(enableRefresh);
        swipeRefreshLayout.setEnableLoadMore(true);

        // A null or empty batch adds nothing and resets the page count. isPullDown stays as it
        // was, so if it was set, the next success still replaces the list.
        if (data != null && data.size() > 0) {
            if (isPullDown) {
                madNewsBdAdapter.refreshData(data);
            } else {
                madNewsBdAdapter.loadMoreData(data);
            }
            isPullDown = false;
        } else {
            //重置
            pageIndex = 1;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();

        // The empty view (with its retry) shows only while the list has nothing.
        if (emptyViewGroup != null) emptyViewGroup.setVisibility(madNewsBdAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        if (data != null && data.size() > 0) {
            // If the adapter's count equals the batch size, the batch is now the whole list, and
            // the whole list is redrawn. For example, a refresh of 10 items gives 10 == 10 and a
            // redraw; appending 10 items to 10 gives 20 != 10, and the redraw is skipped.
            if (madNewsBdAdapter.getItemCount() == data.size()) {
                //全部刷新
                madNewsBdAdapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so a later onCreateView returns the same view and neither the
        // setup nor the initial load runs again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mad_news_bd, container, false);

            initArguments();
            initViews();
        }
        return view;
    }

    public static MadNewsBdFragment instance(int midasBaiduChannelId, boolean enableRefresh) {
        // A channel id of 0 is replaced by 1022.
        midasBaiduChannelId = midasBaiduChannelId == 0 ? 1022 : midasBaiduChannelId;
        MadNewsBdFragment fragment = new MadNewsBdFragment();
        Bundle bundle = new Bundle();
        ConfigManager instance = ConfigManager.INSTANCE;
        List<String> info = instance.getConfig().getBaidu_ad().getInfo();
        // Uses the first configured app id when the list has one and it is not empty, and
        // otherwise the BQT_APPID string resource.
        if(info.size() > 0 && !info.get(0).isEmpty()) {
            bundle.putString(EXTRA_MIDAS_BD_APP_ID, info.get(0));
        } else {
            bundle.putString(EXTRA_MIDAS_BD_APP_ID, AppContextHolder.getContext().getString(R.string.BQT_APPID));
        }
        bundle.putInt(EXTRA_MIDAS_BD_CHANNEL_ID, midasBaiduChannelId);
        bundle.putBoolean(EXTRA_ENABLE_REFRESH, enableRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This factory takes the app id directly and always enables pull-down refresh.
     */
    public static MadNewsBdFragment instance(String appId, int midasBaiduChannelId) {
        MadNewsBdFragment fragment = new MadNewsBdFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MIDAS_BD_APP_ID, appId);
        bundle.putInt(EXTRA_MIDAS_BD_CHANNEL_ID, midasBaiduChannelId);
        bundle.putBoolean(EXTRA_ENABLE_REFRESH, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDisLikeAdClick(int index, String reason) {
        // Removes the item at the position reported by the dislike callback.
        madNewsBdAdapter.removeBaiDuAdItem(index);
    }

    /**
     * Public entry for a reload that replaces the list.
     */
    public void refresh() {
        // Skipped while not attached to an activity or while a request is in flight.
        if(getActivity() == null || isRequesting) return;
        isPullDown = true;
        loadBdContent();
    }
}
