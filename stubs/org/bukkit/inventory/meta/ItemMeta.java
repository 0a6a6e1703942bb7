// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta
{
	private String displayName;
	private final HashMap<Enchantment, Integer> enchants = new HashMap<>();
	final HashMap<Enchantment, Integer> stored = new HashMap<>();

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String name)
	{
		displayName = name;
	}

	/**
	 * Ignores the flag; when it is false Bukkit rejects levels outside the enchantment's range.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction)
	{
		enchants.put(enchantment, level);
	}

	public void removeEnchant(Enchantment enchantment)
	{
		enchants.remove(enchantment);
	}

	public Map<Enchantment, Integer> getEnchants()
	{
		// A changeable copy; Bukkit returns an unmodifiable map.
		return new HashMap<>(enchants);
	}

	public boolean hasEnchants()
	{
		return !enchants.isEmpty();
	}

	public ItemMeta clone()
	{
		ItemMeta meta = this instanceof EnchantmentStorageMeta ? new EnchantmentStorageMeta() : new ItemMeta();
		meta.displayName = displayName;
		meta.enchants.putAll(enchants);
		meta.stored.putAll(stored);
		return meta;
	}

	public String toString()
	{
		return " name " + displayName + " enchants " + enchants + " stored " + stored;
	}

	public boolean equals(Object other)
	{
		return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName) && enchants.equals(((ItemMeta) other).enchants) && stored.equals(((ItemMeta) other).stored);
	}
}
