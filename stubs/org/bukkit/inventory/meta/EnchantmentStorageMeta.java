// Stand-in for Bukkit's EnchantmentStorageMeta.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta
{
	/**
	 * Ignores the flag; unset, Bukkit rejects out-of-range levels.
	 */
	public void addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction)
	{
		stored.put(enchantment, level);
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
