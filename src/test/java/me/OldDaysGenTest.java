/*
 * JUnit tests run the OldDaysGen plugin on the stub server and check what it does to loaded
 * chunks, to players who click rails and to its command. Before each test the plugins folder is
 * emptied, the three worlds are registered and a new plugin is enabled. place() sets a block and
 * fires a chunk-load event, and each check on a chunk comes after such a load followed by
 * server.tick().
 */
package me;

import static java.util.Arrays.asList;
import static org.bukkit.Material.*;
import static org.junit.Assert.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.entity.minecart.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.event.world.*;
import org.bukkit.inventory.*;
import org.junit.*;

public class OldDaysGenTest {
	Server server = new Server();
	World world = new World("world"), nether = new World("nether"), end = new World("end");
	Chunk chunk = world.getChunkAt(0, 0);
	OldDaysGen plugin = new OldDaysGen();
	List<String> messages = new ArrayList<>();
	Player player = new Player(new ItemStack(STORAGE_MINECART)){
		public void sendMessage(String message){ messages.add(message); }
	};

	@Before
	public void startServer() throws Exception {
		// Deleting in reverse order removes files before their folders, so no config.yml or other
		// file from an earlier test is left.
		Files.walk(Files.createDirectories(Paths.get("plugins"))).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		server.getWorlds().addAll(asList(world, nether, end));
		server.enablePlugin(plugin);
	}

	Block place(Chunk chunk, Material type) throws Exception {
		chunk.getBlock(0, 0, 0).setType(type);
		server.callEvent(new ChunkLoadEvent(chunk));
		return chunk.getBlock(0, 0, 0);
	}

	@Test
	public void filtersEachChunkOnceOutsideDisabledWorlds() throws Exception {
		Block emerald = place(chunk, EMERALD_ORE), quartz = place(world.getChunkAt(1, 0), QUARTZ_ORE);
		ItemStack[] items = { new ItemStack(STONE) };
		new StorageMinecart(new Location(world, 2, 0, 0)).getInventory().setContents(items);
		server.tick();
		// The minecart at (2,0,0) lies in chunk (0,0), so after the tick that chunk has no
		// entities left and a chest must stand at its spot holding the same items.
		assertEquals(asList(STONE, NETHERRACK, 0), asList(emerald.getType(), quartz.getType(), chunk.getEntities().length));
		assertArrayEquals(items, chunk.getBlock(2, 0, 0).getState().getInventory().getContents());

		Block endQuartz = place(end.getChunkAt(0, 0), QUARTZ_ORE);
		server.disablePlugin(plugin);
		plugin = new OldDaysGen();
		server.enablePlugin(plugin);
		// This is a new plugin instance, yet chunk (0,0) keeps this emerald ore, so a chunk
		// already filtered is not filtered again; the end chunk, loaded before the restart but
		// never ticked, is still converted.
		place(chunk, EMERALD_ORE);
		server.tick();
		// This is set after the tick, so it affects only the loads below: the quartz in "world"
		// stays, while the nether quartz is still converted.
		plugin.getConfig().set("disabled-worlds", asList("world"));
		Block netherQuartz = place(nether.getChunkAt(0, 0), QUARTZ_ORE);
		quartz = place(world.getChunkAt(2, 0), QUARTZ_ORE);
		server.tick();
		assertEquals(asList(EMERALD_ORE, QUARTZ_ORE, NETHERRACK, NETHERRACK), asList(emerald.getType(), quartz.getType(), netherQuartz.getType(), endQuartz.getType()));
	}

	@Test
	public void warnsOnlyWhenStorageMinecartMeetsRail() throws Exception {
		// The first click is on an air block and must give no message; only the powered rail,
		// clicked with a storage minecart in hand, gives the one warning.
		server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, chunk.getBlock(0, 0, 0)));
		server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, place(chunk, POWERED_RAIL)));
		assertEquals(asList("\u00a7cStorage minecarts become chests."), messages);
	}

	void command(String... args){ plugin.onCommand(player, new Command("olddaysgen"), "olddaysgen", args); }

	@Test
	public void answersVersionAndReloadsForOpsOnly() throws Exception {
		command();
		// Files.write does not create folders, so this relies on plugins/OldDays having been made
		// by the time the plugin was enabled and the first command ran.
		Files.write(Paths.get("plugins/OldDays/config.yml"), "advanced: {debug: true}".getBytes());
		// This reload comes from a non-op and must send no message; after the op's reload, the
		// debug flag just written is read back as true.
		command("reload");
		player.op = true;
		command("reload");
		assertTrue(plugin.getConfig().getBoolean("advanced.debug"));
		assertEquals(asList("\u00a7bOldDaysGen // \u00a7fRunning version v\u00a771.0", "\u00a7bOldDaysGen // \u00a77Config was reloaded successfully."), messages);
	}
}
