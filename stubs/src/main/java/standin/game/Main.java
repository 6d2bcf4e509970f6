package standin.game;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import net.minecraft.class_10039;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_916;

import standin.loader.Launcher;

/**
 * Stand-in for the game: a 640x360 window and a player with two stacks of player heads and a totem. It
 * renders one HUD frame and a dropped totem, opens the mod's settings screen as Mod Menu does, and prints
 * what each drew.
 */
public final class Main {
	private Main() {
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		class_310 client = class_310.method_1551();
		client.field_1724 = new class_746();
		client.field_1724.method_31548().set(0, new class_1799(class_1802.field_8575, 3));
		client.field_1724.method_31548().set(4, new class_1799(class_1802.field_8575, 2));
		client.field_1724.method_31548().set(8, new class_1799(class_1802.field_8288));

		print("HUD frame", hudFrame());

		class_4587 matrices = new class_4587();
		dropItem(new class_1799(class_1802.field_8288), matrices);
		print("Dropped totem", matrices.drawn);

		openModConfig(new class_437(class_2561.method_43470("Mod Menu")) { });
		class_332 screen = new class_332(client.width, client.height);
		client.field_1755.method_25394(screen, 0, 0, 0);
		print("Settings screen", screen.draws);
	}

	/** Renders one frame of the HUD and returns what it drew. */
	public static List<String> hudFrame() {
		class_332 hud = new class_332(class_310.method_1551().width, class_310.method_1551().height);
		new class_329().method_1753(hud, null);
		return hud.draws;
	}

	/** Renders a dropped stack as the game renders an item entity. */
	public static void dropItem(class_1799 stack, class_4587 matrices) {
		class_916 renderer = new class_916();
		class_10039 state = new class_10039();
		renderer.method_62470(new class_1542(stack), state, 0);
		renderer.method_3996(state, matrices, null, null);
	}

	/** What Mod Menu does when a mod's settings button is pressed on its screen, the parent. */
	public static void openModConfig(class_437 parent) throws ReflectiveOperationException {
		for (Object entrypoint : Launcher.entrypoints("modmenu")) {
			class_310.method_1551().method_1507(((ModMenuApi) entrypoint).getModConfigScreenFactory().create(parent));
		}
	}

	private static void print(String title, Iterable<String> draws) {
		System.out.println(title + ":");
		draws.forEach(draw -> System.out.println("  " + draw));
	}
}
