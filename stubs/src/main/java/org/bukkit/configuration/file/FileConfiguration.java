/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration
{
	Map<String, Object> values = new LinkedHashMap<String, Object>();

	/** @return the value at path, or false when it is missing or not a boolean */
	public boolean getBoolean(String path)
	{
		// No defaults here; Bukkit returns a set default before false.
		return Boolean.TRUE.equals(values.get(path));
	}
}
