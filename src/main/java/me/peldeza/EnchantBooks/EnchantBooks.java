/*
 * Bukkit plugin that lets players rename the item in their hand and add or strip its enchantments
 * through five chat commands. onEnable writes the default config and reads two flags into fields.
 * onCommand then picks a branch by command label, and each branch checks that the sender is a
 * player, calls hasPermission (which reads the op-override flag) and holdsItem, then edits the
 * held item. Each edit gets the ItemMeta, changes it and writes it back with setItemMeta. The
 * bookenchant branch may use up one matching enchanted book from the inventory, depending on the
 * op-requires-book flag.
 */
package me.peldeza.EnchantBooks;

import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class EnchantBooks extends JavaPlugin
{
	/**
	 * Permission nodes, one per command, checked through hasPermission rather than directly, so
	 * that the op-override setting applies.
	 */
	public static final Permission SET_NAME = new Permission("enchantedbooks.setname");
	public static final Permission ADD_ENCHANT= new Permission("enchantedbooks.addenchant");
	public static final Permission CLEAR_ENCHANT = new Permission("enchantedbooks.clearenchant");
	public static final Permission RESET_ITEM = new Permission("enchantedbooks.resetitem");
	public static final Permission REMOVE_NAME = new Permission("enchantedbooks.removename");
	/**
	 * When true, operators pass every permission check even without the node; read from
	 * "op-override", default true.
	 */
	private boolean opOverride;
	/**
	 * When false, operators enchant without giving up a book; read from "op-requires-book",
	 * default false.
	 */
	private boolean opRequireBook;
	
	
	/**
	 * Reads the flags from the loaded config; a missing key falls back to the second argument.
	 */
	public void load()
	{
		this.opOverride = getConfig().getBoolean("op-override", true);
		this.opRequireBook = getConfig().getBoolean("op-requires-book", false);
	}

	public void onEnable() 
	{
		// The bundled defaults are merged and written before load runs, so load sees the saved
		// values.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		load();
	}

	@Override
	public void onDisable() 
	{
	    super.onDisable();
	}
	/**
	 * Picks a branch by label, ignoring case. Every path returns true, so Bukkit never prints the
	 * plugin.yml usage text.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(label.equalsIgnoreCase("setname"))
		{
			if(sender instanceof Player)
			{
				Player p = (Player) sender;
				if(hasPermission(p, SET_NAME))
				{
					if(args.length >= 1)
					{
						if(!holdsItem(p))
						{
							return true;
						}
						ItemStack item = p.getItemInHand();
						ItemMeta im = item.getItemMeta();
						String name = args[0];
						// Rejoins all arguments with single spaces: args ["&aMy", "Sword"] give
						// "&aMy Sword".
						for(int index = 0; index < args.length; index++)
						{
							if(index!=0)
							{
								name = name.concat(" " + args[index]);
							}
						}
						// '&' plus a colour code letter becomes a real colour code, so "&aMy
						// Sword" shows as green "My Sword".
						im.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
						p.getItemInHand().setItemMeta(im);
					}else{
						p.sendMessage(ChatColor.DARK_RED + "Check Args!");
					}
				}else{
					p.sendMessage(ChatColor.DARK_RED + "Not enough permissions");
				}
			}else{
				sender.sendMessage("You must be a player to use this command!");
			}
		}else{
			if(label.equalsIgnoreCase("bookenchant"))
			{
				if(sender instanceof Player)
				{
					Player p = (Player) sender;
					if(hasPermission(p, ADD_ENCHANT))
					{
						if(args.length == 2)
						{
							String enchantment = args[0];
							if(isInt(args[1]))
							{
								int level = Integer.parseInt(args[1]);
								Enchantment e = Enchantments.getByName(enchantment);
								ItemStack book = null;
								if(e != null)
								{
									if(!holdsItem(p))
									{
										return true;
									}
									// An operator with book use turned off enchants straight from
									// the command, with no book looked up or removed.
									if(!opRequireBook && p.isOp()){
										ItemMeta im = p.getItemInHand().getItemMeta();
										// The final true lifts level limits, so any parsed int,
										// e.g. 10, is applied as given.
										im.addEnchant(e, level, true);
										p.getItemInHand().setItemMeta(im);
										p.sendMessage(ChatColor.DARK_AQUA + "Enchanted with " + e.getName() + " at level " + level);
									}else{
										// Maps slot index to stack for every enchanted book; a
										// book qualifies only if it stores this enchantment at
										// exactly the requested level.
										Map<Integer, ? extends ItemStack> books = p.getInventory().all(Material.ENCHANTED_BOOK);
										for (Map.Entry<Integer, ? extends ItemStack> entry : books.entrySet())
										{
										    ItemStack item = entry.getValue();
										    EnchantmentStorageMeta esm = (EnchantmentStorageMeta) item.getItemMeta();
										    // Each match overwrites book, so the last match found
										    // in the loop is the one used.
										    if(esm.hasStoredEnchant(e))
										    {
										    	int enchLvl = esm.getStoredEnchantLevel(e);
											    if(enchLvl == level)
											    {
											    	book = item;
											    }
										    }
										}
										// book stays null when no stored enchantment and level
										// pair matched, e.g. asking for level 3 while only level 2
										// books exist.
										if(book != null)
										{
											if(p.getInventory().contains(book))
											{
												ItemMeta im = p.getItemInHand().getItemMeta();
												// Inventory.removeItem(ItemStack) takes out as many
												// items as the stack's amount, so the found stack is
												// cut to one first and one book is taken out.
												book.setAmount(1);
												p.getInventory().removeItem(book);
												im.addEnchant(e, level, true);
												p.getItemInHand().setItemMeta(im);
												p.sendMessage(ChatColor.DARK_AQUA + "Enchanted with " + e.getName() + " at level " + level);
											}
										}else
										{
											p.sendMessage("No book found!");
										}
									}
								}else{
									// An unknown enchantment name answers with the numbered list
									// instead of an error.
									sendPlayerIds(p);
								}
							}else{
								p.sendMessage(ChatColor.DARK_RED + "Integer expected! `" + args[1] + "` given!");
							}
						}else{
							p.sendMessage(ChatColor.DARK_RED + "Check Args!");
							p.sendMessage(ChatColor.DARK_RED + "Usage: " + ChatColor.DARK_AQUA + "/bookenchant <enchantment name> <strength>");
						}
					}else{
						p.sendMessage(ChatColor.DARK_RED + "Not enough permissions");
					}
				}else{
					sender.sendMessage("You must be a player to use this command!");
				}
			}else if(label.equalsIgnoreCase("clearenchants")){
				if(sender instanceof Player)
				{
					Player p = (Player) sender;
					// Both checks must pass; a failed permission check here sends no message,
					// while holdsItem sends its own.
					if(hasPermission(p, CLEAR_ENCHANT) && holdsItem(p)){
						ItemMeta im = p.getItemInHand().getItemMeta();
						Map<Enchantment,Integer> enchs = im.getEnchants();
						for(Map.Entry<Enchantment, Integer> entry : enchs.entrySet())
						{
							Enchantment enchantment = entry.getKey();
							im.removeEnchant(enchantment);
						}
						p.getItemInHand().setItemMeta(im);
						// Re-reads the meta from the hand to confirm that the written copy has no
						// enchantments left.
						if(!p.getItemInHand().getItemMeta().hasEnchants())
						{
							p.sendMessage("Enchantments Cleared");
						}else{
							p.sendMessage("An error has occored!");
						}
					}
					
				}
			}else if(label.equalsIgnoreCase("removename")){
				if(sender instanceof Player)
				{
					Player p = (Player) sender;
					if(hasPermission(p, REMOVE_NAME) && holdsItem(p)) 
					{
						ItemMeta im = p.getItemInHand().getItemMeta();
						// A new stack of the same material has meta with no custom name, and its
						// display name is copied onto the held item.
						ItemStack def = new ItemStack(p.getItemInHand().getType());
						String des = def.getItemMeta().getDisplayName();
						im.setDisplayName(des);
						p.getItemInHand().setItemMeta(im);
					}
				}
			}else if(label.equalsIgnoreCase("resetitem")) { //resets item's name and removes all enchants
				if(sender instanceof Player)
				{
					Player p = (Player) sender;
					if(hasPermission(p, RESET_ITEM) && holdsItem(p))
					{
						ItemMeta im = p.getItemInHand().getItemMeta();
						ItemStack def = new ItemStack(p.getItemInHand().getType());
						String des = def.getItemMeta().getDisplayName();
						im.setDisplayName(des);
						p.getItemInHand().setItemMeta(im);
						
						//Enchantments
						
						ItemMeta iml = p.getItemInHand().getItemMeta();
						// Uses the meta re-read after the rename, so writing it back keeps the
						// reset name.
						Map<Enchantment,Integer> enchs = iml.getEnchants();
						for(Map.Entry<Enchantment, Integer> entry : enchs.entrySet())
						{
							Enchantment enchantment = entry.getKey();
							iml.removeEnchant(enchantment);
						}
						p.getItemInHand().setItemMeta(iml);
						// Same check as clearenchants, using the meta read fresh after the write.
						if(!p.getItemInHand().getItemMeta().hasEnchants())
						{
							p.sendMessage("Enchantments Cleared");
						}else{
							p.sendMessage("An error has occored!");
						}
					}
				}
			}
		}
		return true;
	}
	/**
	 * Returns false for any value parseInt rejects: "abc", "", null, or "3000000000", which is
	 * outside the int range.
	 */
	public static boolean isInt(String value)
	{
	    try {
	        Integer.parseInt(value);
	        return true;
	    } catch (Exception e) {
	        return false;
	    }
	}
	/**
	 * Sends a fixed list of numbered enchantment names, one chat line each.
	 */
	public void sendPlayerIds(Player p)
	{
		p.sendMessage("0 = Protection");
		p.sendMessage("1 = Fire-Protection");
		p.sendMessage("2 = Feather-Falling");
		p.sendMessage("3 = Blast-Protection");
		p.sendMessage("4 = Projectile-Protection");
		p.sendMessage("5 = Resperation");
		p.sendMessage("6 = Aqua Affinity");
		p.sendMessage("7 = Thorns");
		p.sendMessage("16 = Sharpness");
		p.sendMessage("17 = Smite");
		p.sendMessage("18 = Bane-Of-Arthropods");
		p.sendMessage("19 = Knockback");
		p.sendMessage("20 = Fire-Aspect");
		p.sendMessage("21 = Looting");
		p.sendMessage("32 = Efficiency");
		p.sendMessage("33 = Silk Touch");
		p.sendMessage("34 = Unbreaking");
		p.sendMessage("35 = Fortune");
		p.sendMessage("48 = Power");
		p.sendMessage("49 = Punch");
		p.sendMessage("50 = Flame");
		p.sendMessage("51 = Infinity");
	}
	/**
	 * Sends its own error message, so callers only need to return when it gives false.
	 */
	public boolean holdsItem(Player p)
	{
		// Air, an empty hand, has no item meta.
		if(p.getItemInHand().getItemMeta() == null)
		{
			p.sendMessage(ChatColor.DARK_RED + "You must hold an item!");
			return false;
		}
		return true;
	}
	/**
	 * With op-override on, a player passes by node or by op status; with it off, only the node
	 * counts, so an operator without "enchantedbooks.setname" is refused.
	 */
	public boolean hasPermission(Player p, Permission permission)
	{
		if(opOverride)
		{
			if(p.hasPermission(permission) || p.isOp())
			{
				return true;
			}else{
				return false;
			}
		}else{
			if(p.hasPermission(permission))
			{
				return true;
			}else{
				return false;
			}
		}
	}
}
