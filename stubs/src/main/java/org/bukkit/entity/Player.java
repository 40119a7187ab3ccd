/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Player
{
	final String name;
	final Server server;
	/**
	 * Fixed, unlike a real player's, so every drop lands here.
	 */
	final Location location = new Location(0, 64, 0);
	public boolean sneaking;
	/** The inventory this player has open, or null. */
	public Inventory open;

	public Player(String name, Server server)
	{
		this.name = name;
		this.server = server;
	}

	public String getName()
	{
		return name;
	}

	public World getWorld()
	{
		return server.world;
	}

	public Location getLocation()
	{
		return location;
	}

	public boolean isSneaking()
	{
		return sneaking;
	}

	public void openInventory(Inventory inventory)
	{
		if(open != null)
		{
			server.close(this); //what was open closes first
		}
		open = inventory;
	}
}
