// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private int amount = 1;
	private ItemMeta meta;

	public ItemStack(Material type)
	{
		this.type = type;
		this.meta = type == Material.ENCHANTED_BOOK ? new EnchantmentStorageMeta() : new ItemMeta();
	}

	public Material getType()
	{
		return type;
	}

	public int getAmount()
	{
		return amount;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public ItemMeta getItemMeta()
	{
		return type == Material.AIR ? null : meta.clone();
	}

	public void setItemMeta(ItemMeta meta)
	{
		// A null meta throws here, whereas Bukkit's setItemMeta accepts null to clear metadata.
		this.meta = meta.clone();
	}

	public boolean isSimilar(ItemStack stack)
	{
		return stack != null && stack.type == type && stack.meta.equals(meta);
	}
}
