// Stand-in for the risk engine's token request: client ip, scene and timeout in ms.
package com.sdk.engine;

public final class RiskRequestParams {
    public final String ip;
    public final int scene;
    public final int timeout;

    private RiskRequestParams(Builder builder) {
        this.ip = builder.ip;
        this.scene = builder.scene;
        this.timeout = builder.timeout;
    }

    public static final class Builder {
        private String ip;
        private int scene;
        private int timeout;

        public Builder setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public RiskRequestParams build() {
            return new RiskRequestParams(this);
        }
    }
}
