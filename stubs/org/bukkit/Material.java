// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material
{
	AIR, BOW, DIAMOND_PICKAXE, DIAMOND_SWORD, ENCHANTED_BOOK
}
