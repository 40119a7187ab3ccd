/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	/** @return the file's keys, or an empty configuration when it is missing or empty */
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		try(InputStream in = new FileInputStream(file))
		{
			// Malformed YAML throws here; Bukkit logs it and returns an empty configuration.
			Map<String, Object> values = new Yaml().load(in);
			if(values != null)
			{
				config.values = values;
			}
		}
		catch(IOException e)
		{
		}
		return config;
	}

	/** @return the list of maps at path, or an empty list when there is none */
	@SuppressWarnings("unchecked")
	public List<Map<?, ?>> getMapList(String path)
	{
		Object value = values.get(path);
		return value instanceof List ? (List<Map<?, ?>>) value : new ArrayList<Map<?, ?>>();
	}

	public void set(String path, Object value)
	{
		values.put(path, value);
	}

	public void save(File file) throws IOException
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer out = new FileWriter(file))
		{
			new Yaml(options).dump(values, out);
		}
	}
}
