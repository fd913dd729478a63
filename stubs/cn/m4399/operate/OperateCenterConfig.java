// Stand-in for the closed operate SDK (no registry serves it): only what the project calls.
package cn.m4399.operate;

import android.content.Context;

public class OperateCenterConfig {
    final boolean debugEnabled;
    final String gameKey;
    final int orientation;

    private OperateCenterConfig(Builder builder) {
        debugEnabled = builder.debugEnabled;
        gameKey = builder.gameKey;
        orientation = builder.orientation;
    }

    public static class Builder {
        private boolean debugEnabled;
        private String gameKey;
        private int orientation;

        public Builder(Context context) {
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setGameKey(String gameKey) {
            this.gameKey = gameKey;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public OperateCenterConfig build() {
            return new OperateCenterConfig(this);
        }
    }
}
