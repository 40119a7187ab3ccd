/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent
{
	final Player player;
	final Action action;
	final Material inHand;

	public PlayerInteractEvent(Player player, Action action, Material inHand)
	{
		this.player = player;
		this.action = action;
		this.inHand = inHand;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Action getAction()
	{
		return action;
	}

	public Material getMaterial()
	{
		return inHand;
	}

	/**
	 * A null material throws here, unlike Bukkit, which returns false.
	 */
	public boolean isBlockInHand()
	{
		return inHand.isBlock();
	}
}
