/*
 * Turns a command argument, a listed name in any case or its id in digits, into an Enchantment, or
 * null.
 */
package me.peldeza.EnchantBooks;

import org.bukkit.enchantments.Enchantment;

public class Enchantments
{
	// sendPlayerIds's list, a dash for a space.
	private static final String[] NAMES = {"Protection", "Fire-Protection", "Feather-Falling", "Blast-Protection", "Projectile-Protection", "Resperation", "Aqua-Affinity", "Thorns", "Sharpness", "Smite", "Bane-Of-Arthropods", "Knockback", "Fire-Aspect", "Looting", "Efficiency", "Silk-Touch", "Unbreaking", "Fortune", "Power", "Punch", "Flame", "Infinity"};
	private static final int[] IDS = {0, 1, 2, 3, 4, 5, 6, 7, 16, 17, 18, 19, 20, 21, 32, 33, 34, 35, 48, 49, 50, 51};

	public static Enchantment getByName(String name)
	{
		for(int index = 0; index < IDS.length; index++)
		{
			// One index pairs NAMES with IDS, so "smite" and "17" both give id 17; "017" misses,
			// as ids compare as text.
			if(name.equalsIgnoreCase(NAMES[index]) || name.equals(String.valueOf(IDS[index])))
			{
				return Enchantment.getById(IDS[index]);
			}
		}
		return null;
	}
}
