// The example: does a server's part in running the plugin, on the stand-in.
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.entity.minecart.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Example {
	public static void main(String[] args) throws Exception {
		Files.walk(Files.createDirectories(Paths.get("plugins"))).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		Server server = new Server();
		World world = new World("world");
		server.getWorlds().add(world);
		Chunk chunk = world.getChunkAt(0, 0);
		chunk.getBlock(1, 0, 1).setType(Material.EMERALD_ORE);
		chunk.getBlock(2, 0, 2).setType(Material.QUARTZ_ORE);
		chunk.getBlock(4, 0, 4).setType(Material.RAILS);
		new StorageMinecart(new Location(world, 3, 0, 3)).getInventory().setContents(new ItemStack[]{ new ItemStack(Material.STONE) });
		JavaPlugin plugin = (JavaPlugin)Class.forName(new PluginDescriptionFile(Example.class.getResourceAsStream("/plugin.yml")).getMain()).newInstance();
		server.enablePlugin(plugin);
		server.tick();
		server.tick();
		for(int x = 1; x <= 3; x++){
			System.out.println(chunk.getBlock(x, 0, x).getType());
		}
		server.callEvent(new PlayerInteractEvent(new Player(new ItemStack(Material.STORAGE_MINECART)), Action.RIGHT_CLICK_BLOCK, chunk.getBlock(4, 0, 4)));
		CommandSender console = new CommandSender();
		console.op = true;
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine()){
			String[] words = input.nextLine().trim().split(" ");
			plugin.onCommand(console, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
