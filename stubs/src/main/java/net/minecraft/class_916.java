package net.minecraft;

/** Stand-in for the game's ItemEntityRenderer. */
public class class_916 {
	public void method_62470(class_1542 entity, class_10039 state, float tickProgress) {
		state.stack = entity.method_6983();
	}

	/**
	 * Queue and camera are ignored here, unlike the game's renderer.
	 */
	public void method_3996(class_10039 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
		matrices.draw(state.stack);
	}
}
