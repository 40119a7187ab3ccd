/* Stand-in for the Bukkit API's Server and for a Minecraft server: it enables the plugin that
 * plugin.yml names, then turns typed player actions into events. Not the real server. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	final PluginManager pluginManager = new PluginManager();
	final Map<String, Player> players = new HashMap<String, Player>();
	public final World world = new World();

	/** Enables the plugin with the data folder plugins/<name> under folder. */
	public Server(File folder) throws ReflectiveOperationException
	{
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/** @return the player of that name, who joins on first use */
	public Player player(String name)
	{
		if(!players.containsKey(name))
		{
			players.put(name, new Player(name, this));
		}
		return players.get(name);
	}

	/** Closes what the player has open. */
	public void close(Player player)
	{
		InventoryCloseEvent close = new InventoryCloseEvent(player, player.open);
		player.open = null;
		pluginManager.callEvent(close);
	}

	/** Carries out "<player> <action> [words]".
	 * @return what the player sees, or null */
	public String act(String line)
	{
		String[] words = line.trim().split(" +");
		Player player = player(words[0]);
		Inventory open = player.open;
		switch(words[1])
		{
			case "sneak":
			case "stand":
				player.sneaking = words[1].equals("sneak");
				return null;
			case "click":
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2]), Material.valueOf(words[3])));
				return player.open == open ? null : words[0] + " opens a chest: " + player.open;
			case "put":
				// Writes the slot directly, firing no event, unlike a real server's inventory
				// clicks.
				open.getContents()[Integer.parseInt(words[2])] = new ItemStack(Material.valueOf(words[3]), Integer.parseInt(words[4]));
				return words[0] + "'s chest: " + open;
			case "close":
				close(player);
				return null;
			case "place":
				BlockPlaceEvent place = new BlockPlaceEvent(player, new Block(Material.valueOf(words[2])));
				pluginManager.callEvent(place);
				return words[0] + (place.isCancelled() ? " can't place " : " places ") + words[2];
			case "die":
				world.drops.clear();
				// Carries no drops list or death message, unlike Bukkit's event.
				pluginManager.callEvent(new PlayerDeathEvent(player));
				return words[0] + " died; dropped: " + world.drops;
		}
		throw new IllegalArgumentException(words[1]);
	}

	/** Runs in the current folder, reading actions from standard input. */
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine())
		{
			try
			{
				String seen = server.act(line);
				if(seen != null)
				{
					System.out.println(seen);
				}
			}
			catch(RuntimeException e)
			{
				System.out.println("Can't do \"" + line + "\": " + e);
			}
		}
	}
}
