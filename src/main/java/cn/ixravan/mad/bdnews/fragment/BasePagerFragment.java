package cn.ixravan.mad.bdnews.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments shown as pages of a news pager.
 */
public abstract class BasePagerFragment extends Fragment {
}
