/*
 * Entry point that BaseHistoryFragment uses to run injection.
 */
package history;

public interface HistoryEntryPoint {
    void inject();
}
