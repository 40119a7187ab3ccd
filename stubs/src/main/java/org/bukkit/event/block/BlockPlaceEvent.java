/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's event, this stub extends no Event class.
 */
public class BlockPlaceEvent
{
	final Player player;
	final Block block;
	boolean cancelled;

	public BlockPlaceEvent(Player player, Block block)
	{
		this.player = player;
		this.block = block;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Block getBlock()
	{
		return block;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
