// Stand-in for androidx.media3 DefaultHttpDataSource: HTTP data source whose Factory keeps its settings.
package androidx.media3.datasource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DefaultHttpDataSource implements DataSource {
    public final Factory factory;

    DefaultHttpDataSource(Factory factory) { this.factory = factory; }

    public static final class Factory implements DataSource.Factory {
        private String userAgent;
        private boolean allowCrossProtocolRedirects;
        private int connectTimeoutMs = 8000, readTimeoutMs = 8000;
        private final Map<String, String> requestProperties = new HashMap<>();

        public Factory setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }
        public Factory setAllowCrossProtocolRedirects(boolean allow) { this.allowCrossProtocolRedirects = allow; return this; }
        public Factory setConnectTimeoutMs(int ms) { this.connectTimeoutMs = ms; return this; }
        public Factory setReadTimeoutMs(int ms) { this.readTimeoutMs = ms; return this; }
        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            requestProperties.clear();
            requestProperties.putAll(properties);
            return this;
        }

        public String getUserAgent() { return userAgent; }
        public boolean getAllowCrossProtocolRedirects() { return allowCrossProtocolRedirects; }
        public int getConnectTimeoutMs() { return connectTimeoutMs; }
        public int getReadTimeoutMs() { return readTimeoutMs; }
        public Map<String, String> getDefaultRequestProperties() { return Collections.unmodifiableMap(requestProperties); }

        /**
         * Returns a source that only holds this factory so tests can read its settings back; the
         * library's factory builds a working HTTP source. The getters exist only in this stub.
         */
        @Override
        public DefaultHttpDataSource createDataSource() { return new DefaultHttpDataSource(this); }
    }
}
