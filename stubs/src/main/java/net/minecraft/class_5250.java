package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.loader.Launcher;

/**
 * Stand-in for the game's MutableText: a literal or a translation key with arguments, then the texts
 * appended to it. A key resolves through assets/NAMESPACE/lang/en_us.json of the game and of each mod.
 */
public class class_5250 implements class_2561 {
	private static Map<String, String> language;
	private final String content;
	private final boolean translatable;
	private final Object[] args;
	private final List<class_2561> siblings = new ArrayList<>();

	class_5250(String content, boolean translatable, Object... args) {
		this.content = content;
		this.translatable = translatable;
		this.args = args;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(translatable ? String.format(language().getOrDefault(content, content), args) : content);
		siblings.forEach(text::append);
		return text.toString();
	}

	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			List<String> namespaces = new ArrayList<>(List.of("minecraft"));
			Launcher.mods().forEach(mod -> namespaces.add(mod.get("id").getAsString()));
			for (String namespace : namespaces) {
				Launcher.readJson("assets/" + namespace + "/lang/en_us.json")
						.forEach(file -> file.entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString())));
			}
		}
		return language;
	}
}
