// Stand-in for the Baidu content feed request parameters.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public final CpuLpFontSize lpFontSize;
    public final boolean lpDarkMode;
    public final int downloadAppConfirmPolicy;
    public final String customUserId;
    public final int listScene;
    public final String keyWords;

    private CPUAdRequest(Builder b) {
        lpFontSize = b.lpFontSize;
        lpDarkMode = b.lpDarkMode;
        downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
        customUserId = b.customUserId;
        listScene = b.listScene;
        keyWords = b.keyWords;
    }

    public static class Builder {
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private boolean lpDarkMode;
        private int downloadAppConfirmPolicy;
        private String customUserId;
        private int listScene;
        private String keyWords;

        public Builder setLpFontSize(CpuLpFontSize size) {
            lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            lpDarkMode = dark;
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setListScene(int scene) {
            listScene = scene;
            return this;
        }

        public Builder setKeyWords(String words) {
            keyWords = words;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
