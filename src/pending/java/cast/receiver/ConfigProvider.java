/*
 * Supplies the AppInfo configuration through its single method getConfig.
 */
package cast.receiver;

public interface ConfigProvider {
    AppInfo getConfig();
}
