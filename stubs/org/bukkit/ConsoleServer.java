// Stand-in for a Bukkit server, where one player types commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer
{
	public final Player player = new Player();
	private final Map<String, Map<String, String>> commands;
	private final JavaPlugin plugin;

	public ConsoleServer(File pluginsFolder) throws Exception
	{
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public void type(String line)
	{
		String[] words = line.split(" ");
		if(words[0].equals("op"))
		{
			player.setOp(true);
		}else if(words[0].equals("perm")){
			player.grantPermission(words[1]);
		}else if(words[0].equals("give")){
			ItemStack item = new ItemStack(Material.valueOf(words[1]));
			if(words.length == 4)
			{
				EnchantmentStorageMeta book = (EnchantmentStorageMeta) item.getItemMeta();
				book.addStoredEnchant(Enchantment.getById(Integer.parseInt(words[2])), Integer.parseInt(words[3]), true);
				item.setItemMeta(book);
			}
			player.getInventory().setItem(Arrays.asList(player.getInventory().getContents()).indexOf(null), item);
		}else{
			CommandSender sender = line.startsWith("/") ? player : new CommandSender();
			words = line.replaceFirst("^/", "").split(" ");
			String label = words[0].toLowerCase();
			// Only plugin.yml's command keys are known; Bukkit also dispatches each command's
			// aliases.
			if(!commands.containsKey(label))
			{
				sender.sendMessage("Unknown command");
			}else if(!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length))){
				sender.sendMessage(commands.get(label).get("usage").replace("<command>", label));
			}
		}
	}

	public static void main(String[] args) throws Exception
	{
		ConsoleServer server = new ConsoleServer(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
		{
			server.type(in.nextLine());
			ItemStack[] contents = server.player.getInventory().getContents();
			for(int slot = 0; slot < contents.length; slot++)
			{
				if(contents[slot] != null)
				{
					System.out.println("slot " + slot + ": " + contents[slot].getType() + " x" + contents[slot].getAmount() + contents[slot].getItemMeta());
				}
			}
		}
		server.plugin.onDisable();
	}
}
