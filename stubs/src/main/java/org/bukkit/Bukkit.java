/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit
{
	/**
	 * Owner is ignored and any size accepted; Bukkit keeps the owner and wants multiples of 9.
	 */
	public static Inventory createInventory(Player owner, int size)
	{
		return new Inventory(size);
	}
}
