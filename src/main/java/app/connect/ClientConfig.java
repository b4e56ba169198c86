package app.connect;

import app.export.Endpoint;
import app.transport.TransportFeatures;

/**
 * Configuration options for a client connection.
 */
public class ClientConfig {

    /**
     * Every field is copied once from the builder. Only the timeouts can change afterwards,
     * through their setters.
     */
    private String name;

    /**
     * The connection modes.
     */
    public static class ConnectionMode {

        public static final String CLOUD = "cloud";

        public static final String LOCAL_NETWORK = "LOCAL_NETWORK";

        public static final String FILTERED_CHANNELS = "FILTERED_CHANNELS";

        public static final String ANY_CHANNEL = "ANY_CHANNEL";

    }

    /**
     * Marks an unset integer option. Only idleTimeout is checked against it.
     */
    public static final int UNSET_VALUE = -1;
    public static final int UNSET_TIMEOUT = -1;

    private int connectTimeout;
    private int readTimeout;
    private int idleTimeout;
    private int maxRetries;
    private Endpoint codec;
    /**
     * A null Boolean means "not set". The is* getters treat null as false, and buildSettings
     * leaves the builder default in place.
     */
    private Boolean keepAlive;
    private Boolean tls;
    private Boolean compression;

    /**
     * The amount of time to wait for connection establishment.
     *
     * @param connectTimeout Timeout in milliseconds.
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * The amount of time to wait for each read in milliseconds.
     *
     * @param readTimeout Timeout in milliseconds.
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }


    /**
     * Returns true if keep-alive has been explicitly turned on.
     * Defaults to false.
     *
     * @return True if keep-alive is enabled.
     */
    public boolean isKeepAlive() {
        return Boolean.TRUE.equals(keepAlive);
    }

    /**
     * Returns true if {@link ClientConfigBuilder#setTls(boolean)} has
     * been called with {@code true}.
     *
     * @return True if TLS is enabled, false otherwise.
     */
    public boolean isTls() {
        return Boolean.TRUE.equals(tls);
    }

    /**
     * @return The number of times the connection is retried.
     */
    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * @return Time to wait before closing connection due to inactivity.
     */
    public int getIdleTimeout() {
        return idleTimeout;
    }

    /**
     * @return The amount of time to wait for connection establishment.
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }


    /**
     * @return Returns which codec to use to encode/decode messages.
     */
    public Endpoint getCodec() {
        return codec;
    }

    public TransportFeatures.Requirements buildSettings() {
        TransportFeatures.Requirements.Builder builder = new TransportFeatures.Requirements.Builder();
        if (tls != null) {
            // The TLS choice is passed as the data-channel requirement.
            builder.setDataChannel(tls);
        }

        if (compression != null) {
            // The compression choice is passed as the reliability requirement.
            builder.setReliability(compression);
        }
        return builder.build();
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getName() {
        return this.name;
    }


    private ClientConfig(ClientConfigBuilder builder) {
        this.tls = builder.tls;
        this.compression = builder.compression;
        this.name = builder.name;
        this.keepAlive = builder.keepAlive;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.idleTimeout = builder.idleTimeout;
        this.maxRetries = builder.maxRetries;
        this.codec = builder.codec;

        // Any negative idle timeout except -1 is rejected. Other timeouts are not checked.
        if (idleTimeout < 0 && idleTimeout != UNSET_VALUE) {
            throw new IllegalArgumentException("Invalid idle timeout value:" + idleTimeout);
        }


    }


    /**
     * Builder for {@link ClientConfig}.
     * The configuration value are not set by default, they can be explicitly set by using the
     * appropriate {@code ClientConfigBuilder#set} methods.
     */
    public static class ClientConfigBuilder {
        /**
         * Integer options default to 0, not UNSET_VALUE, when their setter is not called.
         */
        private int maxRetries;
        private int idleTimeout;
        private int connectTimeout;
        private int readTimeout;

        private Endpoint codec;
        private Boolean keepAlive;
        private Boolean compression;
        private Boolean tls;
        private String name;

        /**
         * Set the number of times connection is retried.
         *
         * @param maxRetries Number of retries attempts
         * @return this builder
         */
        public ClientConfigBuilder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        /**
         * Set the amount of time to wait for connection establishment.
         *
         * @param connectTimeout Timeout in milliseconds.
         * @return this builder
         */
        public ClientConfigBuilder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * Set the amount of time to wait before closing the connection due to inactivity.
         *
         * @param idleTimeout Timeout in milliseconds
         * @return this builder
         */
        public ClientConfigBuilder setIdleTimeout(int idleTimeout) {
            this.idleTimeout = idleTimeout;
            return this;
        }

        /**
         * Set the codec to use to encode/decode data.
         *
         * @param codec The codec
         * @return this builder
         */
        public ClientConfigBuilder setCodec(Endpoint codec) {
            this.codec = codec;
            return this;
        }

        /**
         * Enable/disable keep-alive messages.
         *
         * @param keepAlive <code>true</code> to enable keep-alive messages.
         * @return this builder
         */
        public ClientConfigBuilder setKeepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        /**
         * Forces usage of the specified compression setting.
         *
         * @param compression The compression setting
         * @return this builder
         */
        public ClientConfigBuilder setCompression(boolean compression) {
            this.compression = compression;
            return this;
        }

        /**
         * Forces usage of the specified encryption setting.
         *
         * @param tls The encryption setting
         * @return this builder
         */
        public ClientConfigBuilder setTls(boolean tls) {
            this.tls = tls;
            return this;
        }

        /**
         * Set the amount of time to wait for each read.
         *
         * @param readTimeout Timeout in milliseconds.
         * @return this builder
         */
        public ClientConfigBuilder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * Set the name value.
         *
         * @param name Name value
         * @return this builder
         */
        public ClientConfigBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Build a ClientConfig instance out of this Builder
         *
         * @return ClientConfig
         */
        public ClientConfig build() {
            return new ClientConfig(this);
        }

    }
}
