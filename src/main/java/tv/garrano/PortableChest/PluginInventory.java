package tv.garrano.PortableChest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** This class is responsible for loading and saving player's extra inventories. A file for each player.
 */
public class PluginInventory
{
	/** @brief The main class for this project, the one initialized on project launch.
	 * 
	 * */
	Main _plugin = null;
	
	/**@brief constructor. 
	 * @param plugin sets the plugin this class is using.
	 */
	public PluginInventory(Main plugin)
	{
		//Set the plugin so we can use its functions
		_plugin = plugin;
	}
	
	/** @brief loads player's extra inventory,
	 * 
	 * Loads a player's inventory, if there is one. If not, return an empty inventory
	 * @param player the player who's inventory needs to be loaded.
	 * @return the player's inventory.
	 */
	public Inventory LoadInventory(Player player)
	{
		// This folder must match the one used in SaveInventory and PluginEvents.onDeath.
		File inventoryFolder = new File(_plugin.getDataFolder(), "inventories"); //Inventory folder
		if(inventoryFolder != null)
		{
			File playerfile = new File(inventoryFolder, player.getName() + ".yml"); //Player's file
			if(playerfile != null)
			{
				// A missing or empty file yields an empty config, which in turn gives an empty
				// 27-slot inventory.
				YamlConfiguration playerconfig = YamlConfiguration.loadConfiguration(playerfile); //Load all the info and objects from file
				// The 27 slots must equal the array size passed to loadInv, since saved "id"
				// values index into that array.
				Inventory i = Bukkit.createInventory(player, 27); //Initialize player's inventory
				// The key is the file path, the same string SaveInventory builds from directory,
				// separator and name.
				i.setContents(loadInv( makeUsable(playerconfig.getMapList(playerfile.getPath())), new ItemStack[27])); //Get inventory contents and sets player's inventory
				_plugin.saveConfig(); //Saves the configuration
				return i; //return the inventory
			}
		}
		
		Inventory i = Bukkit.createInventory(player, 27); //fallback: empty inventory
		_plugin.saveConfig(); //save changes
		return i;
	}
	
	/** @brief saves an inventory
	 * @param player the player who owns the extra inventory being saved
	 * @param inv the extra inventory that needs to be saved
	 * 
	 * */
	public void SaveInventory(Player player, Inventory inv)
	{
		File directory =  new File(_plugin.getDataFolder(), "inventories"); //load inventory folder
		
		if(!directory.exists())
		{
			directory.mkdirs(); //if it does not exist, create it
		}

		File playerFile = new File(directory, player.getName() + ".yml"); //open player's save file
		if(!playerFile.exists())
		{
			try {
				playerFile.createNewFile(); //create a new file if needed
			} catch (IOException e1) {
			}
		}
		
		YamlConfiguration playerconfig = YamlConfiguration.loadConfiguration(playerFile); //load the file
		// This key must stay equal to playerFile.getPath() in LoadInventory; for a player "Steve"
		// it is the inventories folder path followed by the separator and "Steve.yml".
		playerconfig.set(directory + File.separator + player.getName() + ".yml", saveItemStack(inv.getContents()));//set player's config with their inventory contents
		_plugin.saveConfig(); //save config changes
		
		try {
			playerconfig.save(playerFile); //save changes to player's file
		} catch (IOException e1) {
			e1.printStackTrace(); //report the failed save
		}
	}
	
	/** @brief Loads an inventory
	 * @param list The list of all the items
	 * @param inv The inventory to save the items to
	 * @return The inventory with the items to load.
	 * */
	public ItemStack[] loadInv(List<Map<String, Object>> list, ItemStack[] inv) {
		for (Map<String, Object> itemmap : list) { 
			ItemStack item =  ItemStack.deserialize(itemmap) ;
			// The "id" must be a slot from 0 to 26. A larger value overflows the array, and a
			// missing one throws on unboxing.
			inv[(Integer) itemmap.get("id")] = item;
		}
		return inv;
	} 
	
	/** @brief saves the inventory to items.
	 * @param inv the inventory to be saved.
	 * @return the list of serialized item stacks.
	 * */
	public List<Map<String,Object>> saveItemStack(ItemStack[] inv){
		List<Map<String, Object>> returnv = new ArrayList<Map<String, Object>>(); //init return variable
		// Only non-null slots are stored. For example, items in slots 0 and 5 give a list of two
		// maps with ids 0 and 5, and every other slot loads back as null.
		for(int i = 0; i<inv.length; i++) { //for each slot in the inventory
			ItemStack item = inv[i]; //get the item
			if(item != null) { //if its not null
				Map<String, Object> itemserialized = item.serialize(); //serialize the item
				// The slot index is added to the serialized map so loadInv can put each item back
				// in the same slot.
				itemserialized.put("id", i); //set the item's slot number
				returnv.add(itemserialized); //add it to the return list
			}
		}
		return returnv; //return list of serialized items
	}
	
	/** @brief used to make sure the data is in the right format.
	 * @param mapList the data to be put into the right format.
	 * @return data in the right format
	 */
	private List<Map<String, Object>> makeUsable(List<Map<?,?>> mapList){
		List<Map<String, Object>> returnv = new ArrayList<Map<String, Object>>();
		for(Map<?,?> map : mapList) {
			Map<String, Object> returnmap = new HashMap<String, Object>();
			for(Object key : map.keySet()) {
				// The cast assumes every key read back from YAML is a String, as it is in the maps
				// written by saveItemStack.
				returnmap.put((String)key, map.get(key));
			}
			returnv.add(returnmap);
		}
		return returnv;
	}

}
