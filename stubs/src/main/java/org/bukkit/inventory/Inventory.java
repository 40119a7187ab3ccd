/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory
{
	ItemStack[] contents;

	public Inventory(int size)
	{
		contents = new ItemStack[size];
	}

	/** The slots themselves, null where empty: writing to them changes the inventory. */
	public ItemStack[] getContents()
	{
		// Bukkit returns a new array instead.
		return contents;
	}

	public void setContents(ItemStack[] items)
	{
		contents = items;
	}

	@Override
	public String toString()
	{
		List<String> items = new ArrayList<String>();
		for(int i = 0; i < contents.length; i++)
		{
			if(contents[i] != null)
			{
				items.add(i + ": " + contents[i]);
			}
		}
		return items.toString();
	}
}
