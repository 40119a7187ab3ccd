/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit;

public enum Material
{
	CHEST, STONE, DIAMOND;

	public boolean isBlock()
	{
		return this != DIAMOND;
	}
}
