/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit;

public enum Material
{
	CHEST(true), STONE(true), DIAMOND(false);

	final boolean block;

	Material(boolean block)
	{
		this.block = block;
	}

	public boolean isBlock()
	{
		return block;
	}
}
