/*
 * Lite message holding device and network info plus timing, retry, queue and logging settings.
 * Each static setter writes one field of the given instance in place and sets that field's own bit
 * in bitField, so presence is tracked apart from the value. newBuilder merges a message into a
 * builder started from the shared default. dynamicMethod answers numbered requests with the
 * default instance, fresh objects or schema info.
 */
package app.cast;

import platform.Checks;
import support.Verifier;

public final class ConfigMessage extends GeneratedMessageLite implements MessageOrBuilder {
    /**
     * A single shared empty message: getDefaultInstance, getDefaultInstance2 and dynamicMethod
     * code 6 return it, and both newBuilder methods start from it.
     */
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    /**
     * Presence bits: 0x1 deviceInfo, 0x2 enabled, 0x4 timestamp, 0x40 maxRetries, 0x80 retryDelay,
     * 0x400 batchSize, 0x800 verbose, 0x1000 priority, 0x2000 sampleRate, 0x4000 debugMode.
     */
    private int bitField;
    private DeviceInfo deviceInfo;
    private boolean enabled;
    private long timestamp;
    private int connectTimeout;
    private int readTimeout;
    private int writeTimeout;
    private int maxRetries;
    private int retryDelay;
    private NetworkInfo network;
    private int queueSize;
    private int batchSize;
    private boolean verbose;
    private int priority;
    private int sampleRate;
    private boolean debugMode;

    public static ConfigMessageBuilder newBuilder(ConfigMessage config) {

        // Starts from the shared default and merges config into it; the cast below relies on
        // createBuilder yielding a ConfigMessageBuilder.
        AbstractMessageBuilder builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(config);
        return (ConfigMessageBuilder) builder;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {

        // Codes are shifted by one: 1 → byte 1, 3 → schema info, 4 → new empty message, 5 → new
        // builder, 6 → default instance. Code 2 and any other code return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] info = {
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    StateVerifier.INSTANCE,
                    "",
                    Checks.VERIFIER,
                    "",
                    "",
                    "",
                    "",
                    Verifier.INSTANCE,
                    "",
                    "",
                    "",
                    "",
                    ""
                };
                // Schema info pairs the default instance with the info array, which places three
                // verifier objects at fixed positions among its string entries.
                return new RawMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                        info
                );
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new ConfigMessageBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Setting false still sets bit 0x800, so an explicit false is distinguishable from an unset
     * field; the same holds for enabled and debugMode.
     */
    public static void setVerbose(ConfigMessage config, boolean verbose) {
        config.bitField |= 0x800;
        config.verbose = verbose;
    }

    public static void setPriority(ConfigMessage config, int priority) {
        config.bitField |= 0x1000;
        config.priority = priority;
    }

    public static void setSampleRate(ConfigMessage config, int sampleRate) {
        config.bitField |= 0x2000;
        config.sampleRate = sampleRate;
    }

    public static void setDebugMode(ConfigMessage config, boolean debugMode) {
        config.bitField |= 0x4000;
        config.debugMode = debugMode;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {

        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared instance as getDefaultInstance.
     */
    public static ConfigMessage getDefaultInstance2() {

        return DEFAULT_INSTANCE;
    }

    public static void setDeviceInfo(ConfigMessage config, DeviceInfo deviceInfo) {
        config.deviceInfo = deviceInfo;
        config.bitField |= 1;
    }

    public static void setEnabled(ConfigMessage config, boolean enabled) {
        config.bitField |= 2;
        config.enabled = enabled;
    }

    public static void setTimestamp(ConfigMessage config, long timestamp) {
        config.bitField |= 4;
        config.timestamp = timestamp;
    }

    public static void setMaxRetries(ConfigMessage config, int maxRetries) {
        config.bitField |= 0x40;
        config.maxRetries = maxRetries;
    }

    public static void setRetryDelay(ConfigMessage config, int retryDelay) {
        config.bitField |= 0x80;
        config.retryDelay = retryDelay;
    }

    public static void setBatchSize(ConfigMessage config, int batchSize) {
        config.bitField |= 0x400;
        config.batchSize = batchSize;
    }

    static {
        // Static initializers run in text order, so this runs after DEFAULT_INSTANCE is assigned
        // and the registered default is never null.
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

}
