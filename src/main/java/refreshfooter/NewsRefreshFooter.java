/*
 * Builds a SmartRefreshLayout footer from a single centred text view showing the loading-more
 * string; it overrides no footer callback, so SimpleComponent's own behaviour applies.
 */
package refreshfooter;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.who.aiabc.create.R;

/**
 * The news list's load-more footer: a line of text shown while the next page loads.
 */
public class NewsRefreshFooter extends SimpleComponent implements RefreshFooter {
    public NewsRefreshFooter(Context context) {
        // Null attrs and style 0: the view is built only in code, so no XML attributes apply.
        super(context, null, 0);
        AppCompatTextView text = new AppCompatTextView(context);
        text.setText(R.string.news_loading_more);
        text.setGravity(Gravity.CENTER);
        // 12 dp in pixels, truncated by the cast: density 2.0 gives 24, density 2.625 gives 31.5
        // and so 31.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        addView(text, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
