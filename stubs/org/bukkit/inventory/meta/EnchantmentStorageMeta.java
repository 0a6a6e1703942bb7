// Stand-in for Bukkit's EnchantmentStorageMeta; ItemMeta holds the stored enchantments.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta
{
	public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction)
	{
		stored.put(enchantment, level);
		return true;
	}

	public boolean hasStoredEnchant(Enchantment enchantment)
	{
		return stored.containsKey(enchantment);
	}

	public int getStoredEnchantLevel(Enchantment enchantment)
	{
		return stored.getOrDefault(enchantment, 0);
	}
}
