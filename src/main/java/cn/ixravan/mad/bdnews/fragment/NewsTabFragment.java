/*
 * Hosts a tab strip over a view pager of news pages, with an optional status-bar spacer and a
 * native template ad at the bottom. onViewCreated reads the spacer argument and then wires the
 * pager, its adapter and the tabs. Each onResume asks for dark status-bar icons in three ways: two
 * vendor-specific window flags reached by reflection, plus the platform light-status-bar flag on
 * API 23 and later. It then requests the ad again unless the ad has been closed.
 */
package cn.ixravan.mad.bdnews.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ad.track.AdViewCallback;

import cn.ixravan.mad.bdnews.adapter.NewsPagerAdapter;
import cn.ixravan.mad.bdnews.databinding.FragmentNewsTabBinding;

import com.google.android.material.tabs.TabLayout;
import com.solroto.adsdk.model.AdType;
import com.solroto.adsdk.provider.MadStrategyProvider;
import com.who.aiabc.create.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.model.AdInfo;

public class NewsTabFragment extends Fragment {

    private boolean showStatusHolder = true;
    private FragmentNewsTabBinding binding;

    public static NewsTabFragment newInstance(boolean showStatusHolder) {
        NewsTabFragment fragment = new NewsTabFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onViewCreated, which falls back to true when it is
        // absent.
        args.putBoolean("showStatusHolder", showStatusHolder);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set once the ad reports its view removed. It lasts for this fragment instance, so later
     * resumes stop requesting the ad.
     */
    private boolean adClosed;


    /**
     * Runs on every resume, so the ad position is loaded again each time until it has been closed.
     */
    private void setupAd() {
        if(adClosed) return;

        String adPositionId = getString(R.string.ad_news_bottom);
        AdViewCallback adCallback = new AdViewCallback() {
            @Override
            public void removeAdView(@NonNull AdInfo ad) {
                super.removeAdView(ad);
                adClosed = true;
            }

            @Override
            public void onAdFilled(@NonNull AdInfo ad) {
                // binding is set in onCreateView, which runs before onResume, where this load
                // starts.
                ad.showIn(binding.adContainer);
            }
        };

        MadStrategyProvider.INSTANCE.load(adPositionId, AdType.NATIVE_TEMPLATE, adCallback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsTabBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }


    public void bindData() {
        // Hides the status-bar spacer only when the factory argument was false.
        if (!this.showStatusHolder) {
            this.binding.statusBar.setVisibility(View.GONE);
        }

        NewsPagerAdapter adapter = new NewsPagerAdapter(this);
        this.binding.newsViewpager.setAdapter(adapter);
        // Tab titles and count come from the pager adapter once the tab layout is attached to the
        // pager.
        this.binding.newsTablayout.setupWithViewPager(binding.newsViewpager);
        this.binding.newsTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.showStatusHolder = arguments.getBoolean("showStatusHolder", true);
        }

        this.bindData();
    }

    //    Fragement 黑色字体支持
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        Activity activity = getActivity();
        // The window's runtime class is used for the method lookup, because setExtraFlags exists
        // only on some builds. Any failure in this block is caught and ignored.
        Class clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The static flag value is passed as both the flags and the mask, so only that bit is
            // set.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
        } catch (Exception e) {
		}
		try {
            // Reads a hidden static bit and a hidden per-window flags field from the layout
            // params, ORs the bit in so other flags are kept, and writes the params back with
            // setAttributes so the change takes effect; if the fields are missing, the exception
            // is swallowed.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            value |= bit;
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
		}
        // Runs after the reflective attempts, whatever their outcome.
        loadStatusBarTextColor(activity);//6.0

        setupAd();
    }

    private void loadStatusBarTextColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the decor view's whole flag set with
            // light-status-bar, which gives dark icons, plus layout-fullscreen, which lets content
            // draw under the status bar.
            activity.getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
