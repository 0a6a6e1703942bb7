// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration
{
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values)
	{
		this.values = values;
	}

	public FileConfiguration options()
	{
		return this;
	}

	/**
	 * Ignores the flag; Bukkit records it for copying defaults.
	 */
	public void copyDefaults(boolean value)
	{
	}

	public boolean getBoolean(String path, boolean def)
	{
		Object value = values == null ? null : values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}
}
