/*
 * Declares the no-argument injection hook that WebViewFragment calls on its generated component.
 */
package app.webview;

public interface WebViewInjector {
    void inject();
}
