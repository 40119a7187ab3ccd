package tv.garrano.PortableChest;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plugin in the stand-in server, in a fresh server folder for each test. */
public class PortableChestTest
{
	/**
	 * Opens Steve's chest, fills the first slot and slot 26, then closes it so it is saved; slot
	 * 26 only fits a chest of at least 27 slots.
	 */
	static final String[] FILL = {"Steve sneak", "Steve click RIGHT_CLICK_AIR CHEST", "Steve put 0 DIAMOND 5", "Steve put 26 STONE 3", "Steve close"};

	@TempDir
	File folder;

	File file(String name)
	{
		// The data folder that Server builds from folder and the plugin's name.
		return new File(folder, "plugins/PortableChest/" + name);
	}

	/** @return what the last of the lines showed the player */
	static String act(Server server, String... lines) throws Exception
	{
		// Stays null when no lines are given.
		String seen = null;
		for(String line : lines)
		{
			seen = server.act(line);
		}
		return seen;
	}

	@Test
	public void enableWritesTheDefaultConfig() throws Exception
	{
		// Creating the Server enables the plugin, and saveDefaultConfig copies config.yml because
		// the fresh folder has none.
		new Server(folder);
		assertEquals(Arrays.asList("DropItemsOnDeath: true", "ResetContainerOnDeath: true"), Files.readAllLines(file("config.yml").toPath()));
	}

	@Test
	public void sneakingRightClickWithAChestOpensAnEmptyChest() throws Exception
	{
		assertEquals("Steve opens a chest: []", act(new Server(folder), "Steve sneak", "Steve click RIGHT_CLICK_AIR CHEST"));
	}

	@Test
	public void nothingOpensWithoutSneakingARightClickAndAChest() throws Exception
	{
		Server server = new Server(folder);
		// Steve is not sneaking yet; the sneak on the next line lasts, so each of the two lines
		// after it lacks only the chest or only the right click.
		assertNull(act(server, "Steve click RIGHT_CLICK_AIR CHEST"));
		assertNull(act(server, "Steve sneak", "Steve click RIGHT_CLICK_AIR DIAMOND"));
		assertNull(act(server, "Steve click RIGHT_CLICK_BLOCK STONE"));
		assertNull(act(server, "Steve click LEFT_CLICK_BLOCK CHEST"));
	}

	@Test
	public void closingSavesTheChestAndItOpensWithTheItemsInTheirSlots() throws Exception
	{
		// Listening twice, one click would open two chests, the first closing empty on the second.
		act(new Server(folder), FILL);
		assertTrue(file("inventories/Steve.yml").exists());
		// A new Server reads the saved file, and a right click on a block opens the chest just as
		// a click in the air does.
		assertEquals("Steve opens a chest: [0: 5 DIAMOND, 26: 3 STONE]", act(new Server(folder), "Steve sneak", "Steve click RIGHT_CLICK_BLOCK CHEST"));
		// A save that fails is reported.
		file("inventories/Alex.yml").mkdirs();
		PrintStream stderr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// The failure is printed to standard error, which is captured here to check that the
		// message names the file.
		System.setErr(new PrintStream(err));
		act(new Server(folder), "Alex sneak", "Alex click RIGHT_CLICK_AIR CHEST", "Alex close");
		System.setErr(stderr);
		assertTrue(err.toString().contains("Alex.yml"));
	}

	@Test
	public void closingAnotherInventoryWritesNothing() throws Exception
	{
		Server server = new Server(folder);
		Player steve = server.player("Steve");
		// A 27-slot inventory opened without the plugin, so closing it must not write a file.
		steve.openInventory(Bukkit.createInventory(steve, 27));
		act(server, "Steve put 0 DIAMOND 5", "Steve close");
		assertFalse(file("inventories/Steve.yml").exists());
	}

	@Test
	public void onlyChestsAreNotPlacedWhileTheChestIsOpen() throws Exception
	{
		Server server = new Server(folder);
		act(server, "Steve sneak", "Steve click RIGHT_CLICK_AIR CHEST");
		// Only CHEST placement is cancelled, and only while the chest is open.
		assertEquals("Steve can't place CHEST", act(server, "Steve place CHEST"));
		assertEquals("Steve places STONE", act(server, "Steve place STONE"));
		assertEquals("Steve places CHEST", act(server, "Steve close", "Steve place CHEST"));
	}

	@Test
	public void deathDropsTheItemsWhereThePlayerDiedAndResetsTheChest() throws Exception
	{
		Server server = new Server(folder);
		act(server, FILL);
		// Both stacks drop at the player's fixed location (0, 64, 0), and the saved file is
		// removed.
		assertEquals("Steve died; dropped: [5 DIAMOND at (0.0, 64.0, 0.0), 3 STONE at (0.0, 64.0, 0.0)]", act(server, "Steve die"));
		assertFalse(file("inventories/Steve.yml").exists());
	}

	@Test
	public void deathWithBothSettingsFalseDropsNothingAndKeepsTheChest() throws Exception
	{
		// Written before the Server starts, so saveDefaultConfig keeps it instead of copying the
		// default; the data folder must exist first.
		file("").mkdirs();
		Files.write(file("config.yml").toPath(), Arrays.asList("DropItemsOnDeath: false", "ResetContainerOnDeath: false"));
		Server server = new Server(folder);
		act(server, FILL);
		assertEquals("Steve died; dropped: []", act(server, "Steve die"));
		// Steve is still sneaking from FILL, so the click alone reopens the chest with its items.
		assertEquals("Steve opens a chest: [0: 5 DIAMOND, 26: 3 STONE]", act(server, "Steve click RIGHT_CLICK_AIR CHEST"));
	}
}
