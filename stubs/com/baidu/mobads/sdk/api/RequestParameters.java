// Stand-in for the Baidu mobads request options.
package com.baidu.mobads.sdk.api;

public final class RequestParameters {
    final int width;
    final int height;
    final int downloadAppConfirmPolicy;

    RequestParameters(Builder b) {
        this.width = b.width;
        this.height = b.height;
        this.downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
    }

    public static final class Builder {
        private int width;
        private int height;
        private int downloadAppConfirmPolicy;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
