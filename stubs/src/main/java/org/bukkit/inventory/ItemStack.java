/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ItemStack
{
	final Material type;
	final int amount;

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public Map<String, Object> serialize()
	{
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("type", type.name());
		map.put("amount", amount);
		return map;
	}

	public static ItemStack deserialize(Map<String, Object> map)
	{
		// A missing amount throws here, whereas Bukkit defaults it to 1.
		return new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"));
	}

	@Override
	public String toString()
	{
		return amount + " " + type;
	}
}
