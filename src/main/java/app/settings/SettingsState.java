/*
 * Mutable holder of nine settings fields, with a copy constructor that copies each field from
 * another instance; config is copied as a reference, so both instances share one object.
 */
package app.settings;

public final class SettingsState {
	public boolean enabled;

	public int count;

	public boolean visible;

	public int index;

	public Object config;

	public boolean locked;

	public boolean ready;

	public int offset;

	public int length;

	/**
	 * Throws NullPointerException when other is null.
	 */
	public SettingsState(SettingsState other) {
		enabled = other.enabled;
		count = other.count;
		visible = other.visible;
		index = other.index;
		config = other.config;
		locked = other.locked;
		ready = other.ready;
		offset = other.offset;
		length = other.length;
	}

	public SettingsState() {}
}
