package refreshfooter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.who.aiabc.create.R;

/**
 * The news list's load-more footer: a line of text shown while the next page loads.
 */
public class NewsRefreshFooter extends AppCompatTextView implements RefreshFooter {
    public NewsRefreshFooter(Context context) {
        super(context);
        setText(R.string.news_loading_more);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    @Override
    public View getView() {
        return this;
    }
}
