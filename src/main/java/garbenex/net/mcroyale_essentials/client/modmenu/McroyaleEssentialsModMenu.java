/*
 * Hooks the mod into Mod Menu, and each request creates a new McroyaleEssentialsConfigScreen
 * through a constructor reference that takes the calling screen.
 */
package garbenex.net.mcroyale_essentials.client.modmenu;

import garbenex.net.mcroyale_essentials.client.gui.McroyaleEssentialsConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class McroyaleEssentialsModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return McroyaleEssentialsConfigScreen::new;
	}
}
