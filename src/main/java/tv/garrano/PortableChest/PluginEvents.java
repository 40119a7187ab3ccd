package tv.garrano.PortableChest;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** @brief This class handles events sent by minecraft to the plugin. */
public class PluginEvents implements Listener
{
	/** @brief The main class of this plugin. */
	Main _plugin = null;
	/** @brief Keeps track of players whose plugin inventory is currently open. */
	ArrayList<Player> openInventories = new ArrayList<Player>();
	
	///Constructor
	public PluginEvents(Main plugin)
	{
		//Listen for events.
		_plugin = plugin;
		// Registering here means creating this object is enough to start receiving events; it
		// should be created only once, or each handler would run once per registered copy.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/** @brief Catches players deaths
	 * @param deathEvent an object with all the info about the death. Who emitted it, what caused it, etc. 
	 * */
	@EventHandler
	public void onDeath(PlayerDeathEvent deathEvent)
	{
		//Drop items on death?
		if(_plugin.config.getBoolean("DropItemsOnDeath"))
		{
			World w = deathEvent.getEntity().getWorld(); //get the world
			Location loc = deathEvent.getEntity().getLocation(); //Get cords of death
			
			//Drop all the items
			for(ItemStack is : GetPlayerExtraInventory(deathEvent.getEntity()).getContents())
			{
				// Empty slots come back as null in getContents() and cannot be dropped.
				if(is != null)
				{	
					w.dropItemNaturally(loc,is);
				}
			}
		}
		
		//Reset container?
		if(_plugin.config.getBoolean("ResetContainerOnDeath"))
		{
			File directory =  new File(_plugin.getDataFolder(), "inventories"); //Load inventory folder
			
			if(!directory.exists())
			{
				directory.mkdirs(); //make the inventory folder if it does not exist
			}
			
			// Files are keyed by player name, so this must match the name PluginInventory uses to
			// save and load.
			File playerFile = new File(directory, deathEvent.getEntity().getName() + ".yml"); //load player's inventory file
			if(playerFile.exists())
			{
				playerFile.delete();
			}
		}
	}
	
	/** @brief Blocks chests being placed while the player's plugin inventory is open
	 * @param blockPlace event to be prevented */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent blockPlace)
	{
		// Only chests are cancelled. This stops the chest held to open the inventory from being
		// placed while it is open.
		if(openInventories.contains(blockPlace.getPlayer()) && blockPlace.getBlock().getType() == Material.CHEST)
		{
			blockPlace.setCancelled(true);
		}
	}
	
	/** @brief handles players interacting with any game object
	 * @param playerInteract event to be processed */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent playerInteract)
	{
		if(playerInteract.isBlockInHand())
		{
			// Both right-click actions count, so the inventory opens whether or not the player is
			// aimed at a block.
			if(playerInteract.getAction() == Action.RIGHT_CLICK_AIR || playerInteract.getAction() == Action.RIGHT_CLICK_BLOCK)
			{
				//Right click with an item in their hand
				Player p = playerInteract.getPlayer();

				if(p.isSneaking())
				{
					//They are sneaking
					if(playerInteract.getMaterial() == Material.CHEST)
					{
						//It is a chest they right clicked with, lets open their inventory
						LoadInventory(p);
					}
				}
			}
		}
	}
	
	/** @brief listens for when inventories close
	 * @param ice event to be processed */
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent ice)
	{
		// The cast assumes the inventory was closed by a player.
		Player p = (Player)ice.getPlayer();//Get the player that closed it
		
		// Only players in the list are saved, so closing any other inventory never overwrites the
		// plugin file.
		if(openInventories.contains(p))
		{
			//Save and remove from the current open inventories list
			PluginInventory pi = new PluginInventory(_plugin); 
			// Saving happens before the removal so the closing inventory's contents reach the file
			// first.
			pi.SaveInventory(p, ice.getInventory()); 
			openInventories.remove(p); 
		}
	}
	
	/** @brief loads the player specified inventory for this plugin
	 * @param p player to load the inventory of
	 * @return the player's inventory
	 * */
	public Inventory GetPlayerExtraInventory(Player p)
	{
		// A fresh inventory is built from disk on each call, so changes are seen only after
		// SaveInventory has written them.
		PluginInventory pi = new PluginInventory(_plugin); //intialize inventory system
		return pi.LoadInventory(p); //Load the player's chest and return it
	}
	
	/** loads and opens the player's plugin inventory
	 * @param p player who's inventory is to be loaded
	 */
	public void LoadInventory(Player p)
	{
		// The player is added before the open so that onInventoryClose and onBlockPlace already
		// see them in the list.
		openInventories.add(p); //add to list of open inventories
		
		p.openInventory(GetPlayerExtraInventory(p)); //open it
	}
	
}
