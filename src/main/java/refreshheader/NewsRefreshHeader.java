/*
 * Builds a SmartRefreshLayout header from one centred text view showing the refreshing string;
 * nothing here changes that text across the pull, release and refresh states.
 */
package refreshheader;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.who.aiabc.create.R;

/**
 * The news list's pull-down header: a line of text shown while the list refreshes.
 */
public class NewsRefreshHeader extends SimpleComponent implements RefreshHeader {
    public NewsRefreshHeader(Context context) {
        super(context, null, 0);
        AppCompatTextView text = new AppCompatTextView(context);
        text.setText(R.string.news_refreshing);
        text.setGravity(Gravity.CENTER);
        // Vertical padding of 12 dp in pixels, truncated: density 2.75 gives 33 px, density 1.5
        // gives 18.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        // Full width so the centred text sits in the middle; the height follows the text plus
        // padding.
        addView(text, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
