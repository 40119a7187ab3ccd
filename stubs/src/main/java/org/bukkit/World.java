/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World
{
	/** What was dropped, and where, in the order it fell. */
	public final List<String> drops = new ArrayList<String>();

	/**
	 * Only records the drop; Bukkit spawns an item entity.
	 */
	public void dropItemNaturally(Location loc, ItemStack item)
	{
		drops.add(item + " at " + loc);
	}
}
