package tv.garrano.PortableChest;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/** @brief The main class of this plugin, created and enabled by the server. */
public class Main extends JavaPlugin
{
	/** @brief The plugin's settings, read from config.yml in the data folder. */
	FileConfiguration config = null;
	
	/** @brief Starts the plugin: loads the settings and starts listening for events. */
	@Override
	public void onEnable()
	{
		saveDefaultConfig(); //write the default config.yml if there is none yet
		// After saveDefaultConfig, so that on a first start the copied defaults are read.
		config = getConfig(); //read the settings
		new PluginEvents(this); //registers itself for events
	}
}
