package cn.ixravan.mad.bdnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.who.aiabc.create.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists Baidu content-feed items (news, image, video and ad items). A bound item reports its
 * impression; a tapped item is handed to the SDK to open.
 */
public class MadNewsBdAdapter extends RecyclerView.Adapter<MadNewsBdAdapter.Holder> {
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_AD = 1;

    private final Context context;
    private final List<IBasicCPUData> items = new ArrayList<>();

    public MadNewsBdAdapter(Context context) {
        this.context = context;
    }

    public void refreshData(List<IBasicCPUData> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void loadMoreData(List<IBasicCPUData> data) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void removeBaiDuAdItem(int index) {
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return "ad".equals(items.get(position).getType()) ? TYPE_AD : TYPE_CONTENT;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.mad_news_bd_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final IBasicCPUData data = items.get(position);
        holder.title.setText(data.getTitle());
        String info = data.getAuthor() + " · " + data.getUpdateTime();
        holder.info.setText(getItemViewType(position) == TYPE_AD
                ? context.getString(R.string.news_ad_label) + " · " + info : info);
        holder.itemView.setOnClickListener(data::handleClick);
        data.onImpression(holder.itemView);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView info;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.news_item_title);
            info = itemView.findViewById(R.id.news_item_info);
        }
    }
}
