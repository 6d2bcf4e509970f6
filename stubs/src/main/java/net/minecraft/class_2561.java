package net.minecraft;

/** Stand-in for the game's Text. toString() gives the resolved string. */
public interface class_2561 {
	static class_5250 method_43471(String key) {
		return new class_5250(key, true);
	}

	static class_5250 method_43469(String key, Object... args) {
		return new class_5250(key, true, args);
	}

	static class_5250 method_43470(String text) {
		return new class_5250(text, false);
	}

	static class_5250 method_43473() {
		return method_43470("");
	}
}
