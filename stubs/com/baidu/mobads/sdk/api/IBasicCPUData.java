// Stand-in for one item of the Baidu content feed ("news", "image", "video" or "ad").
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getUpdateTime();

    void onImpression(View view);

    void handleClick(View view);
}
