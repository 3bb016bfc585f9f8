/*
 * Declares a single no-argument inject hook with no return value.
 */
package statistics;

public interface StatisticsInjector {
  void inject();
}
