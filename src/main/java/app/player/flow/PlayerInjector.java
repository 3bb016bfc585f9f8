package app.player.flow;

import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment;

/**
 * Contract of an injector for a {@link PlayerFragment}
 */
public interface PlayerInjector {
    /**
     * Injects the fragment
     *
     * @param fragment the fragment to be injected
     */
    void injectInto(PlayerFragment fragment);
}
