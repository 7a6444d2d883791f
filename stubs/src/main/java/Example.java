// The example: does a Minecraft server's part in running the plugin on the stand-in, and no more.
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
	public static void main(String[] args) throws Exception {
		if(Files.exists(Paths.get("plugins"))){
			Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
		Server server = new Server();
		World world = new World("world");
		server.getWorlds().add(world);
		Block emerald = new Location(world, 1, 20, 1).getBlock();
		Block quartz = new Location(world, 2, 20, 2).getBlock();
		emerald.setType(Material.EMERALD_ORE);
		quartz.setType(Material.QUARTZ_ORE);
		StorageMinecart minecart = new StorageMinecart(new Location(world, 3, 64, 3));
		minecart.getInventory().setContents(new ItemStack[]{ new ItemStack(Material.STONE) });
		String main = new PluginDescriptionFile(Example.class.getResourceAsStream("/plugin.yml")).getMain();
		JavaPlugin plugin = (JavaPlugin)Class.forName(main).newInstance();
		server.enablePlugin(plugin);
		for(int tick = 0; tick < 3; tick++){
			server.tick();
		}
		System.out.println("Emerald ore: " + emerald.getType() + ", quartz ore: " + quartz.getType() + ", minecart: " + minecart.getLocation().getBlock().getType());
		Block rail = new Location(world, 4, 64, 4).getBlock();
		rail.setType(Material.RAILS);
		server.callEvent(new PlayerInteractEvent(new Player(new ItemStack(Material.STORAGE_MINECART)), Action.RIGHT_CLICK_BLOCK, rail));
		CommandSender console = new CommandSender();
		console.op = true;
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine()){
			String[] words = input.nextLine().trim().split(" ");
			plugin.onCommand(console, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
