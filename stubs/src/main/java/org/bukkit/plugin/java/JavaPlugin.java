/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin
{
	Server server;
	File dataFolder;
	File configFile;
	YamlConfiguration configuration;

	/** Called by the server before it enables the plugin. */
	public final void init(Server server, File dataFolder)
	{
		this.server = server;
		this.dataFolder = dataFolder;
		configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer()
	{
		return server;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public FileConfiguration getConfig()
	{
		if(configuration == null)
		{
			// Loads only the file; Bukkit also sets the plugin's own config.yml as defaults.
			configuration = YamlConfiguration.loadConfiguration(configFile);
		}
		return configuration;
	}

	public void saveConfig()
	{
		try
		{
			((YamlConfiguration) getConfig()).save(configFile);
		}
		catch(IOException e)
		{
			System.out.println("Could not save config.yml: " + e);
		}
	}

	/** Copies the plugin's own config.yml into the data folder unless one is there. */
	public void saveDefaultConfig()
	{
		try
		{
			if(!configFile.exists())
			{
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		}
		catch(IOException e)
		{
			System.out.println("Could not save config.yml: " + e);
		}
	}

	public void onEnable()
	{
	}
}
