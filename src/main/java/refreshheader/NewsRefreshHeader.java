package refreshheader;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.who.aiabc.create.R;

/**
 * The news list's pull-down header: a line of text shown while the list refreshes.
 */
public class NewsRefreshHeader extends AppCompatTextView implements RefreshHeader {
    public NewsRefreshHeader(Context context) {
        super(context);
        setText(R.string.news_refreshing);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    @Override
    public View getView() {
        return this;
    }
}
