/*
 * Declares the injection call PlayerServiceBase uses to populate a PlayerService.
 */
package app.player;

import com.welmetor.yogaclub.feature.player.service.PlayerService;

public interface PlayerServiceInjector {
    void inject(PlayerService service);
}
