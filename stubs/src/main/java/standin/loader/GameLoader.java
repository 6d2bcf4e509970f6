package standin.loader;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for the Fabric loader's class loader: it loads the game and the mods child-first and hands each
 * class to Mixin. Libraries, the loader's API and this package come from the parent.
 */
final class GameLoader extends ClassLoader {
	private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
			"org.objectweb.asm.", "com.google.", "standin.loader.", "net.fabricmc.", "org.junit.", "org.opentest4j.", "org.apiguardian."};
	private final IMixinTransformer transformer;

	GameLoader(IMixinTransformer transformer) {
		super(GameLoader.class.getClassLoader());
		this.transformer = transformer;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		for (String prefix : PARENT_FIRST) {
			if (name.startsWith(prefix)) {
				return super.loadClass(name, resolve);
			}
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes;
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					// A class that is not on the class path may be one that Mixin generates.
					bytes = transformer.transformClassBytes(name, name, in == null ? null : in.readAllBytes());
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
				if (bytes == null) {
					throw new ClassNotFoundException(name);
				}
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) {
				resolveClass(loaded);
			}
			return loaded;
		}
	}
}
