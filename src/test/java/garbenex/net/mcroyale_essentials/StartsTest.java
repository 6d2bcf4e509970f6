/*
 * Starts the mod through Launcher: the main entrypoint must be created before the client one, and
 * data generation must create one pack whose providers write no files.
 */
package garbenex.net.mcroyale_essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.junit.jupiter.api.Test;

import garbenex.net.mcroyale_essentials.client.Mcroyale_essentialsClient;
import standin.loader.Launcher;

class StartsTest {
	@Test
	void loaderCreatesTheMainThenTheClientEntrypoint() throws Exception {
		assertEquals(List.of(Mcroyale_essentials.class, Mcroyale_essentialsClient.class),
				Launcher.start().stream().map(Object::getClass).toList());
	}

	@Test
	void dataGenerationCreatesOnePackThatWritesNothing() throws Exception {
		FabricDataGenerator generator = Launcher.dataGen();
		assertEquals(1, generator.packs.size());
		assertEquals(List.of(), generator.packs.get(0).written);
	}
}
